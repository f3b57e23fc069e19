/*
 * Checks constant folding of binary expressions and casts, with Java semantics for comparisons,
 * bit operations, NaN and narrowing. A null result marks an expression that the helpers do not
 * fold.
 */
package zendelio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import soot.ByteType;
import soot.IntType;
import soot.LongType;
import soot.jimple.DoubleConstant;
import soot.jimple.FloatConstant;
import soot.jimple.IntConstant;
import soot.jimple.Jimple;
import soot.jimple.LongConstant;

public class NumericProcessTest {
	private final Jimple jimple = Jimple.v();

	@Test
	public void foldsBinaryExpressions() {
		IntConstant two = IntConstant.v(2), three = IntConstant.v(3);
		DoubleConstant half = DoubleConstant.v(0.5), nan = DoubleConstant.v(Double.NaN);

		assertEquals(IntConstant.v(5), NumericProcess.calculateBinopExpr(two, three, jimple.newAddExpr(two, three)));
		// A true comparison folds to 1.
		assertEquals(IntConstant.v(1), NumericProcess.calculateBinopExpr(two, three, jimple.newLtExpr(two, three)));
		// 0b10 & 0b11 = 0b10, which is 2.
		assertEquals(IntConstant.v(2), NumericProcess.calculateBinopExpr(two, three, jimple.newAndExpr(two, three)));
		// 2 << 3 = 16.
		assertEquals(IntConstant.v(16), NumericProcess.calculateBinopExpr(two, three, jimple.newShlExpr(two, three)));
		// When NaN is involved, cmpl yields -1 and cmpg yields 1.
		assertEquals(IntConstant.v(-1), NumericProcess.calculateBinopExpr(half, nan, jimple.newCmplExpr(half, nan)));
		assertEquals(IntConstant.v(1), NumericProcess.calculateBinopExpr(half, nan, jimple.newCmpgExpr(half, nan)));
		LongConstant small = LongConstant.v(2), large = LongConstant.v(3);
		assertEquals(IntConstant.v(-1), NumericProcess.calculateBinopExpr(small, large, jimple.newCmpExpr(small, large)));
		// cmpl on int operands folds to null.
		assertNull(NumericProcess.calculateBinopExpr(two, three, jimple.newCmplExpr(two, three)));
	}

	@Test
	public void castsConstants() {
		// Keeping the low byte gives 200 - 256 = -56.
		assertEquals(IntConstant.v(-56), NumericProcess.calculateCastExpr(ByteType.v(), IntConstant.v(200)).getValue());
		assertEquals(LongConstant.v(3), NumericProcess.calculateCastExpr(LongType.v(), DoubleConstant.v(3.9)).getValue());
		// 4000000000 - 2^32 = -294967296.
		assertEquals(IntConstant.v(-294967296), NumericProcess.calculateCastExpr(IntType.v(), LongConstant.v(4000000000L)).getValue());
		assertEquals(IntConstant.v(3), NumericProcess.calculateCastExpr(IntType.v(), DoubleConstant.v(3.9)).getValue());
		// Float-to-int conversion rounds toward zero, so -2.5 becomes -2.
		assertEquals(IntConstant.v(-2), NumericProcess.calculateCastExpr(IntType.v(), FloatConstant.v(-2.5f)).getValue());
		// Casting an int to int gives null.
		assertNull(NumericProcess.calculateCastExpr(IntType.v(), IntConstant.v(200)));
	}
}
