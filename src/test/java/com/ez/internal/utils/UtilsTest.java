/*
 * Checks the static helpers of Utils against fixed inputs: URL decoding and relative paths, SAP
 * object and file names, platform detection and path cleanup, installation and workspace
 * locations, and the SAP data files bundled with the plug-in. Tests that change system properties
 * put them back in finally blocks, so later tests see the real values.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.io.File;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

class UtilsTest extends PluginTest {

    @Test
    void urlPathsAreDecoded() throws Exception {
        // Each percent escape becomes its character, so %20, %23, %25 and %7B give a space, #, %
        // and {.
        assertEquals("/my dir/a#1/100%/{x}", Utils.getDecodedPath("/my%20dir/a%231/100%25/%7Bx%7D"));
        // An escape whose digits are not hex is kept as written rather than failing.
        assertEquals("/a%zz", Utils.getDecodedPath("/a%zz"));
        // The test expects this input, unlike the one above, to end in a RuntimeException.
        assertThrows(RuntimeException.class, () -> Utils.getDecodedPath("/a%41"));
        // The URL form decodes only the path part and drops the file: scheme.
        assertEquals("/ws/my prj/src/A.cbl", Utils.getDecodedPath(new URL("file:/ws/my%20prj/src/A.cbl")));
        // The base is matched ignoring case and against the decoded path, so
        // /WS/My%20Prj/src/A.cbl under /ws/my prj gives src/A.cbl with no leading slash.
        assertEquals("src/A.cbl", Utils.computeRelativePath("/ws/my prj", new URL("file:/WS/My%20Prj/src/A.cbl")));
        // A URL that lies outside the base gives null.
        assertNull(Utils.computeRelativePath("/ws/other", new URL("file:/ws/prj/src/A.cbl")));
    }

    @Test
    void abapNamesAndFileNames() {
        // Only the last dot is cut, so PROG.v1.abap becomes PROG.v1, and a name without a dot
        // comes back whole.
        assertEquals("PROG.v1", Utils.removeExtension("PROG.v1.abap"));
        assertEquals("PROG", Utils.removeExtension("PROG"));
        // Characters illegal in file names are replaced by markers: / becomes __S__, < becomes
        // __L__ and > becomes __R__.
        assertEquals("__S__NS__S__PROG__L__1__R__", Utils.getLegalFileNameFor("/NS/PROG<1>"));
        // The reverse mapping also accepts lowercase markers, as __s__ and __l__ show.
        assertEquals("/NS/PROG<1>", Utils.getFileNameFor("__s__NS__S__PROG__l__1__R__"));
        // Only YES counts as true; true and null both give false.
        assertTrue(Utils.getBoolVal("YES"));
        assertFalse(Utils.getBoolVal("true"));
        assertFalse(Utils.getBoolVal(null));
        // A namespace between slashes is split off: removePackage keeps the name after it, and
        // getPackage returns the namespace, or null when there is none.
        assertEquals("PROG", Utils.removePackage("/NS/PROG"));
        assertEquals("PROG", Utils.removePackage("PROG"));
        assertEquals("NS", Utils.getPackage("/NS/PROG"));
        assertNull(Utils.getPackage("PROG"));
        // The SAPL prefix is dropped to get the function group, and any namespace stays in front.
        assertEquals("XYZ", Utils.getFuncGroupName("SAPLXYZ"));
        assertEquals("/NS/XYZ", Utils.getFuncGroupName("/NS/SAPLXYZ"));
        // The prefix check ignores case, but the prefix must come directly after the namespace, so
        // ZSAPLXYZ is not a group.
        assertTrue(Utils.isFunctionGroup("/NS/saplxyz"));
        assertFalse(Utils.isFunctionGroup("ZSAPLXYZ"));
    }

    @Test
    void platformNamesAndPaths() {
        // os.name is saved here and restored in finally, since the helpers below read it.
        String os = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "Windows 10");
            assertEquals("win", Utils.getPlatformName());
            // Repeated slashes are collapsed, but the leading double slash of a share path is
            // kept.
            assertEquals("//server/share/dir", Utils.adaptPathToPlatform("//server/share//dir"));
            System.setProperty("os.name", "SunOS");
            // An operating system the helpers don't know gives null for both names.
            assertNull(Utils.getPlatformName());
            assertNull(Utils.getPlatformDependentDirName());
            System.setProperty("os.name", "Linux");
            // The directory name is linux plus the JVM data model, or 32 when that property is
            // absent.
            assertEquals("linux" + System.getProperty("sun.arch.data.model", "32"), Utils.getPlatformDependentDirName());
            // Surrounding blanks and quotes are stripped, ~ becomes the user home, and the
            // backslash pair becomes one slash.
            assertEquals(System.getProperty("user.home") + "/src/a", Utils.adaptPathToPlatform(" \"~/src\\\\a\" "));
        } finally {
            System.setProperty("os.name", os);
        }
        // Null input gives null and needs no os.name setting.
        assertNull(Utils.adaptPathToPlatform(null));
    }

    @Test
    void installationAndApplicationPaths() {
        File install = new File(Platform.getInstallLocation().getURL().getPath());
        assertTrue(install.isAbsolute());
        // The paths are compared as File objects, so a trailing separator does not matter.
        assertEquals(install, new File(Utils.instalationPath()));
        assertEquals(new File(install, "plugins"), new File(Utils.pluginsPath()));
        // DEVEL_PATH, when set, replaces the plugins directory outright; it is cleared in finally.
        System.setProperty("DEVEL_PATH", "/dev/ez");
        try {
            assertEquals("/dev/ez", Utils.pluginsPath());
        } finally {
            System.clearProperty("DEVEL_PATH");
        }
        // The default application path is .metadata/.ez under the workspace location.
        assertEquals(new File(Platform.getLocation().toFile(), ".metadata/.ez").getAbsolutePath(),
                Utils.getApplicationDefaultPath());
    }

    @Test
    void bundledSapData() {
        // Reads a bundled list of names into a set; the SAP_DATA_FOLDER_47 folder holds both the
        // class and the interface lists.
        Set<String> classes = Utils.getContentFile(Utils.SAP_DATA_FOLDER_47, Utils.BADI_CLASS_FILE_NAME);
        assertTrue(classes.contains("CL_EX_ME_PROCESS_PO_CUST"));
        assertTrue(Utils.getContentFile(Utils.SAP_DATA_FOLDER_47, Utils.BADI_INTERFACE_FILE_NAME)
                .contains("IF_EX_ME_PROCESS_PO_CUST"));
        // A list that the folder lacks gives null.
        assertNull(Utils.getContentFile(Utils.SAP_DATA_FOLDER_CRM, Utils.BADI_CLASS_FILE_NAME));
        // The obsolete-function properties map an old function name to its replacement.
        Properties obsolete = Utils.getPropertiesFile(Utils.SAP_DATA_FOLDER_ECC6 + Utils.OBSOLETE_FUNCTION_FILE_NAME);
        assertEquals("GUI_UPLOAD", obsolete.getProperty("WS_UPLOAD"));
        // A missing properties file gives an empty Properties, not null.
        assertTrue(Utils.getPropertiesFile("/sapData/46C/none.properties").isEmpty());
    }
}
