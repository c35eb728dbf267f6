/*
 * Visitor base that gives empty bodies to most AnalysisInputVisitor callbacks, so a subclass only
 * reacts to Java-related inputs. Three callbacks stay abstract: visitEZJavaFile, visitEZHtmlFile
 * and visitEZJavaPackage. Every concrete subclass must implement them. Programs, tables, screens,
 * statements and the Nw types are ignored unless overridden. Inputs reach these methods through
 * their own accept, which calls the matching visit method. visitEZView, which EZView.accept calls,
 * is not overridden here.
 */
package com.ez.internal.analysis.config.inputs;

public abstract class JavaAIVisitorAdapter implements AnalysisInputVisitor {
	public static final String COPYRIGHT = "\n"//$NON-NLS-1$
			+ "\n"//$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Systems\n" //$NON-NLS-1$
			+ "5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n"  //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$
	@Override
	public void visitEZProgram(EZProgram input) {
	}

	@Override
	public void visitEZFunctionModule(EZFunctionModule input) {
	}

	@Override
	public void visitEZTransaction(EZTransaction input) {
	}

	@Override
	public void visitEZTypeGroup(EZTypeGroup typeGroup) {
	}

	@Override
	public void visitEZInclude(EZInclude input) {
	}

	/**
	 * Left abstract so every concrete subclass must handle Java files.
	 */
	@Override
	public abstract void visitEZJavaFile(EZJavaFile input) ;

	/**
	 * HTML files are likewise mandatory for subclasses to handle.
	 */
	@Override
	public abstract void visitEZHtmlFile(EZHtmlFile input) ;

	@Override
	public void visitEZAbapClass(EZAbapClass input) {
	}

	@Override
	public void visitEZFunctionGroup(EZFunctionGroup input) {
	}

	@Override
	public void visitEZStmt(EZStmt input) {
	}

	@Override
	public void visitEZScreen(EZScreen input) {
	}

	@Override
	public void visitEZGUIStatus(EZGUIStatus input) {
	}

	@Override
	public void visitEZTable(EZTable input) {
	}

	@Override
	public void visitEZTableType(EZTableType input) {
	}

	@Override
	public void visitEZDataElement(EZDataElement input) {
	}

	@Override
	public void visitEZDomain(EZDomain input) {
	}
	
	@Override
	public void visitEZMessage(EZMessage input) {
	}

	@Override
	public void visitEZRFCDestination(EZRFCDestination input) {

	}

	@Override
	public void visitEZIndepStmt(EZIndepStmt input) {

	}

	@Override
	public void visitProjectInputType(EZProjectInputType input) {
	}

	/**
	 * The four Nw callbacks do nothing, so a subclass sees no Nw inputs unless it overrides them.
	 */
	@Override
	public void visitEZNwApplication(EzNwApplication input) {
	}

	@Override
	public void visitEZNwComponent(EzNwComponent input) {
	}

	@Override
	public void visitEZNwController(EzNwController input) {
	}

	@Override
	public void visitEZNwModelClass(EzNwModelClass input) {
	}

	/**
	 * Java packages also require an implementation in each concrete subclass.
	 */
	@Override
	public abstract void visitEZJavaPackage(EZJavaPackage input);
}
