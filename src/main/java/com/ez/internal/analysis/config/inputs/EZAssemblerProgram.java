/*
 * Program input type whose copy carries only the context and the name, and whose accept ignores
 * any visitor passed in.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of program input type
 */
public class EZAssemblerProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        
        EZAssemblerProgram obj = new EZAssemblerProgram();
        obj.setContext(this.context );
        obj.setName(this.name);
        return obj;
        
    }
    
    @Override
    public void accept(AnalysisInputVisitor visitor)
    {

    }
}
