/*
 * Checks that each of the three facades refuses a call with a RuntimeException naming the method,
 * before any static initialization has pointed it at a server class loader.
 */
package com.drabenix.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FacadeTest
{
	@Test
	void facadesRefuseCallsBeforeTheirInitialization()
	{
		// The whole messages are compared, so the facades' wording and spacing must stay exactly
		// as they are.
		assertEquals("Attempted to invoke the method changeActivationStatus ,which was not intialized",
			assertThrows(RuntimeException.class,
				() -> FacadeActivation.changeActivationStatus(1, 2, 3)).getMessage());
		assertEquals("Attempted to invoke the method updateStatus ,which was not intialized",
			assertThrows(RuntimeException.class,
				() -> FacadeIndexNotification.updateStatus(1, 2, 3, new String[0])).getMessage());
		assertEquals("Attempted to invoke the method log ,which was not intialized",
			assertThrows(RuntimeException.class,
				() -> LogNotification.log(1, 2, 3, new String[0])).getMessage());
	}
}
