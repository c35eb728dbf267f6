/*
 * Input object type that copies itself by creating a new EzNwComponent that takes over the
 * inherited context and name. Its accept sends visitors to visitEZNwComponent, so handling stays
 * with the visitor.
 */
package com.ez.internal.analysis.config.inputs;

public class EzNwComponent extends EZObjectType {
	public static final String COPYRIGHT = "\n"//$NON-NLS-1$
			+ "\n"//$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Systems\n" //$NON-NLS-1$
			+ "5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n"  //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$
	/**
	 * The copy gets only context and name; other state keeps the fresh instance's defaults.
	 */
	@Override
	public EZObjectType copy() {
		EzNwComponent result= new EzNwComponent();
		result.setContext(context);
		result.setName(name);
		return result;
	}

	@Override
	public void accept(AnalysisInputVisitor visitor) {
		visitor.visitEZNwComponent(this);
	}
}
