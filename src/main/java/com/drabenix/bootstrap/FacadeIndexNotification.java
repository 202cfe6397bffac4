/*
 * Relays index status updates by reflection to updateStatus on a class loaded through a supplied
 * class loader. initialization caches the public method taking three ints and a String array.
 * updateStatus then invokes it statically and returns its result as an int, or throws
 * RuntimeException when uninitialized or on any failure.
 */
package com.drabenix.bootstrap;

import java.lang.reflect.Method;

public class FacadeIndexNotification
{

	private static final String INDEX_STATUS_NOTIFICATION = "com.drabenix.server.notification.index.IndexStatusNotification";
	
	private static final String METHOD_NAME = "updateStatus";
	
	private static Method methodToRun = null;
	
    public static void initialization(ClassLoader classloader) throws ClassNotFoundException, NoSuchMethodException 
    {
    	Class clazz = classloader.loadClass(INDEX_STATUS_NOTIFICATION);
    		
    	methodToRun = clazz.getMethod(METHOD_NAME, new Class[]{int.class, int.class, int.class, String[].class});
    } 


    public static int updateStatus(int computerId, int engineId, int action, String[] resourcesInvolved)
    {
    	if (methodToRun!=null) 
    	{
			try {
				Object result =  methodToRun.invoke(null, new Object[]{new Integer(computerId), 
																	   new Integer(engineId),
																	   new Integer(action),
																	   resourcesInvolved});
				
				// A null result or one that is not an Integer raises an exception here, which the
				// catch below wraps.
				return ( (Integer)(result)).intValue();
				
			} catch (Exception e) {   
				e.printStackTrace();
				throw new RuntimeException("Failed to invoke method: " + METHOD_NAME, e);
			}
		}
    	else {
			throw new RuntimeException("Attempted to invoke the method " + METHOD_NAME + " ,which was not intialized");
		}
    }
   
}
