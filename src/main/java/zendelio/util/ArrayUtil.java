/*
 * Builds array element references for the analysis from a Soot index value. A numeric constant
 * index is wrapped directly, and any other index is resolved through the context's local-to-object
 * map. A private bound check compares a constant index against a constant length and throws when
 * the index is too large.
 */
package zendelio.util;

import zendelio.entity.BasicArrayRef;
import zendelio.entity.ContextMessage;
import zendelio.entity.value.heap.array.AbstractArrayHeapObject;
import zendelio.entity.value.numeric.AbstractNumericValue;
import zendelio.entity.value.numeric.BasicNumericConstant;
import zendelio.exception.analysis.AndrolicArrayIndexOutOfBoundException;

import soot.Value;
import soot.jimple.IntConstant;
import soot.jimple.NumericConstant;

public final class ArrayUtil {

	private ArrayUtil() {
	}

	public static BasicArrayRef createArrayRef(ContextMessage context, AbstractArrayHeapObject arrayObject, Value index,
			Value op) throws AndrolicArrayIndexOutOfBoundException {
		BasicArrayRef arrayRef = null;

		if (index instanceof NumericConstant) {
			NumericConstant indexNum = (NumericConstant)index; 
			arrayRef = new BasicArrayRef(arrayObject, new BasicNumericConstant(indexNum));
		} else {
			// The object mapped to the index local must be an AbstractNumericValue, otherwise this
			// cast throws ClassCastException.
			AbstractNumericValue realIndex = (AbstractNumericValue) context.getLocalToObject().get(index);
			arrayRef = new BasicArrayRef(arrayObject, realIndex);
		}

		return arrayRef;

	}

	private static void checkIndexBound(NumericConstant length, NumericConstant index, Value op)
			throws AndrolicArrayIndexOutOfBoundException {
		// greaterThanOrEqual yields an IntConstant that is 1 when true and 0 when false. For
		// example, index 5 with length 5 gives 1 and throws, while index 4 gives 0 and passes.
		IntConstant result = (IntConstant) index.greaterThanOrEqual(length);
		if (result.value == 1) {
			throw new AndrolicArrayIndexOutOfBoundException("index: " + index.toString() + " is out of bound of array " + op.toString());
		}
	}
}
