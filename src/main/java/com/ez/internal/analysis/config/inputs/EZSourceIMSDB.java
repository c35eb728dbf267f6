package com.ez.internal.analysis.config.inputs;

public class EZSourceIMSDB extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n5737-B16\n\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

    public final static String IMSDB_RESOURCE_TYPE = "imsdb TERMINAL, DATABASE, TERMINAL_OR_TRANSACTION";

	@Override
	public void accept(AnalysisInputVisitor visitor) {
	}

	@Override
	public EZObjectType copy() {
		EZSourceIMSDB obj = new EZSourceIMSDB();
		obj.setContext(this.context);
		obj.setName(this.name);
		// Carrying the resource type over keeps isInputForImsVsPrgReport giving the same answer on
		// the copy.
		obj.addProperty(IMSDB_RESOURCE_TYPE, getProperty(IMSDB_RESOURCE_TYPE));
		return obj;
	}

   /**
    * this determines if this resource is a valid input for the IMS VS Programs report
    * @return true if the resource type is 18 or 19
    */
   public boolean isInputForImsVsPrgReport(){
      // The property must hold an Integer. Any other stored type makes this cast throw
      // ClassCastException.
      Integer resourceType  = (Integer) (getProperty(IMSDB_RESOURCE_TYPE));
      // A missing property yields false. The null check must come first because the comparisons
      // unbox.
      if (resourceType != null && (18 == resourceType || 19 == resourceType)){
         return true;
      }
      return false;

   }

}
