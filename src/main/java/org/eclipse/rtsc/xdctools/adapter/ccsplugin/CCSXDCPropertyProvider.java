/*
 * Exposes a project's XDC build properties through the IXDCPropertyProvider interface by
 * forwarding to the provider that the project itself adapts to. init must run first: it stores
 * that adapted provider unless it is the default provider, in which case it logs an error and
 * stores nothing. Every getter forwards to the stored provider and returns null while none is
 * stored, so a non-RTSC project or a skipped init call yields null from every getter.
 */
package org.eclipse.rtsc.xdctools.adapter.ccsplugin;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.rtsc.builddefinitions.xdc.properties.DefaultXDCPropertyProvider;
import org.eclipse.rtsc.builddefinitions.xdc.properties.IXDCPropertyProvider;

public class CCSXDCPropertyProvider implements IXDCPropertyProvider {

    /**
     * Package-visible and null until init accepts a provider.
     */
    IXDCPropertyProvider properties = null;

    public void init(IProject project) {
        IXDCPropertyProvider p = project.getAdapter(IXDCPropertyProvider.class);
        // Per the logged message, a default provider marks a non-RTSC project. Returning early
        // leaves any provider stored by an earlier init call in place, while a null adapter fails
        // this check and is stored as null.
        if (p instanceof DefaultXDCPropertyProvider) {
            Activator.log("Error not a RTSC project."); //$NON-NLS-1$
            return;
        }
        properties = p;
    }

    public IPath getXDCToolLocation() {
        if (properties != null) {
            return properties.getXDCToolLocation();
        }
        return null;
    }
    
    public IPath getCodegenToolLocation() {
        if (properties != null) {
            return properties.getCodegenToolLocation();
        }
        return null;
    }

    public String getXDCTarget() {
        if (properties != null) {
            return properties.getXDCTarget();
        }
        return null;
    }

    public String getXDCPlatform() {
        if (properties != null) {
            return properties.getXDCPlatform();
        }
        return null;
    }

    public List<IPath> getXDCPath() {
        if (properties != null) {
            return properties.getXDCPath();
        }
        return null;
    }

    public IPath getXDCBuildConfigurationFile() {
        if (properties != null) {
            return properties.getXDCBuildConfigurationFile();
        }
        return null;
    }

    public String getConfigurationScriptArguments() {
        if (properties != null) {
            return properties.getConfigurationScriptArguments();
        }
        return null;
    }

    public List<String> getJavaProperties() {
        if (properties != null) {
            return properties.getJavaProperties();
        }
        return null;
    }

    public String getAdditionalCompilerOptions() {
        if (properties != null) {
            return properties.getAdditionalCompilerOptions();
        }
        return null;
    }



}
