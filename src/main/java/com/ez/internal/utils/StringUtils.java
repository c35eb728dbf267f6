package com.ez.internal.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringUtils {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5737-B16\n" + "\ufffd\ufffd Copyright Examplesoft 2003, 2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	private static final Logger L = LoggerFactory.getLogger( StringUtils.class );

	/**
	 * null to empty
	 */
	public static String null2empty( final String string ) {
		return string == null ? "" : string;
	}

	/**
	 * empty to null
	 */
	public static String empty2null( final String string ) {
		String retVal = string;
		if ( retVal != null ) {
			// Only "" becomes null; whitespace-only strings are kept.
			retVal = string.isEmpty() ? null : string;
		}
		return retVal;
	}

	/**
	 * parse a map string definition and return the corresponding map
	 * 
	 * @return an Map of String,String, or null if parse failed
	 */
	public static Map<String, String> parseMap( String value ) {
		Map<String, String> result = null;
		if ( value != null ) {
			value = value.trim();
			// Braces are stripped only when both are present.
			if ( value.startsWith( "{" ) && value.endsWith( "}" ) ) {
				value = value.substring( 1, value.length() - 1 );
			}
			// Commas with surrounding spaces split entries, and trailing empty entries are
			// dropped. "{a=1, b = 2}" gives a="1" and "b "=" 2", because spaces around '=' stay. A
			// repeated key keeps its last value. "" gives one entry ""="".
			String[] entries = value.split( " *, *" );
			result = new HashMap<String, String>();
			for ( String entry : entries ) {
				// Splits at the first '=', so "a=b=c" gives key "a" and value "b=c".
				int split = entry.indexOf( "=" );
				String key;
				String val;
				if ( split == -1 ) {
					// bad entry without value
					key = entry;
					val = "";
				} else {
					key = entry.substring( 0, split );
					val = entry.substring( split + 1 );
				}
				result.put( key, val );
			}
		}
		return result;
	}

	/**
	 * parse an array string definition and return the corresponding array
	 * 
	 * @return an array of String, or null if parse failed
	 */
	public static String[] parseArray( String value ) {
		String[] result = null;
		if ( value != null ) {
			value = value.trim();
			if ( value.startsWith( "[" ) && value.endsWith( "]" ) ) {
				value = value.substring( 1, value.length() - 1 );
			}
			// "[a, b]" gives {"a","b"}, while "[]" gives one empty element. Null comes back only
			// for null input.
			result = value.split( " *, *" );
		}
		return result;
	}

	/**
	 * parse a list string definition and return the corresponding list
	 * 
	 * @return a list of String, or null if parse failed
	 */
	public static List<String> parseList( String value ) {
		if ( value != null ) {
			value = value.trim();
		}
		List<String> result = null;
		String[] entries = parseArray( value );
		if ( entries != null ) {
			result = new ArrayList<String>( entries.length );
			for ( String entry : entries ) {
				result.add( entry );
			}
		}
		return result;
	}

	/**
	 * parse a set string definition and return the corresponding set
	 * 
	 * @return a set of String, or null if parse failed
	 */
	public static Set<String> parseSet( String value ) {
		if ( value != null ) {
			value = value.trim();
		}
		Set<String> result = null;
		String[] entries = parseArray( value );
		if ( entries != null ) {
			// Duplicates collapse and order is lost.
			result = new HashSet<String>( entries.length );
			for ( String entry : entries ) {
				result.add( entry );
			}
		}
		return result;
	}

	/**
	 * parse an int value
	 * 
	 * @return integer or null if parse failed
	 */
	public static Integer parseInt( String value ) {
		Integer retVal = null;
		if ( value != null ) {
			value = value.trim();
			try {
				// " 42 " gives 42 and "+5" gives 5. Out-of-range input such as "2147483648" gives
				// null.
				retVal = Integer.valueOf( value );
			} catch ( NumberFormatException e ) {
				L.trace( "number is not an int" );
			}
		}
		return retVal;
	}

	/**
	 * check whether given string equals or matches any element of given list
	 * 
	 * @param string
	 * @param list strings or regular expressions
	 * @return true if string or matching regex exists in given collection,
	 *         false otherwise
	 */
	public static boolean containsRegex( String string, Collection<String> list ) {
		boolean retVal = false;
		for ( String element : list ) {
			// Exact equality is tested first, then each element is used as a regex that must match
			// the whole string, so "a.c" matches "abc". An element that is not a valid regex
			// throws PatternSyntaxException unless equality already matched. Each element is
			// compiled on every call.
			if ( element.equals( string ) || Pattern.matches( element, string ) ) {
				retVal = true;
				break;
			}
		}

		return retVal;
	}
}
