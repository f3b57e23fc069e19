/*
 * Maps Soot values such as locals to the abstract object each one stands for. Callers fill the
 * returned map directly.
 */
package zendelio.entity;

import java.util.HashMap;
import java.util.Map;

import soot.Value;

public class ContextMessage {
	private Map<Value, Object> localToObject = new HashMap<Value, Object>();

	public Map<Value, Object> getLocalToObject() {
		return localToObject;
	}
}
