package com.ez.internal.analysis.config.inputs;

/**
 * Source program input with a type-preserving copy() and an empty accept(), so visiting it calls
 * nothing.
 */
public class EZSCLProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        EZSCLProgram obj = new EZSCLProgram();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
