package com.ez.internal;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.BundleRevision;
import org.osgi.framework.wiring.BundleWire;
import org.osgi.framework.wiring.BundleWiring;
import org.osgi.service.prefs.Preferences;

/**
 * Plays the part of Eclipse's launcher: launches Equinox, through Apache Felix Atomos, with every bundle of the class
 * path, starts each bundle after the bundles it is wired to, the plug-in last, and waits until the plug-in has loaded
 * its install properties. One launch serves all the tests of a run; {@link #main(String[])} is the README's start.
 */
public class EquinoxHost {

    /**
     * Absolute, so the URIs built from it for the OSGi areas are full file URIs.
     */
    public static final File AREA = new File("target/equinox").getAbsoluteFile();

    private static Framework framework;

    private static Bundle plugin;

    /**
     * Synchronized and idempotent: after the first launch every caller gets the same bundle, so
     * all test classes of a run share one framework.
     */
    public static synchronized Bundle start() throws Exception {
        if (plugin != null) {
            return plugin;
        }
        // Deepest paths first: File.delete fails on a directory that still has entries. Together
        // with osgi.clean each launch starts from empty areas.
        if (AREA.exists()) {
            try (Stream<Path> files = Files.walk(AREA.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        AREA.mkdirs();
        // AREA exists by now, so its URI ends in "/" and "ws", "cfg" and "user" become child
        // folders.
        String area = AREA.toURI().toString();
        Map<String, String> cfg = new HashMap<>();
        cfg.put("osgi.instance.area", area + "ws");
        cfg.put("osgi.configuration.area", area + "cfg");
        cfg.put("osgi.user.area", area + "user");
        cfg.put("osgi.install.area", area);
        cfg.put("osgi.clean", "true");
        // Atomos leaves the class path bundles stopped; startAfterProviders starts them in
        // dependency order.
        cfg.put(Atomos.ATOMOS_CONTENT_START, "false");
        cfg.put("atomos.enable.resolution.errors", "true");
        // The system bundle exports the two org.w3c.css.sac packages at 1.3.0, so bundles
        // importing them resolve.
        cfg.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA,
                "org.w3c.css.sac;version=1.3.0,org.w3c.css.sac.helpers;version=1.3.0");
        // Offers the serviceloader processor and SLF4J provider capabilities from the system
        // bundle, so bundles requiring them resolve here.
        cfg.put(Constants.FRAMEWORK_SYSTEMCAPABILITIES_EXTRA,
                "osgi.extender;osgi.extender=osgi.serviceloader.processor;version:Version=1.0,"
                        + "osgi.serviceloader;osgi.serviceloader=org.slf4j.spi.SLF4JServiceProvider");
        // fixHeaders is consulted for each class path entry Atomos turns into a bundle.
        framework = Atomos.newAtomos(cfg, EquinoxHost::fixHeaders).newFramework(cfg);
        framework.init();
        framework.start();
        Set<Bundle> started = new HashSet<>();
        // The plug-in is only noted here; every other bundle starts after the bundles it is wired
        // to.
        for (Bundle b : framework.getBundleContext().getBundles()) {
            if (Activator.PLUGIN_ID.equals(b.getSymbolicName())) {
                plugin = b;
            } else {
                startAfterProviders(b, started);
            }
        }
        // lazy activation never fires here: start the plug-in as the framework does on its first use
        plugin.start();
        // the plug-in loads its install properties once the framework has told it that it is STARTED
        Preferences defaults = DefaultScope.INSTANCE.getNode(Activator.PLUGIN_ID);
        // Polls at most 200 times at 50 ms, about 10 seconds. If no defaults appear it returns
        // anyway, and the tests reading them fail.
        for (int i = 0; i < 200 && defaults.keys().length == 0; i++) {
            Thread.sleep(50);
        }
        return plugin;
    }

    /**
     * Depth-first: providers start before the bundles that require them. The started set stops
     * cycles and repeats. The system bundle (id 0), fragments and bundles without a revision are
     * never started.
     */
    private static void startAfterProviders(Bundle b, Set<Bundle> started) {
        BundleRevision revision = b.adapt(BundleRevision.class);
        if (!started.add(b) || b.getBundleId() == 0 || revision == null
                || (revision.getTypes() & BundleRevision.TYPE_FRAGMENT) != 0) {
            return;
        }
        BundleWiring wiring = b.adapt(BundleWiring.class);
        if (wiring != null) {
            for (BundleWire wire : wiring.getRequiredWires(null)) {
                startAfterProviders(wire.getProvider().getBundle(), started);
            }
        }
        try {
            b.start();
        } catch (BundleException e) {
            System.err.println("could not start " + b.getSymbolicName() + ": " + e.getMessage());
        }
    }

    /** Gives batik-css an OSGi identity and makes the imports that commons-jxpath cannot satisfy here optional. */
    private static Optional<Map<String, String>> fixHeaders(String location, Map<String, String> headers) {
        Map<String, String> fixed = new HashMap<>(headers);
        if (location.contains("batik-css")) {
            fixed.put(Constants.BUNDLE_MANIFESTVERSION, "2");
            fixed.put(Constants.BUNDLE_SYMBOLICNAME, "org.apache.batik.css");
            fixed.put(Constants.BUNDLE_VERSION, "1.17.0");
        } else if (location.contains("commons-jxpath") && headers.containsKey(Constants.IMPORT_PACKAGE)) {
            // Splits only on commas outside quotes: a,b;version="[1,2)" gives "a" and
            // b;version="[1,2)", so version ranges stay whole.
            fixed.put(Constants.IMPORT_PACKAGE, Arrays.stream(headers.get(Constants.IMPORT_PACKAGE)
                    .split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
                    .map(clause -> clause + ";resolution:=optional").collect(Collectors.joining(",")));
        } else {
            // Empty leaves the headers of every other bundle as they are.
            return Optional.empty();
        }
        return Optional.of(fixed);
    }

    /**
     * Waits up to 30 seconds for the framework to stop. Clearing both fields lets a later start()
     * launch afresh.
     */
    public static synchronized void stop() throws Exception {
        if (framework != null) {
            framework.stop();
            framework.waitForStop(30000);
            framework = null;
            plugin = null;
        }
    }

    private static String state(Bundle b) {
        switch (b.getState()) {
        case Bundle.ACTIVE:
            return "ACTIVE";
        case Bundle.RESOLVED:
            return "RESOLVED";
        case Bundle.STARTING:
            return "STARTING";
        case Bundle.INSTALLED:
            return "INSTALLED";
        default:
            // Any other state is printed as its numeric value.
            return String.valueOf(b.getState());
        }
    }

    /**
     * Starts the plug-in in Equinox, prints the state of each bundle and the defaults that the plug-in loaded into
     * its preference store, and keeps the framework running until Enter is pressed or standard input ends.
     */
    public static void main(String[] args) throws Exception {
        Bundle started = start();
        for (Bundle b : framework.getBundleContext().getBundles()) {
            System.out.println(String.format("%-9s %s %s", state(b), b.getSymbolicName(), b.getVersion()));
        }
        System.out.println();
        System.out.println(started.getSymbolicName() + " " + started.getVersion() + ": " + state(started));
        System.out.println("Defaults loaded into its preference store from static/install.properties:");
        Preferences defaults = DefaultScope.INSTANCE.getNode(Activator.PLUGIN_ID);
        for (String key : defaults.keys()) {
            System.out.println("  " + key + " = " + defaults.get(key, null));
        }
        System.out.println("Workspace: " + new File(AREA, "ws"));
        System.out.println("Press Enter to stop.");
        // Blocks until one byte arrives or standard input ends.
        System.in.read();
        stop();
        System.out.println("Stopped.");
    }
}
