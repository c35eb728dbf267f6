/*
 * Input type for BDT tables that, unlike the other types here, also carries a server ID. copy
 * passes on the context, the name and that ID. equals and hashCode look only at the server ID, so
 * two instances with different names but the same ID compare equal and land on the same key in
 * hash maps and sets.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of the BDT table input type
 */
public class EZBdtDataType extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$

    @Override
    public void accept(AnalysisInputVisitor visitor) {
        // do nothing

    }

    @Override
    public EZObjectType copy() {

        EZBdtDataType obj = new EZBdtDataType();
        obj.setContext(context);
        obj.setName(name);
        obj.setSapServerID(sapServerID);
        return obj;
    }

    /**
     * Sets the sap server id
     * 
     * @param sapServerID The sapServerID to set.
     */
    public void setSapServerID(String sapServerID) {
        this.sapServerID = sapServerID;
    }

    /**
     * This field has no getter; only setSapServerID and copy read or write it.
     */
    private String sapServerID;

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null ID counts as 0. For example, any instance with a null ID hashes to 31 * 1 + 0 =
        // 31.
        result = prime * result + ((sapServerID == null) ? 0 : sapServerID.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass never equals an
        // EZBdtDataType.
        if (getClass() != obj.getClass())
            return false;
        EZBdtDataType other = (EZBdtDataType) obj;
        // Null-safe comparison: two null IDs are equal, but a null ID never equals a non-null one.
        if (sapServerID == null) {
            if (other.sapServerID != null)
                return false;
        }
        else if (!sapServerID.equals(other.sapServerID))
            return false;
        return true;
    }

}
