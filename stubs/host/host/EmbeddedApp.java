package host;

import com.drabenix.bootstrap.FacadeActivation;
import com.drabenix.bootstrap.FacadeIndexNotification;
import com.drabenix.bootstrap.LogNotification;
import com.drabenix.bootstrap.startup.EmbeddedAppLauncher;
import com.drabenix.bootstrap.startup.EmbeddedStartupProfile;
import com.drabenix.bootstrap.startup.IdleStatusCallback;

/**
 * Stand-in for the embedded app that EmbeddedAppLauncher runs: it starts the server, calls each
 * facade with its arguments as the resources, runs the server's main and stops the server.
 */
public class EmbeddedApp
{
	public static void main(String[] args) throws Exception
	{
		EmbeddedStartupProfile profile = EmbeddedAppLauncher.startupProfile;
		profile.start();

		FacadeActivation.changeActivationStatus(1, 2, args.length);
		System.out.println("Index notification returned " +
			FacadeIndexNotification.updateStatus(1, 2, 3, args));
		System.out.println("Log notification returned " + LogNotification.log(1, 2, 4, args));
		System.out.println("System on idle: " + IdleStatusCallback.isSystemOnIdle());

		profile.execute("com.drabenix.bootstrap.Bootstrap", args);
		profile.stop();
	}
}
