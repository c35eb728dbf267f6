/*
 * Base for SAP analysers that visit analysis inputs. It turns the SAP-related visit methods into
 * abstract declarations, so every concrete analyser must handle them. Non-SAP inputs such as Java,
 * C#, JavaScript, JSP, HTML, CSS, C, NW and flow-chart objects get empty bodies and are skipped.
 * The visitor methods for EZAbapInterface, EZDataset, EZView and EZSAPTableContent are not
 * declared here, so they stay abstract from the interface and subclasses must implement them too.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Visitor for SAP analysers
 */
public abstract class AbapAIVisitorAdapter implements AnalysisInputVisitor {

    /**
     * Redeclared abstract even though the interface already requires it, so the list of SAP types
     * an analyser must handle can be read in one place.
     */
    @Override
    public abstract void visitEZAbapClass(EZAbapClass abapClassObj);

    @Override
    public abstract void visitEZDataElement(EZDataElement dataElementObj);

    @Override
    public abstract void visitEZDomain(EZDomain domainObj);

    @Override
    public abstract void visitEZFunctionGroup(EZFunctionGroup fgObj);

    @Override
    public abstract void visitEZFunctionModule(EZFunctionModule fmObj);

    @Override
    public abstract void visitEZGUIStatus(EZGUIStatus guiStatusObj);

    @Override
    public abstract void visitEZInclude(EZInclude includeObj);

    @Override
    public abstract void visitEZIndepStmt(EZIndepStmt indepStmtObj);

    /**
     * An empty body lets an SAP visitor run over a mixed set of inputs without reacting to Java
     * files; the other non-SAP types below follow the same rule.
     */
    @Override
    public void visitEZJavaFile(EZJavaFile input) {
        // do nothing
    }

    @Override
    public void visitEZCsFile(EZCSharpFile input) {
        // do nothing
    }

    @Override
    public abstract void visitEZMessage(EZMessage messageObj);

    @Override
    public abstract void visitEZProgram(EZProgram pgmObj);

    @Override
    public abstract void visitEZRFCDestination(EZRFCDestination rfcDestObj);

    @Override
    public abstract void visitEZScreen(EZScreen dynproObj);

    @Override
    public abstract void visitEZStmt(EZStmt optionObj);

    @Override
    public abstract void visitEZTable(EZTable tableObj);

    @Override
    public abstract void visitEZTableType(EZTableType tableTypeObj);

    @Override
    public abstract void visitEZTransaction(EZTransaction tcodeObj);

    @Override
    public abstract void visitEZTypeGroup(EZTypeGroup typeGroupObj);

    @Override
    public abstract void visitProjectInputType(EZProjectInputType projObj);

    /**
     * This method is not part of AnalysisInputVisitor, so only callers that hold this adapter type
     * can invoke it.
     */
    public abstract void visitEZCRService(EZCRService ezservice);

    @Override
    public void visitEZJavaPackage(EZJavaPackage input) {
        // do nothing

    }

    @Override
    public void visitEZNwApplication(EzNwApplication input) {
        // do nothing

    }

    @Override
    public void visitEZNwComponent(EzNwComponent input) {
        // do nothing

    }

    @Override
    public void visitEZNwController(EzNwController input) {
        // do nothing

    }

    @Override
    public void visitEZNwModelClass(EzNwModelClass input) {
        // do nothing

    }

    @Override
    public void visitEZJSFile(EZJSFile input) {
        // do nothing

    }

    @Override
    public void visitEZJSPFile(EZJSPFile input) {
        // do nothing
    }

    @Override
    public void visitEZJavaClass(EZJavaClass ezJavaClass) {
        // do nothing
        
    }

    @Override
    public void visitEZHtmlFile(EZHtmlFile input) {
        // do nothing
        
    }

    @Override
    public void visitEZCssFile(EZCssFile ezCssFile) {
        // do nothing
        
    }

    @Override
    public void visitEZCFile(EZCFile ezcFile) {
        // do nothing
        
    }

    @Override
    public void vizitEZFlowChartPrg(EZFlowChartPrg input) {
        // do nothing
        
    }

}
