package com.ez.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.osgi.framework.Bundle;

/**
 * Base of the tests that call the plug-in as another bundle does: Equinox runs with the plug-in started, and what
 * the plug-in itself logs during a test is kept in {@link #logged}; what other bundles log, from their own threads
 * too, is left out.
 */
public abstract class PluginTest {

    protected static Bundle plugin;

    /**
     * Copy-on-write, because the log listener may be called from other threads while the test
     * reads the list.
     */
    protected final List<IStatus> logged = new CopyOnWriteArrayList<>();

    /**
     * Filters on the plug-in id carried by the status, so only what this plug-in logs is kept.
     */
    private final ILogListener listener = (status, pluginId) -> {
        if (Activator.PLUGIN_ID.equals(status.getPlugin())) {
            logged.add(status);
        }
    };

    @BeforeAll
    static void startPlugin() throws Exception {
        // EquinoxHost.start() launches only once, so every test class gets the same bundle.
        plugin = EquinoxHost.start();
    }

    @BeforeEach
    void listen() {
        // Added per test and removed after it, so each test instance's list holds only what was
        // logged during that test.
        Platform.addLogListener(listener);
    }

    @AfterEach
    void stopListening() {
        Platform.removeLogListener(listener);
    }
}
