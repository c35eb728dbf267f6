/*
 * Checks the client callback preferences kept in the plug-in's preference store, namely the export
 * port and the client IP. It also checks which host addresses are offered, with loopback addresses
 * allowed only through a system property. Each test resets the store keys and clears the property
 * in finally.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.Activator;
import com.ez.internal.PluginTest;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;

class PreferencesTest extends PluginTest {

    private final IPreferenceStore store = PreferenceConstants.getInternalPrefStore();

    @Test
    void callbackPortIsReadFromThePluginStore() {
        // The internal store is the activator's own store instance, so values set here are the
        // ones the getters read.
        assertSame(Activator.getDefault().getPreferenceStore(), store);
        assertEquals(PreferenceConstants.DEF_CLIENT_CALLBACK_EXPORT_PORT, PreferenceConstants.getInternalCallbackPort());
        store.setValue(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_PORT, 40123);
        try {
            assertEquals(40123, PreferenceConstants.getInternalCallbackPort());
        } finally {
            store.setToDefault(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_PORT);
        }
    }

    @Test
    void clientIpIsKeptOrChosenFromTheHostAddresses() {
        System.setProperty(PreferenceConstants.SP_CLIENT_ALLOW_LOOPBACK, "true");
        try {
            store.setValue(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP, "127.0.0.1");
            assertEquals("127.0.0.1", PreferencesUtils.manageClientIP());
            store.setToDefault(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP);
            // With the default value in the store, the first host address is chosen and written
            // back into the store.
            String chosen = PreferencesUtils.manageClientIP();
            assertEquals(PreferencesUtils.getHostIpAddresses().get(0), chosen);
            assertEquals(chosen, store.getString(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP));
        } finally {
            System.clearProperty(PreferenceConstants.SP_CLIENT_ALLOW_LOOPBACK);
            store.setToDefault(PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP);
        }
    }

    @Test
    void loopbackAddressesOnlyWhenAllowed() throws Exception {
        for (String address : PreferencesUtils.getHostIpAddresses()) {
            assertFalse(InetAddress.getByName(address).isLoopbackAddress(), address);
        }
        System.setProperty(PreferenceConstants.SP_CLIENT_ALLOW_LOOPBACK, "true");
        try {
            List<String> withLoopback = PreferencesUtils.getHostIpAddresses();
            assertTrue(withLoopback.contains("127.0.0.1"), withLoopback.toString());
        } finally {
            System.clearProperty(PreferenceConstants.SP_CLIENT_ALLOW_LOOPBACK);
        }
    }
}
