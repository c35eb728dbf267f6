/*
 * Program input type whose copy carries only the context and the name, and whose accept ignores
 * any visitor.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of program input type
 */
public class EZAlgolProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        
        EZAlgolProgram obj = new EZAlgolProgram();
        obj.setContext(this.context );
        obj.setName(this.name);
        return obj;
        
    }
    
    @Override
    public void accept(AnalysisInputVisitor visitor)
    {

    }
}
