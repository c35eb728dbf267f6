/*
 * Visitor contract for analysis inputs. An input's accept method calls the matching visit method
 * with itself, so a visitor handles each concrete type without instanceof checks; EZAbapClass,
 * EZAbapInterface, EZCFile and EZCSharpFile dispatch this way. Several other input types have
 * empty accept methods and reach no visitor at all. Adding a method here forces every implementer
 * to provide it, including the subclasses of AbapAIVisitorAdapter.
 */
package com.ez.internal.analysis.config.inputs;

public interface AnalysisInputVisitor {

    /**
     * Spelled vizit; implementers must match this spelling exactly to override it.
     */
    public void vizitEZFlowChartPrg(EZFlowChartPrg input);

    public void visitEZAbapClass(EZAbapClass input);

    /**
     * EZAbapInterface.accept calls this method, and AbapAIVisitorAdapter leaves it abstract.
     */
    public void visitEZAbapInterface(EZAbapInterface input);

    public void visitEZIndepStmt(EZIndepStmt input);

    public void visitEZStmt(EZStmt input);

    public void visitEZFunctionGroup(EZFunctionGroup input);

    public void visitEZInclude(EZInclude input);

    public void visitEZProgram(EZProgram input);

    public void visitProjectInputType(EZProjectInputType input);

    public void visitEZScreen(EZScreen input);

    public void visitEZTable(EZTable input);

    public void visitEZDataset(EZDataset input);

    public void visitEZView(EZView input);

    public void visitEZTransaction(EZTransaction input);

    public void visitEZMessage(EZMessage input);

    public void visitEZFunctionModule(EZFunctionModule input);

    public void visitEZDataElement(EZDataElement input);

    public void visitEZDomain(EZDomain input);

    public void visitEZTableType(EZTableType input);

    public void visitEZRFCDestination(EZRFCDestination input);

    public void visitEZGUIStatus(EZGUIStatus input);

    public void visitEZTypeGroup(EZTypeGroup input);

    public void visitEZJavaFile(EZJavaFile input);

    public void visitEZJavaPackage(EZJavaPackage input);
    
    public void visitEZNwApplication(EzNwApplication input);
    
    /**
     * EZCSharpFile dispatches here, even though the method name does not follow that class name.
     */
    public void visitEZCsFile(EZCSharpFile input);
    
    public void visitEZNwComponent(EzNwComponent input);
    
    public void visitEZNwController(EzNwController input);
    
    public void visitEZNwModelClass(EzNwModelClass input);
    
    public void visitEZJSPFile(EZJSPFile input);

    public void visitEZJSFile(EZJSFile input);

    public void visitEZJavaClass(EZJavaClass input);

    public void visitEZHtmlFile(EZHtmlFile input);

    public void visitEZCssFile(EZCssFile input);

    public void visitEZSAPTableContent(EZSAPTableContent input);
    
    public void visitEZCFile(EZCFile input);
}
