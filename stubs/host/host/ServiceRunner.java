package host;

import com.drabenix.bootstrap.startup.Startup;

/**
 * Stand-in for the service host that runs the launcher as a service: it starts it, waits for
 * the end of standard input, then shuts it down.
 */
public class ServiceRunner
{
	public static void main(String[] args) throws Exception
	{
		Startup.main(args);

		System.out.println("Service running until the input ends");
		while (System.in.read() != -1)
		{
		}

		Startup.shutdown();
	}
}
