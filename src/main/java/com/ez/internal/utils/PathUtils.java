package com.ez.internal.utils;

import com.ez.internal.Activator;
import com.ez.internal.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Methods for getting absolute path of various resources inside or outside the bundle .
 * 
 */
public class PathUtils {
    public static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    static final Logger L = LoggerFactory.getLogger(PathUtils.class);
    public static final String APP_SETTINGS_FOLDER = ".ez";
    /**
     * Computed during class loading, so loading this class needs the running Platform. It calls
     * getWorkspaceLocation, which logs through L, so L must stay declared above this field.
     */
    public static final File APP_SETTINGS_DIR = new File(getWorkspaceLocation(), ".metadata"); //$NON-NLS-1$

    public static final String VERSION_FILE_NAME = "versions.properties";
    public static final String ENABLE_CUSTOM_LOCATION_LOOKUP = "ENABLE_CUSTOM_LOCATION_LOOKUP";
    
    private static synchronized File getWorkspaceLocation() {
        // An unset instance location is only reported; the method still goes on to
        // Platform.getLocation.
        boolean wkspSet = Platform.getInstanceLocation().isSet();
        if (!wkspSet) {
            String txt = "instance location not set! default location it will be used instead!!!";
            L.warn(txt);
            System.err.println(txt);
        }
        // Setting the property to any value, even an empty one, switches to the preference-based
        // lookup.
        if (System.getProperty(ENABLE_CUSTOM_LOCATION_LOOKUP) == null) {
            File wkLocation = Platform.getLocation().toFile();
            L.info("Workspace: {}", wkLocation);
            return wkLocation;
        } else {
            /*
             * Default implementation may be bound to eclipse internal storage which may not point to the real workspace location.
             * As an alternative algorithm we can extract the last recorded workspace location from eclipse ui ide preferences:
             *   - find the configuration location (for example: C:\Users\<username>\.P2\.plugins\org.eclipse.<product>.<osname>_<targetPlatformVersionString>\configuration)
             *   - access the eclipse ui ide preferences of the configuration location
             *   - extract the last recorded workspace location
             */
            File configLocation = null;
            File wkLocation = null;

            L.info("Custom location lookup enabled.");
            URL configLocationUrl  = Platform.getConfigurationLocation().getURL();
            try {
                // If the conversion fails, configLocation stays null and the default location is
                // used further down.
                configLocation = new File(configLocationUrl.toURI());
            } catch (URISyntaxException e) {
                L.error("Unexpected error.", e);
            }
            if(configLocation != null){
                L.info("Configuration folder location: {}", configLocation);
                File uiPrefs = new File(configLocation, ".settings");
                uiPrefs = new File(uiPrefs, "org.eclipse.ui.ide.prefs");
                L.info("record of eclipse ui ide prefs location: {}", uiPrefs);
                if(uiPrefs.exists()){
                    wkLocation = getLastWorkspaceLocation(uiPrefs);                    
                } else {
                    L.debug("File doesn't exist: {}", uiPrefs);
                }
            }
            // Reached when the prefs file is missing, unreadable or has no usable
            // RECENT_WORKSPACES entry.
            if(wkLocation == null){
                /*
                 * Alternative algorithm failed, we fail back to default implementation.
                 */
                L.info("Custom location lookup failed, falling back to default implementation.");
                wkLocation = Platform.getLocation().toFile();
            }
            L.info("Workspace: {}", wkLocation);
            return wkLocation;
        }
    }

    /**
     * Filled on the first getPackagedVersions call and kept afterwards. A failed load leaves an
     * empty Properties that is never reloaded.
     */
    public static Properties packagedVersions = null;
    /**
     * Static fields initialise top to bottom, so this must stay below APP_SETTINGS_DIR. Example:
     * <workspace>/.metadata/.ez/.
     */
    public static final File METADATA_FOLDER = new File(APP_SETTINGS_DIR + File.separator + APP_SETTINGS_FOLDER +File.separator);     
    public static final String DEFAULT_PREFERENCES_DIRNAME = ".settings";

