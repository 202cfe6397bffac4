/*
 * Checks how EmbeddedStartupProfile reads the text profiles named by two system properties: first
 * lines are class names, later lines are class path entries, system entries before user ones.
 */
package com.drabenix.bootstrap.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmbeddedStartupProfileTest
{
	@TempDir
	Path m_directory;

	private String write(String name, String text) throws Exception
	{
		return Files.writeString(m_directory.resolve(name), text).toString();
	}

	@Test
	void rootDirectoryLinesPrefixTheEntriesAfterThem() throws Exception
	{
		// first.jar stays bare, root-directory=/opt makes lib/a.jar into /opt/lib/a.jar, that root
		// stops at the user profile, and an empty root-directory= leaves d.jar bare.
		System.setProperty("system.profile.path",
			write("system.txt", "a.Main\nfirst.jar\nroot-directory=/opt\nlib/a.jar\n"));
		System.setProperty("user.profile.path",
			write("user.txt", "a.App\nb.jar\nroot-directory=/home\nc.jar\nroot-directory=\nd.jar\n"));

		EmbeddedStartupProfile profile = new EmbeddedStartupProfile();

		assertEquals("a.Main", profile.getStartupClassName());
		assertEquals("a.App", profile.getEmbeddedApp());
		assertEquals(List.of("first.jar", "/opt/lib/a.jar", "b.jar", "/home/c.jar", "d.jar"),
			profile.getClassPath());
	}

	@Test
	void withoutSystemProfileTheStartupClassIsTheDefault() throws Exception
	{
		// System properties outlive a test, so the path is cleared to reach the default startup
		// class.
		System.clearProperty("system.profile.path");
		System.setProperty("user.profile.path", write("user.txt", "a.App\nb.jar\n"));

		EmbeddedStartupProfile profile = new EmbeddedStartupProfile();

		assertEquals("com.drabenix.bootstrap.Bootstrap", profile.getStartupClassName());
		assertEquals(List.of("b.jar"), profile.getClassPath());
	}
}
