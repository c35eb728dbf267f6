package com.ez.internal;

import com.ez.internal.utils.PreferenceConstants;
import com.ibm.ad.internal.PasswordUtils;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2021.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$

    private static final Logger L = LoggerFactory.getLogger(Activator.class);

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ez.internal"; //$NON-NLS-1$

    // The shared instance
    private static Activator plugin;

    // keep all db properties per each used server
    private static ConcurrentMap<String, Properties> dbSettings = new ConcurrentHashMap<String, Properties>();

    /**
     * The constructor
     */
    public Activator() {
        // Each constructed instance becomes the shared one; getDefault returns the most recent
        // until stop clears it.
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {

        super.start(context);

        // decrypt the system properties
        PasswordUtils.decryptSystemProperties();

        // System properties are JVM-wide, so every bundle sees this value.
        System.setProperty("log4j.defaultInitOverride", "false");//$NON-NLS-1$ //$NON-NLS-2$

        // Only a STARTED event for this plug-in's own bundle loads the install properties; OSGi
        // sends STARTED after start returns, so loading happens after this method ends.
        context.addBundleListener(new BundleListener() {

            @Override
            public void bundleChanged(BundleEvent event) {
                // Determine if our plug-in was started
                if (event.getBundle().equals(Activator.this.getBundle())) {
                    if (event.getType() == BundleEvent.STARTED) {
                        // Load the install properties
                        PreferenceConstants.loadInstallPropFile();
                    }
                }
            }

        });

        L.debug("Internal started");//$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stop, so getDefault returns null while and after the
        // plug-in stops.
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
     * The map is static and shared; a second call for the same server replaces the earlier
     * Properties, and a null server or Properties throws NullPointerException.
     */
    public void addSettings(String server, Properties dbProp) {
        dbSettings.put(server, dbProp);
    }

    /**
     * Returns null when no settings were added for this server.
     */
    public Properties getDbSettings(String server) {
        return dbSettings.get(server);
    }
}
