package org.eclipse.rtsc.xdctools.adapter.ccsplugin;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "org.eclipse.rtsc.xdctools.adapter.ccsplugin"; //$NON-NLS-1$

    // The shared instance
    private static Activator plugin;

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Published only after super.start completes, so getDefault() stays null until the bundle
        // is fully started.
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so static callers stop seeing the instance while it shuts
        // down.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        return plugin;
    }

    
    /**
     * Log a message in the Eclipse error log. Log messages
     * will be available in the Eclipse workspace log
     * located in the .metadata directory: workspace/.metadata/.log
     * @param t    the Throwable to log
     */
    public static void log(Throwable t) {
        // Uses the Throwable's own message as the status text. Severity is always ERROR and the
        // code is always 0.
        Status s = new Status(Status.ERROR, PLUGIN_ID, 0, t.getMessage(), t);
        // This works only while the plug-in is started, because getDefault() is null before start
        // and after stop.
        getDefault().getLog().log(s);
    }

    /**
     * Log a message in the Eclipse error log. Log messages
     * will be available in the Eclipse workspace log
     * located in the .metadata directory: workspace/.metadata/.log
     * @param message      the message to log
     * @param severity     severity
     * @param t            exception
     */
    public static void log(String message, int severity, Throwable t) {
        Status s = new Status(severity, PLUGIN_ID, 0, message, t);
        getDefault().getLog().log(s);
    }

    /**
     * Log an error message in the Eclipse error log
     * @param s   the message String to log
     */
    public static void log (String s) {
        // No exception is attached to this status.
        Status st = new Status(Status.ERROR, PLUGIN_ID, 0, s, null);
        getDefault().getLog().log(st);
    }

}
