/*
 * One element of a parsed binary XML tree, linked both to its parent and to its children. Its
 * attributes are looked up by name alone.
 */
package zendelio.android.resources.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AXmlNode {
	private String tag;
	private AXmlNode parent;
	private List<AXmlNode> children = new ArrayList<AXmlNode>();
	
	//attribute name to its value: String, Integer (also a reference's resource id) or Boolean
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public AXmlNode(String tag, AXmlNode parent) {
		this.tag = tag;
		this.parent = parent;
		// Registering with the parent here keeps children in creation order. A null parent marks
		// the root.
		if (parent != null)
			parent.children.add(this);
	}

	public String getTag() {
		return tag;
	}

	public AXmlNode getParent() {
		return parent;
	}

	public List<AXmlNode> getChildren() {
		return children;
	}

	public void addAttribute(String name, Object value) {
		// A repeated name replaces the earlier value.
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
