/*
 * An array access such as a[i] in abstract form: the array's heap object and the index value. Both
 * are fixed at construction and only read afterwards.
 */
package zendelio.entity;

import zendelio.entity.value.heap.array.AbstractArrayHeapObject;
import zendelio.entity.value.numeric.AbstractNumericValue;

public class BasicArrayRef {
	private AbstractArrayHeapObject arrayObject;
	private AbstractNumericValue index;

	public BasicArrayRef(AbstractArrayHeapObject arrayObject, AbstractNumericValue index) {
		this.arrayObject = arrayObject;
		this.index = index;
	}

	public AbstractArrayHeapObject getArrayObject() {
		return arrayObject;
	}

	public AbstractNumericValue getIndex() {
		return index;
	}
}
