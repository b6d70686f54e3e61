/*
 * ReadException with a null message that only wraps an IOException cause.
 */
package media;

import java.io.IOException;

public final class WrappedReadException extends ReadException
{
	public WrappedReadException(IOException cause) {
		super(null, cause);
	}
}
