package com.drabenix.server.session;

/**
 * Stand-in for the server's activation, which this repo does not hold: it prints the values it
 * is given.
 */
public class Activation
{
	public static void changeActivationStatus(int computerId, int engineId, int status)
	{
		System.out.println("Activation status changed: computer " + computerId +
			", engine " + engineId + ", status " + status);
	}
}
