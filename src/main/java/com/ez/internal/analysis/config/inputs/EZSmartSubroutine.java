package com.ez.internal.analysis.config.inputs;

/**
 * Source program input with a type-preserving copy() and an empty accept() that makes no visitor
 * call.
 */
public class EZSmartSubroutine extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        EZSmartSubroutine obj = new EZSmartSubroutine();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
