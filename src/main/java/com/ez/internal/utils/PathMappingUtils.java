package com.ez.internal.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the drive binds (remote path = local path) used by {@link PathMapping}.
 */
public class PathMappingUtils {
    static final Logger L = LoggerFactory.getLogger(PathMappingUtils.class);

    private static final String BINDS_FILE_NAME = "binds.properties";

    /**
     * @param bindsFile the properties file of the binds; if <code>null</code>, <code>binds.properties</code> of the
     * metadata folder
     * @return <code>null</code> if there is no such file or it holds no binds, otherwise the binds
     */
    public static Properties getDrivesMapping(File bindsFile) {
        File file = bindsFile != null ? bindsFile : new File(PathUtils.METADATA_FOLDER, BINDS_FILE_NAME);
        if (!file.isFile()) {
            L.debug("no binds file {}", file);
            return null;
        }
        Properties binds = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            binds.load(in);
        } catch (IOException e) {
            L.error("could not read binds from {}", file, e);
            return null;
        }
        return binds.isEmpty() ? null : binds;
    }
}
