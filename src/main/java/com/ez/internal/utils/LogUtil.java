package com.ez.internal.utils;

import com.ez.internal.Activator;
import com.ez.internal.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logger for business modules.
 *
 */
public class LogUtil 
{
  /**
   * Copyright
   */								 
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";
      
  private static final Logger LOGGER  = LoggerFactory.getLogger(LogUtil.class);
  
  /**
   * Writes information to the application's log file on the local file system.
   * For more details on when to log and how to log information, see Eclipse documentation and also https://wiki.eclipse.org/Platform-releng/Status_Codes_and_Severities.
   * @param status Status can be OK , CANCEL ,  INFO, WARNING, ERROR.
   * See https://wiki.eclipse.org/Platform-releng/Status_Codes_and_Severities#Status_severity_reference_table for more info.
   * @param msg - non-nls message to add to the log
   */
  public static void log(int status, String msg) {
    log(status, msg, null, null);
  }
  
  /**
   * Writes information to the application's log file on the local file system.
   * For more details on when to log and how to log information, see Eclipse documentation and also https://wiki.eclipse.org/Platform-releng/Status_Codes_and_Severities.
   * @param status Status can be OK , CANCEL ,  INFO, WARNING, ERROR.
   * See https://wiki.eclipse.org/Platform-releng/Status_Codes_and_Severities#Status_severity_reference_table for more info.
   * @param msg - non-nls message to add to the log
   * @param t - throwable to attach, may be null
   * @param bundle - bundle whose log is used; if null, the bundle of this class
   */
  public static void log(int status, String msg, Throwable t, Bundle bundle) {
    try
    {
    	// A null bundle falls back to the bundle holding LogUtil, not the caller's; createStatus
    	// uses the Activator's bundle instead.
    	if (bundle == null ) {
    		// Outside an OSGi framework this yields null, the next line then fails, and the catch
    		// below takes over.
    		bundle = FrameworkUtil.getBundle(LogUtil.class);
        }
        Platform.getLog(bundle).log(new Status(status, bundle.getSymbolicName(), msg, t));
    }
    catch (Exception e)
    {
	   // Logs msg with the original t. The exception that made the platform log unusable is not
	   // recorded.
	   LOGGER.error("Can't get log: " + msg, t);
    }      	
  }  

  /**
   * Displays an error message in a warning dialog showing the passed message and a detail section in which
   * the details of the exception are reported.
   *
   * @param 
   *          t An exception
   * @param 
   *          msg A HIG message
   * @param 
   *          title Dialog's title.
   * @param 
   *          bundle Bundle whose identifier has to be figured out to build the IMPORTANT panel in the dialog
   * @deprecated use {code}LogUtil.displayErrorMessage(t, msg, bundle, true){code} instead
   */
  @Deprecated
  public static void displayErrorMessage(Throwable t, String msg, String title, Plugin bundle)
  {
    displayErrorMessage(t, msg, title, bundle, true);
  }
    
  /**
   * Displays an error message in a warning dialog showing the passed message and a detail section in which
   * the details of the exception are reported.
   *
   * @param 
   *          t An exception
   * @param 
   *          msg A HIG message
   * @param 
   *          title Dialog's title.
   * @param 
   *          sbundle Bundle whose identifier has to be figured out to build the IMPORTANT panel in the dialog
   * @deprecated use {@link LogUtil#displayErrorMessage(Status, boolean)} instead
   */
  @Deprecated
  public static void displayErrorMessage(Throwable t, String msg, String title, Plugin sbundle, boolean showDialog)
  {
	Plugin bundle = null;
    if(sbundle == null)
    	bundle = Activator.getDefault(); 
    else
    	bundle = sbundle;
	MultiStatus errorStatus = getServiceInfo(t, IStatus.ERROR, msg, bundle.getBundle());
    displayErrorMessage(errorStatus, showDialog);
  }
    
  /**
   * Logs the error and shows it in a dialog, together with the service information of the bundle.
  *
   * @param 
   *          t An exception
   * @param 
   *          msg A HIG message
   * @param  
   *          bundle Bundle whose identifier has to be figured out to build the IMPORTANT panel in the dialog
   */
  public static void displayErrorMessage(Throwable t, String msg, Plugin bundle)
  {
    displayErrorMessage(t, msg, bundle, true);
  }
      
