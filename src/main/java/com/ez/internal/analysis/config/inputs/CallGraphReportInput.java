package com.ez.internal.analysis.config.inputs;

import com.ez.internal.id.EZEntityID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PDF report inputs for Call Graph
 */
public class CallGraphReportInput {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5737-B16\n"
            + //$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$

    /**
     * should be List<String> with paths to all SVG files
     */
    public List inputs;

    /**
     * given the entity ID returns a dictionary of values that need to be rendered on the shape icons
     */
    public Map<EZEntityID, Map<String, Object>> entityResults = new HashMap<EZEntityID, Map<String, Object>>();

    /**
     * annotation group label in the entity results
     */
    public static final String GROUP_LABEL_KEY = "groupName";//$NON-NLS-1$
    /**
     * entityResult parameter key used to store the analysis result of <b>wu</b> analysisId
     */
    public static final String WU_ANALYSISRESULT_KEY = "wu";//$NON-NLS-1$
    /**
     * entityResult parameter key used to store annotation labels
     */
    public static final String ANNOTATIONS_KEY = "annotations";//$NON-NLS-1$

    /**
     * name for exported graph
     */
    public String exportedCallGraphPdfName;

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // When both inputs lists are set, only the lists are compared and entityResults is
        // ignored. entityResults decides only when both lists are null, and one null and one set
        // list are never equal. exportedCallGraphPdfName never affects equality.
        if (this == obj)
            return true;
        if (!(obj instanceof CallGraphReportInput))
            return false;
        CallGraphReportInput other = (CallGraphReportInput) obj;
        boolean ret = false;
        List thisInputs = this.inputs;
        List otherInputs = other.inputs;
        if ((thisInputs != null) && (otherInputs != null)) {
            ret = thisInputs.equals(otherInputs);
        }
        else if ((thisInputs == null) && (otherInputs == null)) {
            if (this.entityResults.equals(other.entityResults)) {
                ret = true;
            }
            else {
                ret = false;
            }
        }
        else {
            ret = false;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing the list when present, else the results map. The fields are
        // public, so changing them while an instance is a hash key changes its hash.
        return (inputs != null) ? inputs.hashCode() : entityResults.hashCode();
    }
}
