/*
 * Static helpers for an Eclipse plug-in, with no mutable state beyond constants fixed at class
 * load. They decode URL paths and work out project-relative resource paths, map program names to
 * file names and back, and split slash-separated names. They also read line lists and properties
 * files from the bundle classpath, and read per-project connection settings stored as persistent
 * properties. Last, they resolve install, platform and path-separator details. computeRelativePath
 * builds on getDecodedPath, and computePath and adaptPathToPlatform branch on getPlatformName.
 * Each getProjectXxx reader fetches its key from the matching buildProjectXxx method.
 */
package com.ez.internal.utils;

import com.ez.internal.Activator;
import com.ez.internal.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.osgi.service.datalocation.Location;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for internal use. 
 */

public class Utils {


	
	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Example Vendor\n" +
	                                       "5737-B16\n" + 
												   "\ufffd\ufffd Copyright Example Vendor Corp. 2003, 2019.\n" +
												   "US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
												   "restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n" + 
												   "\n";

	
	
	private static final Logger L = LoggerFactory.getLogger(Utils.class);

	///////////////
	// file name utilities
	///////////////

	public static final String ABAP_EXTENSION_WITH_DOT 		= ".abap";

	public static final String XML_EXTENSION_WITH_DOT 			= ".xml";

	/**
	 * Extensions come in pairs. The bare form holds no dot and the _WITH_DOT form holds the
	 * leading dot, so "Prog" + ABAP_EXTENSION_WITH_DOT gives "Prog.abap" with no extra separator.
	 */
	public static final String ABAP_EXTENSION = "abap";

	public static final String XML_EXTENSION = "xml";

	public static final String JSP_EXTENSION = "jsp";

	public static final String JSP_EXTENSION_WITH_DOT = ".jsp";

	public static final String JS_EXTENSION = "js";
	public static final String HTML_EXTENSION = "html";

	public static final String JS_EXTENSION_WITH_DOT = ".js";

	public static final String HTML_EXTENSION_WITH_DOT = ".html";

	public static final String CSS_EXTENSION = "css";

	public static final String CSS_EXTENSION_WITH_DOT = ".css";

	public static final String ASP_EXTENSION = "asp";

	public static final String JPG_EXTENSION = "jpg";

	public static final String BMP_EXTENSION = "bmp";

	public static final String XHTML_EXTENSION = "xhtml";

	public static final String JAVA_EXTENSION = "java";

	public static final String JAVA_EXTENSION_WITH_DOT = ".java";
	
	public static final String JAR_EXTENSION = "jar";
	
	public static final String NW_EXTENTION_APPLICATION = "wdapplication";
	public static final String NW_EXTENTION_COMPONENT = "wdcomponent";
	public static final String NW_EXTENTION_CONTROLLER = "wdcontroller";
	public static final String NW_EXTENTION_MODELCLASS = "wdmodelclass";

	///////////////
	// label utilities
	///////////////

