package com.ez.mu.utils;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the maker's bundle com.ez.mu.utils: base class of the externalized messages of a plug-in.
 * A key is looked up in the bundle named after the package of the resource class (<code>&lt;package&gt;.messages</code>).
 */
public class ExternalizeMessages {

    /**
     * Loads a resource bundle by its path, with the class loader of the plug-in that owns it.
     */
    public interface ResourceBundleBuilder {
        ResourceBundle getBundle(String bundlePath);
    }

    /**
     * @return the text of the key with the arguments formatted in, or <code>!key!</code> when the key is missing
     */
    public static String getString(Class resourceClass, String key, Object[] messageArguments,
            ResourceBundleBuilder builder) {
        try {
            String text = builder.getBundle(resourceClass.getPackage().getName() + ".messages").getString(key);
            if (messageArguments != null && messageArguments.length > 0) {
                return MessageFormat.format(text, messageArguments);
            }
            return text;
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
