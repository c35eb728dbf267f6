package com.ez.internal.model;

/**
 * a list changed listener with mainframe projects
 *
 *
 */
public interface MFProjListChangedListener
{
  /**
   * list of main-frame projects changed
   */
  void listChanged();
}