	public static final String Form_Label = Messages.getString(Utils.class, "forms.label"); //$NON-NLS-1$
	/**
	 * Every label is looked up once through Messages with this class as the bundle owner, while
	 * the class initialises. The values then stay fixed for the life of the class.
	 */
	public static final String Transaction_Label = Messages.getString(Utils.class, "transaction.label"); //$NON-NLS-1$
	public static final String Perform_Label = Messages.getString(Utils.class, "performs..label"); //$NON-NLS-1$
	public static final String DBTables_Label = Messages.getString(Utils.class, "dbTables.label"); //$NON-NLS-1$
	public static final String InternalTables_Label = Messages.getString(Utils.class, "internalTables.label"); //$NON-NLS-1$
	public static final String Table_Label = Messages.getString(Utils.class, "tables.label"); //$NON-NLS-1$
	public static final String View_Label = Messages.getString(Utils.class, "views.label"); //$NON-NLS-1$
	public static final String TableFields_Label = Messages.getString(Utils.class, "tableFields.label"); //$NON-NLS-1$
	public static final String Screen_Label = Messages.getString(Utils.class, "screens.label"); //$NON-NLS-1$
	public static final String CallScreen_Label = Messages.getString(Utils.class, "callScreens.label"); //$NON-NLS-1$
	public static final String SetScreen_Label = Messages.getString(Utils.class, "setScreens.label"); //$NON-NLS-1$
	public static final String ScreenEvent_Label = Messages.getString(Utils.class, "screenEvents.label"); //$NON-NLS-1$
	public static final String LeaveScreen_Label = Messages.getString(Utils.class, "leaveScreens.label"); //$NON-NLS-1$
	public static final String DataBase_Label = Messages.getString(Utils.class, "db.label"); //$NON-NLS-1$
	public static final String Dataset_Label = Messages.getString(Utils.class, "dataset.label"); //$NON-NLS-1$
	public static final String ModuleDef_Label = Messages.getString(Utils.class, "modules.label"); //$NON-NLS-1$
	public static final String ModuleCall_Label = Messages.getString(Utils.class, "moduleCalls.label");
	public static final String FunctDef_Label = Messages.getString(Utils.class,"functionDefs.label"); //$NON-NLS-1$
	public static final String FunctCall_Label = Messages.getString(Utils.class, "functionCalls.label"); //$NON-NLS-1$
	public static final String LeaveTransaction_Label = Messages.getString(Utils.class,
			"leaveTransaction.label"); //$NON-NLS-1$
	public static final String Program_Label = Messages.getString(Utils.class, "programs.label"); //$NON-NLS-1$
	public static final String Include_Label = Messages.getString(Utils.class, "includes.label"); //$NON-NLS-1$
	public static final String Resource_Label = Messages.getString(Utils.class, "resources.label"); //$NON-NLS-1$
	public static final String SimpleDates_Label = Messages.getString(Utils.class, "simpleData.label"); //$NON-NLS-1$

	public static final String Class_Label = Messages.getString(Utils.class,"classes.label"); //$NON-NLS-1$
	public static final String CallSubScreen_Label = Messages.getString(Utils.class, "callSubscreens.label"); //$NON-NLS-1$
	public static final String CallTransaction_Label = Messages.getString(Utils.class, "callTransact.label"); //$NON-NLS-1$
	public static final String CallMethod_Label = Messages.getString(Utils.class, "callMethods.label"); //$NON-NLS-1$
	public static final String Submit_Label = Messages.getString(Utils.class, "submit.lable"); //$NON-NLS-1$
	public static final String ClassEvent_Label = Messages.getString(Utils.class, "classEvents.label"); //$NON-NLS-1$
	public static final String Function_Label = Messages.getString(Utils.class, "functions.label"); //$NON-NLS-1$
	public static final String Structure_Label = Messages.getString(Utils.class, "structures.label"); //$NON-NLS-1$
	public static final String RFC_Label = Messages.getString(Utils.class, "rfc.label"); //$NON-NLS-1$
	public static final String Leave_Label = Messages.getString(Utils.class, "leaves.label"); //$NON-NLS-1$
	public static final String ProcessEvent_Label = Messages.getString(Utils.class, "processEvents.label"); //$NON-NLS-1$
	public static final String FlowEvent_Label = Messages.getString(Utils.class, "flowEvents.label"); //$NON-NLS-1$
	public static final String InteractiveEvent_Label = Messages.getString(Utils.class,
			"interactiveEvents.label"); //$NON-NLS-1$

	public static final String OutputEvent_Label = Messages.getString(Utils.class, "outputEvents.label"); //$NON-NLS-1$
	public static final String Method_Label = Messages.getString(Utils.class, "methods.label"); //$NON-NLS-1$
	/**
	 * This label is declared as Object rather than String, so code that needs it as text must cast
	 * it or call toString().
	 */
	public static final Object AbapClass_Label = Messages.getString(Utils.class, "abapClasses.label"); // //$NON-NLS-1$

