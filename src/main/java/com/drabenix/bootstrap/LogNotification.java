/*
 * Forwards log requests by reflection to a log method of a class loaded through a supplied class
 * loader. initialization must run first to cache the public method taking three ints and a String
 * array. log then calls it as static, passes resourcesLogged through as is, and returns the
 * Integer result unboxed.
 */
package com.drabenix.bootstrap;

import java.lang.reflect.Method;

public class LogNotification
{
	private static final String LOG_NOTIFICATION = "com.drabenix.server.notification.log.LoggingStatusNotification";
	
	private static final String METHOD_NAME = "log";
	
	private static Method methodToRun = null;
	
    public static void initialization(ClassLoader classloader) throws ClassNotFoundException, NoSuchMethodException 
    {
    	Class clazz = classloader.loadClass(LOG_NOTIFICATION);
    		
    	methodToRun = clazz.getMethod(METHOD_NAME, new Class[]{int.class, int.class, int.class, String[].class});
    } 


    public static int log(int computerId, int engineId, int action, String[] resourcesLogged)
    {
    	if (methodToRun!=null) 
    	{
			try {
				Object result =  methodToRun.invoke(null, new Object[]{new Integer(computerId), 
																	   new Integer(engineId),
																	   new Integer(action),
																	   resourcesLogged});
				
				return ( (Integer)(result)).intValue();
				
			} catch (Exception e) {   
				// The trace is printed before rethrowing, so the failure is still reported if a
				// caller swallows the RuntimeException.
				e.printStackTrace();
				throw new RuntimeException("Failed to invoke method: " + METHOD_NAME, e);
			}
		}
    	else {
			throw new RuntimeException("Attempted to invoke the method " + METHOD_NAME + " ,which was not intialized");
		}
    }
}
