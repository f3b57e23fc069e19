/*
 * Callback that receives a resource file's name, its resource types and its content stream.
 */
package zendelio.android.resources.xml.parser;

import java.io.InputStream;
import java.util.Set;

public interface IResourceHandler {
	void handleResourceFile(String fileName, Set<String> rtypes, InputStream stream);
}
