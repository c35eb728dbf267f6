/*
 * Program input type whose copy carries only the context and the name, and whose accept ignores
 * any visitor.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of control language program input type
 */
public class EZCLProgram extends EZSourceProgram {

    @Override
    public EZObjectType copy() {
        EZCLProgram obj = new EZCLProgram();
        obj.setContext(context);
        obj.setName(name);
        return obj;
        
    }
    
    @Override
    public void accept(AnalysisInputVisitor visitor)
    {

    }
}
