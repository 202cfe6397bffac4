/*
 * Builds a URLClassLoader that starts with no URLs and then adds one file URL per listed path.
 * Paths that cannot become URLs are reported on standard output and skipped, so construction does
 * not fail on them.
 */
package com.drabenix.bootstrap.startup;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

public class StartupClassLoader extends URLClassLoader
{
	public StartupClassLoader(List<String> classPaths)
	{
		super(new URL[0]);
		
		// Adding paths to URL class loader
		addListOfPaths(classPaths);
	}
	
	/**
	 * Synchronized on this loader, so only one thread at a time loads through it; the loading
	 * itself is left to the superclass.
	 */
	@Override
	protected synchronized Class<?> loadClass(String className, boolean resolve)
			throws ClassNotFoundException
	{
				
		return super.loadClass(className, resolve);
	}
	
	private void addListOfPaths(List<String> classPaths)
	{
		for ( String classPath : classPaths )
		{
			try
			{
				// Converting to URL
				URL pathURL = convertPathToFileURL(classPath);
				
				// Adding to URL class loader
				addURL(pathURL);
			}
			catch (MalformedURLException malformed)
			{
				System.out.println("Failed to add path: " + classPath + ", it is not a valid path.");
			}
		}
	}
	
	private static URL convertPathToFileURL(String path)
			throws MalformedURLException
	{
		// File.toURI makes relative paths absolute and ends existing directories with a slash,
		// which URLClassLoader needs to treat them as directories.
		return new File(path).toURI().toURL();
	}
}
