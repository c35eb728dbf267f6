/*
 * Marks a Fortran source program input; copy keeps only context and name, and visitors are
 * ignored.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Class to represent a Fortran program.
 *
 */
public class EZFortranProgram extends EZSourceProgram
{
   
   @Override
   public EZObjectType copy()
   {
      EZFortranProgram obj = new EZFortranProgram();
      obj.setContext(context);
      obj.setName(name);
      return obj;
   }
   
   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }
   
}
