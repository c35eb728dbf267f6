/*
 * Declares an EZAMNode subtype with no members, inheriting all its behaviour.
 */
package com.ez.internal.analysis.config.inputs;

public class EZDDCLRecord extends EZAMNode
{

}
