package com.ez.internal.analysis.config.inputs;

/**
 * Source program input with a type-preserving copy() and an empty accept() that makes no visitor
 * call.
 */
public class EZSmartDbModuleProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        EZSmartDbModuleProgram obj = new EZSmartDbModuleProgram();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
