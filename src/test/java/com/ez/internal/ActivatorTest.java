/*
 * Checks, inside the shared Equinox launch of PluginTest, what the plug-in's activator provides:
 * the deployed copy of static/install.properties, its entry in versions.properties and the
 * preference defaults loaded from it. It also checks that start turns {xor}-prefixed system
 * properties back into plain text, that stop clears the default instance, and that database
 * settings are held per server name. The install-properties test overwrites the deployed file and
 * restores it afterwards, so later tests in the same launch still read the shipped content.
 */
package com.ez.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.utils.PathUtils;
import com.ez.internal.utils.PreferenceConstants;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

class ActivatorTest extends PluginTest {

    @Test
    void startLoadsTheDeployedInstallPropertiesAsDefaults() throws Exception {
        assertEquals(Bundle.ACTIVE, plugin.getState());
        assertSame(plugin, Activator.getDefault().getBundle());
        File deployed = new File(PathUtils.METADATA_FOLDER, "static/install.properties");
        assertTrue(deployed.isFile());
        // EquinoxHost sets the instance area to AREA/ws, so this path pins where METADATA_FOLDER
        // resolves inside that workspace.
        assertEquals(new File(EquinoxHost.AREA, "ws/.metadata/.ez/static/install.properties"), deployed);
        // versions.properties must record the deployed resource under its path inside the plug-in,
        // with the value 1.
        assertTrue(Files.readString(new File(PathUtils.METADATA_FOLDER, "static/versions.properties").toPath())
                .contains("com.ez.internal/static/install.properties=1"));
        IPreferenceStore store = PreferenceConstants.getInternalPrefStore();
        // The default holds the key form sqlServer, not a display name; the next test shows a
        // display name being turned into this form.
        assertEquals("sqlServer", store.getDefaultString("dbServerPreference"));
        assertEquals("0", store.getDefaultString("client.callback.export.port"));
    }

    @Test
    void installPropertiesMoveMsSqlServerAndWarnOfEmptyValues() throws Exception {
        File deployed = new File(PathUtils.METADATA_FOLDER, "static/install.properties");
        String shipped = Files.readString(deployed.toPath());
        // FileWriter truncates the deployed file, so only these two entries get loaded: a
        // display-name value and a key with an empty value.
        try (FileWriter w = new FileWriter(deployed)) {
            w.write("dbServerPreference=MS SQL SERVER\nemptyProp=\n");
        }
        try {
            PreferenceConstants.loadInstallPropFile();
        } finally {
            Files.writeString(deployed.toPath(), shipped);
        }
        IPreferenceStore store = PreferenceConstants.getInternalPrefStore();
        assertEquals("sqlServer", store.getDefaultString("dbServerPreference"));
        // An empty value is not stored as a default but reported instead, as the next assertion
        // shows.
        assertFalse(store.contains("emptyProp"));
        // The warning reaches logged through the PluginTest listener, which keeps only the
        // statuses of this plug-in.
        assertTrue(logged.stream().anyMatch(s -> s.getSeverity() == IStatus.WARNING
                && "The install property emptyProp has no value.".equals(s.getMessage())));
    }

    @Test
    void startDecryptsEncodedSystemPropertiesAndStopClearsTheDefault() throws Exception {
        // The password is XORed byte by byte with '_' and Base64-encoded behind {xor}; after a
        // restart the property must hold the plain text again, while admin, without the prefix,
        // stays as it is.
        byte[] secret = "s3cret".getBytes("UTF-8");
        for (int i = 0; i < secret.length; i++) {
            secret[i] ^= '_';
        }
        System.setProperty("test.db.password", "{xor}" + Base64.getEncoder().encodeToString(secret));
        System.setProperty("test.db.user", "admin");
        // The restart is needed because decoding happens in start, and these properties were set
        // after the shared launch had started.
        plugin.stop();
        assertNull(Activator.getDefault());
        plugin.start();
        assertEquals("s3cret", System.getProperty("test.db.password"));
        assertEquals("admin", System.getProperty("test.db.user"));
        assertEquals(Bundle.ACTIVE, plugin.getState());
    }

    @Test
    void dbSettingsAreKeptPerServer() {
        Properties sqlServer = new Properties();
        sqlServer.setProperty("host", "db1");
        // Settings are kept by reference under the server key, and a server that was never added
        // gives null.
        Activator.getDefault().addSettings("sqlServer", sqlServer);
        assertSame(sqlServer, Activator.getDefault().getDbSettings("sqlServer"));
        assertNull(Activator.getDefault().getDbSettings("oracle"));
    }
}
