package com.drabenix.util.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class IO
{
	private IO()
	{
	}

	/**
	 * Closes the given stream or reader; null is allowed (nothing was opened), and an
	 * IOException from closing is swallowed, since this is called from finally blocks.
	 */
	public static void close(Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (IOException e)
			{
				// Nothing more can be done while cleaning up
			}
		}
	}
}
