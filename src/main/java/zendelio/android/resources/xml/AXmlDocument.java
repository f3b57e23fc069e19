/*
 * Holds a parsed binary XML tree's root node and its namespaces keyed by prefix. The namespace map
 * is created only when the first namespace with a non-empty URI is added.
 */
package zendelio.android.resources.xml;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AXmlDocument {
	private AXmlNode rootNode;
	
	//prefix to namespaces
	Map<String, AXmlNamespace> namespaces = null; 
	
	public AXmlNode getRootNode() {
		return rootNode;
	}
	
	public void setRootNode(AXmlNode rootNode) {
		this.rootNode = rootNode;
	}
	
	public void addNamespace(AXmlNamespace ns) {
		if (ns.getUri() == null || ns.getUri().isEmpty())
			return;
		
		if (namespaces == null)
			namespaces = new HashMap<String, AXmlNamespace>();
		
		// A later namespace with the same prefix replaces the earlier one.
		namespaces.put(ns.getPrefix(), ns);
	}
	
	public Collection<AXmlNamespace> getNamespaces() {
		if (namespaces == null)
			return Collections.emptyList();
		return namespaces.values();
	}
}
