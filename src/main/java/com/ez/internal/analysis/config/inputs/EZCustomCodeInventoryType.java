/*
 * Holds a user's custom code inventory settings: two server identifiers, a data-dictionary flag
 * and a request number. copy carries every field along with context and name. equals and hashCode
 * look only at the server identifiers and, when serverID is set, the flag, and visitors are
 * ignored.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Represents the user input for the custom Code Inventory view. In this case the
 * sap server is different than the 'posibo' one.
 * 
 */
public class EZCustomCodeInventoryType extends EZObjectType
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\ufffd\ufffd Copyright Example Vendor 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   private String sapServerID;
   private String serverID;
   private boolean includeDataDictionary;

   /**
    * Carried by copy but left out of equals and hashCode, so inputs that differ only in requestID
    * compare equal.
    */
   private Integer requestID;

   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }

   @Override
   public EZObjectType copy()
   {
      EZCustomCodeInventoryType obj = new EZCustomCodeInventoryType();
      obj.setContext(context);
      obj.setName(name);
      obj.setSapServerID(sapServerID);
      obj.setServerID(serverID);
      obj.setUseDataDictionary(includeDataDictionary);
      obj.setRequestID(requestID);
      return obj;
   }

   public void setSapServerID(String id)
   {
      this.sapServerID = id;
   }

   public void setServerID(String id)
   {
      this.serverID = id;
   }

   public String getServerID()
   {
      return this.serverID;
   }

   /*
    * (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      // Combines the two server identifiers with the usual multiplier of 31, counting null as 0.
      // The flag is left out, which keeps the hashes of equal objects equal, since equals never
      // needs more than matching identifiers.
      final int prime = 31;
      int result = 1;
      result = prime * result + ((sapServerID == null) ? 0 : sapServerID.hashCode());
      result = prime * result + ((serverID == null) ? 0 : serverID.hashCode());
      return result;
   }

   /*
    * (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      EZCustomCodeInventoryType other = (EZCustomCodeInventoryType) obj;
      if (sapServerID == null)
      {
         if (other.sapServerID != null)
            return false;
      }
      else if (!sapServerID.equals(other.sapServerID))
         return false;
      if (serverID == null)
      {
         // without a server id the data dictionary flag is not compared
         if (other.serverID != null)
            return false;
         // Example: two objects with sapServerID "A", serverID null and flags true and false
         // return true here.
         return true;
      }
      else if (!serverID.equals(other.serverID))
         return false;
      // Reached only when both serverIDs are non-null and equal. For example, both "S" with flags
      // that differ gives false even though hashCode matches.
      if (includeDataDictionary != other.includeDataDictionary)
      {
         return false;
      }
      return true;
   }

   public void setUseDataDictionary(boolean selected)
   {
      this.includeDataDictionary = selected;
   }

   /**
    * @return whether the data dictionary is included
    */
   public boolean showDataDictionary()
   {
      return this.includeDataDictionary;
   }

   public void setRequestID(Integer requestID)
   {
      this.requestID = requestID;
   }

   public Integer getRequestID()
   {
      return this.requestID;
   }

}
