package com.ez.internal.analysis.config.inputs;

/**
 * Dataset input object that carries two flag properties, whose keys are long descriptive strings.
 * Unlike its sibling types, its copy() passes those two properties along with context and name.
 * accept() calls no visitor method. The static helper setLIBProperty sets the library flag on any
 * EZObjectType from a DD name.
 */
public class EZSourceDataset extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * These texts serve as property map keys, so changing a string orphans any value stored under
	 * the old text.
	 */
	public static final String IS_LIBRARY_DATASET_KEY = "holds the load modules of the program to be executed in the JCL";
	public static final String IS_CICS_DATASET_KEY = "dataset from File Control Table, FCT";

	@Override
    public EZObjectType copy() {
        EZSourceDataset obj = new EZSourceDataset();
        obj.setContext(this.context);
        obj.setName(this.name);
        // Both flag properties are read from this object and added to the copy. Other properties
        // are not copied here.
        obj.addProperty(IS_LIBRARY_DATASET_KEY, getProperty(IS_LIBRARY_DATASET_KEY));
        obj.addProperty(IS_CICS_DATASET_KEY, getProperty(IS_CICS_DATASET_KEY));
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }

    /**
     * Matching is exact and case-sensitive: "STEPLIB" gives TRUE, while "steplib", "SYSIN" or null
     * give FALSE. A null ddname is safe because each equals call is made on the literal. Every
     * call adds the key with either TRUE or FALSE.
     */
    public static void setLIBProperty(EZObjectType objType, String ddname){
		//Library datasets are those of DDNAME JOBLIB/STEPLIB/PROCLIB
		if ("JOBLIB".equals(ddname) || "STEPLIB".equals(ddname) || "PROCLIB".equals(ddname))
			objType.addProperty(EZSourceDataset.IS_LIBRARY_DATASET_KEY, Boolean.TRUE);
		else
			objType.addProperty(EZSourceDataset.IS_LIBRARY_DATASET_KEY, Boolean.FALSE);
	}
}
