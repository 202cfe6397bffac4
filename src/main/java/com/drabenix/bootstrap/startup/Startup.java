package com.drabenix.bootstrap.startup;

import java.io.File;

/**
 * Framework class, responsible to be called by any server implementation
 * (like Daemon service). The class to be called for the "real startup"
 * is defined by the name of the class specified inside of the startup
 * profile. The thread stays alive until shutdown is called.
 */
public class Startup extends Thread
{
	private StartupProfile m_profile;

	private final Object m_waitObject = new Object();

	// Name of the system's property to access system profile path
	private static final String SYSTEM_PROFILE_PATH = "system.profile.path";

	private static final String EMBEDDED_MODE = "embedded";

	private Startup()
	{
		super();
		setName("Startup");
	}

	/**
	 * Blocks until interrupted; shutdown interrupts this thread, which ends run.
	 */
	public void run()
	{
		try
		{
			// Waiting program to be terminated
			synchronized (m_waitObject)
			{
				// Nothing in this class notifies this object, so only an interrupt ends the wait.
				m_waitObject.wait();
			}
		}
		catch (InterruptedException e)
		{
			// Shutdown system
		}
	}

	/**
	 * Creates the startup profile and starts it.
	 *
	 * @param args (the first parameter is used as the full path
	 *             to the startup profile when the system property is not set).
	 */
	public void init(String[] args)
		throws Exception
	{
		// Checking embedded mode
		String embedded = System.getProperty(EMBEDDED_MODE);

		// True or false
		boolean isEmbedded =
			embedded != null && "true".equalsIgnoreCase(embedded);

		// Getting system profile
		String systemProfilePath = System.getProperty(SYSTEM_PROFILE_PATH);

		File systemProfile = null;

		// The system property takes precedence over the first argument.
		if (systemProfilePath != null)
		{
			systemProfile = new File(systemProfilePath);
		}
		else if (args.length > 0)
		{
			systemProfile = new File(args[0]);
		}

		// In embedded mode the profile may be built with a null file.
		if (isEmbedded || systemProfile != null)
		{
			m_profile = new StartupProfile(systemProfile);
		}
		else
		{
			throw new IllegalArgumentException("No system profile: set -D" +
				SYSTEM_PROFILE_PATH + " or give its path as the first argument");
		}

		// Starting profile
		m_profile.start();
	}


	/**
	 * A second call does nothing, because the profile reference is cleared.
	 */
	public void exit()
	{
		if (m_profile != null)
		{
			StartupProfile.shutdown();

			// release the reference to the StartupProfile object
			m_profile = null;
		}
	}

	private static final Object MUTEX = new Object();

	private static Startup m_startup = null;

	public static void main(String[] args) throws Exception
	{
		// Only the first call creates, initializes and starts the instance; later calls do
		// nothing.
		synchronized (MUTEX)
		{
			if (m_startup == null)
			{
				m_startup = new Startup();

				// Starting init
				m_startup.init(args);

				// Starting up thread
				m_startup.start();
			}
		}
	}

	/**
	 * Requires a prior call to main, and reads m_startup without holding MUTEX.
	 */
	public static void shutdown()
	{
		// Shutting down
		m_startup.exit();

		// Interrupting thread
		m_startup.interrupt();
	}
}
