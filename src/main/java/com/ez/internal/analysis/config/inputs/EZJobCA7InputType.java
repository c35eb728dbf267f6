/*
 * Input object whose copy() passes context and name into a new EZJobCA7InputType; its empty
 * accept() makes no visitor call.
 */
package com.ez.internal.analysis.config.inputs;

public class EZJobCA7InputType extends EZObjectType {

    @Override
    public EZObjectType copy() {
        EZJobCA7InputType obj = new EZJobCA7InputType();
        obj.setContext(this.context);
        obj.setName(this.name);
        return obj;
    }

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // nothing to visit
    }

}
