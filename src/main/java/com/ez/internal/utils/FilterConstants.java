/*
 * Holds localized labels for filtering lists of objects by kind or attribute, such as keyword,
 * date, program, table or dataset. Each value is looked up once, when the class is first
 * initialized, through Messages.getString with this class and a resource key. The texts therefore
 * follow the locale in effect at that moment and never change afterwards. Comparisons against
 * these constants match whatever text the key resolved to, not the key itself.
 */
package com.ez.internal.utils;

import com.ez.internal.Messages;

/**
 * a class with constants names for filtering list of objects
 *
 *
 */
public class FilterConstants
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";

  /**
   * filter cu KEYWORD
   */
  public static final String KEYWORD = Messages.getString(FilterConstants.class, "findAnn.keyword.filter");

  /**
   * filter cu VERSION
   */
  public static final String VERSION = Messages.getString(FilterConstants.class, "findAnn.version.filter");

  /**
   * filter cu DATE
   */
  public static final String DATE = Messages.getString(FilterConstants.class, "findAnn.date.filter");

  /**
   * filter cu BEFORE_DATE
   */
  public static final String BEFORE_DATE = Messages.getString(FilterConstants.class, "findAnn.beforeDate.filter");

  /**
   * filter cu AFTER_DATE
   */
  public static final String AFTER_DATE = Messages.getString(FilterConstants.class, "findAnn.afterDate.filter");

  /**
   * filter cu TEXT
   */
  public static final String TEXT = Messages.getString(FilterConstants.class, "findAnn.text.filter");

  /**
   * filter cu HYPERLINK
   */
  public static final String HYPERLINK = Messages.getString(FilterConstants.class, "findAnn.hyperlink.filter");

  /**
   * filter cu VIRTUAL
   */

  public static final String VIRTUAL = Messages.getString(FilterConstants.class, "findAnn.virtual.filter");

  /**
   * filter cu PROGRAM
   */
  public static final String PROGRAM = Messages.getString(FilterConstants.class, "findAnn.program.filter");
  
  /**
   * filter cu TABLE
   */
  public static final String TABLE = Messages.getString(FilterConstants.class, "findAnn.table.filter");

  /**
   * This key does not follow the findAnn.*.filter pattern used by most labels above. Searching for
   * that prefix misses it, as it does STRUCTURE_FIELDS and VIEW_FIELDS.
   */
  public static final String TABLE_FIELDS = Messages.getString(FilterConstants.class, "table.Field");

  /**
   * filter cu STRUCTURE
   */
  public static final String STRUCTURE = Messages.getString(FilterConstants.class, "findAnn.structure.filter");

  /**
   * Like TABLE_FIELDS, this comes from a key outside the findAnn group.
   */
  public static final String STRUCTURE_FIELDS = Messages.getString(FilterConstants.class, "structure.Field");

  /**
   * filter cu SCREEN
   */
  public static final String SCREEN = Messages.getString(FilterConstants.class, "findAnn.screen.filter");
  
  /**
   * This and FUNCTION_GROUP keep the findAnn.*.filter pattern but have no Javadoc.
   */
  public static final String TRANSACTION = Messages.getString(FilterConstants.class, "findAnn.transaction.filter");
  /**
   * The key spells the word as functGroup, so search by the key text, not the constant name, to
   * find its entry.
   */
  public static final String FUNCTION_GROUP = Messages.getString(FilterConstants.class, "findAnn.functGroup.filter");
  /**
   * filter cu PROJECT
   */
  public static final String PROJECT = Messages.getString(FilterConstants.class, "findAnn.project.filter");

  /**
   * filter cu CLASS
   */
  public static final String CLASS = Messages.getString(FilterConstants.class, "findAnn.class.filter");

  /**
   * filter cu INTERFACE
   */
  public static final String INTERFACE = Messages.getString(FilterConstants.class, "findAnn.interface.filter");

  /**
   * filter cu CODE
   */
  public static final String CODE = Messages.getString(FilterConstants.class, "findAnn.code.filter");

  /**
   * filter cu USER
   */
  public static final String USER = Messages.getString(FilterConstants.class, "findAnn.user.filter");

  /**
   * From here on the keys use other prefixes, such as prj., data., function., rfc., type., view.,
   * change., database. and c., or none, rather than findAnn.
   */
  public static final String SID = Messages.getString(FilterConstants.class, "prj.sid.filter");
  public static final String DATAELEMENT = Messages.getString(FilterConstants.class, "data.element");
  public static final String DOMAIN = Messages.getString(FilterConstants.class, "data.domain");
  
  /**
   * This and the next two constants are resolved the same way, each from its own key.
   */
  public static final String FUNCTION_MODULE = Messages.getString(FilterConstants.class, "function.module");
  public static final String RFC_DEST = Messages.getString(FilterConstants.class, "rfc.dest");
  public static final String TYPE_GROUP = Messages.getString(FilterConstants.class, "type.group");
  
  /**
   * Pairs with VIEW_FIELDS in the same way TABLE pairs with TABLE_FIELDS.
   */
  public static final String VIEW = Messages.getString(FilterConstants.class, "view.element");
  public static final String VIEW_FIELDS = Messages.getString(FilterConstants.class, "view.Field");  
  
  /**
   * The key is change.request, and the constant name is used as it stands.
   */
  public static final String CR = Messages.getString(FilterConstants.class, "change.request");
  
  /**
   * A bare key with no prefix or suffix.
   */
  public static final String DATASET = Messages.getString(FilterConstants.class, "dataset");
  
  public static final String JAVA_FILE = Messages.getString(FilterConstants.class, "java.file");
  public static final String SP = Messages.getString(FilterConstants.class, "sp.filter");
  public static final String DATABASE = Messages.getString(FilterConstants.class, "database.of.project");
  /**
   * All values are plain strings. A new filter label needs a new constant and a key that
   * Messages.getString can resolve.
   */
  public static final String C_FILE = Messages.getString(FilterConstants.class, "c.file");

}
