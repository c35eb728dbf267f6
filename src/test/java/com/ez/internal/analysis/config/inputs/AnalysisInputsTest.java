/*
 * Exercises the analysis input types inside the running plug-in. Each language visitor adapter
 * must receive only its own types. Every concrete input type found under target/classes must copy
 * its name, context and statement id into a new object of its own class, and must call at most one
 * visitor method. The source, call, SAP server and report types must keep the state that their
 * equality and copies rely on.
 */
package com.ez.internal.analysis.config.inputs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;
import com.ez.internal.analysis.config.context.EZContext;
import com.ez.internal.id.EZEntityID;
import com.ez.internal.id.EZSegment;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnalysisInputsTest extends PluginTest {

    /**
     * A context interface of the test's own, used only as the class value that copies must keep by
     * identity.
     */
    interface SapContext extends EZContext {
    }

    /**
     * Each new Segment takes a fresh number from EZSegment's counter, so two Segments differ and
     * an EZEntityID built from one Segment equals only IDs built from that same instance.
     */
    static class Segment extends EZSegment {
        @Override
        public boolean isOfType(Class type) {
            return type == Segment.class;
        }
    }

    /**
     * Records the SAP types that reach it; with the inputs used below, only EZProgram and EZTable
     * are expected to arrive.
     */
    static class SapVisitor extends AbapAIVisitorAdapter {
        final List<EZObjectType> seen = new ArrayList<>();
        public void visitEZAbapClass(EZAbapClass i) { seen.add(i); }
        public void visitEZAbapInterface(EZAbapInterface i) { seen.add(i); }
        public void visitEZIndepStmt(EZIndepStmt i) { seen.add(i); }
        public void visitEZStmt(EZStmt i) { seen.add(i); }
        public void visitEZFunctionGroup(EZFunctionGroup i) { seen.add(i); }
        public void visitEZInclude(EZInclude i) { seen.add(i); }
        public void visitEZProgram(EZProgram i) { seen.add(i); }
        public void visitProjectInputType(EZProjectInputType i) { seen.add(i); }
        public void visitEZScreen(EZScreen i) { seen.add(i); }
        public void visitEZTable(EZTable i) { seen.add(i); }
        public void visitEZDataset(EZDataset i) { seen.add(i); }
        public void visitEZView(EZView i) { seen.add(i); }
        public void visitEZTransaction(EZTransaction i) { seen.add(i); }
        public void visitEZMessage(EZMessage i) { seen.add(i); }
        public void visitEZFunctionModule(EZFunctionModule i) { seen.add(i); }
        public void visitEZDataElement(EZDataElement i) { seen.add(i); }
        public void visitEZDomain(EZDomain i) { seen.add(i); }
        public void visitEZTableType(EZTableType i) { seen.add(i); }
        public void visitEZRFCDestination(EZRFCDestination i) { seen.add(i); }
        public void visitEZGUIStatus(EZGUIStatus i) { seen.add(i); }
        public void visitEZTypeGroup(EZTypeGroup i) { seen.add(i); }
        public void visitEZSAPTableContent(EZSAPTableContent i) { seen.add(i); }
        public void visitEZCRService(EZCRService i) { seen.add(i); }
    }

    static class JavaVisitor extends JavaAIVisitorAdapter {
        final List<EZObjectType> seen = new ArrayList<>();
        public void vizitEZFlowChartPrg(EZFlowChartPrg i) { seen.add(i); }
        public void visitEZAbapInterface(EZAbapInterface i) { seen.add(i); }
        public void visitEZDataset(EZDataset i) { seen.add(i); }
        public void visitEZView(EZView i) { seen.add(i); }
        public void visitEZJavaFile(EZJavaFile i) { seen.add(i); }
        public void visitEZJavaPackage(EZJavaPackage i) { seen.add(i); }
        public void visitEZCsFile(EZCSharpFile i) { seen.add(i); }
        public void visitEZJSPFile(EZJSPFile i) { seen.add(i); }
        public void visitEZJSFile(EZJSFile i) { seen.add(i); }
        public void visitEZJavaClass(EZJavaClass i) { seen.add(i); }
        public void visitEZHtmlFile(EZHtmlFile i) { seen.add(i); }
        public void visitEZCssFile(EZCssFile i) { seen.add(i); }
        public void visitEZSAPTableContent(EZSAPTableContent i) { seen.add(i); }
        public void visitEZCFile(EZCFile i) { seen.add(i); }
    }

    @Test
    void visitorAdaptersLeaveTheOtherLanguagesAlone() {
        // Indices 0 and 1 are SAP types, index 2 (EzNwComponent) should reach neither visitor, and
        // indices 3 to 6 are the Java-side types.
        List<EZObjectType> inputs = Arrays.asList(new EZProgram(), new EZTable(), new EzNwComponent(),
                new EZJavaFile(), new EZCSharpFile(), new EZFlowChartPrg(), new EZHtmlFile());
        SapVisitor sap = new SapVisitor();
        JavaVisitor java = new JavaVisitor();
        for (EZObjectType input : inputs) {
            input.accept(sap);
            input.accept(java);
        }
        assertEquals(inputs.subList(0, 2), sap.seen);
        // subList(3, 7) covers indices 3 to 6, the four Java-side inputs, in the order they were
        // accepted.
        assertEquals(inputs.subList(3, 7), java.seen);
    }

    @Test
    void everyInputTypeCopiesToItsOwnClassAndVisitsItsOwnType() throws Exception {
        List<Method> visits = new ArrayList<>();
        // The proxy records every visitor method that accept calls and returns the boolean from
        // List.add, which the void visit methods ignore.
        AnalysisInputVisitor visitor = (AnalysisInputVisitor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalysisInputVisitor.class}, (proxy, method, args) -> visits.add(method));
        int types = 0, visiting = 0;
        // Types are found by listing the compiled classes, so the compiled output must exist
        // relative to the working directory; nested classes are listed too and are loaded by their
        // binary name.
        for (String file : new File("target/classes/com/ez/internal/analysis/config/inputs").list()) {
            if (!file.endsWith(".class")) {
                continue;
            }
            Class<?> c = plugin.loadClass(getClass().getPackageName() + "." + file.replace(".class", ""));
            // Only concrete subclasses of EZObjectType are counted; abstract ones are skipped
            // before instantiation.
            if (!EZObjectType.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
                continue;
            }
            types++;
            // Every counted type must offer a public no-argument constructor, or getConstructor
            // throws and the test fails.
            EZObjectType input = (EZObjectType) c.getConstructor().newInstance();
            input.setName("PAYROLL");
            input.setContext(SapContext.class);
            // EZAbapNode types carry a statement id, and the 7 set here must come back from the
            // copy.
            if (input instanceof EZAbapNode) {
                ((EZAbapNode) input).setStmtID(7);
            }
            EZObjectType copy = input.copy();
            // copy must return the exact class, not a parent, along with name and context; the
            // class name serves as the failure message.
            assertEquals(c, copy.getClass());
            assertEquals("PAYROLL", copy.getName(), c.getName());
            assertSame(SapContext.class, copy.getContext(), c.getName());
            if (input instanceof EZAbapNode) {
                assertEquals(7, ((EZAbapNode) copy).getStmtID(), c.getName());
            }
            visits.clear();
            input.accept(visitor);
            // A type whose accept calls no visitor method is allowed; one that does must call
            // exactly one method, whose parameter type accepts the input.
            if (!visits.isEmpty()) {
                visiting++;
                assertEquals(1, visits.size(), c.getName());
                assertTrue(visits.get(0).getParameterTypes()[0].isInstance(input), c.getName());
            }
        }
        // The totals of 132 concrete types, 43 of them visiting, are pinned, so adding or changing
        // an input type changes these counts.
        assertEquals(132, types);
        assertEquals(43, visiting);
    }

    @Test
    void sourceTypesAnswerFromTheirProperties() {
        EZSourceFile file = new EZSourceFile();
        // Both checks answer false on an empty property map and true once the attribute keys are
        // set, and the copy must carry the properties.
        assertFalse(file.hasPhysicalFile() || file.hasLogicalName());
        file.addProperty(EZSourceFile.PHYSICAL_FILE_ATTRIBUTE, "PROD.DATA");
        file.addProperty(EZSourceFile.LOGICAL_FILE_ATTRIBUTE, "INFILE");
        assertTrue(file.hasPhysicalFile() && file.hasLogicalName());
        EZSourceFile fileCopy = (EZSourceFile) file.copy();
        assertTrue(fileCopy.hasPhysicalFile() && fileCopy.hasLogicalName());

        EZSourceIMSDB imsdb = new EZSourceIMSDB();
        assertFalse(imsdb.isInputForImsVsPrgReport());
        // Here resource type 19 makes isInputForImsVsPrgReport true; putting 20 under the same key
        // replaces it and turns the answer false.
        imsdb.addProperty(EZSourceIMSDB.IMSDB_RESOURCE_TYPE, 19);
        assertTrue(imsdb.isInputForImsVsPrgReport());
        assertTrue(((EZSourceIMSDB) imsdb.copy()).isInputForImsVsPrgReport());
        imsdb.addProperty(EZSourceIMSDB.IMSDB_RESOURCE_TYPE, 20);
        assertFalse(imsdb.isInputForImsVsPrgReport());

        EZSourceDataset dataset = new EZSourceDataset();
        for (String ddname : Arrays.asList("JOBLIB", "STEPLIB", "PROCLIB", "SYSIN")) {
            // setLIBProperty stores true for JOBLIB, STEPLIB and PROCLIB and false for SYSIN,
            // overwriting the value left by the previous ddname each time.
            EZSourceDataset.setLIBProperty(dataset, ddname);
            assertEquals(!"SYSIN".equals(ddname), dataset.getProperty(EZSourceDataset.IS_LIBRARY_DATASET_KEY));
        }
        // Set back to a library ddname so that the copy below is checked with both flags true.
        EZSourceDataset.setLIBProperty(dataset, "STEPLIB");
        dataset.addProperty(EZSourceDataset.IS_CICS_DATASET_KEY, Boolean.TRUE);
        EZObjectType copy = dataset.copy();
        assertEquals(Boolean.TRUE, copy.getProperty(EZSourceDataset.IS_LIBRARY_DATASET_KEY));
        assertEquals(Boolean.TRUE, copy.getProperty(EZSourceDataset.IS_CICS_DATASET_KEY));
    }

    @Test
    void callStatementsCopyTheirCallAndEntity() {
        EZCallAndDefStmt stmt = new EZCallAndDefStmt();
        EZEntityID called = new EZEntityID(new Segment());
        stmt.setCallStmtID(12);
        stmt.setCallEntityID(called);
        EZCallAndDefStmt copy = (EZCallAndDefStmt) stmt.copy();
        assertEquals(12, copy.getCallStmtID());
        // The called entity ID is carried over by reference.
        assertSame(called, copy.getCallEntity());
    }

    @Test
    void sapServerTypesAreEqualByTheirServers() {
        EZCustomCodeInventoryType a = new EZCustomCodeInventoryType(), b = new EZCustomCodeInventoryType();
        a.setSapServerID("SAP1");
        b.setSapServerID("SAP1");
        a.setUseDataDictionary(true);
        // With only SAP server ids set, a and b are equal although only a uses the data
        // dictionary; once a has a server id they differ, and they stay unequal after b gets the
        // same id until b's data dictionary flag matches too.
        assertEquals(a, b);
        a.setServerID("EZ1");
        assertNotEquals(a, b);
        b.setServerID("EZ1");
        assertNotEquals(a, b);
        b.setUseDataDictionary(true);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        a.setRequestID(5);
        // The copy keeps the request id, server id and data dictionary flag and still equals a;
        // changing b's SAP server id breaks equality again.
        EZCustomCodeInventoryType copy = (EZCustomCodeInventoryType) a.copy();
        assertEquals(a, copy);
        assertTrue(copy.showDataDictionary());
        assertEquals(5, copy.getRequestID());
        assertEquals("EZ1", copy.getServerID());
        b.setSapServerID("SAP2");
        assertNotEquals(a, b);

        EZBdtDataType bdt1 = new EZBdtDataType(), bdt2 = new EZBdtDataType();
        bdt1.setName("one");
        // For EZBdtDataType the name does not count toward equality but the SAP server id does;
        // equal objects, copies included, share a hash code, and a different input type is never
        // equal to it.
        assertEquals(bdt1, bdt2);
        bdt1.setSapServerID("SAP1");
        assertNotEquals(bdt1, bdt2);
        bdt2.setSapServerID("SAP1");
        assertEquals(bdt1, bdt2);
        assertEquals(bdt1.hashCode(), bdt2.hashCode());
        assertEquals(bdt1, bdt1.copy());
        assertEquals(bdt1.hashCode(), bdt1.copy().hashCode());
        assertNotEquals(bdt1, new EZCustomCodeInventoryType());
    }

    @Test
    void reportInputs() {
        CallGraphReportInput one = new CallGraphReportInput(), two = new CallGraphReportInput();
        EZEntityID id = new EZEntityID(new Segment());
        one.entityResults.put(id, new HashMap<>());
        // With inputs unset, entityResults decides equality; once both objects hold equal inputs
        // lists, they are equal even though only one still holds an entity result.
        assertNotEquals(one, two);
        two.entityResults.put(id, new HashMap<>());
        assertEquals(one, two);
        one.inputs = Arrays.asList("a.svg");
        assertNotEquals(one, two);
        two.inputs = Arrays.asList("a.svg");
        two.entityResults.clear();
        assertEquals(one, two);

        // The third argument is null here; getInputs4Analysis is null before the first
        // addInput4Analysis, and afterwards the arrays are kept in the order added.
        CallImpactAnalysisInput impact = new CallImpactAnalysisInput(id, "server", null);
        assertSame(id, impact.getPrjEntityID());
        assertNull(impact.getInputs4Analysis());
        impact.addInput4Analysis(new Object[] {"PAYROLL"});
        impact.addInput4Analysis(new Object[] {"BILLING"});
        assertEquals("BILLING", impact.getInputs4Analysis().get(1)[0]);
    }
}
