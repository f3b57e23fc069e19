/*
 * Checks ArrayUtil.createArrayRef. A constant index is wrapped in a new BasicNumericConstant, and
 * a local index is replaced by the object that the context maps it to.
 */
package zendelio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import soot.IntType;
import soot.Local;
import soot.jimple.IntConstant;
import soot.jimple.Jimple;
import zendelio.entity.BasicArrayRef;
import zendelio.entity.ContextMessage;
import zendelio.entity.value.heap.array.AbstractArrayHeapObject;
import zendelio.entity.value.numeric.BasicNumericConstant;

public class ArrayUtilTest {
	@Test
	public void takesConstantIndexAsItIsAndLocalIndexFromContext() throws Exception {
		// An anonymous subclass is enough because the base class is abstract and empty.
		AbstractArrayHeapObject array = new AbstractArrayHeapObject() {
		};
		Local arrayLocal = Jimple.v().newLocal("a", IntType.v().makeArrayType());
		Local indexLocal = Jimple.v().newLocal("i", IntType.v());
		BasicNumericConstant index = new BasicNumericConstant(IntConstant.v(4));
		ContextMessage context = new ContextMessage();
		// The context maps local i to the constant 4.
		context.getLocalToObject().put(indexLocal, index);

		BasicArrayRef constantRef = ArrayUtil.createArrayRef(context, array, IntConstant.v(2), arrayLocal);
		assertSame(array, constantRef.getArrayObject());
		assertEquals(IntConstant.v(2), ((BasicNumericConstant) constantRef.getIndex()).getValue());
		// assertSame shows that the very object from the context map is reused.
		assertSame(index, ArrayUtil.createArrayRef(context, array, indexLocal, arrayLocal).getIndex());
	}
}