	public static final String DataElement_Label = Messages.getString(Utils.class, "dataElement.label"); //$NON-NLS-1$
	public static final String Domain_Label = Messages.getString(Utils.class, "domain.label"); //$NON-NLS-1$
	public static final String TableType_Label = Messages.getString(Utils.class, "tables.type.label"); //$NON-NLS-1$
	public static final String FunctModule_Label = Messages.getString(Utils.class, "function.module.label"); //$NON-NLS-1$
	public static final String FunctGroup_Label = Messages.getString(Utils.class, "function.group.label"); //$NON-NLS-1$
	public static final String DBStatements_Label = Messages.getString(Utils.class, "ddStatements.label"); //$NON-NLS-1$
	public static final String DatasetStatements_Label = Messages.getString(Utils.class, "datasetStatements.label"); //$NON-NLS-1$
	public static final String XIServers_Label = Messages.getString(Utils.class, "xiServers.label"); //$NON-NLS-1$
	public static final String FunctCall_RFC_Label = Messages.getString(Utils.class,
			"functionCallsRFC.label"); //$NON-NLS-1$
	public static final String FunctCall_XI_Label = Messages.getString(Utils.class,
			"functionCallsXI.label"); //$NON-NLS-1$
	public static final String TypeGroup_Label = Messages.getString(Utils.class, "typeGroups.label"); //$NON-NLS-1$
	public static final String TypePool_Label = Messages.getString(Utils.class,
			"typePoolStatements.label"); //$NON-NLS-1$
	public static final String InfoTypes_Label = Messages.getString(Utils.class, "infotypes.label"); //$NON-NLS-1$
	public static final String Controls_Label=Messages.getString(Utils.class, "controls.label");//$NON-NLS-1$
	public static final String Nodes_Label=Messages.getString(Utils.class, "nodes.label");//$NON-NLS-1$
	public static final String BDTApplication_Label=Messages.getString(Utils.class, "bdtApplications.label");//$NON-NLS-1$

	
	
	/**
	 * The leading slash makes each folder an absolute resource name for Class.getResourceAsStream.
	 * getContentFile appends a file name straight after the trailing slash, so "/sapData/47/" +
	 * BADI_CLASS_FILE_NAME resolves to "/sapData/47/badi-cls-4.7.txt".
	 */
	public static final String SAP_DATA_FOLDER_CRM = "/sapData/CRM/";

	public static final String SAP_DATA_FOLDER_ECC6 = "/sapData/ECC6/";
	
	public static final String SAP_DATA_FOLDER_46C = "/sapData/46C/";
	
	public static final String SAP_DATA_FOLDER_47 = "/sapData/47/";
	
		

	public static final String BADI_CLASS_FILE_NAME = "badi-cls-4.7.txt";

	public static final String BADI_INTERFACE_FILE_NAME = "badi-itf-4.7.txt";

	
	public static final  String OBSOLETE_FUNCTION_FILE_NAME = "obsoleteFunctions-ECC6.properties";
	
	/**
	 * A prefix joined to one of the suffixes below forms a properties file name with no separator
	 * needed. For example, PREFIX_USEREXIT_INCLUDE_NAME + SUFFIX_CRM gives
	 * "userexit-resource-CRM.properties".
	 */
	public static final String PREFIX_USEREXIT_INCLUDE_PROG_NAME = "userexit_include-resource";
	public static final String PREFIX_USEREXIT_INCLUDE_NAME = "userexit-resource";
	public static final String PREFIX_USEREXIT_INCLUDE_PATH_NAME = "userexit_include-resource_path";
	
	public static final String SUFFIX_47 = "-4.7.properties";
	public static final String SUFFIX_CRM = "-CRM.properties";
	public static final String SUFFIX_46C = "-46C.properties";
	public static final String SUFFIX_ECC6 = "-ECC6.properties";
	
	public static final String CSHARP_EXTENSION = "cs";
	public static final String CSHARP_EXTENSION_WITH_DOT = ".cs";

	public final static String NO_LICENSE_MSG=Messages.getString(Utils.class, "no.license.msg");
	public final static String OPERATION_DENIED_MSG=Messages.getString(Utils.class, "op.denied.msg");



   /**
	*  cleans up url path elements (decodes the supported %-escapes of the URL path).
	*/ 
	public static String getDecodedPath(URL resURL) {
		// Only the path part of the URL is decoded, so any query or fragment is dropped before
		// decoding.
		return getDecodedPath(resURL.getPath());
	}


