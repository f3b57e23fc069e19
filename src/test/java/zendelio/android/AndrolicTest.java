/*
 * Runs the whole program on the notes test apk into a temporary folder. It then checks that the
 * error folder for the apk exists and that Jimple was written for both activities.
 */
package zendelio.android;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AndrolicTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesDummyMainOfEachActivity() throws Exception {
		File out = folder.getRoot();
		// Output goes to out/notes, which is the apk name without ".apk".
		Androlic.main(new String[] { "-apkName", "notes.apk", "-apkBasePath", "src/test/resources",
				"-androidPath", "target/android", "-outputBasePath", out.getPath() });

		assertTrue(new File(out, "notes/error").isDirectory());
		String jimple = new String(Files.readAllBytes(new File(out, "notes/com.example.notes.MainActivity.jimple").toPath()));
		assertTrue(jimple.contains("public static void dummyMainMethod(android.os.Bundle)"));
		// MainActivity has no onStart of its own, so the call goes to BaseActivity's.
		assertTrue(jimple.contains("virtualinvoke activity.<com.example.notes.BaseActivity: void onStart()>()"));
		assertTrue(new File(out, "notes/com.example.notes.EditActivity.jimple").isFile());
	}
}
