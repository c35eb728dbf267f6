package com.ez.internal.utils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * internal utility class for logging informations, warnings, errors
 */
public class InternalLogUtil
{
  /**
   * copyright
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";

  /**
   * if true print debug statements
   */
  public static boolean DEBUG = true;

  /**
   * if true print "ok" statements
   */
  public static boolean OK = false;

  /**
   * if true print info statements
   */
  public static boolean INFO = false;

  /**
   * write statement into log
   * 
   * @param severity severity of the logged status
   * @param code status code
   * @param message information, warning or error which should be logged
   * @param exception the exception to attach, may be null
   */
  public static void log(int severity, int code, String message, Throwable exception)
  {
    // The plug-in id is always "com.ez.internal", whoever calls.
    Status status = new Status(severity, "com.ez.internal", code, message, exception);
    // Passes showDialog false, so every level, including errors, is logged and never shown in a
    // dialog.
    LogUtil.displayErrorMessage(status, false);
  }

  /**
   * write a status with OK severity into log
   * 
   * @param message
   */
  public static void ok(String message)
  {
    if (OK)
    {
      log(IStatus.OK, 0, message, null);
    }
  }

  /**
   * write a status with INFO severity into log
   * 
   * @param message
   */
  public static void debug(String message)
  {
    // DEBUG starts true while OK and INFO start false. debug and info both use INFO severity and
    // differ only in codes 1 and 2.
    if (DEBUG)
    {
      log(IStatus.INFO, 1, message, null);
    }
  }

  /**
   * write a status with INFO severity into log
   * 
   * @param message
   */
  public static void info(String message)
  {
    if (INFO)
    {
      log(IStatus.INFO, 2, message, null);
    }
  }

  /**
   * write a status with WARNING severity into log
   * 
   * @param message
   */
  public static void warn(String message, Throwable exception)
  {
    // warn and err ignore the flags and always log. Codes 0 to 4 tell the five methods apart.
    log(IStatus.WARNING, 3, message, exception);
  }

  /**
   * write a status with error severity into log
   * 
   * @param message
   */
  public static void err(String message, Throwable exception)
  {
    log(IStatus.ERROR, 4, message, exception);
  }

}
