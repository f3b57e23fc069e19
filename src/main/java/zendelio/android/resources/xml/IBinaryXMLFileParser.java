/*
 * Contract for a parser that turns binary XML bytes into a document and indexes its nodes by tag.
 */
package zendelio.android.resources.xml;

import java.io.IOException;
import java.util.List;

public interface IBinaryXMLFileParser {
	public void parseFile(byte[] fileContent) throws IOException;
	public AXmlDocument getDocument();
	public List<AXmlNode> getNodesWithTag(String tag);
}
