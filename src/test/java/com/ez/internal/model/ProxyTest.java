/*
 * Checks the proxy model through two subclasses defined here. ProgramProxy supplies type code 1, a
 * type string and an annotation input that carries the proxy's name. CopybookProxy inherits all of
 * that unchanged. Each test builds proxies over files of one workspace project handle. The tests
 * then check naming, equality, cloning, and the ID segments and entity IDs built from a proxy.
 */
package com.ez.internal.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;
import com.ez.internal.analysis.config.inputs.EZObjectType;
import com.ez.internal.analysis.config.inputs.EZProgram;
import com.ez.internal.id.EZEntityID;
import com.ez.internal.id.EZSegment;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.jupiter.api.Test;

class ProxyTest extends PluginTest {

    public static class ProgramProxy extends EZProxy {
        public ProgramProxy() {
        }

        /**
         * Sets the inherited resource field directly. The public no-argument constructor leaves it
         * unset, and the test expects such a proxy to report an empty name.
         */
        ProgramProxy(IResource resource) {
            this.resource = resource;
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public String getStringType() {
            return "program";
        }

        @Override
        public EZObjectType getInputType4Annotations() {
            // Builds a new input on each call, so its name matches the proxy's name at the time of
            // the call.
            EZProgram program = new EZProgram();
            program.setName(getName());
            return program;
        }
    }

    public static class CopybookProxy extends ProgramProxy {
        public CopybookProxy() {
        }

        CopybookProxy(IResource resource) {
            super(resource);
        }
    }

    private final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("PAYROLL");

    @Test
    void proxiesAreNamedAndEqualByTheirResource() {
        ProgramProxy proxy = new ProgramProxy(project.getFile("src/PROG1.cbl"));
        // The name is the project-relative path without its extension, while getResourceName keeps
        // the bare file name with its extension.
        assertEquals("src/PROG1", proxy.getName());
        assertEquals("PROG1.cbl", proxy.getResourceName());
        assertEquals("src/PROG1", proxy.getInputType4Annotations().getName());
        // Equality ignores the extension, since PROG1.cbl and PROG1.cpy both give src/PROG1. It
        // does depend on the proxy class, as the CopybookProxy over the very same file shows.
        assertEquals(proxy, new ProgramProxy(project.getFile("src/PROG1.cpy")));
        assertNotEquals(proxy, new ProgramProxy(project.getFile("src/PROG2.cbl")));
        assertNotEquals(proxy, new CopybookProxy(project.getFile("src/PROG1.cbl")));
        assertNotEquals(proxy, null);
        // The clone is equal to the original and holds the same resource object, not a copy of it.
        ProgramProxy clone = (ProgramProxy) proxy.clone();
        assertEquals(proxy, clone);
        assertSame(proxy.getResource(), clone.getResource());
        assertEquals("", new ProgramProxy().getName());
    }

    @Test
    void idSegmentsAreUniqueAndNamed() {
        ProgramProxy proxy = new ProgramProxy(project.getFile("src/PROG1.cbl"));
        // With a null name, toString falls back to the type code and the proxy name, giving 1 -
        // src/PROG1. A given name is printed as it is.
        EZProxyIDSg first = new EZProxyIDSg(proxy, null);
        EZProxyIDSg second = new EZProxyIDSg(proxy, "PROG1 main");
        assertEquals(first, first);
        assertNotEquals(first, second);
        assertEquals("1 - src/PROG1", first.toString());
        assertEquals("PROG1 main", second.toString());
        assertTrue(first.isOfType(EZProxyIDSg.class));
        assertFalse(first.isOfType(EZSegment.class));
        assertEquals(new EZEntityID(first, second), new EZEntityID(first, second));
        assertEquals(new EZEntityID(first, second).hashCode(), new EZEntityID(first, second).hashCode());
        // Entity IDs compare their segments in order, so swapping first and second gives a
        // different ID.
        assertNotEquals(new EZEntityID(first, second), new EZEntityID(second, first));
    }
}
