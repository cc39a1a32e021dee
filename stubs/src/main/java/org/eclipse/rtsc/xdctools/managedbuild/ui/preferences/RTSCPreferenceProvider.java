// Stand-in for the RTSC tools: RTSC settings read from properties.
package org.eclipse.rtsc.xdctools.managedbuild.ui.preferences;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.rtsc.builddefinitions.xdc.properties.IXDCPropertyProvider;

public class RTSCPreferenceProvider implements IXDCPropertyProvider {

    public static RTSCPreferenceProvider INSTANCE;

    private final Properties properties;

    public RTSCPreferenceProvider(Properties properties) {
        this.properties = properties;
    }

    private IPath path(String key) {
        String value = properties.getProperty(key);
        return value == null ? null : new Path(value);
    }

    public IPath getXDCToolLocation() {
        return path("xdcToolLocation");
    }

    public IPath getCodegenToolLocation() {
        return path("codegenToolLocation");
    }

    public String getXDCTarget() {
        return properties.getProperty("xdcTarget");
    }

    public String getXDCPlatform() {
        return properties.getProperty("xdcPlatform");
    }

    public List<IPath> getXDCPath() {
        String value = properties.getProperty("xdcPath");
        return value == null ? null : Arrays.stream(value.split(";")).<IPath>map(Path::new).toList();
    }

    public IPath getXDCBuildConfigurationFile() {
        return path("xdcBuildConfigurationFile");
    }

    public String getConfigurationScriptArguments() {
        return properties.getProperty("configurationScriptArguments");
    }

    public List<String> getJavaProperties() {
        String value = properties.getProperty("javaProperties");
        return value == null ? null : Arrays.asList(value.split(" "));
    }

    public String getAdditionalCompilerOptions() {
        return properties.getProperty("additionalCompilerOptions");
    }
}
