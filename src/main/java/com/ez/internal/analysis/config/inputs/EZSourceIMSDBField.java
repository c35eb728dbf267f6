/*
 * IMS database field input kind that declares one property key and otherwise relies on its base
 * class; accept is empty.
 */
package com.ez.internal.analysis.config.inputs;

public class EZSourceIMSDBField extends EZObjectType {

public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	public final static String IS_LOGICAL_CONTEXT = "IS_LOGICAL_CONTEXT";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		// copy sets only context and name; nothing here copies a value stored under
		// IS_LOGICAL_CONTEXT.
		EZSourceIMSDBField obj = new EZSourceIMSDBField();
		obj.setContext(this.context);
		obj.setName(this.name);
		return obj;
	}

}
