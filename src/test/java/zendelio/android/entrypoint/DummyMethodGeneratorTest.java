/*
 * Loads the notes apk into Soot and checks the method generated for MainActivity. Its body must
 * validate, and its only parameter must be the Bundle that onCreate needs. Its statements must
 * create the activity and call the callbacks in lifecycle order.
 */
package zendelio.android.entrypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import soot.RefType;
import soot.Scene;
import soot.SootMethod;
import soot.Unit;
import soot.jimple.AssignStmt;
import soot.jimple.InvokeStmt;
import zendelio.android.Androlic;
import zendelio.android.config.AndroidBaseConfiguration;

public class DummyMethodGeneratorTest {
	@Test
	public void callsLifecycleMethodsWithParameters() {
		// Setting these fields directly lets initSoot find the apk and android.jar without running
		// init.
		AndroidBaseConfiguration.APK_BASE_PATH = "src/test/resources";
		AndroidBaseConfiguration.APK_NAME = "notes.apk";
		AndroidBaseConfiguration.ANDROID_PLATFORM_PATH = "target/android";
		Androlic.initSoot();

		SootMethod main = DummyMethodGenerator.generateDummyMethod(Scene.v().getSootClass("com.example.notes.MainActivity"));
		// validate throws if the body is not well-formed Jimple.
		main.getActiveBody().validate();
		assertEquals(Arrays.asList(RefType.v("android.os.Bundle")), main.getParameterTypes());
		List<String> calls = new ArrayList<String>();
		// Only assignments and invoke statements are collected. Identity and return statements are
		// skipped.
		for (Unit unit : main.getActiveBody().getUnits()) {
			if (unit instanceof AssignStmt)
				calls.add(((AssignStmt) unit).getRightOp().toString());
			if (unit instanceof InvokeStmt)
				calls.add(((InvokeStmt) unit).getInvokeExpr().getMethodRef().getSignature() + ((InvokeStmt) unit).getInvokeExpr().getArgs());
		}
		String param = "[" + main.getActiveBody().getParameterLocal(0) + "]";
		// onPause, onStop, onRestart and onDestroy are absent because neither MainActivity nor
		// BaseActivity declares them.
		assertEquals(Arrays.asList("new com.example.notes.MainActivity",
				"<com.example.notes.MainActivity: void <init>()>[]",
				"<com.example.notes.MainActivity: void onCreate(android.os.Bundle)>" + param,
				"<com.example.notes.BaseActivity: void onStart()>[]",
				"<com.example.notes.MainActivity: void onResume()>[]"), calls);

		// Each activity gets its own method in its own class.
		SootMethod editMain = DummyMethodGenerator.generateDummyMethod(Scene.v().getSootClass("com.example.notes.EditActivity"));
		assertNotEquals(main, editMain);
		assertEquals("com.example.notes.EditActivity", editMain.getDeclaringClass().getName());
	}
}
