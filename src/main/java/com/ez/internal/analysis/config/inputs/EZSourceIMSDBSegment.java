/*
 * IMS database segment input kind declaring one property key; visiting it does nothing.
 */
package com.ez.internal.analysis.config.inputs;

public class EZSourceIMSDBSegment extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	public final static String LOGICAL_SEGMENT_TYPE = "LOGICAL_SEGMENT_TYPE";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		// No property, including one under LOGICAL_SEGMENT_TYPE, is set on the copy here; only
		// context and name are.
		EZSourceIMSDBSegment obj = new EZSourceIMSDBSegment();
		obj.setContext(this.context);
		obj.setName(this.name);
		return obj;
	}

}
