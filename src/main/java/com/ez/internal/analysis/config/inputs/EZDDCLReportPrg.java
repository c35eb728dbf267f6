/*
 * Declares an EZAMNode subtype that adds no members of its own.
 */
package com.ez.internal.analysis.config.inputs;

public class EZDDCLReportPrg extends EZAMNode
{

}
