/*
 * Program input type whose copy carries only the context and the name, and whose accept ignores
 * the visitor.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of program input type
 */
public class EZADSProcessProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {

        EZADSProcessProgram obj = new EZADSProcessProgram();
        obj.setContext(context);
        obj.setName(name);
        return obj;

    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // do nothing
    }
}
