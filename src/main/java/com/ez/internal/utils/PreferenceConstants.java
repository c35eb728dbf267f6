package com.ez.internal.utils;

import com.ez.internal.Activator;
import com.ez.internal.Messages;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants used in preferences.
 * 
 */
public class PreferenceConstants {
    public static final String COPYRIGHT = 
    		"\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    private static final Logger L = LoggerFactory.getLogger(PreferenceConstants.class);
    /**
     * The expiration date
     */
    public static final String P_LICENSE_DATE = "licPref";
    /**
     * The version
     */
    public static final String P_VERSION = "version";
    /**
     * The name used to make the license
     */
    public static final String P_LICENSED_TO = "licensedTo";
    /**
     * The number of license files to merge
     */
    public static final String P_LICENSE_FILES_NUMBER = "licenseFileNumber";
    /**
     * The license files list
     */
    public static final String P_LICENSE_FILE = "licensedFile";
    
    /**
     * These messages are looked up once, when the class is loaded.
     */
    public static final String FOREVER_LICENSE = Messages.getString(PreferenceConstants.class, "forever.license.text");
    
    public static final String LICENSE_EXPIRES = Messages.getString(PreferenceConstants.class, "expires.license.text");
    
    public static final String LICENSE_EXPIRED = Messages.getString(PreferenceConstants.class, "expired.license.text");
    
    public static final String INVALID_LICENSE = Messages.getString(PreferenceConstants.class, "invalid.license.text");
    
   /**
     * User preference key for internal callback port
     * (used by client to allow server to communicate with client)
     * @see #P_CLIENT_CALLBACK_EXPORT_IP
     */
    public static final String P_CLIENT_CALLBACK_EXPORT_PORT = "client.callback.export.port";
    
    /** default value */
    public static final int DEF_CLIENT_CALLBACK_EXPORT_PORT = 0;
    
    /**
     * User preference key for internal callback IP address
     * (used by client to allow server to communicate with client)
     * @see #P_CLIENT_CALLBACK_EXPORT_PORT
     */
    public static final String P_CLIENT_CALLBACK_EXPORT_IP = "clientCallbackExportIP";
    
    public static final String SP_CLIENT_ALLOW_LOOPBACK = "ALLOW_LOOPBACK";
    
    /**
     * User preference key for internal callback IP address option
     * <ul><li> use <code>0.0.0.0</code> if <code>true</code> or 
     * <li> use textfiled value (by default P_CLIENT_CALLBACK_EXPORT_IP)
     * </ul>
     */
    public static final String P_CLIENT_CALLBACK_EXPORT_IP_USE_TEXT_FIELD = "clientCallbackExportIPCheckboxUseCheckbox";
    
    /**
     * Default port for ssdp discovery.
     */
    public static final int P_CLIENT_SSDP_DEFAULT_IP = 9001;

    /**
     * @return the plugin internal preference store 
     */
    public static IPreferenceStore getInternalPrefStore() {
        // Returns null when Activator.getDefault() gives null. getInternalCallbackPort uses the
        // result directly, so it needs the plugin started.
        Activator activator = Activator.getDefault();
        if (activator != null) {
            return activator.getPreferenceStore();
        }
        return null;
    }
    
    /**
     * @see #P_CLIENT_CALLBACK_EXPORT_PORT
     * @return client port used to listen to server events
     */
    public static int getInternalCallbackPort() {
    	int defValue = getInternalPrefStore().getDefaultInt(P_CLIENT_CALLBACK_EXPORT_PORT);
    	if (defValue == 0) {
    		getInternalPrefStore().setDefault(P_CLIENT_CALLBACK_EXPORT_PORT, DEF_CLIENT_CALLBACK_EXPORT_PORT);
    	}
        // Returns the user value if one is set, else the stored default, which stays 0 when
        // nothing set it.
        int port = getInternalPrefStore().getInt(P_CLIENT_CALLBACK_EXPORT_PORT);
        L.debug("internal callback port: {}", port);
        return port;
    }

    /**
     * Loads install properties, which may first copy them into the metadata folder, and registers
     * each one as a preference default.
     */
    public static void loadInstallPropFile() {
        Properties instProp = PathUtils.getInstallProperties();
        
        String dbServer = instProp.getProperty("dbServerPreference");
        // The match ignores case. The value is changed only in the loaded copy, so the change is
        // repeated on every load.
        if ("MS SQL SERVER".equalsIgnoreCase(dbServer)) {
        	L.info("dbServer install properties changed (old={}, new=sqlServer", dbServer);
        	// transition the DB Server preference from MS SQL Server to SQL Server
        	instProp.setProperty("dbServerPreference", "sqlServer");
        }
        // Values go in as defaults, so preferences the user set still take precedence.
        // Activator.getDefault() must not be null here.
        IPreferenceStore ret = Activator.getDefault().getPreferenceStore();
        
        for (Enumeration e = instProp.propertyNames(); e.hasMoreElements();) {
            String propName = (String) e.nextElement();
            String value = instProp.getProperty(propName);
            // Empty values are reported and skipped, leaving any earlier default for that key in
            // place.
            if (value == null || value.equals("")) {
                L.error("null value for prop: {}", propName);
                InternalLogUtil.warn(
                        Messages.getString(PreferenceConstants.class, "prop.with.no.value.message", new String[] {propName}),
                        null);
            } else {
                ret.setDefault(propName, value);
            }
        }
    }
}
