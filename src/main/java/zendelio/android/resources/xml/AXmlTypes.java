/*
 * Integer type codes for binary XML attribute values: reference, string, first integer, hex
 * integer and boolean.
 */
package zendelio.android.resources.xml;

public class AXmlTypes {
	public static final int TYPE_REFERENCE = 0x0001;
	public static final int TYPE_STRING = 0x0003;
	public static final int TYPE_FIRST_INT = 0x0010;
	public static final int TYPE_INT_HEX = 0x0011;
	public static final int TYPE_INT_BOOLEAN = 0x0012;

}
