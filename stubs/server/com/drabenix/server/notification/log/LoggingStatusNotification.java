package com.drabenix.server.notification.log;

import java.util.Arrays;

/**
 * Stand-in for the server's log notification, which this repo does not hold: it prints the
 * values it is given and returns the number of resources.
 */
public class LoggingStatusNotification
{
	public static int log(int computerId, int engineId, int action, String[] resources)
	{
		System.out.println("Log: computer " + computerId + ", engine " + engineId +
			", action " + action + ", resources " + Arrays.toString(resources));
		return resources.length;
	}
}
