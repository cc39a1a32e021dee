// Runs each job of the plug-in in the stand-in host's framework.
package org.eclipse.rtsc.xdctools.adapter.ccsplugin;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.rtsc.builddefinitions.xdc.properties.DefaultXDCPropertyProvider;
import org.eclipse.rtsc.builddefinitions.xdc.properties.IXDCPropertyProvider;
import org.eclipse.rtsc.xdctools.adapter.host.Host;
import org.eclipse.rtsc.xdctools.managedbuild.ui.preferences.RTSCPreferenceProvider;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * All tests share one framework and plug-in started once in start, plus static state such as
 * LOGGED, RTSCPreferenceProvider.INSTANCE and the rtsc.discovery.path property, so later tests see
 * what earlier ones left.
 */
public class CCSPluginTest {

    /**
     * Absolute so it equals the site the discovery stub derives from the bundle's absolute file
     * location.
     */
    static final File SITE = new File("target/SITE").getAbsoluteFile();
    static final LinkedBlockingQueue<IStatus> LOGGED = new LinkedBlockingQueue<>();
    static final Properties PROPERTIES = new Properties();

    @BeforeClass
    public static void start() throws Exception {
        // Copies the jar holding org.eclipse.core.runtime.Path into SITE/plugins so that its
        // bundle's site is SITE; the old copy goes first because Files.copy without
        // REPLACE_EXISTING fails on an existing target.
        File jar = new File(SITE, "plugins/common.jar");
        jar.delete();
        jar.getParentFile().mkdirs();
        Files.copy(new File(Path.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath(), jar.toPath());
        // Host.start installs only arguments from index 2 on; the two empty strings fill the
        // places main uses for property files.
        Host.start("", "", jar.getPath());
        Activator.getDefault().getLog().addLogListener((status, plugin) -> LOGGED.add(status));
        PROPERTIES.load(new StringReader("xdcToolLocation=/xdc\ncodegenToolLocation=/cgt\nxdcPath=/a;/b\nxdcTarget=t\nxdcPlatform=p\n"
                + "xdcBuildConfigurationFile=/c\nconfigurationScriptArguments=-v\njavaProperties=-Da -Db\nadditionalCompilerOptions=-O"));
    }

    /**
     * Skips queued statuses with other messages, including ones left by earlier tests, so messages
     * must be asked for in the order they were logged; after ten silent seconds poll gives null
     * and getMessage throws NullPointerException.
     */
    static int severity(String message) throws Exception {
        IStatus s;
        do {
            s = LOGGED.poll(10, TimeUnit.SECONDS);
        } while (!s.getMessage().equals(message));
        return s.getSeverity();
    }

    @Test
    public void lifeCycle() throws Exception {
        Activator plugin = Activator.getDefault();
        var context = plugin.getBundle().getBundleContext();
        // Starting the same instance again restores the default, leaving the plug-in running for
        // the other tests.
        plugin.stop(context);
        assertNull(Activator.getDefault());
        plugin.start(context);
        assertSame(plugin, Activator.getDefault());
    }

    @Test
    public void errorLog() throws Exception {
        Activator.log("plain");
        Activator.log("warned", IStatus.WARNING, null);
        Activator.log(new Exception("thrown"));
        // A bare message is expected to default to ERROR, and an exception's message becomes the
        // status message.
        assertEquals(IStatus.ERROR, severity("plain"));
        assertEquals(IStatus.WARNING, severity("warned"));
        assertEquals(IStatus.ERROR, severity("thrown"));
    }

    @Test
    public void workspacePreferences() {
        RTSCPreferenceProvider.INSTANCE = null;
        assertNull(new CCSRTSCPreferencesProvider().getXDCToolLocation());
        RTSCPreferenceProvider.INSTANCE = new RTSCPreferenceProvider(PROPERTIES);
        CCSRTSCPreferencesProvider provider = new CCSRTSCPreferencesProvider();
        assertEquals("/xdc", provider.getXDCToolLocation().toString());
        assertEquals("/cgt", provider.getCodegenToolLocation().toString());
        assertEquals("[/a, /b]", provider.getXDCPath().toString());
        assertEquals("t", provider.getXDCTarget());
        assertEquals("p", provider.getXDCPlatform());
    }

    @Test
    public void productLocation() {
        CCSRTSCPreferencesProvider provider = new CCSRTSCPreferencesProvider();
        assertEquals(SITE, provider.getProductLocation("org.eclipse.equinox.common"));
        assertNull(provider.getProductLocation("none"));
    }

    @Test
    public void newestXDCTools() throws Exception {
        File tools = Files.createTempDirectory("tools").toFile();
        // The temp folder starts empty, so no tool is found; the property stays set for the rest
        // of the run.
        System.setProperty("rtsc.discovery.path", tools.getPath());
        CCSRTSCPreferencesProvider provider = new CCSRTSCPreferencesProvider();
        assertNull(provider.getXDCProductLocation());
        new File(tools, "xdctools_3_9_1").mkdir();
        // 3_10_0 must win over 3_9_1, which holds because the discovery stub compares parsed
        // versions 3.10.0 and 3.9.1, not strings, where 3_9_1 would sort higher.
        new File(tools, "xdctools_3_10_0").mkdir();
        assertEquals(tools + "/xdctools_3_10_0", provider.getXDCProductLocation().toString());
    }

    @Test
    public void projectProperties() throws Exception {
        CCSXDCPropertyProvider provider = new CCSXDCPropertyProvider();
        assertNull(provider.getXDCTarget());
        RTSCPreferenceProvider project = new RTSCPreferenceProvider(PROPERTIES);
        // The second project adapts to a provider that is not an RTSC project, logging the error
        // checked next; the loop then requires the first project's values to remain.
        provider.init(Host.project(project));
        provider.init(Host.project(new DefaultXDCPropertyProvider()));
        assertEquals(IStatus.ERROR, severity("Error not a RTSC project."));
        // Every IXDCPropertyProvider method takes no arguments, so each is invoked on both
        // objects, with its name as the failure message.
        for (var m : IXDCPropertyProvider.class.getMethods()) {
            assertEquals(m.getName(), m.invoke(project), m.invoke(provider));
        }
    }
}
