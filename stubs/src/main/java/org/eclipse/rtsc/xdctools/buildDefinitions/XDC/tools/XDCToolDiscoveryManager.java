// Stand-in for the RTSC tools: xdctools_ folders in rtsc.discovery.path.
package org.eclipse.rtsc.xdctools.buildDefinitions.XDC.tools;

import java.io.File;
import java.lang.module.ModuleDescriptor.Version;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.rtsc.xdctools.managedbuild.core.products.RTSCProductDescriptor;

public class XDCToolDiscoveryManager {

    private static Map<String, File> tools() {
        Map<String, File> tools = new HashMap<>();
        for (String folder : System.getProperty("rtsc.discovery.path", "").split(File.pathSeparator)) {
            File[] files = new File(folder).listFiles(f -> f.isDirectory() && f.getName().matches("xdctools_\\d+(_\\d+)*"));
            for (File f : files == null ? new File[0] : files) {
                tools.put(f.getName().substring(9), f);
            }
        }
        return tools;
    }

    public static String getHighestAvailableVersion() {
        return tools().keySet().stream().max(Comparator.comparing(v -> Version.parse(v.replace('_', '.')))).orElse(null);
    }

    public static RTSCProductDescriptor getTool(String version) {
        File folder = tools().get(version);
        return folder == null ? null : new RTSCProductDescriptor(new Path(folder.getPath()));
    }
}
