/*
 * Writes CSV files into a JUnit temporary folder and reads them back. The tests check separators,
 * line endings, append and truncate modes, and the charset chosen by a system property. They also
 * check that open returns null when a file cannot be opened for writing.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVWriterTest extends PluginTest {

    @TempDir
    File dir;

    @Test
    void writesLinesWithTheSeparatorAndAppends() throws Exception {
        File csv = new File(dir, "export.csv");
        CSVWriter writer = CSVWriter.open(csv);
        writer.write("name", "type");
        // The new separator applies only to later rows, so the header already written keeps its
        // comma.
        writer.setSeparator(";");
        writer.write("PAYROLL", "COBOL");
        writer.close();
        CSVWriter appender = CSVWriter.open(csv, true);
        appender.writeLine("last");
        appender.close();
        assertTrue(appender.isExportOK());
        // Every row ends in CRLF, and opening in append mode keeps the earlier rows.
        assertEquals("name,type\r\nPAYROLL;COBOL\r\nlast\r\n", Files.readString(csv.toPath()));
        // Opening with append set to false truncates the file to zero length.
        CSVWriter.open(csv, false).close();
        assertEquals(0, csv.length());
    }

    @Test
    void csvEncodingSystemPropertyChoosesTheCharset() throws Exception {
        File csv = new File(dir, "utf16.csv");
        System.setProperty("csvEncoding", "UTF-16BE");
        try {
            CSVWriter writer = CSVWriter.open(csv);
            writer.writeLine("\u00e9");
            writer.close();
        } finally {
            // Cleared in finally so the charset setting does not reach other tests in the same
            // JVM.
            System.clearProperty("csvEncoding");
        }
        assertArrayEquals("\u00e9\r\n".getBytes(StandardCharsets.UTF_16BE), Files.readAllBytes(csv.toPath()));
    }

    @Test
    void openOnAnUnwritablePlaceReturnsNull() {
        // A directory cannot be opened as a file, and a missing parent folder is not created. Both
        // cases give null instead of an exception.
        assertNull(CSVWriter.open(dir));
        assertNull(CSVWriter.open(new File(dir, "missing/export.csv"), true));
    }
}
