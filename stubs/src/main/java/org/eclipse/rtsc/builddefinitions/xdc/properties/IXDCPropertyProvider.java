// Stand-in for the RTSC tools: a project's XDC build properties.
package org.eclipse.rtsc.builddefinitions.xdc.properties;

import java.util.List;

import org.eclipse.core.runtime.IPath;

public interface IXDCPropertyProvider {

    IPath getXDCToolLocation();
    IPath getCodegenToolLocation();
    String getXDCTarget();
    String getXDCPlatform();
    List<IPath> getXDCPath();
    IPath getXDCBuildConfigurationFile();
    String getConfigurationScriptArguments();
    List<String> getJavaProperties();
    String getAdditionalCompilerOptions();
}
