/*
 * Holds one namespace declaration reported by the binary XML reader: its prefix, its URI and the
 * line that declares it.
 */
package zendelio.android.resources.xml;

public class AXmlNamespace {
	private String prefix;
	private String uri;
	private int line;

	public AXmlNamespace(String prefix, String uri, int line) {
		this.prefix = prefix;
		this.uri = uri;
		this.line = line;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getUri() {
		return uri;
	}

	public int getLine() {
		return line;
	}
}
