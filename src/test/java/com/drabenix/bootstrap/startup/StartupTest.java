package com.drabenix.bootstrap.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drabenix.bootstrap.FacadeActivation;
import com.drabenix.bootstrap.FacadeIndexNotification;
import com.drabenix.bootstrap.LogNotification;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The service job and the facades it serves, on the server stand-in that the build compiles into target/stubs/server.
 */
class StartupTest
{
	@Test
	void startsTheServerServesTheFacadesAndShutsDown() throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			Startup.main(new String[] { "stubs/system-profile.xml" });

			// The thread is found by name among all live threads; orElseThrow fails the test if no
			// such thread exists.
			Thread startup = Thread.getAllStackTraces().keySet().stream()
				.filter(thread -> thread.getName().equals("Startup")).findFirst().orElseThrow();
			assertTrue(startup.isAlive());

			// The facades reach the server classes of the profile's loader
			FacadeActivation.changeActivationStatus(1, 2, 3);
			assertEquals(1, FacadeIndexNotification.updateStatus(1, 2, 3, new String[] { "a" }));
			assertEquals(2, LogNotification.log(1, 2, 3, new String[] { "a", "b" }));

			Startup.shutdown();
			// The join is bounded, so a thread that never ends fails the assertion rather than
			// hanging the test.
			startup.join(10000);
			assertFalse(startup.isAlive());
		}
		finally
		{
			System.setOut(console);
		}
		// startup(String[]) got first and second from the profile; the brackets are escaped
		// because each line is a regular expression.
		assertLinesMatch(List.of(
			"Server started with parameters \\[first, second\\]",
			"Activation status changed: computer 1, engine 2, status 3",
			"Index status: computer 1, engine 2, action 3, resources \\[a\\]",
			"Log: computer 1, engine 2, action 3, resources \\[a, b\\]",
			"Server stopped"),
			out.toString().lines().toList());
	}
}
