/*
 * Source-file input that may carry two optional attributes, a physical-file marker and a logical
 * name, kept as properties; copy transfers both, and two checks report whether each is present.
 */
package com.ez.internal.analysis.config.inputs;

public class EZSourceFile extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	public final static String LOGICAL_FILE_ATTRIBUTE = "logical file attribute";
	public final static String PHYSICAL_FILE_ATTRIBUTE = "isPhysicalFile attribute";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		EZSourceFile obj = new EZSourceFile();
		obj.setContext(this.context);
		obj.setName(this.name);
		// Unlike most sibling types, these two properties are copied, so the presence checks below
		// read the same values on the copy.
		obj.addProperty(PHYSICAL_FILE_ATTRIBUTE, getProperty(PHYSICAL_FILE_ATTRIBUTE));
		obj.addProperty(LOGICAL_FILE_ATTRIBUTE, getProperty(LOGICAL_FILE_ATTRIBUTE));
		return obj;
	}

	public boolean hasPhysicalFile() {
		// Only presence counts: a stored Boolean false is still non-null and makes this return
		// true.
		Object prop = getProperty(PHYSICAL_FILE_ATTRIBUTE);
		if (prop != null)
	    {
		    return true;
	    }
	    return false;
	}

    public boolean hasLogicalName() {
        Object prop = getProperty(LOGICAL_FILE_ATTRIBUTE);
        if (prop != null) {
            return true;
        }

        return false;
    }
}
