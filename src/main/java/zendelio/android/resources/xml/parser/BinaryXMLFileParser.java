/*
 * Builds the AXmlNode tree from binary XML bytes by answering AxmlReader's visitor callbacks.
 * Namespaces and the top-level element go into the inherited document. Each element gets its own
 * NodeHandler, which fills in its attributes and creates its children. Input that is not binary
 * XML makes parsing throw.
 */
package zendelio.android.resources.xml.parser;

import java.io.IOException;

import pxb.android.axml.AxmlReader;
import pxb.android.axml.AxmlVisitor;
import pxb.android.axml.NodeVisitor;
import zendelio.android.resources.xml.AXmlNamespace;
import zendelio.android.resources.xml.AXmlNode;

public class BinaryXMLFileParser extends AbstractBinaryXMLFileParser {

	@Override
	public void parseFile(byte[] fileContent) throws IOException {
		new AxmlReader(fileContent).accept(new AxmlVisitor() {
			@Override
			public void ns(String prefix, String uri, int line) {
				document.addNamespace(new AXmlNamespace(prefix, uri, line));
			}

			@Override
			public NodeVisitor child(String ns, String name) {
				AXmlNode rootNode = new AXmlNode(name, null);
				document.setRootNode(rootNode);
				return new NodeHandler(rootNode);
			}
		});
	}

	/**
	 * fills one node with the attributes the reader visits, and makes its children
	 */
	private class NodeHandler extends NodeVisitor {
		private AXmlNode node;

		NodeHandler(AXmlNode node) {
			this.node = node;
			// Each node is registered by tag as it is created, so nodes are recorded in document
			// order.
			addPointer(node.getTag(), node);
		}

		@Override
		public void attr(String ns, String name, int resourceId, int type, Object value) {
			// The namespace is dropped, so android:name is stored as "name".
			node.addAttribute(name, value);
		}

		@Override
		public NodeVisitor child(String ns, String name) {
			return new NodeHandler(new AXmlNode(name, node));
		}
	}
}
