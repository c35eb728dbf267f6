package com.ez.internal.analysis.config.inputs;

/**
 * It is the super-class of SAP node types.
 */
public abstract class EZAbapNode extends EZObjectType {

    /**
     * Statement ID in index
     */
    protected int stmtID;

    /**
     * Stays 0 until setStmtID is called.
     */
    public int getStmtID() {
        return stmtID;
    }

    public void setStmtID(int stmtID) {
        this.stmtID = stmtID;
    }
}
