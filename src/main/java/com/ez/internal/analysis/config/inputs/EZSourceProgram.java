/*
 * Program input kind declaring three property keys, for a name, an occurrence and a path; accept
 * does nothing and copy rebuilds from context and name.
 */
package com.ez.internal.analysis.config.inputs;

public class EZSourceProgram extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	// Declarations of keys used
	public final static String PROGRAM_NAME_KEY = "program name";
	/**
	 * The key texts mix spaces and an underscore, so store and read values through these constants
	 * and match them exactly.
	 */
	public final static String PROGRAM_OCCUR_KEY = "program occur";
	public final static String PROGRAM_PATH_KEY = "program_path";
	
	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		EZSourceProgram obj = new EZSourceProgram();
		obj.setContext(this.context);
		obj.setName(this.name);
		return obj;
	}

}
