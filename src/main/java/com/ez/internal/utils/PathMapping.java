package com.ez.internal.utils;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Methods for path mapping (client vs. server treatment).
 * 
 * Workspace and code repository needs to managed locally and remote.
 * The remote resources location is performing a mapping in terms of location path. Clients needs to map
 * remote locations in a sandbox place to do static analysis.
 * 
 */
public class PathMapping {
    public static final String COPYRIGHT = 
    	    "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    static final Logger L = LoggerFactory.getLogger(PathMapping.class);
    /**
     * Converts a locally mapped path back into the remote path.
     * 
     * @param <dt>path</dt><dd>the initial (from source code) text describing a path</dd>
     * @return a context dependent path
     */
    public static String convertFromMapped(String path) {
        // Returned unchanged when there is no mapping or no local root matches.
        String rez = path;
        Properties mounts = getDrivesMapping();
        if (mounts != null) {
            Object ko;
            // Keys are remote roots and values are local roots. The first match in Properties
            // iteration order wins, and that order is not defined.
            for (Iterator iterator = mounts.keySet().iterator(); iterator.hasNext();) {
                ko = iterator.next();
                String ro = (String) ko;
                String lp = mounts.getProperty(ro);
                // startsWith is a quick text test, and isPrefixOf then demands whole segments.
                // With local root "/mnt/r", "/mnt/rx/a" passes the first test but fails the
                // second.
                if (path.startsWith(lp) && new Path(lp).isPrefixOf(new Path(path))) {
                    rez = ro + path.substring(lp.length());
                    // change slashes
                    rez = rez.replaceAll("/", "\\\\");
                    break;
                }
            }
        }
        return rez;
    }
    
    /**
     * Reads drive mounts.
     * 
     * @return <code>null</code> if no binds definitions,
     * a {@link Properties} with remote/local keys if binds are found
     */
    public static Properties getDrivesMapping() {
        return PathMappingUtils.getDrivesMapping(null);
    }
    
    /**
     * Converts a remote path into its locally mapped path.
     * Inverse operation for {@link PathMapping#convertFromMapped(String)}
     * 
     * @param <dt>path</dt><dd>remote absolute path</dd>
     * @return mapped path or <code>path</code>
     * @see PathMapping#convertFromMapped(String)
     */
    public static String convertToMapped(String path) {
        String rez = path;
        Properties mounts = getDrivesMapping();
        if (mounts != null) {
            // Backslashes become slashes so both Windows and slash forms parse as portable paths.
            String slashes = path.replaceAll("\\\\", "/");
            IPath targetUpper = Path.fromPortableString(slashes.toUpperCase());
            IPath target = Path.fromPortableString(slashes);
            
            Object ro;
            for (Iterator iterator = mounts.keySet().iterator(); iterator.hasNext();) {
                ro = iterator.next();
                String rp = (String)ro;
                IPath rPath = Path.fromPortableString(rp.toUpperCase().replaceAll("\\\\", "/"));
                // Only the upper-cased copies are compared, so matching ignores case. The appended
                // tail comes from target, so it keeps its original case. Example: remote "R:\Data"
                // and path "r:\data\Src\a.txt" give the local root followed by "Src/a.txt".
                if (rPath.isPrefixOf(targetUpper)) {
                    rez = mounts.getProperty(rp);
                    IPath mapped = Path.fromPortableString(rez.replaceAll("\\\\", "/"));
                    // remove matched segments completely
                    IPath newPath = mapped.append(target.removeFirstSegments(rPath.segmentCount()));
                    rez = newPath.toOSString();
                    break;
                }
            }
        }
        return rez;
    }
}
