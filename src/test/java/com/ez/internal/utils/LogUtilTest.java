/*
 * Checks the logging helpers: plain log calls, service-info statuses that describe the plug-in
 * bundle, error display, status creation, and the level switches of InternalLogUtil. The inherited
 * logged list holds the statuses in the order they reach the log, and the first test also reads
 * the Eclipse .log file under the test workspace. Tests that change static switches restore them
 * in finally.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.Activator;
import com.ez.internal.EquinoxHost;
import com.ez.internal.PluginTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

class LogUtilTest extends PluginTest {

    @Test
    void logReachesTheEclipseLogWithItsSeverity() throws Exception {
        LogUtil.log(IStatus.WARNING, "disk almost full");
        assertEquals(IStatus.WARNING, logged.get(0).getSeverity());
        assertEquals("com.ez.internal", logged.get(0).getPlugin());
        assertEquals("disk almost full", logged.get(0).getMessage());
        // In the ENTRY header, the log writes the plug-in id, then severity 2 for WARNING, then
        // code 0.
        String log = Files.readString(new File(EquinoxHost.AREA, "ws/.metadata/.log").toPath());
        assertTrue(log.contains("!ENTRY com.ez.internal 2 0") && log.contains("disk almost full"), log);
    }

    @Test
    void serviceInfoListsVendorNameIdAndVersionOfTheBundle() {
        Exception cause = new IllegalStateException("lost connection");
        // The message comes from the cause, and the four children describe the bundle in a fixed
        // order: vendor, name, id, version.
        MultiStatus info = LogUtil.getServiceInfo(cause, IStatus.ERROR, plugin);
        assertEquals("lost connection", info.getMessage());
        assertSame(cause, info.getException());
        assertEquals(Arrays.asList("Plug-in vendor: Example Corp.", "Plug-in name: EZ Internal",
                "Plug-in id: com.ez.internal", "Bundle version: 1.0.0"),
                Arrays.stream(info.getChildren()).map(IStatus::getMessage).collect(Collectors.toList()));
        // Without a cause, the message falls back to Service information. An explicit message
        // replaces the cause's message.
        assertEquals("Service information", LogUtil.getServiceInfo(null, IStatus.INFO, plugin).getMessage());
        assertEquals("given", LogUtil.getServiceInfo(cause, IStatus.INFO, "given", plugin).getMessage());
    }

    @Test
    void displayErrorMessageLogsTheServiceInfoOfThePlugin() {
        Exception cause = new RuntimeException("boom");
        // A null plug-in still logs the service info of this bundle, as the four children of the
        // first entry show.
        LogUtil.displayErrorMessage(cause, "export failed", null, false);
        // shown in a dialog where a workbench runs, logged in any case
        LogUtil.displayErrorMessage(cause, "shown", Activator.getDefault());
        LogUtil.displayErrorMessage(cause, "shown with a title", "title", null);
        // Each of the three calls logs exactly one status, in call order.
        assertEquals(Arrays.asList("export failed", "shown", "shown with a title"),
                logged.stream().map(IStatus::getMessage).collect(Collectors.toList()));
        assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
        assertSame(cause, logged.get(0).getException());
        assertEquals(4, logged.get(0).getChildren().length);
    }

    @Test
    void createStatusDefaultsToThePluginBundle() {
        // A null bundle stands for this plug-in's own bundle. A given bundle sets the plug-in id
        // to that bundle's symbolic name.
        Status status = LogUtil.createStatus(IStatus.INFO, null, "note", null);
        assertEquals("com.ez.internal", status.getPlugin());
        assertEquals("org.eclipse.core.runtime",
                LogUtil.createStatus(IStatus.INFO, Platform.getBundle("org.eclipse.core.runtime"), "n", null).getPlugin());
    }

    @Test
    void internalLogUtilLogsEachLevelByItsSwitch() {
        // Saved first so the static switches return to their earlier values even if a call throws.
        boolean ok = InternalLogUtil.OK, debug = InternalLogUtil.DEBUG, info = InternalLogUtil.INFO;
        try {
            InternalLogUtil.OK = false;
            InternalLogUtil.DEBUG = true;
            InternalLogUtil.INFO = false;
            InternalLogUtil.ok("ok off");
            InternalLogUtil.debug("debug on");
            InternalLogUtil.info("info off");
            InternalLogUtil.OK = true;
            InternalLogUtil.DEBUG = false;
            InternalLogUtil.INFO = true;
            InternalLogUtil.ok("ok on");
            InternalLogUtil.debug("debug off");
            InternalLogUtil.info("info on");
            InternalLogUtil.warn("warn", null);
            InternalLogUtil.err("err", new Exception("x"));
        } finally {
            InternalLogUtil.OK = ok;
            InternalLogUtil.DEBUG = debug;
            InternalLogUtil.INFO = info;
        }
        // Only levels whose switch is on are logged. warn and err log here without any switch
        // being set.
        assertEquals(Arrays.asList("debug on", "ok on", "info on", "warn", "err"),
                logged.stream().map(IStatus::getMessage).collect(Collectors.toList()));
        assertEquals(Arrays.asList(IStatus.INFO, IStatus.OK, IStatus.INFO, IStatus.WARNING, IStatus.ERROR),
                logged.stream().map(IStatus::getSeverity).collect(Collectors.toList()));
        // The codes are debug 1, ok 0, info 2, warn 3 and err 4. The code is the only thing that
        // tells debug apart from info, since both use INFO severity.
        assertEquals(Arrays.asList(1, 0, 2, 3, 4), logged.stream().map(IStatus::getCode).collect(Collectors.toList()));
    }
}
