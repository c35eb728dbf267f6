/*
 * Input object type whose copy keeps only context and name, and whose accept invokes no visitor
 * method.
 */
package com.ez.internal.analysis.config.inputs;

public class ImpactModelObjectType extends EZObjectType {

	@Override
	public EZObjectType copy() {
		ImpactModelObjectType obj= new ImpactModelObjectType();

		// minimum attributes
		obj.setContext(context);
		obj.setName(name);

		return obj;
	}

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}
}
