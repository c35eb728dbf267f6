/*
 * Table-type input kind that takes part in visitor dispatch and copies as a new instance set with
 * context and name.
 */
package com.ez.internal.analysis.config.inputs;

public class EZTableType extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
		// The visitor's table-type method receives this object, so behavior is chosen by runtime
		// type.
		visitor.visitEZTableType(this);
	}

	@Override
	public EZObjectType copy() {
		EZTableType obj = new EZTableType();
		obj.setContext(this.context);
		obj.setName(this.name);
		return obj;
	}
}
