/*
 * IOException that carries both a message and the underlying I/O cause.
 */
package media;

import java.io.IOException;

public class ReadException extends IOException
{
	public ReadException(String message, IOException cause) {
		super(message, cause);
	}
}
