/*
 * Turns an apk's activities into analysable Jimple. main checks the options, loads the apk into
 * Soot and reads the activity names from the binary manifest. It then asks DummyMethodGenerator
 * for a method in each activity class and can write the Jimple files. Soot must be loaded before
 * classes are looked up in Scene, and writeOutput comes last so the generated methods are written
 * too.
 */
package zendelio.android;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import soot.ModulePathSourceLocator;
import soot.PackManager;
import soot.Scene;
import soot.SootMethod;
import soot.options.Options;
import zendelio.android.config.AndroidBaseConfiguration;
import zendelio.android.config.AndrolicConfigurationManager;
import zendelio.android.entrypoint.DummyMethodGenerator;
import zendelio.android.resources.xml.AXmlNode;
import zendelio.android.resources.xml.IBinaryXMLFileParser;
import zendelio.android.resources.xml.parser.BinaryXMLFileParser;
import zendelio.config.BaseConfiguration;

public class Androlic {

	public static void main(String[] args) throws IOException {
		if (args.length == 0 || args[0].equals("-help") || args[0].equals("-h")) {
			AndrolicConfigurationManager.printHelpMessage();
			return;
		}
		// init makes the output folders only when all options are valid, and reports why otherwise
		AndrolicConfigurationManager.init(args);
		// Checking for this folder stops a run with bad options before Soot is set up.
		if (!new File(BaseConfiguration.ERROR_FOLDER).isDirectory()) {
			return;
		}

		initSoot();
		for (String activityName : getActivityNames()) {
			SootMethod dummyMainMethod = DummyMethodGenerator.generateDummyMethod(Scene.v().getSootClass(activityName));
			System.out.println("Activity " + activityName + ": dummy main method " + dummyMainMethod.getSignature());
		}
		if (BaseConfiguration.IS_JIMPLE_OUTPUT == 1) {
			// Writes the application classes as Jimple into OUTPUT_BASE_PATH, e.g.
			// notes/com.example.notes.MainActivity.jimple.
			PackManager.v().writeOutput();
		}
	}

	/**
	 * load the apk's classes into Soot, with android.jar and the Java runtime as library
	 */
	public static void initSoot() {
		// Before Java 9 the runtime classes sit in lib/rt.jar. Later runtimes have no such file,
		// so Soot's placeholder entry makes it read them from the module system.
		String javaRuntime = BaseConfiguration.JAVA_HOME + File.separator + "lib" + File.separator + "rt.jar";
		if (!new File(javaRuntime).exists()) {
			javaRuntime = ModulePathSourceLocator.DUMMY_CLASSPATH_JDK9_FS;
		}
		Options.v().set_src_prec(Options.src_prec_apk);
		// Classes from the process directory become application classes, while android.jar and the
		// runtime stay library classes.
		Options.v().set_process_dir(Collections.singletonList(AndroidBaseConfiguration.getApkPath()));
		Options.v().set_soot_classpath(AndroidBaseConfiguration.ANDROID_PLATFORM_PATH + File.separator + "android.jar"
				+ File.pathSeparator + javaRuntime);
		Options.v().set_allow_phantom_refs(true);
		Options.v().set_output_format(Options.output_format_jimple);
		Options.v().set_output_dir(BaseConfiguration.OUTPUT_BASE_PATH);
		Scene.v().loadNecessaryClasses();
	}

	/**
	 * the activities that AndroidManifest.xml declares, a name starting with '.' being relative to the package
	 */
	private static List<String> getActivityNames() throws IOException {
		IBinaryXMLFileParser parser = new BinaryXMLFileParser();
		// try-with-resources closes the zip once the bytes are read, and the parsed tree stays in
		// the parser.
		try (ZipFile apk = new ZipFile(AndroidBaseConfiguration.getApkPath())) {
			parser.parseFile(apk.getInputStream(apk.getEntry("AndroidManifest.xml")).readAllBytes());
		}
		String packageName = (String) parser.getDocument().getRootNode().getAttribute("package");
		List<String> activityNames = new ArrayList<String>();
		for (AXmlNode activity : parser.getNodesWithTag("activity")) {
			String name = (String) activity.getAttribute("name");
			// A relative name gets the package prefix, so ".MainActivity" in "com.example.notes"
			// becomes "com.example.notes.MainActivity". A full name such as
			// "com.example.notes.EditActivity" is kept as it is.
			activityNames.add(name.startsWith(".") ? packageName + name : name);
		}
		return activityNames;
	}
}
