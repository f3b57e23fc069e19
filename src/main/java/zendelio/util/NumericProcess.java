/*
 * Folds constant arithmetic, comparisons and primitive casts over Soot numeric constants, as they
 * appear in Jimple binary and cast expressions. calculateBinopExpr first tries the operators that
 * every numeric constant supports. Other opcodes go to calculateArithmetic for int and long
 * constants, or to calculateReal for float and double constants. calculateCastExpr unwraps the raw
 * Java primitive, and overload resolution then picks the castValue for that primitive, which
 * applies Java's own conversion and wraps the result in a BasicNumericConstant. Unhandled operator
 * or type combinations return null, so callers must check for it.
 */
package zendelio.util;

import zendelio.entity.value.numeric.BasicNumericConstant;

import soot.ByteType;
import soot.CharType;
import soot.DoubleType;
import soot.FloatType;
import soot.IntType;
import soot.LongType;
import soot.ShortType;
import soot.Type;
import soot.jimple.AddExpr;
import soot.jimple.AndExpr;
import soot.jimple.ArithmeticConstant;
import soot.jimple.BinopExpr;
import soot.jimple.CmpExpr;
import soot.jimple.CmpgExpr;
import soot.jimple.CmplExpr;
import soot.jimple.DivExpr;
import soot.jimple.DoubleConstant;
import soot.jimple.EqExpr;
import soot.jimple.FloatConstant;
import soot.jimple.GeExpr;
import soot.jimple.GtExpr;
import soot.jimple.IntConstant;
import soot.jimple.LeExpr;
import soot.jimple.LongConstant;
import soot.jimple.LtExpr;
import soot.jimple.MulExpr;
import soot.jimple.NeExpr;
import soot.jimple.NumericConstant;
import soot.jimple.OrExpr;
import soot.jimple.RealConstant;
import soot.jimple.RemExpr;
import soot.jimple.ShlExpr;
import soot.jimple.ShrExpr;
import soot.jimple.SubExpr;
import soot.jimple.UshrExpr;
import soot.jimple.XorExpr;

/**
 * processing numeric object's calculation and cast
 * all methods in this class is static
 */
public class NumericProcess {
    
    /**
     * calculate the value of left op right depend on the binary operation(binop)
     * @param left : left operand value (Numeric Constant)
     * @param right : right operand value (Numeric Constant)
     * @param binop : binary operation
     * @return : NumericConstant(range of the return value correspond to the binop), or null if the operation is not handled
     */
    public static NumericConstant calculateBinopExpr(NumericConstant left, NumericConstant right, BinopExpr binop) {
        // Operators shared by all numeric constants are tested first, and the arithmetic itself is
        // done by Soot's constant classes.
        if(binop instanceof AddExpr) {
            return left.add(right);
        }
        if(binop instanceof SubExpr) {
            return left.subtract(right);
        }
        if(binop instanceof MulExpr) {
            return left.multiply(right);
        }
        if(binop instanceof DivExpr) {
            return left.divide(right);
        }
        if(binop instanceof RemExpr) {
            return left.remainder(right);
        }
        // Comparison results come back as a numeric constant produced by Soot's implementation,
        // not as a Java boolean.
        if(binop instanceof EqExpr) {
            return left.equalEqual(right);
        }
        if(binop instanceof NeExpr) {
            return left.notEqual(right);
        }
        if(binop instanceof LtExpr) {
            return left.lessThan(right);
        }
        if(binop instanceof LeExpr) {
            return left.lessThanOrEqual(right);
        }
        if(binop instanceof GtExpr) {
            return left.greaterThan(right);
        }
        if(binop instanceof GeExpr) {
            return left.greaterThanOrEqual(right);
        }
        // Only operators not matched above reach here. The left operand's kind selects the branch
        // and right is cast to the same family, so pairing an int-family constant with a real one
        // raises ClassCastException.
        if(left instanceof ArithmeticConstant) {
            return calculateArithmetic((ArithmeticConstant) left, (ArithmeticConstant) right, binop);
        }
        if(left instanceof RealConstant) {
            return calculateReal((RealConstant) left, (RealConstant) right, binop);
        }
        return null;
    }

    /**
     * Handles bitwise, shift and long-compare opcodes for int and long constants, and returns null
     * for any other operator.
     */
    private static ArithmeticConstant calculateArithmetic(ArithmeticConstant left, ArithmeticConstant right, BinopExpr binop) {
        if(binop instanceof AndExpr) {
            return left.and(right);
        }
        if(binop instanceof OrExpr) {
            return left.or(right);
        }
        if(binop instanceof XorExpr) {
            return left.xor(right);
        }
        if(binop instanceof ShlExpr) {
            return left.shiftLeft(right);
        }
        if(binop instanceof ShrExpr) {
            return left.shiftRight(right);
        }
        if(binop instanceof UshrExpr) {
            return left.unsignedShiftRight(right);
        }
        // cmp exists only on LongConstant, so both operands must be longs here. It yields -1, 0 or
        // 1, so cmp(5L, 9L) gives -1.
        if(binop instanceof CmpExpr) {
            return ((LongConstant) left).cmp((LongConstant) right);
        }
        return null;
    }

