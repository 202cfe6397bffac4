package com.drabenix.bootstrap.startup;

import com.drabenix.bootstrap.FacadeActivation;
import com.drabenix.bootstrap.FacadeIndexNotification;
import com.drabenix.bootstrap.LogNotification;
import com.drabenix.bootstrap.startup.processors.ClassNameProcessor;
import com.drabenix.bootstrap.startup.processors.ClassPathEntryProcessor;
import com.drabenix.bootstrap.startup.processors.ClassPathRootProcessor;
import com.drabenix.bootstrap.startup.processors.DoNothingStartupProfileElementProcessor;
import com.drabenix.bootstrap.startup.processors.ParameterProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Profile read from an XML system profile: the startup class name, the class path of the
 * loader that starts it, and the parameters passed to its startup method.
 */
public class StartupProfile
{
	/**
	 * The name of the start method to call.
	 */
	private static final String STARTUP_METHOD = "startup";

	private static final String SHUTDOWN_METHOD = "shutdown";

	/**
	 * The startup class loaded by the last start, whose shutdown method is called by shutdown.
	 */
	private static Class<?> m_startupClass = null;

	private String m_startupClassName;

	private final List<String> m_classPath = new ArrayList<String>();

	protected final List<String> m_classParameters = new ArrayList<String>();

	/**
	 * Reads the XML system profile; a null file reads nothing.
	 */
	public StartupProfile(File systemProfile)
		throws SAXException,
			FileNotFoundException,
			IOException
	{
		if (systemProfile != null)
		{
			try
			{
				SAXParserFactory.newInstance().newSAXParser().parse(
					systemProfile, new ProfileHandler());
			}
			catch (ParserConfigurationException e)
			{
				throw new SAXException(e);
			}
		}
	}

	public void setStartupClassName(String startupClassName)
	{
		m_startupClassName = startupClassName;
	}

	public String getStartupClassName()
	{
		return m_startupClassName;
	}

	/**
	 * True when a non-empty startup class name is set.
	 */
	public boolean canBeStarted()
	{
		return m_startupClassName != null && m_startupClassName.length() > 0;
	}

	public void addClassPathEntry(String classPathEntry)
	{
		m_classPath.add(classPathEntry);
	}

	/**
	 * The class path entries, in the order they were added.
	 */
	public List<String> getClassPath()
	{
		return m_classPath;
	}

	public void addClassParameter(String parameter)
	{
		m_classParameters.add(parameter);
	}

	/**
	 * Start the service: loads the startup class on a new StartupClassLoader, which becomes the
	 * context loader, and calls its static startup(String[]) with the profile's parameters.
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
			StartupClassLoader classLoader = new StartupClassLoader(getClassPath());

			// Setting context loader
			Thread.currentThread().setContextClassLoader(classLoader);

			m_startupClass = classLoader.loadClass(getStartupClassName());

			try
			{
				loadFacadeClassesOnDemand(classLoader);

				Method startupMethod =
					m_startupClass.getMethod(STARTUP_METHOD, String[].class);

				// Wrapped so invoke passes the array as the single argument
				startupMethod.invoke(null,
					new Object[] { m_classParameters.toArray(new String[0]) });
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
	 * Points the facades at the server classes that the given loader holds.
	 */
	protected void loadFacadeClassesOnDemand(ClassLoader classLoader)
		throws ClassNotFoundException,
			NoSuchMethodException
	{
		FacadeActivation.initialization(classLoader);
		FacadeIndexNotification.initialization(classLoader);
		LogNotification.initialization(classLoader);
	}

	/**
	 * Calls the static shutdown method of the startup class that start loaded.
	 */
	public static void shutdown()
	{
		try
		{
			m_startupClass.getMethod(SHUTDOWN_METHOD).invoke(null);
		}
		catch (Exception e)
		{
			throw new RuntimeException(
				"Failed to invoke method: " + SHUTDOWN_METHOD, e);
		}
	}

	/**
	 * Hands each element to the processor of its tag, or to the do-nothing processor: the
	 * attributes at the start tag, the text once at the end tag. Text between tags goes to the
	 * do-nothing processor.
	 */
	private class ProfileHandler extends DefaultHandler
	{
		private final Map<String, StartProfileElementProcessor> m_processors =
			new HashMap<String, StartProfileElementProcessor>();

		private final StartProfileElementProcessor m_doNothingProcessor =
			new DoNothingStartupProfileElementProcessor();

		private StartProfileElementProcessor m_currentProcessor = m_doNothingProcessor;

		private final StringBuilder m_text = new StringBuilder();

		ProfileHandler()
		{
			ClassPathRootProcessor rootProcessor =
				new ClassPathRootProcessor(StartupProfile.this);

			addProcessor(new ClassNameProcessor(StartupProfile.this));
			addProcessor(rootProcessor);
			addProcessor(new ClassPathEntryProcessor(StartupProfile.this, rootProcessor));
			addProcessor(new ParameterProcessor(StartupProfile.this));
		}

		private void addProcessor(StartProfileElementProcessor processor)
		{
			m_processors.put(processor.getTagName(), processor);
		}

		public void startElement(String uri, String localName, String qName,
			Attributes attributes)
		{
			passText();

			m_currentProcessor =
				m_processors.getOrDefault(qName, m_doNothingProcessor);
			m_currentProcessor.processAttributes(attributes);
		}

		public void characters(char[] ch, int start, int length)
		{
			m_text.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String qName)
		{
			passText();

			m_currentProcessor = m_doNothingProcessor;
		}

		private void passText()
		{
			m_currentProcessor.processText(m_text.toString());
			m_text.setLength(0);
		}
	}
}
