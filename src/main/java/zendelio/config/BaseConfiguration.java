/*
 * Global mutable settings. init rewrites the paths for each apk, and Jimple is written only when
 * IS_JIMPLE_OUTPUT equals 1.
 */
package zendelio.config;

public class BaseConfiguration {
	public static String OUTPUT_BASE_PATH = "output";
	public static String ERROR_FOLDER = "error";
	public static String SYMBOLIC_PATH_FOLDER = "symbolicPath";
	public static String JAVA_HOME = System.getProperty("java.home");
	public static boolean DEBUG = false;
	public static int IS_JIMPLE_OUTPUT = 1;
}
