package com.ez.internal.analysis.config.inputs;

import com.ez.internal.id.EZEntityID;

import java.util.ArrayList;
import java.util.List;

/**
 * Analyzer input to get Call Impact data
 */
public class CallImpactAnalysisInput {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$
    private EZEntityID prjEntityID = null;
    private List<Object[]> inputs4Analysis = null;
    private Object sapServerConfiguration;
    private Object wait;

    /**
     * Constructor to initialize valuable members like the project entity ID and the SAP server configuration helper
     * 
     * @param prjEntityID
     * @param sapServerConfiguration
     * @param wait
     */
    public CallImpactAnalysisInput(EZEntityID prjEntityID, Object sapServerConfiguration, Object wait) {
        // Stores the references as given, with no null checks.
        this.prjEntityID = prjEntityID;
        this.sapServerConfiguration = sapServerConfiguration;
        this.wait = wait;
    }

    /**
     * Entity ID of the project.
     * 
     * @return the prjEntityID
     */
    public EZEntityID getPrjEntityID() {
        return prjEntityID;
    }

    /**
     * @return the sapServerConfiguration
     */
    public Object getSapServerConfiguration() {
        return sapServerConfiguration;
    }

    /**
     * @return the inputs4Analysis
     */
    public List<Object[]> getInputs4Analysis() {
        // Null until the first addInput4Analysis call, never an empty list before that.
        return inputs4Analysis;
    }

    /**
     * Adds an input to analyze, creating the list on first use.
     * 
     * @param obj
     */
    public void addInput4Analysis(Object[] obj) {
        // The array is added as given, so later changes to it show in the list.
        if (inputs4Analysis == null) {
            inputs4Analysis = new ArrayList<Object[]>();
        }
        inputs4Analysis.add(obj);
    }

    /**
     * @return the wait
     */
    public Object getWait() {
        // Only held and returned here.
        return wait;
    }

}
