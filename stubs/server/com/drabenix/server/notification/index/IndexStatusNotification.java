package com.drabenix.server.notification.index;

import java.util.Arrays;

/**
 * Stand-in for the server's index notification, which this repo does not hold: it prints the
 * values it is given and returns the number of resources.
 */
public class IndexStatusNotification
{
	public static int updateStatus(int computerId, int engineId, int action, String[] resources)
	{
		System.out.println("Index status: computer " + computerId + ", engine " + engineId +
			", action " + action + ", resources " + Arrays.toString(resources));
		return resources.length;
	}
}
