/*
 * Shared base for binary XML parsers that holds the document being built and an index from tag
 * name to the nodes that carry it. Subclasses fill the index through addPointer while parsing.
 * getNodesWithTag then returns a fresh copy of the matching list, or an empty list for an unknown
 * tag.
 */
package zendelio.android.resources.xml.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import zendelio.android.resources.xml.AXmlDocument;
import zendelio.android.resources.xml.AXmlNode;
import zendelio.android.resources.xml.IBinaryXMLFileParser;

public abstract class AbstractBinaryXMLFileParser implements IBinaryXMLFileParser {
	protected HashMap<String, ArrayList<AXmlNode>> nodesWithTag;
	protected AXmlDocument document;
	
	public AbstractBinaryXMLFileParser() {
		nodesWithTag = new HashMap<String, ArrayList<AXmlNode>>();
		document = new AXmlDocument();
	}

	/**
	 * Nodes are appended in call order, and a node added twice under one tag is listed twice.
	 */
	protected void addPointer(String tag, AXmlNode node) {
		if (!nodesWithTag.containsKey(tag))
			nodesWithTag.put(tag, new ArrayList<AXmlNode>());
		nodesWithTag.get(tag).add(node);
	}
	
	@Override
	public AXmlDocument getDocument() {
		return document;
	}
	
	@Override
	public List<AXmlNode> getNodesWithTag(String tag) {
		if (nodesWithTag.containsKey(tag))
			return new ArrayList<AXmlNode>(nodesWithTag.get(tag));
		return Collections.emptyList();
	}
}
