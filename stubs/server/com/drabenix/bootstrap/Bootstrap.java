package com.drabenix.bootstrap;

import java.util.Arrays;

/**
 * Stand-in for the server's startup class, which this repo does not hold: it only prints what
 * the launcher calls it with.
 */
public class Bootstrap
{
	public static void startup()
	{
		System.out.println("Server started");
	}

	public static void startup(String[] parameters)
	{
		System.out.println("Server started with parameters " + Arrays.toString(parameters));
	}

	public static void shutdown()
	{
		System.out.println("Server stopped");
	}

	public static void main(String[] args)
	{
		System.out.println("Server main called with arguments " + Arrays.toString(args));
	}
}
