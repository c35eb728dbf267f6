/*
 * Input object of the dynamic-call kind that only names six string property keys for callers; its
 * visitor hook is empty and its copy is a new instance given this object's context and name.
 */
package com.ez.internal.analysis.config.inputs;

public class EZSourceDynamicCall extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Editing any of these key strings breaks lookups of properties stored under the old text.
	 */
	public final static String CALL_CONTEXT_KEY = "call_context";
	public final static String STMT_TYPE_ID_KEY = "stmtTypeId";
	public final static String CONTEXT_SEQUENCE_KEY = "contextSeq";
	public final static String CALL_DEFINITION_LOCATIONS_KEY = "file";
	public final static String SOURCE_EDGE_KEY = "edge";
	public final static String CHANGED_RESOLUTION_KEY = "changedResolution";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		EZSourceDynamicCall obj = new EZSourceDynamicCall();
		obj.setContext(this.context);
		obj.setName(this.name);
		return obj;
	}

}
