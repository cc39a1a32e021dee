// Stand-in for the IDE: starts the plug-in in Equinox and calls each of its jobs.
package org.eclipse.rtsc.xdctools.adapter.host;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.core.resources.IProject;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.rtsc.builddefinitions.xdc.properties.DefaultXDCPropertyProvider;
import org.eclipse.rtsc.builddefinitions.xdc.properties.IXDCPropertyProvider;
import org.eclipse.rtsc.xdctools.adapter.api.IRTSCPreferenceProvider;
import org.eclipse.rtsc.xdctools.adapter.ccsplugin.Activator;
import org.eclipse.rtsc.xdctools.adapter.ccsplugin.CCSRTSCPreferencesProvider;
import org.eclipse.rtsc.xdctools.adapter.ccsplugin.CCSXDCPropertyProvider;
import org.eclipse.rtsc.xdctools.managedbuild.ui.preferences.RTSCPreferenceProvider;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

public class Host {

    public static BundleContext start(String... args) throws Exception {
        var framework = new EquinoxFactory().newFramework(Map.of("org.osgi.framework.storage", "target/framework",
                "org.osgi.framework.storage.clean", "onFirstInit", "eclipse.consoleLog", "true"));
        framework.start();
        BundleContext context = framework.getBundleContext();
        new PlatformActivator().start(context);
        for (int i = 2; i < args.length; i++) {
            context.installBundle("file:" + new File(args[i]).getAbsolutePath());
        }
        framework.adapt(FrameworkWiring.class).resolveBundles(null);
        new Activator().start(context);
        return context;
    }

    public static IProject project(IXDCPropertyProvider adapter) {
        // Every IProject call except getAdapter returns null here, and getAdapter hands back the
        // given provider whatever class is asked for, unlike an Eclipse project, whose getAdapter
        // returns only an instance of the requested type or null; a call with a primitive result,
        // such as exists(), throws NullPointerException because the proxy's null cannot be
        // unboxed.
        return (IProject) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class<?>[] { IProject.class },
                (proxy, method, args) -> method.getName().equals("getAdapter") ? adapter : null);
    }

    private static RTSCPreferenceProvider load(String file) throws Exception {
        Properties properties = new Properties();
        properties.load(new FileReader(file));
        return new RTSCPreferenceProvider(properties);
    }

    private static void print(Class<?> type, Object target) throws Exception {
        for (var m : type.getMethods()) {
            if (m.getParameterCount() == 0) {
                System.out.println(m.getName() + " = " + m.invoke(target));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        RTSCPreferenceProvider.INSTANCE = load(args[0]);
        IXDCPropertyProvider properties = args[1].equals("-") ? new DefaultXDCPropertyProvider() : load(args[1]);
        BundleContext context = start(args);
        CCSRTSCPreferencesProvider workspace = new CCSRTSCPreferencesProvider();
        print(IRTSCPreferenceProvider.class, workspace);
        for (var b : context.getBundles()) {
            System.out.println("getProductLocation(" + b.getSymbolicName() + ") = "
                    + workspace.getProductLocation(b.getSymbolicName()));
        }
        CCSXDCPropertyProvider project = new CCSXDCPropertyProvider();
        project.init(project(properties));
        print(IXDCPropertyProvider.class, project);
        Activator.getDefault().stop(context);
        context.getBundle().stop();
    }
}
