/*
 * Checks conversion between paths that start with a drive and their locally mapped form. The
 * mapping is read from binds.properties in the plug-in metadata folder, which each test writes as
 * needed and which is deleted after every test. Paths that no bind covers, or any path when no
 * binds exist, are returned unchanged.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ez.internal.PluginTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PathMappingTest extends PluginTest {

    private final File binds = new File(PathUtils.METADATA_FOLDER, "binds.properties");

    @AfterEach
    void removeBinds() {
        binds.delete();
    }

    @Test
    void remotePathsMapToLocalOnesAndBack() throws Exception {
        // After properties unescaping, the key is the drive path Z:\src and its value is /mnt/src.
        Files.writeString(binds.toPath(), "Z\\:\\\\src=/mnt/src\n");
        assertEquals("/mnt/src/prog/A.cbl", PathMapping.convertToMapped("Z:\\src\\prog\\A.cbl"));
        // Matching ignores letter case and slash direction, and the rest of the path is appended
        // as given.
        assertEquals("/mnt/src/prog/A.cbl", PathMapping.convertToMapped("z:/SRC/prog/A.cbl"));
        assertEquals("Z:\\src\\prog\\A.cbl", PathMapping.convertFromMapped("/mnt/src/prog/A.cbl"));
        // Paths outside any bind pass through unchanged in both directions.
        assertEquals("Y:\\other\\B.cbl", PathMapping.convertToMapped("Y:\\other\\B.cbl"));
        assertEquals("/home/B.cbl", PathMapping.convertFromMapped("/home/B.cbl"));
    }

    @Test
    void withoutBindsPathsStayAsTheyAre() throws Exception {
        assertNull(PathMapping.getDrivesMapping());
        assertEquals("Z:\\src\\A.cbl", PathMapping.convertToMapped("Z:\\src\\A.cbl"));
        assertEquals("/mnt/src/A.cbl", PathMapping.convertFromMapped("/mnt/src/A.cbl"));
        Files.writeString(binds.toPath(), "# no binds yet\n");
        // A file that holds only a comment still yields no drive mapping.
        assertNull(PathMappingUtils.getDrivesMapping(null));
    }
}
