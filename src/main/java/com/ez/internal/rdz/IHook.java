/*
 * Contract for checking, opening and reading files addressed by a relative path and a server name.
 * One editor overload also takes jump, start and end offsets.
 */
package com.ez.internal.rdz;

import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IHook 
{
	public boolean isValidRdzPath(String relativePath);
	
	public void openRDZEditor(IProgressMonitor monitor, String relativePath, String serverName);
	
	public void openRDZEditor(IProgressMonitor monitor, String relativePath, String serverName, int jumpOffset, int startOffset, int endOffset);
		
	public InputStream getFileContent(IProgressMonitor monitor, String relativePath, String serverName);
}
