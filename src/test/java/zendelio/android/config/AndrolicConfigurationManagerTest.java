/*
 * Tests AndrolicConfigurationManager.init: options from the command line and from a configure
 * file, folders made under the apk-named output folder, warnings for unknown options and rejection
 * of malformed ones. Results are read from the static configuration classes, so the values set
 * here stay for later tests in the same JVM.
 */
package zendelio.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zendelio.config.BaseConfiguration;
import zendelio.config.SymbolicConfiguration;

public class AndrolicConfigurationManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ByteArrayOutputStream captureErr() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// System.err is swapped for a buffer and is not restored.
		System.setErr(new PrintStream(err, true));
		return err;
	}

	@Test
	public void appliesCommandLineAndConfigureFileAndMakesFolders() throws Exception {
		File configureFile = folder.newFile("androlic.conf");
		// Each configure-file line is an option name without the dash, followed by its value.
		Files.write(configureFile.toPath(), "maxPathNumber 7\nisJimpleOutput 0\n".getBytes());
		File out = folder.newFolder("out");
		ByteArrayOutputStream err = captureErr();

		// The unknown -colour only triggers a warning, and the other options still apply.
		AndrolicConfigurationManager.init(new String[] { "-apkName", "notes.apk", "-apkBasePath", "apks",
				"-outputBasePath", out.getPath(), "-maxRunningTime", "5", "-colour", "red",
				"-configureFile", configureFile.getPath() });

		assertEquals("apks" + File.separator + "notes.apk", AndroidBaseConfiguration.getApkPath());
		assertEquals(5, SymbolicConfiguration.get_max_running_time());
		assertEquals(7, SymbolicConfiguration.get_max_path_number());
		assertEquals(0, BaseConfiguration.IS_JIMPLE_OUTPUT);
		assertEquals(new File(out, "notes/error").getPath(), BaseConfiguration.ERROR_FOLDER);
		assertTrue(new File(out, "notes/error").isDirectory());
		assertTrue(new File(out, "notes/symbolicPath").isDirectory());
		assertTrue(err.toString().contains("Warning: Invalid command option colour"));

		// Only a trailing ".apk" is removed: "notes.v2.apk" gives "notes.v2", and "notes" stays
		// "notes".
		AndrolicConfigurationManager.init(new String[] { "-apkName", "notes.v2.apk", "-outputBasePath", out.getPath() });
		assertEquals(new File(out, "notes.v2").getPath(), BaseConfiguration.OUTPUT_BASE_PATH);
		AndrolicConfigurationManager.init(new String[] { "-apkName", "notes", "-outputBasePath", out.getPath() });
		assertEquals(new File(out, "notes").getPath(), BaseConfiguration.OUTPUT_BASE_PATH);
	}

	@Test
	public void reportsAndSkipsInvalidArguments() {
		ByteArrayOutputStream err = captureErr();

		// The dangling -apkName leaves an odd argument count. Even -maxLoopUnrollNumber 5 is then
		// not applied, so the default 1 remains.
		AndrolicConfigurationManager.init(new String[] { "-maxLoopUnrollNumber", "5", "-apkName" });
		assertEquals(1, SymbolicConfiguration.get_max_loop_unroll_number());
		// "2" is not accepted for -debugMode, so DEBUG stays false.
		AndrolicConfigurationManager.init(new String[] { "-debugMode", "2" });
		assertFalse(BaseConfiguration.DEBUG);
		assertTrue(err.toString().contains("Invalid value for command option -debugMode"));
	}
}
