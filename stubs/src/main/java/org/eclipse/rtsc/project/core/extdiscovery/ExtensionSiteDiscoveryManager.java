// Stand-in for the RTSC tools: the site whose plugins folder holds a bundle.
package org.eclipse.rtsc.project.core.extdiscovery;

import java.io.File;

import org.osgi.framework.Bundle;

public class ExtensionSiteDiscoveryManager {

    public static final ExtensionSiteDiscoveryManager INSTANCE = new ExtensionSiteDiscoveryManager();

    public File findContributingSite(Bundle bundle) {
        String location = bundle.getLocation();
        if (!location.matches("(reference:)?file:.*")) {
            return null;
        }
        File plugins = new File(location.replaceFirst("(reference:)?file:", "")).getParentFile();
        return plugins != null && plugins.getName().equals("plugins") ? plugins.getParentFile() : null;
    }
}
