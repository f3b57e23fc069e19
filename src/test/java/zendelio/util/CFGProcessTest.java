/*
 * Checks that getValidHeads removes heads that bind a caught exception. It keeps the others, such
 * as parameter identity statements and a nop, in their order.
 */
package zendelio.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import soot.RefType;
import soot.Unit;
import soot.jimple.Jimple;

public class CFGProcessTest {
	@Test
	public void dropsExceptionHandlerHeads() {
		Jimple jimple = Jimple.v();
		Unit catchHead = jimple.newIdentityStmt(jimple.newLocal("e", RefType.v("java.lang.Throwable")),
				jimple.newCaughtExceptionRef());
		Unit parameterHead = jimple.newIdentityStmt(jimple.newLocal("p", RefType.v("java.lang.Object")),
				jimple.newParameterRef(RefType.v("java.lang.Object"), 0));
		Unit nop = jimple.newNopStmt();

		assertEquals(Arrays.asList(parameterHead, nop),
				CFGProcess.getValidHeads(Arrays.asList(catchHead, parameterHead, nop)));
	}
}
