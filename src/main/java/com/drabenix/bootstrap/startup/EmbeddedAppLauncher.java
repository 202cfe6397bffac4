package com.drabenix.bootstrap.startup;

public class EmbeddedAppLauncher 
{
	public static final String SYSTEM_PROFILE_PATH_PROPERTY = "system.profile.path";

	public static final String USER_PROFILE_PATH_PROPERTY = "user.profile.path";

	public static EmbeddedStartupProfile startupProfile = null;
	
	
	/**
	 * Builds the loader from the profiles, makes it the context loader, then calls the embedded
	 * app's static main with the same args.
	 */
	public static void main(String[] args)
	{
		try
		{
			// EmbeddedStartupProfile
			startupProfile = new EmbeddedStartupProfile();
			
			StartupClassLoader startupClassLoader =
				new StartupClassLoader(startupProfile.getClassPath());
			
			// Setting context loader
			Thread.currentThread().setContextClassLoader(startupClassLoader);
			
			// Getting embedded main class
			Class mainClass = startupClassLoader.loadClass(startupProfile.getEmbeddedApp());

			// Getting and invoking instance
			mainClass.getMethod("main",
				new Class[] { String[].class }).invoke(null,
				new Object[] { args });
		}
		catch (Throwable t)
		{
			// Any failure, including one thrown by the embedded main, is printed and ends the
			// process with status 1.
			t.printStackTrace();
			System.exit(1);
		}
	}
	
}