	/**
	 * Each '%' and the two characters after it are read as a decimal number, not hex. 20 becomes a
	 * space, 23 becomes '#' and 25 becomes '%', and any other number throws RuntimeException. The
	 * non-numeric pairs 7B and 7D (either case) become '{' and '}', and any other pair is copied
	 * through as written. As a trace, "a%20b%7bc%2Fd" gives "a b{c%2Fd".
	 */
	public static String getDecodedPath(String spath) {
		StringBuffer path = new StringBuffer(spath);
		StringBuffer decoded = new StringBuffer();
		int sidx = 0;
		int eidx = -1;
		int code = 0;
		boolean keepChar; 
		String charCode;		
		while (true) {
			keepChar = false;
			// Output goes to a separate buffer and the scan resumes after each escape, so decoded
			// text is never scanned again. Thus "%2520" yields "%20", not a space.
			eidx = path.indexOf("%", sidx);
			if (eidx == -1) {
				if (sidx < path.length()) {
					decoded.append(path.subSequence(sidx, path.length()));
				}
				return decoded.toString();
			}
			decoded.append(path.subSequence(sidx, eidx));
			// Callers must pass a path in which every '%' has at least two characters after it.
			// Otherwise substring throws StringIndexOutOfBoundsException.
			charCode = path.substring(eidx+1, eidx+3); 
			try {
				// parseInt also accepts a sign, so "%-1" parses to -1 and "%+5" to 5. Both then
				// reach the default case and throw.
				code = Integer.parseInt(charCode);
				switch (code) {
				case 20:
					decoded.append(" ");
					break;
				case 23:
					L.warn("path with #: {}", path);
					decoded.append("#");
					break;
				case 25:
					decoded.append("%");
					break;
				default:
					throw new RuntimeException("URL encoding not suported: %"
							+ code + " in path: " + path);
				}
			} catch (NumberFormatException ex) {
				// This error is logged for every non-numeric pair, including the 7B and 7D pairs
				// that are then decoded.
				L.error("strange char in url: {}", spath, ex);

				if ("7B".equalsIgnoreCase(charCode)) {
					decoded.append("{");
				} else if ("7D".equalsIgnoreCase(charCode)) {
					decoded.append("}");
				} else {
					keepChar = true;
				}
			}
			if (keepChar) {
				decoded.append("%").append(charCode);
			}

			// The index skips the '%' and its two characters whether or not the pair was decoded.
			sidx = eidx + 3;
		}
	}


	/**
	 * The result is the resource path relative to the project directory, without a leading slash,
	 * or null when the resource lies outside the project. The prefix test ignores case, but the
	 * returned segments keep the resource's own case. For project "/ws/Proj" and URL path
	 * "/WS/proj/src/A.abap", two segments match and the result is "src/A.abap".
	 */
	public static String computeRelativePath(String projectPath, URL resUrl) {

		String ret = null;

		IPath relPath = null;
		String resName = getDecodedPath(resUrl);
		// An empty device is passed explicitly, so the path text is split into segments with no
		// device parsing.
		Path prjPath = new Path("", projectPath);
		Path resPath = new Path("", resName);



		// Upper-cased copies are used only for the prefix test and for counting matching segments.
		// The segments are then removed from the original-case resPath.
		Path upperPrjPath = new Path("", projectPath.toUpperCase());
		Path upperResPath = new Path("", resName.toUpperCase());

		L.debug(" compute rel path {} {}", prjPath, resPath);

		if (upperPrjPath.isPrefixOf(upperResPath)) {
			int pos = upperResPath.matchingFirstSegments(upperPrjPath);

			if (pos < 0) {
				L.debug("pos for {} {}", pos, resUrl);

				return null;


			} else {
				// makeAbsolute adds a leading '/' that the substring below removes. A resource
				// equal to the project path therefore yields "/" here and "" as the result.
				relPath = resPath.removeFirstSegments(pos).makeAbsolute();

				L.debug("rel path for {} {}", resUrl, relPath);
			}
		} else {
			L.debug("{} not in project {}", resUrl, projectPath);
		}


		if (relPath != null) {
			L.debug("relPath.toString {}", relPath.toString());
			ret = relPath.toString().substring(1);
		}

		return ret;

	}

