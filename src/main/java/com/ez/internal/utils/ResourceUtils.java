package com.ez.internal.utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceUtils {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5737-B16\n\ufffd\ufffd Copyright Examplesoft 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.";
	private static final Logger L = LoggerFactory.getLogger( ResourceUtils.class );

	/**
	 * return the resource at the given path in the given project
	 * 
	 * @param prj
	 *            the project to look into
	 * @param resPath
	 *            the resource path relative to the project
	 * @return the found resource or null
	 */
	public static IResource findResource( final IProject prj, final String resPath ) {
		IResource res = null;

		// try with automatic append of project name
		String prName = prj.getName();
		// The project name is prefixed so the path resolves from the workspace root. resPath is
		// therefore taken as relative to the project.
		String memberName = prName + Utils.SYSTEM_FILE_SEPARATOR_PROPERTY + resPath;
		res = ResourcesPlugin.getWorkspace().getRoot().findMember( memberName );

		// The fallback ignores case only for the last segment. The parent folders must match
		// exactly, and the first match in members() order wins.
		if ( res == null ) {
			// if res cannot be found look ignore case... 
			IPath path = new Path( resPath );
			String fileName = path.lastSegment();
			path = path.removeLastSegments( 1 );
			// For a single-segment resPath the parent path is empty, so fullPath is the project
			// itself.
			IPath fullPath = new Path( prName ).append( path );
			IResource found = ResourcesPlugin.getWorkspace().getRoot().findMember( fullPath );
			if ( found != null && found.exists() ) {
				try {
					IResource[] resources = ( (IContainer)found ).members();
					for ( int ii = 0; ii < resources.length; ii++ ) {
						if ( resources[ ii ].getName().equalsIgnoreCase( fileName ) ) {
							res = resources[ ii ];
							break;
						}
					}
				} catch ( CoreException e ) {
					L.error( "getResource.error", e );
				}
			}
			// Logs null when neither lookup matched.
			L.debug( "ignoreCase fileName: {}", res );
		}
		return res;
	}

	/**
	 * find an IResource for a URL using given project
	 * 
	 * @param fiurl the URL to be found
	 * @param prj the project to look into
	 * @return an IResource or null if not found
	 */
	public static IResource findLinkedResource( final URL fiurl, final IProject prj ) {
		IFile file = null;
		try {
			URI u = fiurl.toURI();
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI( u );
			for ( IFile f : files ) {
				// One location can map to files in several projects through linked resources. Only
				// the file in prj is returned, and null if prj has none.
				if ( f.getProject().equals( prj ) ) {
					return f;
				}
			}
		} catch ( URISyntaxException e ) {
			L.debug( "error while searching linked resource with URL: {}", fiurl, e );
		}
		return file;
	}

	/**
	 * create the given file or folder, creating missing parent folders first
	 * 
	 * @param folder the file or folder to create
	 * @param monitor the progress monitor
	 * @param isDerived whether the resource is marked as derived
	 * @throws CoreException
	 */
	public static void createFolderHelper( final IResource folder, final IProgressMonitor monitor,
			final boolean isDerived ) throws CoreException {
		switch ( folder.getType() ) {
		case IResource.FILE:
			if ( !folder.exists() ) {
				IContainer parent = folder.getParent();
				// Missing parent folders are created by recursion before the child, top-down. Only
				// FOLDER parents are handled, so a missing project is not created.
				if ( parent.getType() == IResource.FOLDER && !( ( IFolder )parent ).exists() ) {
					createFolderHelper( ( IFolder )parent, monitor, isDerived );
				}
				( ( IFile )folder ).create( null, true, monitor );
			}

			// Derived is set even when the file already existed. Ancestors created by the
			// recursion get the same flag.
			if ( isDerived ) {
				folder.setDerived( true );
			}
		
			break;
		case IResource.FOLDER:
			if ( !folder.exists() ) {
				IContainer parent = folder.getParent();
				if ( parent.getType() == IResource.FOLDER && !( ( IFolder )parent ).exists() ) {
					createFolderHelper( ( IFolder )parent, monitor, isDerived );
				}
			
				( ( IFolder )folder ).create( false, true, monitor );
			}
			if ( isDerived ) {
				folder.setDerived( true );
			}
			break;
		// Projects and the workspace root are left untouched.
		default:
			break;
		}
	}
}
