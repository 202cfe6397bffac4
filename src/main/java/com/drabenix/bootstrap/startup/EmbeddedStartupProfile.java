package com.drabenix.bootstrap.startup;

import com.drabenix.util.io.IO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.xml.sax.SAXException;

/**
 * Profile read from plain-text files named by system properties: the first line names a class,
 * later lines are class path entries.
 */
public class EmbeddedStartupProfile extends StartupProfile
{
	/**
	 * The name of the start method to call.
	 */
	private static final String STARTUP_METHOD = "startup";

	private static final String SHUTDOWN_METHOD = "shutdown";

	/**
	 * A null parameter array makes getMethod look up a no-argument method.
	 */
	private static final Class<?>[] NO_PARAMETERS = null;

	private static final String DEFAULT_MAIN =
		"com.drabenix.bootstrap.Bootstrap";
		
	protected Class<?> m_mainClass;

	protected StartupClassLoader m_classLoader;

	protected String m_embeddedApp;

	private static final String ROOT_DIRECTORY_ATTR =
		"root-directory=";
	
	private static final boolean DEBUG = Boolean.getBoolean("startup-profile.debug");

	private static final String CLASS_NAME =
		EmbeddedStartupProfile.class.getName();

	public EmbeddedStartupProfile()
		throws SAXException,
			FileNotFoundException,
			IOException
	{
		super(null);

		// Getting startup profile
		String systemProfile =
			System.getProperty(EmbeddedAppLauncher.SYSTEM_PROFILE_PATH_PROPERTY);

		// Without this property the startup class is DEFAULT_MAIN and no system class path entries
		// are added.
		if (systemProfile != null)
		{
			BufferedReader reader = null;

			try
			{
				// Getting startup profile stream
				reader =
					new BufferedReader(
						new FileReader(
							new File(systemProfile)));

				// Getting main class
				setStartupClassName(reader.readLine());

				// Adding class paths
				addClassPaths(reader);
			}
			finally
			{
				// Runs even when reading throws.
				IO.close(reader);
			}
		}
		else
		{
			setStartupClassName(DEFAULT_MAIN);
		}

		// Getting user profile
		String userProfile = System.getProperty(
			EmbeddedAppLauncher.USER_PROFILE_PATH_PROPERTY);

		if (DEBUG)
		{
			if (userProfile == null)
			{
				log("<init>", "System properties == " +
					System.getProperties());				
			}
			else
			{
				log("<init>", "userProfile == " + userProfile);
			}
		}

		// If user profile informed
		if (userProfile != null)
		{
			// The first line names the embedded app; without this property getEmbeddedApp returns
			// null.
			BufferedReader reader = null;

			try
			{
				// Getting user profile stream
				reader =
					new BufferedReader(
						new FileReader(
							new File(userProfile)));

				// Getting embedded application
				m_embeddedApp = reader.readLine();

				// Adding class paths
				addClassPaths(reader);
			}
			finally
			{
				IO.close(reader);
			}
		}
	}

	/**
	 * Reads the remaining lines as class path entries; a
	 * "root-directory=" line sets the prefix for the entries after it.
	 */
	private void addClassPaths(BufferedReader reader) throws IOException
	{
		String line;
		String rootDirectory = "";

		while ((line = reader.readLine()) != null)
		{
			// A prefix line affects only the entries after it; "root-directory=/opt" then
			// "lib/a.jar" adds "/opt/lib/a.jar". An empty value turns the prefix off again.
			if (line.startsWith(ROOT_DIRECTORY_ATTR))
			{
				rootDirectory =
					line.substring(ROOT_DIRECTORY_ATTR.length());
			}
			else
			{
				if (rootDirectory.length() == 0)
				{
					addClassPathEntry(line);
				}
				else
				{
					addClassPathEntry(rootDirectory + "/" + line);
				}

				if (DEBUG)
				{ 
					log("addClassPaths()",
						"Added " + rootDirectory + "/" + line);
				}
			}
		}
	}

	public String getEmbeddedApp()
	{
		return m_embeddedApp;
	}

	/**
	 * Start the service.
	 *
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public void start() throws ClassNotFoundException,
		IllegalAccessException,
		InvocationTargetException
	{
		if (canBeStarted())
		{
			// The cast needs the context loader to be a StartupClassLoader, as EmbeddedAppLauncher
			// sets it; otherwise ClassCastException.
			m_classLoader =
				(StartupClassLoader)
					Thread.currentThread().getContextClassLoader();

			m_mainClass =
				m_classLoader.loadClass(getStartupClassName());

			try
			{
				// Runs before the startup method; a NoSuchMethodException from anywhere in this
				// block is reported as a missing startup method.
				loadFacadeClassesOnDemand(m_classLoader);

				Method mainMethod =
					m_mainClass.getMethod(
						STARTUP_METHOD, NO_PARAMETERS);

				// call the startup (static) method with no parameters
				mainMethod.invoke(null);
			}
			catch (NoSuchMethodException e)
			{
				throw new RuntimeException(
					"No main method found in startup class " +
						getStartupClassName());
			}
		}
		else
		{
			// startup class name was never specified
			throw new RuntimeException(
				"The startup class can not be started due to the fact" +
				" that the starup profile does not specify the startup class name");
		}
	}

	/**
	 * Stop the service.
	 */
	public void stop()
	{
		if (DEBUG)
		{
			log("stop()", "--------------------------------------------");
		}

		// In this class m_mainClass is assigned only by start, so start must run first.
		try
		{
			// Getting shutdown method
			Method mainMethod =
				m_mainClass.getMethod(SHUTDOWN_METHOD);

			if (DEBUG)
			{
				log("stop()", "mainMethod == " + mainMethod);
			}

			mainMethod.invoke(null);
		}
		catch (Exception e)
		{
			// Every failure, including one thrown by shutdown itself, is printed and rethrown with
			// the same message.
			e.printStackTrace();

			throw new RuntimeException(
				"No main method found in startup class " +
					getStartupClassName());
		}
	}

	/**
	 * Executes the main method within the specified
	 * java class and passes the arguments along into the executed
	 * method.
	 *
	 * @param javaClassName
	 * @param passedInArgs
	 */
	public void execute(final String javaClassName,
		final String [] passedInArgs) throws Exception
	{
		// Needs start first; m_classLoader is assigned only there.
		if (DEBUG)
		{
			System.out.println(
				"Loading " + javaClassName + " on class loader " + m_classLoader.toString());
		}
		// The parameter type comes from the array itself, so a null array fails here.
		Class[] parameterTypes = new Class[]{ passedInArgs.getClass() };

		Method method =
			m_classLoader.loadClass(javaClassName).getMethod(
				"main", parameterTypes);

		// Wrapped so invoke passes the array as main's single argument instead of spreading it.
		method.invoke(null, new Object[] { passedInArgs });
	}

	private static void log(final String methodName, String msg)
	{
		System.out.println(CLASS_NAME+"::"+methodName+": " + msg + ".");
	}
}
