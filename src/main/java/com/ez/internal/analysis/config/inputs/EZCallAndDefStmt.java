package com.ez.internal.analysis.config.inputs;

import com.ez.internal.id.EZEntityID;

/**
 *
 * Class to represent the call and def abap statements
 * 
 */
public class EZCallAndDefStmt extends EZAbapNode
{
   /**
    * Copies both statement IDs; the copy refers to the same EZEntityID object as this one, which
    * is not cloned.
    */
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\ufffd\ufffd Copyright Example Vendor 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   protected int callStmtID;
   protected EZEntityID callEntity;

   

   @Override
   public EZObjectType copy()
   {
      EZCallAndDefStmt obj = new EZCallAndDefStmt();
      obj.setContext(context);
      obj.setName(name);
      obj.stmtID = stmtID;
      obj.callStmtID = callStmtID;
      obj.callEntity = callEntity;
      return obj;
   }
   
   /**
    * Sets the called entity id.
    * @param callEntity
    */
   public void setCallEntityID(EZEntityID callEntity)
   {
      this.callEntity = callEntity;
   }
   
   /**
    * Sets the call statement ID.
    * @param oStmtID
    */
   public void setCallStmtID(int oStmtID)
   {
      this.callStmtID = oStmtID;
   }
   
   /**
    * @return the call statement ID.
    */
   public int getCallStmtID()
   {
      return this.callStmtID;
   }
   
      /**
    * Gets the {@link EZEntityID} corresponding to the called object.
    * @return the called entity id
    */
   public EZEntityID getCallEntity()
   {
      return this.callEntity;
   }
   
   /**
    * Does nothing, so visitors receive no callback for call-and-def statements.
    */
   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }
}
