package com.ez.internal.model;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Service for reading mainframe projects
 *
 *
 */
public interface IMFProjectsServiceFacade
{
  /**
   * Copyright
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2021.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";
    
  /**
   * returns project details
   * 
   * @param selectedProject name of selected project
   * @return project details.
   */
  Map<String, Object> getProjectInfo(String selectedProject, IProgressMonitor pm);

  /**
   * @return available main-frame projects
   */
  List<String> availableMainframeProjects(IProgressMonitor pm);

  /**
   * Each project comes back as a String array, not as the single name given by
   * availableMainframeProjects.
   */
  List<String[]> allAvailableProjects(IProgressMonitor pm);

  /**
   * start, shutdown and isStarted together describe the service lifecycle.
   */
  void start();

  void shutdown();

  void identityChanged();

  boolean isStarted();

  /**
   * Registered listeners are the receivers of listChanged when the mainframe project list changes.
   */
  void addPrjListListener(MFProjListChangedListener listener);

  void removePrjListListener(MFProjListChangedListener listener);
  
  
}
