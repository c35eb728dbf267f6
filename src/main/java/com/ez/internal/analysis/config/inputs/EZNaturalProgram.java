package com.ez.internal.analysis.config.inputs;

/**
 * Source program input whose copy() keeps the EZNaturalProgram type and passes context and name.
 */
public class EZNaturalProgram extends EZSourceProgram {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    @Override
    public EZObjectType copy() {
        EZNaturalProgram obj = new EZNaturalProgram();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    /**
     * Replaces the inherited accept() with an empty body, so no visitor method runs for this type.
     */
    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
