package com.ez.internal.analysis.config.inputs;

/**
 * Source program input with a type-preserving copy() and an empty accept(), so visitors get no
 * callback for it.
 */
public class EZRexxProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        EZRexxProgram obj = new EZRexxProgram();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