	/**
	 * Remove the file extension from the given file name.
	 * 
	 * @param filename
	 *            file name to remove extension
	 * @return file name (without extension)
	 */
	public static String removeExtension(String filename) {
		// Only the last dot counts, and dots in directory parts count too. "a.b.c" gives "a.b",
		// ".hidden" gives "", and "dir.v1/file" gives "dir".
		int pos = filename.lastIndexOf(".");
		if (pos != -1) {
			filename = filename.substring(0, pos);
		}
		return filename;
	}

	/**
	 * Do ABAP to file name conversion.
	 * 
	 * @param abapName
	 *            ABAP program name
	 * @return legal file name
	 */
	public static String getLegalFileNameFor(String abapName) {
		// None of "/", "<" and ">" is a regex metacharacter, so replaceAll swaps them literally.
		// "/ABC/P<1>" becomes "__S__ABC__S__P__L__1__R__".
		return abapName.replaceAll("/", "__S__").replaceAll("<", "__L__").replaceAll(">", "__R__");
	}

	/**
	 * Do file to ABAP name conversion.
	 * 
	 * @param abapName
	 *            legal file name
	 * @return ABAP program name
	 */
	public static String getFileNameFor(String abapName) {
		// Both lower- and upper-case markers map back, so "__s__abc" and "__S__abc" both give
		// "/abc". A name that already contained a marker before encoding does not round-trip.
		return abapName.replaceAll("__s__", "/").replaceAll("__S__", "/")
				.replaceAll("__l__", "<").replaceAll("__L__", "<")
				.replaceAll("__r__", ">").replaceAll("__R__", ">");
	}

