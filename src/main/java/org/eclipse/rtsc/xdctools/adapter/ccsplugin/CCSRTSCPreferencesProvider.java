/*
 * Answers RTSC tool-location and build-setting queries for the IRTSCPreferenceProvider interface
 * from workspace-wide preferences. The five tool and setting getters forward to the preference
 * singleton captured at construction, and each returns null when that reference is null. Two
 * further methods locate installed products: one maps a bundle name to the site that contributed
 * it, the other takes the location of the highest available XDC tool version.
 */
package org.eclipse.rtsc.xdctools.adapter.ccsplugin;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.rtsc.project.core.extdiscovery.ExtensionSiteDiscoveryManager;
import org.eclipse.rtsc.xdctools.adapter.api.IRTSCPreferenceProvider;
import org.eclipse.rtsc.xdctools.buildDefinitions.XDC.tools.XDCToolDiscoveryManager;
import org.eclipse.rtsc.xdctools.managedbuild.core.products.RTSCProductDescriptor;
import org.eclipse.rtsc.xdctools.managedbuild.ui.preferences.RTSCPreferenceProvider;
import org.osgi.framework.Bundle;

public class CCSRTSCPreferencesProvider implements IRTSCPreferenceProvider {

    private RTSCPreferenceProvider workspacePrefs = null;

    public CCSRTSCPreferencesProvider() {
        // The singleton is read only here, so if it is null at this point every delegating getter
        // returns null for the whole life of this object.
        workspacePrefs = RTSCPreferenceProvider.INSTANCE;
    }

    public IPath getXDCToolLocation() {
        if (workspacePrefs != null) {
            return workspacePrefs.getXDCToolLocation();
        }
        return null;
    }
    
    public IPath getCodegenToolLocation() {
        if (workspacePrefs != null) {
            return workspacePrefs.getCodegenToolLocation();
        }
        return null;
    }

    public List<IPath> getXDCPath() {
        if (workspacePrefs != null) {
            return workspacePrefs.getXDCPath();
        }
        return null;
    }
    
    public String getXDCTarget() {
        if (workspacePrefs != null) {
            return workspacePrefs.getXDCTarget();
        }
        return null;
    }

    public String getXDCPlatform() {
        if (workspacePrefs != null) {
            return workspacePrefs.getXDCPlatform();
        }
        return null;
    }

    public File getProductLocation(String bundle) {
        // The argument is a bundle symbolic name; a bundle that is not installed returns null
        // before the contributing-site lookup is tried.
        Bundle b = Platform.getBundle(bundle);
        if (b == null) {
            return null;
        }
        return ExtensionSiteDiscoveryManager.INSTANCE
                .findContributingSite(b);
    }

    public IPath getXDCProductLocation() {
        // Asks for the highest version reported as available and then for its descriptor; when no
        // descriptor comes back the result is null.
        RTSCProductDescriptor p = XDCToolDiscoveryManager
                .getTool(XDCToolDiscoveryManager
                        .getHighestAvailableVersion());
        if (p != null) {
            return p.getLocation();
        }
        return null;
    }

}
