/*
 * Builds a dummy entry method for the given activity class through ActivityEntryPointWithParameter
 * and returns its main method.
 */
package zendelio.android.entrypoint;

import zendelio.android.entrypoint.activity.ActivityEntryPointWithParameter;

import soot.SootClass;
import soot.SootMethod;

public class DummyMethodGenerator {
	public static SootMethod generateDummyMethod(SootClass activityUnderAnalysis) {
		ActivityEntryPointWithParameter entryPoint = new ActivityEntryPointWithParameter(activityUnderAnalysis);
		return entryPoint.getMainMethod();
	}
}
