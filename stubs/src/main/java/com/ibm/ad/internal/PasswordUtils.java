package com.ibm.ad.internal;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the maker's bundle com.ibm.ad.internal: clears the encoded system properties.
 */
public class PasswordUtils {

    private static final String XOR_PREFIX = "{xor}";

    /**
     * Sets every system property written as <code>{xor}</code> followed by the Base64 of its bytes XORed with
     * <code>_</code> to its clear value; other properties are left alone.
     */
    public static void decryptSystemProperties() {
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            if (value != null && value.startsWith(XOR_PREFIX)) {
                byte[] bytes = Base64.getDecoder().decode(value.substring(XOR_PREFIX.length()));
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= '_';
                }
                System.setProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
