/*
 * Empty marker interface that gives context objects a common type without requiring any methods.
 */
package com.ez.internal.analysis.config.context;

public interface EZContext
{
}
