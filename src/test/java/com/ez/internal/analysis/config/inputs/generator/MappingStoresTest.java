/*
 * Tests the mapping stores that tie an integer id plus a type string to an object.
 * ObjectTypeInstanceGenerator maps them to input classes and creates instances of those classes,
 * while DoubleLinkedDataMappingStore maps them to values and also answers from a value back to its
 * ids. Subclasses supply their mappings in register, and calls that omit the type use the default
 * type given to the constructor.
 */
package com.ez.internal.analysis.config.inputs.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ez.internal.PluginTest;
import com.ez.internal.analysis.config.inputs.EZAbapNode;
import com.ez.internal.analysis.config.inputs.EZCobolProgram;
import com.ez.internal.analysis.config.inputs.EZGenericType;
import com.ez.internal.analysis.config.inputs.EZObjectType;
import com.ez.internal.analysis.config.inputs.EZPL1Program;
import com.ez.internal.analysis.config.inputs.EZProgram;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class MappingStoresTest extends PluginTest {

    /** Program type ids of the repository mapped to input types, as a calling bundle registers them. */
    static class ProgramTypes extends ObjectTypeInstanceGenerator<EZObjectType> {
        ProgramTypes(String defaultType) {
            super(defaultType);
        }

        @Override
        protected void register() {
            addMapping(1, "SOURCE", EZCobolProgram.class);
            addMapping(2, "SOURCE", EZPL1Program.class);
            // Id 3 is registered without a class, so createInstance(3) fails with an
            // IllegalStateException.
            addMapping(3, "SOURCE", null);
            addMapping(1, "SAP", EZProgram.class);
            // createInstance(9, "SAP") gives null for this mapping rather than throwing, unlike id
            // 3.
            addMapping(9, "SAP", EZAbapNode.class);
        }
    }

    static class Languages extends DoubleLinkedDataMappingStore<String> {
        Languages() {
            super("SOURCE");
        }

        @Override
        protected void register() {
            addMapping(10, "SOURCE", "COBOL");
            // Two ids share COBOL under SOURCE, so the reverse lookup for COBOL yields both.
            addMapping(11, "SOURCE", "COBOL");
            addMapping(10, "SAP", "ABAP");
        }
    }

    @Test
    void instancesOfTheMappedClassByIdAndType() {
        ProgramTypes types = new ProgramTypes("SOURCE");
        // Calls without a type use the default SOURCE, so id 1 gives EZCobolProgram, while id 1
        // under SAP gives EZProgram.
        assertEquals(EZCobolProgram.class, types.createInstance(1).getClass());
        assertEquals(EZProgram.class, types.createInstance(1, "SAP").getClass());
        assertEquals(EZPL1Program.class, types.getObject(2));
        // A null type finds no mapping and gives null.
        assertNull(types.getObject(1, null));
        assertNull(types.createInstance(9, "SAP"));
        assertEquals(new HashSet<>(Arrays.asList("SOURCE", "SAP")), types.getRegisterdTypes());
        // Id 3, registered with a null class, is not among SOURCE's ids.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), types.getIdCollectionForType("SOURCE"));
        assertEquals(new HashSet<>(Arrays.asList(1)), types.getIdCollectionForObject(EZCobolProgram.class));
        assertEquals(new HashSet<>(Arrays.asList(1)), types.getIdCollectionForObject(EZProgram.class, "SAP"));
    }

    @Test
    void unknownIdsAndStoresWithoutDefaultTypeAreRefused() {
        ProgramTypes types = new ProgramTypes("SOURCE");
        IllegalStateException unknown = assertThrows(IllegalStateException.class, () -> types.createInstance(3));
        // The message names both the id and the type that were looked up.
        assertEquals("No class for id= 3 and type SOURCE", unknown.getMessage());
        ProgramTypes noDefault = new ProgramTypes(null);
        assertEquals(EZCobolProgram.class, noDefault.createInstance(1, "SOURCE").getClass());
        // Without a default type, the calls that pass a type still work, while the type-less calls
        // shown here throw UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> noDefault.createInstance(1));
        assertThrows(UnsupportedOperationException.class, () -> noDefault.getObject(1));
        assertThrows(UnsupportedOperationException.class, () -> noDefault.getIdCollectionForObject(EZProgram.class));
        ProgramTypes withFallback = new ProgramTypes("SOURCE") {
            @Override
            public Class<? extends EZObjectType> getDefaultObject(MappingKey<?> mappingKey) {
                return EZGenericType.class;
            }
        };
        // The overridden getDefaultObject supplies a class for an unmapped id, so id 42 yields an
        // EZGenericType instead of the exception.
        assertEquals(EZGenericType.class, withFallback.createInstance(42).getClass());
    }

    @Test
    void doubleLinkedStoresAnswerInReverse() {
        Languages languages = new Languages();
        assertEquals("COBOL", languages.getObject(11));
        assertEquals("ABAP", languages.getObject(10, "SAP"));
        assertEquals(new HashSet<>(Arrays.asList(10, 11)), languages.getIdCollectionForObject("COBOL"));
        assertEquals(new HashSet<>(Arrays.asList(10)), languages.getIdCollectionForObject("ABAP", "SAP"));
        // Without a type, the reverse lookup looks only under SOURCE, where ABAP is not mapped,
        // and returns null rather than an empty set.
        assertNull(languages.getIdCollectionForObject("ABAP"));
    }
}
