/*
 * Represents a dataset input carrying a dynamic flag beside the inherited name and context, all
 * duplicated by copy.
 */
package com.ez.internal.analysis.config.inputs;

public class EZDataset extends EZObjectType
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\ufffd\ufffd Copyright Example Vendor 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Public and set directly; copy transfers it by field access because no setter exists.
     */
    public boolean isDynamic;

    @Override
    public EZObjectType copy()
    {
        EZDataset obj = new EZDataset();
        obj.setContext(context);
        obj.setName(name);
        obj.isDynamic = isDynamic;
        return obj;
    }

    /**
     * Visitors handle datasets through visitEZDataset.
     */
    @Override
    public void accept(AnalysisInputVisitor visitor)
    {
        visitor.visitEZDataset(this);
    }
}
