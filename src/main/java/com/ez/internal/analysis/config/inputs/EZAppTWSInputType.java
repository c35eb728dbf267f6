/*
 * Input type whose copy carries only the context and the name; accept has an empty body and calls
 * no visitor.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of the TWS application input type
 * 
 */
public class EZAppTWSInputType extends EZObjectType {

	
	@Override
	public EZObjectType copy() {
		
		EZAppTWSInputType obj = new EZAppTWSInputType();
		obj.setContext(context);
		obj.setName(name);
		return obj;
		
	}
	
	@Override
	public void accept(AnalysisInputVisitor visitor)
	{
		
	}
}
