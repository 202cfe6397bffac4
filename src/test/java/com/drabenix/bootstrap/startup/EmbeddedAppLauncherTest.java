package com.drabenix.bootstrap.startup;

import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The embedded job: the embedded-app and server stand-ins that the build compiles into
 * target/stubs, reached through the text profiles of stubs/.
 */
class EmbeddedAppLauncherTest
{
	@Test
	void runsTheEmbeddedAppOnTheServer()
	{
		System.setProperty("system.profile.path", "stubs/system-profile.txt");
		System.setProperty("user.profile.path", "stubs/user-profile.txt");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is captured with autoflush and restored in the finally block, so a
		// failing launch still gives the console back.
		System.setOut(new PrintStream(out, true));
		try
		{
			EmbeddedAppLauncher.main(new String[] { "alpha", "beta" });
		}
		finally
		{
			System.setOut(console);
		}
		// Each line is a regular expression, hence the escaped brackets; status 2 and both returns
		// of 2 are the count of the two arguments.
		assertLinesMatch(List.of(
			"Server started",
			"Activation status changed: computer 1, engine 2, status 2",
			"Index status: computer 1, engine 2, action 3, resources \\[alpha, beta\\]",
			"Index notification returned 2",
			"Log: computer 1, engine 2, action 4, resources \\[alpha, beta\\]",
			"Log notification returned 2",
			"System on idle: false",
			"Server main called with arguments \\[alpha, beta\\]",
			"Server stopped"),
			out.toString().lines().toList());
	}
}