    /**
     * Handles the compare opcodes for float and double constants, and returns null for any other
     * operator.
     */
    private static NumericConstant calculateReal(RealConstant left, RealConstant right, BinopExpr binop) {
        if(binop instanceof CmpExpr) {
            return left.notEqual(right);
        }
        // cmpl and cmpg differ only when an operand is NaN: cmpl then yields -1 and cmpg yields 1,
        // as the JVM fcmpl/fcmpg and dcmpl/dcmpg instructions do.
        if(binop instanceof CmplExpr) {
            return left.cmpl(right);
        }
        if(binop instanceof CmpgExpr) {
            return left.cmpg(right);
        }
        return null;
    }

    /**
     * Calculate the value of (castType)numericValue where (castType)numericValue is refer to the cast operation expression
     * @param castType : cast to {type}
     * @param numericValue : the numeric constant to cast to castType
     * @return a basic numeric constant holding the cast value, or null if the cast is not handled
     */
    public static BasicNumericConstant calculateCastExpr(Type castType, NumericConstant numericValue) {
        // Each branch reads the primitive field, so Java overload resolution selects the castValue
        // that matches the source type.
        if(numericValue instanceof IntConstant) {
            int value = ((IntConstant) numericValue).value;
            return castValue(value, castType);
        }
        if(numericValue instanceof LongConstant) {
            long value = ((LongConstant) numericValue).value;
            return castValue(value, castType);
        }
        if(numericValue instanceof FloatConstant) {
            float value = ((FloatConstant) numericValue).value;
            return castValue(value, castType);
        }
        if(numericValue instanceof DoubleConstant) {
            double value = ((DoubleConstant) numericValue).value;
            return castValue(value, castType);
        }
        return null;
    }

    /**
     * Byte, short and char results are narrowed with Java casts and widened back into an
     * IntConstant, since Soot has no smaller constant kinds. For example, (byte)300 keeps the low
     * 8 bits and yields 44, and (char)-1 yields 65535. Target types without a branch return null.
     */
    private static BasicNumericConstant castValue(int value, Type castType) {
        if(castType instanceof ByteType) {
            return new BasicNumericConstant(IntConstant.v((byte)value));
        }
        if(castType instanceof ShortType) {
            return new BasicNumericConstant(IntConstant.v((short)value));
        }
        if(castType instanceof CharType) {
            return new BasicNumericConstant(IntConstant.v((char)value));
        }
        if(castType instanceof LongType) {
            return new BasicNumericConstant(LongConstant.v(value));
        }
        if(castType instanceof DoubleType) {
            return new BasicNumericConstant(DoubleConstant.v(value));
        }
        // Converting int to float can lose precision, so 16777217 becomes 16777216.0f.
        if(castType instanceof FloatType) {
            return new BasicNumericConstant(FloatConstant.v(value));
        }
        return null;
    }

    /**
     * Narrowing keeps only the low bits: (int)4294967297L yields 1, and byte, short and char
     * truncate the long the same way.
     */
    private static BasicNumericConstant castValue(long value, Type castType) {
        if(castType instanceof IntType) {
            return new BasicNumericConstant(IntConstant.v((int)value));
        }
        if(castType instanceof ByteType) {
            return new BasicNumericConstant(IntConstant.v((byte)value));
        }
        if(castType instanceof ShortType) {
            return new BasicNumericConstant(IntConstant.v((short)value));
        }
        if(castType instanceof CharType) {
            return new BasicNumericConstant(IntConstant.v((char)value));
        }
        // A long beyond 2^53 may round when converted to double or float.
        if(castType instanceof DoubleType) {
            return new BasicNumericConstant(DoubleConstant.v(value));
        }
        if(castType instanceof FloatType) {
            return new BasicNumericConstant(FloatConstant.v(value));
        }
        return null;
    }

    /**
     * Floating-point to integral casts follow Java rules: the fraction is truncated toward zero,
     * NaN becomes 0, and out-of-range values saturate, so (int)1e20 gives 2147483647. For byte,
     * short and char Java converts to int first and then narrows, so (byte)300.7 gives 44.
     */
    private static BasicNumericConstant castValue(double value, Type castType) {
        if(castType instanceof IntType) {
            return new BasicNumericConstant(IntConstant.v((int)value));
        }
        if(castType instanceof ByteType) {
            return new BasicNumericConstant(IntConstant.v((byte)value));
        }
        if(castType instanceof ShortType) {
            return new BasicNumericConstant(IntConstant.v((short)value));
        }
        if(castType instanceof CharType) {
            return new BasicNumericConstant(IntConstant.v((char)value));
        }
        if(castType instanceof LongType) {
            return new BasicNumericConstant(LongConstant.v((long)value));
        }
        // Narrowing double to float rounds to the nearest float, and magnitudes beyond the float
        // range become infinity.
        if(castType instanceof FloatType) {
            return new BasicNumericConstant(FloatConstant.v((float)value));
        }
        return null;
    }

    /**
     * Applies the same integral conversions as the double overload, and widening to double at the
     * end is exact.
     */
    private static BasicNumericConstant castValue(float value, Type castType) {
        if(castType instanceof IntType) {
            return new BasicNumericConstant(IntConstant.v((int)value));
        }
        if(castType instanceof ByteType) {
            return new BasicNumericConstant(IntConstant.v((byte)value));
        }
        if(castType instanceof ShortType) {
            return new BasicNumericConstant(IntConstant.v((short)value));
        }
        if(castType instanceof CharType) {
            return new BasicNumericConstant(IntConstant.v((char)value));
        }
        if(castType instanceof LongType) {
            return new BasicNumericConstant(LongConstant.v((long)value));
        }
        if(castType instanceof DoubleType) {
            return new BasicNumericConstant(DoubleConstant.v(value));
        }
        return null;
    }
}
