/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	public InputStream open() throws IOException;
}