  /**
   * Logs the error and, if requested, shows it in a dialog, together with the service information of the bundle.
  *
   * @param 
   *          t An exception
   * @param 
   *          msg A HIG message
   * @param  
   *          sbundle Bundle whose identifier has to be figured out to build the IMPORTANT panel in the dialog
   * @param showDialog If true, the detail dialog opens
   */
  public static void displayErrorMessage(Throwable t, String msg, Plugin sbundle, boolean showDialog)
  {
	// A null plugin falls back to the Activator's default instance, and severity is always ERROR.
	Plugin bundle = null;
    if(sbundle == null)
    	bundle = Activator.getDefault(); 
    else
    	bundle = sbundle;
    MultiStatus errorStatus = getServiceInfo(t, IStatus.ERROR, msg, bundle.getBundle());
    displayErrorMessage(errorStatus, showDialog);
  }
  
  /**
   * Create MultiStatus with service information
   * 
   * @param t
   * @param severity
   * @param bundle
   * @return MultiStatus
   */
  
  public static MultiStatus getServiceInfo(Throwable t, int severity, Bundle bundle)
  {
	return getServiceInfo(t, severity, null, bundle);
  }
  
  /**
   * Create MultiStatus with service information
   * 
   * @param t
   * @param severity
   * @param msg
   * @param bundle
   * @return MultiStatus
   */
  public static MultiStatus getServiceInfo(Throwable t, int severity, String msg, Bundle bundle)
  {
    // Unlike createStatus, bundle has no default here and must be non-null.
    String symbolicName = bundle.getSymbolicName();
    // String.valueOf turns a missing manifest header into the text "null" rather than a null
    // argument.
    String bundleName = String.valueOf(bundle.getHeaders().get(Constants.BUNDLE_NAME));
    String bundleVendor = String.valueOf(bundle.getHeaders().get(Constants.BUNDLE_VENDOR));
    String bundleVersion = String.valueOf(bundle.getHeaders().get(Constants.BUNDLE_VERSION));
    // Message priority is a non-empty msg, then a non-blank exception message, then the bundled
    // default. E.g. msg "" with exception message "  " falls through to the default, since blank
    // text is skipped.
    String message = msg != null && !msg.isEmpty() ? msg : Messages.getString(LogUtil.class ,
      "service.info.message");
    if ((msg == null || msg.isEmpty()) && t != null && t.getMessage() != null && !t.getMessage().trim().isEmpty())
    {
      message = t.getMessage();
    }
    // The exception is attached to the parent only. The four children share its severity and keep
    // a fixed order: vendor, name, id, version.
    MultiStatus vitalInfoStatus = new MultiStatus(symbolicName, severity, message, t);
    vitalInfoStatus.add(createStatus(severity, Messages.getString(LogUtil.class , "plugin.vendor.name", //$NON-NLS-1$
        new String[] { bundleVendor }), bundle));
    vitalInfoStatus.add(createStatus(severity, Messages.getString(LogUtil.class , "plugin.name",//$NON-NLS-1$
        new String[] { bundleName }), bundle));
    vitalInfoStatus.add(createStatus(severity, Messages.getString(LogUtil.class , "plugin.id",//$NON-NLS-1$
        new String[] { symbolicName }), bundle));
    vitalInfoStatus.add(createStatus(severity, Messages.getString(LogUtil.class , "bundle.version",//$NON-NLS-1$
        new String[] { bundleVersion }), bundle));
    return vitalInfoStatus;
  }
  
  /**
   * Create status for service information
   * 
   * @param severity
   * @param msg
   * @param bundle
   * @return status
   */
  protected static Status createStatus(int severity, String msg, Bundle bundle)
  {
    // Argument order differs from the public overload: severity, bundle, msg, error.
    return createStatus(severity, bundle, msg, null);
  }

  /**
   * Create status
   * 
   * @param severity
   * @param bundle if null, the bundle of the activator is used
   * @param msg
   * @param error
   * @return status
   */
  public static Status createStatus(int severity, Bundle bundle, String msg, Throwable error)
  {
    if (bundle == null)
      bundle = Activator.getDefault().getBundle();
    // Status code is always 0.
    Status status = new Status(severity, bundle.getSymbolicName(), 0, msg, error);
    return status;
  }
  
  /**
   * Logs the given status and, if requested, shows it in a dialog. If the status object is multi status,
   * then all its children are displayed in a list.
  *
   * @param 
   *          status the status to be displayed
   * @param 
   *          showDialog If true, the status is also shown
   */
  public static void displayErrorMessage(final Status status, final boolean showDialog)
  {
	  // LOG is always set, so every call is logged; SHOW is added only when a dialog is requested.
	  int style = StatusManager.LOG;
	  if (showDialog) 
	  {
		  style = style | StatusManager.SHOW;
	  }
      StatusManager.getManager().handle(status, style);
  }  
}
