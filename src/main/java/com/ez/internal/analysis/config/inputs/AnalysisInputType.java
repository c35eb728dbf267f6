/*
 * Mutable holder that pairs an input Class with a context Class and an equals flag. It only stores
 * what its setters are given, with no checks, so unset fields stay null or false.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of the generic input type
 */
public class AnalysisInputType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$
    /**
     * Both Class fields use raw types, so any class can be stored, and each stays null until its
     * setter is called.
     */
    private Class input;
    private Class context;
    private boolean equals;

    public Class getContext() {
        return context;
    }

    public void setContext(Class context) {
        this.context = context;
    }

    public boolean isEquals() {
        return equals;
    }

    public void setEquals(boolean equals) {
        this.equals = equals;
    }

    public Class getInput() {
        return input;
    }

    public void setInput(Class input) {
        this.input = input;
    }
}