    /** 
     * @return a {@link Properties} object containing all information from the <code>install.properties</code>
     * resource bundled in this project. If the resource is missing or the load operation fails, method will log an error
     */
    public static Properties getInstallProperties() {
        Properties instProp = new Properties();
        FileInputStream inStream = null;
        try {
            String pathInPlugin = "/static/install.properties";
            // Must be the same file copyResource writes to, which is new File(METADATA_FOLDER,
            // pathInPlugin): <.metadata>/.ez/static/install.properties.
            File output = new File(METADATA_FOLDER, pathInPlugin);
            // Copies only when needsUpdate says so for the key
            // "com.ez.internal/static/install.properties"; otherwise the copy already on disk is
            // read.
            copyResource("com.ez.internal", pathInPlugin, METADATA_FOLDER);
            inStream = new FileInputStream(output.getAbsolutePath());
            instProp.load(inStream);
        } catch (Exception e) {
            L.error("getInstallProperties()", e);
            InternalLogUtil.err(
                    Messages.getString(PathUtils.class, "install.properties.error.message"), e);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    L.warn("could not close stream ", e);
                }
            }
        }
        return instProp;
    }
    
    /**
     * @return a {@link Properties} object containing all information from the <code>versions.properties</code>
     * deployed in the metadata folder
     */
    public static Properties getDeployedVersions() {
        Properties versionProperties = new Properties();
        FileInputStream inputStream = null; 
        try {
            String pathInPlugin = "/static/" + VERSION_FILE_NAME;
            File verFile = new File(METADATA_FOLDER, pathInPlugin);
            inputStream = new FileInputStream(verFile.getAbsolutePath());
            versionProperties.load(inputStream);

        } catch (Exception e) {
            L.error("getDeployedVersions()", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    L.warn("could not close stream ", e);
                }
            }
        }
        return versionProperties;
    }

    /**
     * Rewrites the whole deployed versions file. Other keys are kept as read, and this key takes
     * the packaged value if one exists. Returns true only when the file was written.
     */
    public static boolean updateDeployedVersion(String versionKey) {
        boolean res = false;
        FileOutputStream out = null;
        try {
            Properties p = getDeployedVersions();
            Object versionVal = getPackagedVersions().get(versionKey);
            if (versionVal != null){
                p.put(versionKey, versionVal);
            }

            String pathInPlugin = "/static/" + VERSION_FILE_NAME;
            // Needs the static subfolder to exist. The copy that precedes this call in
            // copyResource creates it; otherwise the open fails and false is returned.
            out = new FileOutputStream(new File(METADATA_FOLDER, pathInPlugin));
            p.store(out, "Static resources versions");
            res = true;
        } catch (Exception e) {
            L.error("updateDeployedVersions", e);
            InternalLogUtil.err(
                    Messages.getString(PathUtils.class, "update.versions.error.message"), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    L.warn("could not close stream ", e);
                }
            }
        }
        return res;
    }

    /**
     * @return a {@link Properties} object containing all information from the <code>versions.properties</code>
     * packaged in the <code>com.ez.internal</code> plugin (static/versions.properties) 
     */
    public static Properties getPackagedVersions() {
        if(packagedVersions == null){
            packagedVersions = new Properties();
            FileInputStream inStream = null; 
            try {
                // The resolved URL must be a file URL. A resource inside a jar makes new File(URI)
                // throw, and the cache stays empty for the rest of the session.
                URL u = new URL("platform:/plugin/com.ez.internal/static/" + VERSION_FILE_NAME);
                L.debug("url: {}", u);
                URI vfUri = FileLocator.resolve(u).toURI();
                L.debug("uri: {}", vfUri);
                inStream = new FileInputStream(new File(vfUri));
                packagedVersions.load(inStream);
            } catch (Exception e) {
                L.error("getPackagedVersions()", e);
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        L.warn("could not close stream ", e);
                    }
                }
            }
        }
        return packagedVersions;
    }

    /**
     * True when either version is missing or not an integer, or when deployed is lower. Example:
     * deployed "3" and packaged "4" give true; "4" and "4" give false.
     */
    protected static boolean needsUpdate(String resourceKey) {
        Properties depVer = getDeployedVersions();

        try {
            Object deployedV = depVer.get(resourceKey);
            Object packagedV = getPackagedVersions().get(resourceKey);
            if (deployedV == null || packagedV == null) {
                return true;
            }
            int dNo = Integer.parseInt(deployedV.toString());
            int pNo = Integer.parseInt(packagedV.toString());
            if (dNo < pNo) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            L.warn("Could not compare versions for {}", resourceKey, e);
        }
        return true;
    }

    /**
     * Copies one resource to the specified destination. The destination will have the same name as the source resource
     * @param pluginId
     * @param pathInPlugin path to the resource: if contains parent folders then they will be created in the <code>toFolder</code> parameter
     * @param toFolder
     */
    public static void copyResource(String pluginId, String pathInPlugin, File toFolder) {
        File dest = new File(toFolder, pathInPlugin);
        copyResource(pluginId, pathInPlugin, toFolder, dest);
    }

    /**
     * Copies one resource to the specified destination.
     * @param pluginId
     * @param pathInPlugin
     * @param toFolder a folder that is meant to host the output file; it is used as a monitor for updates
     * @param  dest the preffered output file
     */
    public static void copyResource(String pluginId, String pathInPlugin, File toFolder, File dest) {
        try {
            // "static/a.txt" and "/static/a.txt" both give "com.ez.internal/static/a.txt", so both
            // spellings share one version entry.
            String pluginPath = pluginId + (pathInPlugin.startsWith("/")? pathInPlugin : "/" + pathInPlugin);
            boolean needUpdate = needsUpdate(pluginPath);
            if (needUpdate) {
                String urlText = "platform:/plugin/" + pluginPath;
                L.debug("url text: {}", urlText);
                URL url = new URL(urlText);
    
                URL resolvedUrl = null;
                try {
                    resolvedUrl = FileLocator.resolve(url);
                } catch (Exception e) {
                    // After a failed resolution nothing is copied and no version is recorded, so
                    // the next call tries again.
                    L.warn("Can't resolve resource: {}:{}", new Object[] {pluginId, pathInPlugin, e});
                    LogUtil.displayErrorMessage(null, 
                            Messages.getString(PathUtils.class, "resolve.resource.error.message", 
                                    new String[] {pluginId, pathInPlugin}),
                                    Activator.getDefault(), false);
                }
    
                // The version is recorded for any resolved URL once no copy step has thrown. A
                // file or jar protocol is needed for anything to be copied, and any other protocol
                // records the version without copying.
                if(resolvedUrl != null){
                    String protocol = resolvedUrl.getProtocol();
                    L.debug("url2:{}", resolvedUrl);
    
                    // A file URL is copied to dest. A jar URL is extracted under toFolder using
                    // the entry's own path, so dest is not used in that case.
                    if (protocol.equals("file")){
                        URI uri = new File(resolvedUrl.getFile()).toURI();
                        L.debug("uri: {}", uri); //$NON-NLS-1$
    
                        IFileStore sStore = EFS.getStore(uri);
                        // The parent folder must exist before the EFS copy can create dest.
                        new File(dest.getParent()).mkdirs();
                        IFileStore dStore = EFS.getLocalFileSystem().getStore(dest.toURI());
                        sStore.copy(dStore, EFS.OVERWRITE, new NullProgressMonitor());
                    } else if (protocol.equals("jar")){
                        extract(resolvedUrl, toFolder.getAbsolutePath());
                    }
    
                    //update version file
                    updateDeployedVersion(pluginPath);
                }
            }
        } catch (Exception e) {
            L.error("copyResource()", e);
            LogUtil.displayErrorMessage(e, 
                    Messages.getString(PathUtils.class, "copy.resource.error.message", 
                            new String[] {pluginId, pathInPlugin}),
                    Activator.getDefault(), false);
        }
    }

    /**
     * Extracts a jar resource into <code>where</code>.
     * If you want to extract the full jar then jarUrl parameter will be for example:
     * "jar:file://ROOT/lib/demo/valley.jar!/"
     * @param <dt>jarUrl</dt>
     * <dd>has the following format: "jar:file:</dd>*<path_on_disk_to_jar_file>!/&lt;path_into_jar&gt;"
     * @param <dt>where</dt><dd>a local path.</dd>
     * @throws IOException
     */
    private static void extract(URL jarUrl, String where) throws IOException{
        if (!jarUrl.getProtocol().equals("jar")) {
            throw new IllegalArgumentException("wrong url protocol. requires \"jar\". "+jarUrl.getProtocol());
        }
        String path = jarUrl.getFile();
        L.debug("handling path {}", path);
        // The file part of a jar URL looks like "file:/p/x.jar!/static/a.txt". The part before "!"
        // gives jarName "/p/x.jar", and idx + 2 skips "!/", giving resName "static/a.txt".
        int idx = path.indexOf("!");
        String jarName = (new URL(path.substring(0, idx))).getFile();
        String resName = path.substring(idx + 2);

        extract(jarName, resName, where);
    }

    /**
     * Copies a jar resource or a jar directory to a local path.
     * Examples:
     * <pre>
     * extract("C:\\Users\\<username>\\.p2\\pool\\plugins\\com.ez.mf.server.dependencies_3.3.0.8.jar", 
     *    "lib/xmlunit1.1.jar", "c:\temp")
     * will create c:\temp\lib\xmlunit1.1.jar
     * </pre>
     * 
     * @param <dt>jarFile</dt><dd>-the jar to be inspected</dd>
     * @param <dt>what</dt><dd>-the relative location of a resource or directory to be extracted</dd>
     * @param <dt>where</dt><dd>-local folder path</dd>
     * @throws IOException
     */
    private static void extract(String jarFile, String what, String where) throws IOException {
        L.debug("extracting: {} # {} # {}", new Object[] {jarFile, what, where});
        try (JarFile jar = new JarFile(jarFile)) {
            JarEntry entry = jar.getJarEntry(what);
            if (entry == null) {
                throw new FileNotFoundException(what + " was not found in " + jarFile);
            }
            // For a directory, every entry whose name starts with it is copied, including nested
            // ones, each under where with its full entry name.
            if (entry.isDirectory()) {
                Enumeration e = jar.entries();
                while (e.hasMoreElements()) {
                    JarEntry file = (JarEntry) e.nextElement();
                    if (file.getName().startsWith(what)) {
                        InputStream is = null;
                        try {
                            is = jar.getInputStream(file);
                            copyStream(is, where, file.getName());
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                        }
                    }
                }
            } else {
                InputStream is = null;
                try {
                    is = jar.getInputStream(entry);
                    copyStream(is, where, entry.getName());
                    is.close();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
    }

    private static void copyStream(InputStream is, String where, String as) throws IOException {
        // An entry reporting no available bytes, such as an empty file or a directory entry, is
        // skipped and no file is created for it.
        if (is.available() <= 0) {
            return;
        }
        File f = new File(where, as);
        // Creates parent folders so names like "lib/x.jar" land in where/lib.
        new File(f.getParent()).mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[4096];
            int length = 0;
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Copies from this bundle a static resource in the metadata folder <code>.ez</code>
     * @param pluginId
     * @param pathInPlugin path to the resource, relative to the plugin's folder.
     * If does not contain parent folders then the <code>.ez</code> folder will be used as the parent folder.
     * @param systemProperty the system property to add the folder (not the final file) to, if any
     * @param overwrite 
     * @param output the preffered output file (you can pass <code>null</code> if you want the output to have the same name as in the bundle)
     * @return the expected location of the copied resource
     */
    public static File copyStaticResource(String pluginId, String pathInPlugin, String systemProperty, boolean overwrite, File output) {
        if(output == null) {
            output = new File(METADATA_FOLDER, pathInPlugin);
        }
        // Without overwrite, an existing output is kept as is, and the version check in
        // copyResource is skipped too.
        if(overwrite || !output.exists()) {
            copyResource(pluginId, pathInPlugin, METADATA_FOLDER, output);
        }
        // Appends the folder only when the output file exists after the copy. Example: old value
        // "a" becomes "a" + File.pathSeparator + "<.metadata>/.ez/static". Repeated calls append
        // the folder again.
        if(systemProperty != null && output.isFile()){
            String prop = System.getProperty(systemProperty);
            System.setProperty(systemProperty, 
                    (prop != null? prop + File.pathSeparator : "")  + output.getParent());
            L.debug("{}:{}", systemProperty, System.getProperty(systemProperty));
        }
        return output;
    }
    /**
     * Copies from this bundle a static resource in the metadata folder <code>.ez</code>
     * @param pluginId
     * @param pathInPlugin path to the resource, relative to the plugin's folder.
     * If does not contain parent folders then the <code>.ez</code> folder will be used as the parent folder.
     * @param systemProperty the system property to add the folder (not the final file) to, if any
     * @param overwrite 
     * @return the expected location of the copied resource
     */
    public static File copyStaticResource(String pluginId, String pathInPlugin, String systemProperty, boolean overwrite) {
        return copyStaticResource(pluginId, pathInPlugin, systemProperty, overwrite, null);
    }
    
    /**
     * Takes the first entry of RECENT_WORKSPACES, which is the text before the first newline once
     * Properties.load has unescaped "\n". Example: "/ws1\n/ws2" gives "/ws1". Returns null if the
     * key is missing, the value is empty or starts with a newline, or reading fails.
     */
    private static File getLastWorkspaceLocation(File filePath){
        Properties prop = new Properties();
        String line;
        Boolean lineFound = false;
        int start, end;
        String path = "";

        try (InputStream input = new FileInputStream(filePath)) {
            /*
             * Access the properties of ide eclipse location.
             */
            prop.load(input);

            L.debug("RECENT_WORKSPACES: {}", prop.getProperty("RECENT_WORKSPACES"));

            if(prop.containsKey("RECENT_WORKSPACES")){
                line = prop.getProperty("RECENT_WORKSPACES");

                start = 0;
                end = line.indexOf("\n");
                if(end == -1){
                    end = line.length();
                }

                if(end > 0){
                    path = line.substring(start, end);
                    lineFound = true;
                }
            }
        } catch (IOException e) {
            L.error("Unexpected error.", e);
        }
        if(lineFound){
            return new File(path);
        } else {
            return null;
        }
    }
}
