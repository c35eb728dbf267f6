/*
 * Checks how static resources are deployed from bundles into the workspace metadata folder.
 * Deployed versions are kept in static/versions.properties, keyed by bundle id plus resource path.
 * needsUpdate compares them with the packaged versions, and a copy that uses it is redone only
 * when the test sees needsUpdate report true. Tests that change deployed files or versions restore
 * them in finally, because other tests read the same files. The file also covers extraction from a
 * jar bundle and the private workspace lookup from recently used workspaces.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.EquinoxHost;
import com.ez.internal.PluginTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PathUtilsTest extends PluginTest {

    /**
     * The version key is the bundle symbolic name followed by the resource path.
     */
    private static final String INSTALL = "com.ez.internal/static/install.properties";

    private final File deployedInstall = new File(PathUtils.METADATA_FOLDER, "static/install.properties");

    @TempDir
    File dir;

    /**
     * Loads the current deployed versions, changes one key and stores the whole set again, so
     * every other key keeps its value.
     */
    private static void setDeployedVersion(String key, String version) throws Exception {
        File versions = new File(PathUtils.METADATA_FOLDER, "static/versions.properties");
        Properties p = PathUtils.getDeployedVersions();
        p.setProperty(key, version);
        try (OutputStream out = new FileOutputStream(versions)) {
            p.store(out, null);
        }
    }

    @Test
    void staticResourcesAreCopiedAgainOnlyWhenThePackagedVersionIsNewer() throws Exception {
        String shipped = Files.readString(deployedInstall.toPath());
        assertEquals("sqlServer", PathUtils.getInstallProperties().getProperty("dbServerPreference"));
        assertEquals("1", PathUtils.getPackagedVersions().getProperty(INSTALL));
        assertEquals("1", PathUtils.getDeployedVersions().getProperty(INSTALL));
        Files.writeString(deployedInstall.toPath(), "edited=true\n");
        try {
            // The deployed and packaged versions are both 1, so the edited file is left as it is.
            PathUtils.copyStaticResource("com.ez.internal", "/static/install.properties", null, true);
            assertEquals("edited=true\n", Files.readString(deployedInstall.toPath()));
            // Deployed version 0 is below packaged version 1, so the next copy overwrites the file
            // and raises the deployed version to 1.
            setDeployedVersion(INSTALL, "0");
            assertTrue(PathUtils.needsUpdate(INSTALL));
            PathUtils.copyStaticResource("com.ez.internal", "/static/install.properties", null, true);
            assertEquals(shipped, Files.readString(deployedInstall.toPath()));
            assertEquals("1", PathUtils.getDeployedVersions().getProperty(INSTALL));
            assertFalse(PathUtils.needsUpdate(INSTALL));
        } finally {
            Files.writeString(deployedInstall.toPath(), shipped);
            setDeployedVersion(INSTALL, "1");
        }
    }

    @Test
    void versionsThatAreUnknownOrUnreadableNeedAnUpdate() throws Exception {
        // An unknown key still needs an update after deployed version 3 is recorded for it, so the
        // deployed number alone does not settle the answer.
        assertTrue(PathUtils.needsUpdate("com.ez.internal/static/unknown.txt"));
        setDeployedVersion("com.ez.internal/static/unknown.txt", "3");
        assertTrue(PathUtils.needsUpdate("com.ez.internal/static/unknown.txt"));
        // A deployed version that is not a number counts as needing an update instead of causing a
        // failure.
        setDeployedVersion(INSTALL, "one");
        try {
            assertTrue(PathUtils.needsUpdate(INSTALL));
        } finally {
            setDeployedVersion(INSTALL, "1");
        }
        // updateDeployedVersion returns true and records the packaged version 1 for the key.
        assertTrue(PathUtils.updateDeployedVersion(INSTALL));
        assertEquals("1", PathUtils.getDeployedVersions().getProperty(INSTALL));
    }

    @Test
    void copyStaticResourceAddsItsFolderToTheSystemProperty() throws Exception {
        // A preset value shows that the copied file's folder is appended after File.pathSeparator,
        // not written over the value.
        System.setProperty("test.sap.path", "/opt/sap");
        try {
            File copied = PathUtils.copyStaticResource("com.ez.internal", "/sapData/47/badi-cls-4.7.txt",
                    "test.sap.path", false);
            // Without an explicit target, the copy lands under the metadata folder at the
            // resource's path.
            assertEquals(new File(PathUtils.METADATA_FOLDER, "sapData/47/badi-cls-4.7.txt"), copied);
            assertTrue(Files.readAllLines(copied.toPath()).contains("CL_EX_BADI_MATN1"));
            assertEquals("/opt/sap" + File.pathSeparator + copied.getParent(), System.getProperty("test.sap.path"));
            File chosen = new File(dir, "badi.txt");
            // An explicit target file is used as it is and returned, and it holds the same lines.
            assertEquals(chosen, PathUtils.copyStaticResource("com.ez.internal", "/sapData/47/badi-cls-4.7.txt",
                    null, false, chosen));
            assertEquals(Files.readAllLines(copied.toPath()), Files.readAllLines(chosen.toPath()));
        } finally {
            System.clearProperty("test.sap.path");
        }
    }

    @Test
    void aResourceOfAJarBundleIsExtracted() throws Exception {
        String inJar = "/org/eclipse/core/internal/filesystem/messages.properties";
        // The resource path is kept below the target folder, so the extracted file is at dir plus
        // inJar.
        PathUtils.copyResource("org.eclipse.core.filesystem", inJar, dir);
        assertTrue(new File(dir, inJar).length() > 0);
        // A missing resource creates no file and logs an ERROR status instead of throwing.
        PathUtils.copyResource("com.ez.internal", "/static/no-such-file.txt", dir);
        assertFalse(new File(dir, "static/no-such-file.txt").exists());
        assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
    }

    @Test
    void workspaceLocationFromTheRecordedRecentWorkspaces() throws Exception {
        assertEquals(new File(EquinoxHost.AREA, "ws"), Platform.getLocation().toFile());
        assertEquals(new File(Platform.getLocation().toFile(), ".metadata/.ez"), PathUtils.METADATA_FOLDER);
        // getWorkspaceLocation is private, so it is called through reflection. The system property
        // turns the recent-workspace lookup on.
        Method lookup = PathUtils.class.getDeclaredMethod("getWorkspaceLocation");
        lookup.setAccessible(true);
        File prefs = new File(EquinoxHost.AREA, "cfg/.settings/org.eclipse.ui.ide.prefs");
        prefs.getParentFile().mkdirs();
        System.setProperty(PathUtils.ENABLE_CUSTOM_LOCATION_LOOKUP, "true");
        try {
            // The file holds a backslash-n escape, which properties loading reads as a newline.
            // The value therefore lists two workspaces, and the first one is taken.
            Files.writeString(prefs.toPath(), "RECENT_WORKSPACES=/data/ws1\\n/data/ws2\n");
            assertEquals(new File("/data/ws1"), lookup.invoke(null));
            Files.writeString(prefs.toPath(), "RECENT_WORKSPACES=/data/only\n");
            assertEquals(new File("/data/only"), lookup.invoke(null));
            // An empty list, or a prefs file that does not exist, falls back to the platform
            // location.
            Files.writeString(prefs.toPath(), "RECENT_WORKSPACES=\n");
            assertEquals(Platform.getLocation().toFile(), lookup.invoke(null));
            prefs.delete();
            assertEquals(Platform.getLocation().toFile(), lookup.invoke(null));
        } finally {
            System.clearProperty(PathUtils.ENABLE_CUSTOM_LOCATION_LOOKUP);
            prefs.delete();
        }
    }
}
