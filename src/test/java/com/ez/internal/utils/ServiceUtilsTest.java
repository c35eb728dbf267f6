/*
 * Checks that, inside the OSGi framework, ServiceUtils finds services in the OSGi service
 * registry, including services registered by another bundle. The test registers a facade, looks it
 * up by class and by class name, unregisters it, and confirms the lookup no longer finds it.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;
import com.ez.internal.model.IMFProjectsServiceFacade;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

class ServiceUtilsTest extends PluginTest {

    @Test
    void servicesComeFromTheOsgiRegistry() {
        assertTrue(ServiceUtils.isOsgi());
        assertNull(ServiceUtils.getService(IMFProjectsServiceFacade.class));
        // A dynamic proxy implements the facade. availableMainframeProjects returns a list holding
        // PAYROLL, and every other method returns null.
        IMFProjectsServiceFacade facade = (IMFProjectsServiceFacade) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IMFProjectsServiceFacade.class},
                (proxy, method, args) -> method.getName().equals("availableMainframeProjects")
                        ? Arrays.asList("PAYROLL") : null);
        // another bundle registers the facade
        BundleContext other = plugin.getBundleContext().getBundle(0).getBundleContext();
        // The service is registered through the system bundle's context, bundle 0, so the lookup
        // has to find services that other bundles register.
        ServiceRegistration<IMFProjectsServiceFacade> registration =
                other.registerService(IMFProjectsServiceFacade.class, facade, null);
        try {
            assertSame(facade, ServiceUtils.getService(IMFProjectsServiceFacade.class));
            assertEquals(Arrays.asList("PAYROLL"), ServiceUtils
                    .<IMFProjectsServiceFacade>getService(IMFProjectsServiceFacade.class.getName())
                    .availableMainframeProjects(null));
        } finally {
            // Unregistered in finally so later tests see no facade. The final check shows the
            // lookup follows the registry and does not keep the old instance.
            registration.unregister();
        }
        assertNull(ServiceUtils.getService(IMFProjectsServiceFacade.class));
    }
}
