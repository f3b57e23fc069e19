/*
 * Builds a static "dummyMainMethod" inside one activity class. The method creates the activity
 * with its no-argument constructor, then calls each lifecycle callback that the activity or its
 * app superclasses declare, in the order of LIFECYCLE_METHODS. Its parameter list joins those
 * callbacks' parameters, so every argument is left open to the caller.
 */
package zendelio.android.entrypoint.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import soot.Local;
import soot.Modifier;
import soot.Scene;
import soot.SootClass;
import soot.SootMethod;
import soot.Type;
import soot.UnitPatchingChain;
import soot.Value;
import soot.VoidType;
import soot.jimple.Jimple;
import soot.jimple.JimpleBody;

public class ActivityEntryPointWithParameter {
	/**
	 * These are Soot subsignatures, and their order is the order of the generated calls.
	 */
	private static final String[] LIFECYCLE_METHODS = { "void onCreate(android.os.Bundle)", "void onStart()",
			"void onResume()", "void onPause()", "void onStop()", "void onRestart()", "void onDestroy()" };

	private SootClass activity;

	public ActivityEntryPointWithParameter(SootClass activity) {
		this.activity = activity;
	}

	/**
	 * create a static method in the activity that creates it and calls its lifecycle methods in order,
	 * every argument of those calls being a parameter of the method
	 */
	public SootMethod getMainMethod() {
		List<SootMethod> callbacks = new ArrayList<SootMethod>();
		List<Type> parameterTypes = new ArrayList<Type>();
		for (String subSignature : LIFECYCLE_METHODS) {
			SootMethod callback = findCallback(subSignature);
			if (callback != null) {
				callbacks.add(callback);
				parameterTypes.addAll(callback.getParameterTypes());
			}
		}

		SootMethod mainMethod = Scene.v().makeSootMethod("dummyMainMethod", parameterTypes, VoidType.v(),
				Modifier.PUBLIC | Modifier.STATIC);
		activity.addMethod(mainMethod);
		JimpleBody body = Jimple.v().newBody(mainMethod);
		mainMethod.setActiveBody(body);
		// Creates the parameter locals that getParameterLocal reads below, so it must come before
		// the call loop.
		body.insertIdentityStmts();

		UnitPatchingChain units = body.getUnits();
		Local activityLocal = Jimple.v().newLocal("activity", activity.getType());
		body.getLocals().add(activityLocal);
		units.add(Jimple.v().newAssignStmt(activityLocal, Jimple.v().newNewExpr(activity.getType())));
		units.add(Jimple.v().newInvokeStmt(Jimple.v().newSpecialInvokeExpr(activityLocal,
				Scene.v().makeConstructorRef(activity, Collections.<Type>emptyList()))));

		// The index runs across all callbacks, so each callback takes the next unused parameters.
		// With only onCreate(Bundle) found, onCreate gets parameter 0 and the others get none.
		int parameterIndex = 0;
		for (SootMethod callback : callbacks) {
			List<Value> args = new ArrayList<Value>();
			for (int i = 0; i < callback.getParameterCount(); i++) {
				args.add(body.getParameterLocal(parameterIndex++));
			}
			// The reference names the declaring class, e.g. BaseActivity for an inherited onStart.
			units.add(Jimple.v().newInvokeStmt(Jimple.v().newVirtualInvokeExpr(activityLocal, callback.makeRef(), args)));
		}
		units.add(Jimple.v().newReturnVoidStmt());
		return mainMethod;
	}

	/**
	 * the lifecycle method that the activity declares or inherits from one of the app's own classes, or null
	 */
	private SootMethod findCallback(String subSignature) {
		// The walk stops at the first non-application class such as android.app.Activity, so
		// callbacks that only the framework declares are skipped. The nearest declaration wins.
		for (SootClass current = activity; current.isApplicationClass(); current = current.getSuperclass()) {
			if (current.declaresMethod(subSignature)) {
				return current.getMethod(subSignature);
			}
		}
		return null;
	}
}
