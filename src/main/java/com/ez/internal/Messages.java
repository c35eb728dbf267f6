/*
 * Looks up localized strings for a given class and key by handing the work to the inherited
 * ExternalizeMessages.getString together with a builder. The builder loads bundles through the
 * standard ResourceBundle lookup. Both public overloads route through that one shared builder, so
 * changing how bundles are found means changing only that field.
 */
package com.ez.internal;

import com.ez.mu.utils.ExternalizeMessages;

import java.util.ResourceBundle;

/**
 * Helper class to access resource bundle. See Eclipse documentation about creating plug-ins for internationalization.
 */
public class Messages extends ExternalizeMessages {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$

    /**
     * Shared by every lookup in this class. Because it is package-visible and not final, code in
     * this package can replace it, and that changes bundle loading for all callers.
     */
    static ResourceBundleBuilder builder = new ResourceBundleBuilder() {

        @Override
        public ResourceBundle getBundle(String bundlePath) {
            // Uses the standard lookup for the default locale; a missing bundle makes
            // ResourceBundle throw MissingResourceException.
            return ResourceBundle.getBundle(bundlePath);
        }
    };

    // The constructor
    private Messages() {
    }

    public static String getString(Class resourceClass, String key) {
        return getString(resourceClass, key, null, builder);
    }

    /**
     * The arguments are passed to the inherited lookup along with the same shared builder used by
     * the overload without arguments.
     */
    public static String getString(Class resourceClass, String key, Object[] messageArguments) {
        return getString(resourceClass, key, messageArguments, builder);
    }
}
