package com.ez.internal.analysis.config.inputs;

/**
 * Adaptor of XMI algorithm node
 */
public abstract class EZAMNode extends EZGenericType {
}
