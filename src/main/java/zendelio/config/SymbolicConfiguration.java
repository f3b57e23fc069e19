/*
 * Static limits and names for the symbolic analysis, shared by the whole JVM. Whatever a setter
 * stores is what every later getter returns, with no check or range, and this holds across tests
 * too. Values come from the command line and the configure file, e.g. -maxRunningTime 5 or
 * "maxPathNumber 7".
 */
package zendelio.config;

public class SymbolicConfiguration {
	private static long max_running_time = 1800000;
	private static int max_loop_unroll_number = 1;
	/**
	 * With no initialiser, max_path_length and max_context_depth start at 0.
	 */
	private static int max_path_length;
	private static int max_context_depth;
	private static int max_path_number = 40000;
	private static int max_recursive_invocation_level = 0;
	/**
	 * Stays null until it is set.
	 */
	private static String entry_method;
	/**
	 * Soot's subsignature for a no-argument constructor.
	 */
	private static String init_method_subsignature = "void <init>()";

	public static long get_max_running_time() {
		return max_running_time;
	}

	public static void set_max_running_time(long value) {
		max_running_time = value;
	}

	public static int get_max_loop_unroll_number() {
		return max_loop_unroll_number;
	}

	public static void set_max_loop_unroll_number(int value) {
		max_loop_unroll_number = value;
	}

	public static int get_max_path_length() {
		return max_path_length;
	}

	public static void set_max_path_length(int value) {
		max_path_length = value;
	}

	public static int get_max_context_depth() {
		return max_context_depth;
	}

	public static void set_max_context_depth(int value) {
		max_context_depth = value;
	}

	public static int get_max_path_number() {
		return max_path_number;
	}

	public static void set_max_path_number(int value) {
		max_path_number = value;
	}

	public static int get_max_recursive_invocation_level() {
		return max_recursive_invocation_level;
	}

	public static void set_max_recursive_invocation_level(int value) {
		max_recursive_invocation_level = value;
	}

	public static String get_entry_method() {
		return entry_method;
	}

	public static void set_entry_method(String value) {
		entry_method = value;
	}

	public static String get_init_method_subsignature() {
		return init_method_subsignature;
	}

	public static void set_init_method_subsignature(String value) {
		init_method_subsignature = value;
	}
}
