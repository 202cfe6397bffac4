/*
 * Bridges callers to an activation-status method in a separately loaded class, reached by
 * reflection. initialization must run first to resolve and cache the method.
 * changeActivationStatus then calls it, and throws RuntimeException if setup never ran or the call
 * fails.
 */
package com.drabenix.bootstrap;

import java.lang.reflect.Method;

public final class FacadeActivation 
{

	private static final String ACTIVATION_CLASSNAME = "com.drabenix.server.session.Activation";
	
	private static final String METHOD_NAME = "changeActivationStatus";
	
	private static Method methodToRun = null;
	
    
	public static void initialization(ClassLoader classloader) throws ClassNotFoundException, NoSuchMethodException {
    	Class clazz = classloader.loadClass(ACTIVATION_CLASSNAME);
    		
    	methodToRun = clazz.getMethod(METHOD_NAME, new Class[]{int.class, int.class, int.class});
    }


	public static void changeActivationStatus(int computerID, int engineID, int currentstatus) 
	{
		if(methodToRun!=null) {
			try {
				// The null target means the method is called as static, and each int is boxed to
				// match the reflected int parameters.
				methodToRun.invoke(null, new Object[]{new Integer(computerID), new Integer(engineID), new Integer(currentstatus)});
			} catch (Exception e) {   
				throw new RuntimeException("Failed to invoke method: " + METHOD_NAME, e);
			}
		} else {
			throw new RuntimeException("Attempted to invoke the method " + METHOD_NAME + " ,which was not intialized");
		}
	}   
}
