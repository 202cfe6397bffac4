package com.drabenix.bootstrap.startup;

public class IdleStatusCallback
{
	private static boolean IS_SYSTEM_ON_IDLE = false;
	
	/**
	 * Reports whether the system is idle.
	 */
	public static boolean isSystemOnIdle()
	{
		return IS_SYSTEM_ON_IDLE;
	}
}