	public static Boolean getBoolVal(String value) {
		// Only "yes" in any letter case gives TRUE. null, "true", "1" and every other value give
		// FALSE.
		if (value != null && value.equalsIgnoreCase("yes")) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Return default application path (internal use).
	 */
	public final static String getApplicationDefaultPath() {
		// The workspace flag is read only for tracing. The returned path comes from
		// PathUtils.METADATA_FOLDER whether or not the instance location is set.
		boolean wkspSet =Platform.getInstanceLocation().isSet(); 
		L.trace("getApplicationDefaultPath()::wkspSet={}",wkspSet);
		return PathUtils.METADATA_FOLDER.getAbsolutePath();
	}

	/**
	 * This is read once at class initialisation, so later changes to the system property are not
	 * seen.
	 */
	public final static String SYSTEM_FILE_SEPARATOR_PROPERTY = System.getProperty("file.separator");

	public final static String PACKAGE_SEPARATOR = "/";

	/**
	 * Check if the project has a nature with the given ID.
	 * 
	 * @param natureID
	 *            ID of the nature to check (e.g.
	 *            <code>org.eclipse.jdt.core.javanature</code> for Java Nature)
	 * @return <code>true</code> if the given project has the given nature,
	 *         <code>false</code> otherwise
	 */
	public final static boolean hasNature(IProject project, String natureID) {
		
		try {
			// A closed project cannot report its natures, so it is treated as having none and
			// logged instead.
			if(project.isOpen()) {
				// When the project is open, the answer is returned directly, and a false answer
				// skips the "noNature" log below.
				return project.hasNature(natureID);
			}
			else {
				
			InternalLogUtil.info(Messages.getString(Utils.class, "projectClosed.message.log",
					new String[] { project.getName() }));
			
				L.info("project {} is closed; cannot check nature {}", project.getName(), natureID);
			}
			
		} catch (CoreException e) {
		
			InternalLogUtil.err(Messages.getString(Utils.class, "nature.exception.log",
					new String[] { natureID, project.getName() }), 
					e);
			
			L.error("exception dealing with nature ", e);
			
			
		}
	
		
		// Only the closed-project and CoreException paths reach here, and both return false after
		// this log.
		InternalLogUtil.info(Messages.getString(Utils.class, "noNature.error", new String[] { project.getName() }));
		
		return false;
	}

	public static String pluginsPath() {		
		return computePath(true)	;
	}

	public static String instalationPath() {
		return computePath(false)	;
	}

	/**
	 * The path comes from the install location URL, with "plugins" appended directly. The result
	 * ends in "/plugins" only when the URL path already ends in '/'. On Windows the first
	 * character is dropped, which turns a file URL path such as "/C:/app/" into "C:/app/". A
	 * DEVEL_PATH system property overrides the result even when there is no install location.
	 */
	private static String computePath(boolean withPlugins) {
		Location loc = Platform.getInstallLocation();

		String path = null;
		if (loc != null) {
			URL url = loc.getURL();
			path = url.getPath();
			if (withPlugins) {
				path += "plugins";
			}
			if ("win".equals(getPlatformName())) {
				path = path.substring(1);
			}
		}
		String p = System.getProperty("DEVEL_PATH");
		if (p != null) {
			System.out.println("using development path: " + p);
			path = p;
		}
		return path;

	}

	public final static String removePackage(String name) {
		String ret = name;
		// split drops trailing empty strings, so "A/" gives one part and is returned unchanged.
		// "/ABC/PROG" gives ["", "ABC", "PROG"] and returns "PROG".
		String[] parts = name.split("/");
		if (parts.length > 1) {
			L.debug("name {} has {} parts", name, parts.length);
			ret = parts[parts.length - 1];
		}
		return ret;
	}

	public final static String getPackage(String name) {
		String ret = null;
		String[] parts = name.split("/");
		if (parts.length > 1) {
			L.debug("name {} has {} parts", name, parts.length);

			// Index 1 is taken, not the first non-empty part. "/ABC/PROG" gives "ABC", but
			// "ABC/PROG" gives "PROG", and a name without '/' gives null.
			ret = parts[1];

		}
		return ret;
	}

	/**
	 * The "SAPL" prefix is stripped, in any letter case, only from the last segment, and the
	 * leading segments are then joined back on. "/ABC/SAPLXYZ" splits into ["", "ABC", "SAPLXYZ"],
	 * the last part becomes "XYZ", and the rebuilt name is "/ABC/XYZ".
	 */
	public final static String getFuncGroupName(String programName) {

		String ret = programName;
		String[] parts = programName.split("/");
		if (parts.length > 1) {
			L.debug("name {} has {} parts", programName, parts.length);

			ret = parts[parts.length - 1];

		}

		//SAPLXYZ ==> XYZ
		if (ret != null && ret.toUpperCase().startsWith("SAPL"))
			ret = ret.substring(4);

		if (parts.length > 1) {
			String fullName = "";
			// Every part except the last is re-added with its trailing '/', including the empty
			// first part of a name that starts with '/'.
			for (int i = 0; i < parts.length - 1; i++) {
				fullName += parts[i];
				fullName += "/";
			}
			fullName += ret;

			ret = fullName;
		}

		return ret;
	}

	public static boolean isFunctionGroup(String name) {

		boolean rez = false;

		int idx = name.lastIndexOf("/");
		// The test is idx > 0, so a slash at index 0 does not split the name. "/ABC/SAPLXYZ" gives
		// true, but "/SAPLXYZ" stays whole, does not start with "SAPL", and gives false.
		if (idx > 0) {
			name = name.substring(idx + 1);

		}

		if (name.toUpperCase().startsWith("SAPL")) {
			rez = true;
		}

		return rez;
	}

	public static boolean isDemo() {
		// This is a constant, so any branch that depends on it never runs.
		return false;
	}

	/**
	 * The resource is resolved relative to Activator's class and the two arguments are
	 * concatenated as given. Each line goes into a set, so duplicates collapse and order is lost.
	 * The result is null when the resource is missing. After a read error it holds only the lines
	 * read so far. The reader uses the platform default charset.
	 */
	public static Set<String> getContentFile(String dataFolderType, String path) {
		Set<String> result = null;
		try (InputStream inputStream = Activator.class.getResourceAsStream(dataFolderType.concat(path))) {
			if (inputStream == null) {
				L.debug("not found sap data file for {}", dataFolderType + path);
				return result;
			}

			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

			result = new HashSet<String>();
			String line;

			while ((line = in.readLine()) != null) {
				result.add(line);
			}
		} catch (IOException ioe) {
			L.debug("error reading sap data file: {}", dataFolderType + path, ioe);
		}
		return result;
	}

	/**
	 * The result is never null. A missing resource makes load fail, and the catch of Throwable
	 * turns that into an empty Properties. Properties.load(InputStream) reads ISO-8859-1 text.
	 */
	public static Properties getPropertiesFile(String path) {
		Properties file = new Properties();
		try (InputStream inputStream = Activator.class.getResourceAsStream(path)) {
			file.load(inputStream);
		} catch (Throwable t) {
			L.debug("error reading sap data file {}", path, t);
		}
		return file;
	}

	public static final String NOT_CATEGORIZED_MODULE = Messages.getString(Utils.class,"uncategorized.module.name");

	public static String getProjectDBServer(IProject project) {

		// Unlike the readers below, this result is not mapped from null to "". It is null when the
		// property was never set, and "" only when a CoreException occurs.
		QualifiedName qName = buildProjectDBServer(project.getName());
		String srvName = "";

		try {
			// getPersistentProperty throws CoreException, for example when the project does not
			// exist or is closed.
			srvName = project.getPersistentProperty(qName);
		} catch (CoreException e) {
			L.error("getProjectDBServer() for {}", project.getName(), e);
		}

		return srvName;

	}

	public static String getProjectDB(IProject project) {

		QualifiedName qName = buildProjectDB(project.getName());
		String dbName = "";

		// An unset property is mapped to "". After a CoreException the initial "" is kept, so
		// callers cannot tell "unset" from "unreadable".
		try {
			dbName = project.getPersistentProperty(qName);
			dbName = dbName == null ? "" : dbName;

		} catch (CoreException e) {
			L.error("getProjectDB() for {}", project.getName(), e);
		}

		return dbName;

	}
	
	public static String getProjectSQLHost(IProject project) {

		QualifiedName qName = buildProjectSQLHost(project.getName());
		String sqlHost = "";

		try {
			sqlHost = project.getPersistentProperty(qName);
			sqlHost = sqlHost==null?"":sqlHost;

		} catch (CoreException e) {
			L.error("getProjectSQLHost() for {}", project.getName(), e);
		}

		return sqlHost;

	}
	
	/**
	 * The port is kept as text, and "" stands for unset, so callers that need a number must handle
	 * the empty string before parsing.
	 */
	public static String getProjectSQLPort(IProject project) {

		QualifiedName qName = buildProjectSQLPort(project.getName());
		String sqlPort = "";

		try {
			sqlPort = project.getPersistentProperty(qName);
			sqlPort = sqlPort==null?"":sqlPort;

		} catch (CoreException e) {
			L.error("getProjectSQLPort() for {}", project.getName(), e);
		}

		return sqlPort;

	}
	
	public static String getProjectSQLInstance(IProject project) {

		QualifiedName qName = buildProjectSQLInstance(project.getName());
		String sqlInstance = "";

		try {
			sqlInstance = project.getPersistentProperty(qName);
			sqlInstance = sqlInstance==null?"":sqlInstance;

		} catch (CoreException e) {
			L.error("getProjectSQLInstance() for {}", project.getName(), e);
		}

		return sqlInstance;

	}
	
	public static String getProjectSQLUser(IProject project) {

		QualifiedName qName = buildProjectSQLUser(project.getName());
		String sqlUser = "";

		try {
			sqlUser = project.getPersistentProperty(qName);
			sqlUser = sqlUser==null?"":sqlUser;

		} catch (CoreException e) {
			L.error("getProjectSQLUser() for {}", project.getName(), e);
		}

		return sqlUser;

	}
	
	/**
	 * This follows the same unset-to-"" rule as the other SQL settings. The value is stored and
	 * returned as plain text in a persistent property.
	 */
	public static String getProjectSQLPassw(IProject project) {

		QualifiedName qName = buildProjectSQLPassw(project.getName());
		String sqlPassw = "";

		try {
			sqlPassw = project.getPersistentProperty(qName);
			sqlPassw = sqlPassw==null?"":sqlPassw;

		} catch (CoreException e) {
			L.error("getProjectSQLPassw() for {}", project.getName(), e);
		}

		return sqlPassw;

	}
	
	public static QualifiedName buildProjectDBServer(String projectName) {

		// Every key uses the qualifier "com.ez.internal" and the project name plus a fixed suffix.
		// Project "P" therefore stores its server under local name "P_dbServer". A value is found
		// only under the name the project had when it was stored.
		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_dbServer"));
		L.trace("name: {}", qName);
		return qName;
	}

	public static QualifiedName buildProjectDB(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_database"));
		L.trace("name: {}", qName);
		return qName;
	}
	
	public static QualifiedName buildProjectSQLHost(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_sqlHost"));
		L.trace("name: {}", qName);
		return qName;
	}
	
	public static QualifiedName buildProjectSQLPort(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_sqlPort"));
		L.trace("name: {}", qName);
		return qName;
	}

	public static QualifiedName buildProjectSQLInstance(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_sqlInstance"));
		L.trace("name: {}", qName);
		return qName;
	}
	
	public static QualifiedName buildProjectSQLUser(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_sqlUser"));
		L.trace("name: {}", qName);
		return qName;
	}

	public static QualifiedName buildProjectSQLPassw(String projectName) {

		QualifiedName qName = new QualifiedName("com.ez.internal", projectName.concat("_sqlPassw"));
		L.trace("name: {}", qName);
		return qName;
	}
	
	
	/**
	 * gets the platform 
	 * @return the runtime platform ("linux", "win" or null if unknown)
	 */
	public static String getPlatformName() {
		 // "linux" is checked before "win", and both are substring matches on the lower-cased
		 // name. So "Windows 10" gives "win", and any other system gives null.
		 String os = System.getProperty("os.name");
	        String los = os.toLowerCase();
	        
	        String platform;
	        if (los.indexOf("linux")!= -1) {
	        	L.debug("assuming linux");
	        	platform = "linux";
	        }
	        else if (los.indexOf("win")!= -1) {
	        	platform = "win";
	        	L.debug("assuming windows");
	        } else {
	        	platform = null;
	        }
	        
	        return platform;
	}
	/**
	 * full qualified name for bin and lib directories
	 * incorporates the architecture 64 bit or 32 bit
	 * @return full qualified name (linux64 etc)
	 */
	public static String getPlatformDependentDirName() {
		// The data model property defaults to "32" when absent, which gives names such as
		// "linux64" or "win32". The result is null when the platform is unknown.
		String arch = System.getProperty("sun.arch.data.model", "32");
		String platform = getPlatformName();
		return platform!=null?platform+arch:null;
	}
	/**
	 * corrects the path to contain front- or back- slashes depending on platform;
	 * in addition corrects if any incorrect character.
	 * @param path to be corrected
	 * @return the correct path for current platform
	 */
	public static String adaptPathToPlatform(String path) {
		if(path!=null) {
			//exlude leading or trailing blanks
			path = path.trim();
			// The path is trimmed and surrounding double quotes are removed. A leading "~" becomes
			// the user home on Linux, and runs of '/' or '\' collapse to one File.separator.
			String result;
			boolean unc = false;
			String separator = File.separator;
			// In a replaceAll replacement a backslash escapes the next character. The Windows
			// separator is therefore doubled so that the replacement writes a single backslash.
			String regexSeparator = separator.equals("\\")? separator + separator : separator;
			// UNC detection runs before quote stripping and separator collapsing, because
			// collapsing turns the leading double slash into one separator.
			unc = "win".equals(getPlatformName()) && 
					(path.startsWith("\\\\") || path.startsWith("//"));
			
			//take care of " "
			if(path.startsWith("\"") && path.endsWith("\"")) {
				path = path.substring(1, path.length()-1);
			}
			//take care of home directory
			if("linux".equals(getPlatformName())&&path.startsWith("~")) {
				String userDir = System.getProperty("user.home");
				path = path.replaceFirst("~", userDir);				
			}
			path = path.replaceAll("[\\\\/]+", regexSeparator);
			if(unc) {
				// The collapse left one separator, and prepending another restores the UNC form.
				// "//srv/share" becomes "\srv\share" and then "\\srv\share".
				path = File.separator +path;
			}
			result = path ;
			return result ;
		}
		// A null input is returned as null without change.
		return path;
	}
	
}
