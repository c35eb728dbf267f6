/*
 * Input type for ABAP interfaces. copy returns a new instance with the same context and name.
 * accept dispatches to visitEZAbapInterface, which AbapAIVisitorAdapter leaves abstract, so each
 * of its concrete subclasses must implement it.
 */
package com.ez.internal.analysis.config.inputs;

/**
 * Description of Abap interface object
 */
public class EZAbapInterface extends EZObjectType {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n" +//$NON-NLS-1$
            "\ufffd\ufffd Copyright IBM Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"//$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";//$NON-NLS-1$

    @Override
    public EZObjectType copy() {

        EZAbapInterface obj = new EZAbapInterface();
        obj.setContext(context);
        obj.setName(name);
        return obj;

    }

    /**
     * Double dispatch: the visitor's method is chosen by this concrete type rather than by an
     * instanceof check.
     */
    @Override
    public void accept(AnalysisInputVisitor visitor) {
        visitor.visitEZAbapInterface(this);

    }
}
