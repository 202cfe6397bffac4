/*
 * Writes XML profiles to a temporary directory and checks what StartupProfile parses from them and
 * when start refuses to run.
 */
package com.drabenix.bootstrap.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartupProfileTest
{
	@TempDir
	Path m_directory;

	private StartupProfile read(String xml) throws Exception
	{
		Path file = m_directory.resolve("profile.xml");
		Files.writeString(file, xml);
		return new StartupProfile(file.toFile());
	}

	@Test
	void readsTheXmlProfileByItsRules() throws Exception
	{
		// The unknown element goes to the do-nothing processor, so b.Other is dropped; the lib
		// root prefixes only later entries, giving before.jar then lib/after.jar; parameters keep
		// document order.
		StartupProfile profile = read("<profile>\n"
			+ "  <class-name>a.Main</class-name>\n"
			+ "  <unknown name=\"x\">b.Other</unknown>\n"
			+ "  <class-path-entry>before.jar</class-path-entry>\n"
			+ "  <class-path-root directory=\"lib\"/>\n"
			+ "  <class-path-entry>after.jar</class-path-entry>\n"
			+ "  <parameter>one</parameter>\n"
			+ "  <parameter>two</parameter>\n"
			+ "</profile>\n");

		assertEquals("a.Main", profile.getStartupClassName());
		assertEquals(List.of("before.jar", "lib/after.jar"), profile.getClassPath());
		assertEquals(List.of("one", "two"), profile.m_classParameters);
	}

	@Test
	void startRefusesAProfileWithoutStartupClassOrMethod() throws Exception
	{
		// An empty class-name leaves no usable name, so canBeStarted fails and start throws before
		// making a loader.
		StartupProfile noName = read("<profile><class-name></class-name></profile>");
		assertEquals("The startup class can not be started due to the fact that the starup profile"
			+ " does not specify the startup class name",
			assertThrows(RuntimeException.class, noName::start).getMessage());

		// Activation has no startup(String[]): start has already set the context loader and
		// initialized the facades by the time getMethod fails, and that failure becomes the No
		// main method message.
		StartupProfile noMethod = read("<profile>"
			+ "<class-name>com.drabenix.server.session.Activation</class-name>"
			+ "<class-path-entry>target/stubs/server</class-path-entry></profile>");
		assertEquals("No main method found in startup class com.drabenix.server.session.Activation",
			assertThrows(RuntimeException.class, noMethod::start).getMessage());
	}
}
