/*
 * Input type for catalog API objects. copy builds a new instance that carries only the context and
 * the name. accept does nothing, so visiting an instance has no effect.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of the catalog API input type.
 */
public class CatalogAPIInputType extends EZObjectType {

	public static final String COPYRIGHT = "Licensed Materials - Property" //$NON-NLS-1$
			+ " of IBM\n5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright IBM Corp. 2003, 2017.\n" //$NON-NLS-1$
			+"US Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract" //$NON-NLS-1$
			+" with IBM Corp."; //$NON-NLS-1$

	/**
	 * The copy is a separate object, so later setContext or setName calls on it leave this
	 * instance unchanged.
	 */
	@Override
	public EZObjectType copy() {
		
		CatalogAPIInputType obj = new CatalogAPIInputType();
		obj.setContext(context);
		obj.setName(name);
		return obj;
		
	}
	
	@Override
	public void accept(AnalysisInputVisitor visitor)
	{
		
	}
}
