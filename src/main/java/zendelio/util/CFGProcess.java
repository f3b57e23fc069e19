/*
 * Filters a control-flow graph's head units, keeping their order but dropping identity statements
 * that bind a caught exception, which are exception-handler entry points. The result is a new list
 * and the input is left unchanged.
 */
package zendelio.util;

import java.util.ArrayList;
import java.util.List;

import soot.Unit;
import soot.jimple.CaughtExceptionRef;
import soot.jimple.IdentityStmt;

public class CFGProcess {

	public static List<Unit> getValidHeads(List<Unit> headList) {
		List<Unit> newHeadList = new ArrayList<Unit>();
		for (int i = 0; i < headList.size(); i++) {
			Unit currentUnit = headList.get(i);
			if (currentUnit instanceof IdentityStmt
					&& ((IdentityStmt) currentUnit).getRightOp() instanceof CaughtExceptionRef)
				continue;
			newHeadList.add(currentUnit);
		}
		return newHeadList;
	}
}
