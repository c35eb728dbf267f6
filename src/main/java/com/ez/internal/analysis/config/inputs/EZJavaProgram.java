/*
 * Input object whose copy() passes context and name into a new EZJavaProgram, while its empty
 * accept() means visiting it triggers no callback.
 */
package com.ez.internal.analysis.config.inputs;

public class EZJavaProgram extends EZObjectType {

    @Override
    public EZObjectType copy() {
        EZJavaProgram obj = new EZJavaProgram();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }


}
