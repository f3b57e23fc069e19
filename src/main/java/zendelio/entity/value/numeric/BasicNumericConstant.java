/*
 * A numeric value that is known exactly, holding its Soot constant, e.g. IntConstant 4.
 */
package zendelio.entity.value.numeric;

import soot.jimple.NumericConstant;

public class BasicNumericConstant extends AbstractNumericValue {
	private NumericConstant value;

	public BasicNumericConstant(NumericConstant value) {
		this.value = value;
	}

	public NumericConstant getValue() {
		return value;
	}
}
