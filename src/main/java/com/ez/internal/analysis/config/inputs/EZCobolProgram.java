/*
 * Marks a COBOL source program input; copy keeps only context and name, and visitors are ignored.
 */
package com.ez.internal.analysis.config.inputs;

public class EZCobolProgram extends EZSourceProgram
{
   
   @Override
   public EZObjectType copy()
   {
      EZCobolProgram obj = new EZCobolProgram();
      obj.setContext(context);
      obj.setName(name);
      return obj;
   }
   
   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }
   
}
