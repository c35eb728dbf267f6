/*
 * Writes delimited text lines to a file. open creates the writer, write or writeLine emit rows,
 * and close releases the stream. Write and close failures are logged, not thrown, and only clear
 * isExportOK, so callers check that flag after close.
 */
package com.ez.internal.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CSV file writer
 *
 *
 */
public class CSVWriter
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";
  private static final Logger LOGGER  = LoggerFactory.getLogger(CSVWriter.class);

  private File where;
  private Writer w = null;
  /**
   * write places this between fields. Change it before writing rows, for example to ";".
   */
  private String separator = ",";
  private boolean isExportOK = true;
  
  private CSVWriter(File where)
  {
    this.where = where;
  }

  public void setSeparator(String separator)
  {
    this.separator = separator;
  }
  
  /**
   * Fields are joined as given, with no quoting or escaping. With a comma separator,
   * write("a","b,c") yields a,b,c, which reads back as three columns. Calling it with no arguments
   * writes an empty line.
   */
  public void write(String...entries){
    StringBuilder sb = new StringBuilder();
    boolean first = true;
    for (String entry : entries){
      if (!first){
        sb.append(separator);
      }
      first = false;
      sb.append(entry);
    }
    writeLine(sb.toString());
  }
  
  public void writeLine(String line)
  {
    try
    {
      w.write(line);
      // Every line ends with CRLF, whatever the platform.
      w.write("\r\n");
    }
    catch (IOException e)
    {
      isExportOK = false;
      LOGGER.error("could not write into " + where);
    }
  }
  
  public static CSVWriter open(File where)
  {
    return open(where, false);
  }
  
  public static CSVWriter open(File where, boolean append)
  {
    CSVWriter csvWriter = new CSVWriter(where);
    // The csvEncoding system property chooses the charset, and the platform default applies when
    // it is unset. An unknown charset name raises an IOException, which makes open return null.
    String csvEncoding = System.getProperty("csvEncoding", null);
    try
    {
        if (csvEncoding != null)
        {
          csvWriter.w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(where, append), csvEncoding));
        }
        else
        {
          csvWriter.w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(where, append)));
        }
    }
    catch (IOException e)
    {
      LOGGER.error("could not open " + where);
      // Callers receive null on failure and must check for it before writing.
      csvWriter = null;
    }
    return csvWriter;
  }
  
  public void close()
  {
    if  (w!= null) {
      
      try
      {
        w.close();
      }
      catch (IOException e)
      {
        isExportOK = false;
        LOGGER.error("could not close stream for " + where);
      }
      
    }
  }
  
  public boolean isExportOK()
  {
    return isExportOK;
  }
  
}
