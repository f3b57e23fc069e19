/*
 * Parses the manifest of the notes test apk and checks the tree it builds. It covers the root tag,
 * attributes with their decoded types, the declared namespace, and the two activity nodes found by
 * tag along with their parent and order. It also checks that an absent tag gives an empty result
 * and that plain-text XML is rejected.
 */
package zendelio.android.resources.xml.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;

import zendelio.android.resources.xml.AXmlNamespace;
import zendelio.android.resources.xml.AXmlNode;

public class BinaryXMLFileParserTest {
	@Test
	public void parsesManifest() throws Exception {
		BinaryXMLFileParser parser = new BinaryXMLFileParser();
		try (ZipFile apk = new ZipFile("src/test/resources/notes.apk")) {
			parser.parseFile(apk.getInputStream(apk.getEntry("AndroidManifest.xml")).readAllBytes());
		}

		AXmlNode manifest = parser.getDocument().getRootNode();
		assertEquals("manifest", manifest.getTag());
		assertEquals("com.example.notes", manifest.getAttribute("package"));
		// Integer attributes come back as Integer, here 3.
		assertEquals(3, manifest.getAttribute("versionCode"));
		AXmlNamespace android = parser.getDocument().getNamespaces().iterator().next();
		assertEquals("android", android.getPrefix());
		assertEquals("http://schemas.android.com/apk/res/android", android.getUri());

		List<AXmlNode> activities = parser.getNodesWithTag("activity");
		assertEquals(2, activities.size());
		// The name is stored as written, and adding the package prefix is left to the caller.
		assertEquals(".MainActivity", activities.get(0).getAttribute("name"));
		assertEquals(Boolean.TRUE, activities.get(0).getAttribute("exported"));
		assertEquals("com.example.notes.EditActivity", activities.get(1).getAttribute("name"));
		assertEquals("application", activities.get(0).getParent().getTag());
		// The application's children are exactly the two activities, in document order.
		assertEquals(activities, activities.get(0).getParent().getChildren());
		// An absent tag gives an empty list, not null.
		assertTrue(parser.getNodesWithTag("service").isEmpty());
	}

	@Test(expected = RuntimeException.class)
	public void failsOnTextXml() throws Exception {
		new BinaryXMLFileParser().parseFile("<manifest package=\"a\"/>".getBytes());
	}
}
