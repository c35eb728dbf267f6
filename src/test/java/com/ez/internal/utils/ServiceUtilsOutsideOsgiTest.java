/*
 * Checks the service lookup ServiceUtils uses when isOsgi is false. An interface is bound to an
 * implementation class, or to a class plus a factory, and getService hands out one shared instance
 * per interface until it is unregistered. Each test unregisters what it registered, so the other
 * test starts with no binding.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own where no OSGi framework runs (see the pom). */
class ServiceUtilsOutsideOsgiTest {

    public interface Counter {
    }

    public static class CounterImpl implements Counter {
    }

    @Test
    void servicesComeFromTheRegisteredImplementationOnePerInterface() {
        assertFalse(ServiceUtils.isOsgi());
        assertNull(ServiceUtils.getService(Counter.class));
        ServiceUtils.registerServiceImplementation(Counter.class, CounterImpl.class);
        Counter first = ServiceUtils.getService(Counter.class);
        assertEquals(CounterImpl.class, first.getClass());
        // Lookup by interface name gives the same instance as lookup by class.
        assertSame(first, ServiceUtils.getService(Counter.class.getName()));
        // Unregistering returns the bound implementation class, and getService then gives null.
        assertEquals(CounterImpl.class, ServiceUtils.unregisterServiceImplementation(Counter.class));
        assertNull(ServiceUtils.getService(Counter.class));
    }

    @Test
    void aRegisteredFactoryBuildsTheInstanceOnce() {
        List<CounterImpl> built = new ArrayList<>();
        // The supplier records every instance it builds, so the list size shows how often it ran.
        ServiceUtils.registerServiceImplementation(Counter.class, CounterImpl.class, () -> {
            built.add(new CounterImpl());
            return built.get(built.size() - 1);
        });
        assertSame(ServiceUtils.getService(Counter.class), ServiceUtils.getService(Counter.class));
        assertEquals(1, built.size());
        ServiceUtils.unregisterServiceImplementation(Counter.class);
        // Registering again without a factory gives a new instance, and the old factory is not
        // called again.
        ServiceUtils.registerServiceImplementation(Counter.class, CounterImpl.class);
        Counter plain = ServiceUtils.getService(Counter.class);
        assertNotSame(built.get(0), plain);
        assertEquals(1, built.size());
        ServiceUtils.unregisterServiceImplementation(Counter.class);
    }
}
