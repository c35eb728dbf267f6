/*
 * Selects COBOL sources as an input; copy keeps context and name only, and accept does nothing.
 */
package com.ez.internal.analysis.config.inputs;

public class EZCobolSrcSelectionType extends EZObjectType
{

   @Override
   public EZObjectType copy()
   {
      EZCobolSrcSelectionType obj = new EZCobolSrcSelectionType();
      obj.setContext(context);
      obj.setName(name);
      return obj;
   }

   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }

}
