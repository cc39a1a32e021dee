// Stand-in for the RTSC tools: a project that is not an RTSC project.
package org.eclipse.rtsc.builddefinitions.xdc.properties;

import java.util.Properties;

import org.eclipse.rtsc.xdctools.managedbuild.ui.preferences.RTSCPreferenceProvider;

public class DefaultXDCPropertyProvider extends RTSCPreferenceProvider {

    public DefaultXDCPropertyProvider() {
        super(new Properties());
    }
}
