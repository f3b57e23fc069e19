/*
 * Reads command-line options and an optional configuration file into the static settings of the
 * Android and base configuration classes, then sets up the output folders. init checks that
 * arguments come in pairs, walks them with processCommandLine, and reads the file named by
 * -configureFile afterwards, so file entries override matching command-line values. Both sources
 * pass through setOption, which maps each option name to one static setting. An odd argument
 * count, an option without a leading '-', or a bad debugMode or isJimpleOutput value prints a
 * stack trace, and init then returns without calling initPath.
 */
package zendelio.android.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import zendelio.config.BaseConfiguration;
import zendelio.config.SymbolicConfiguration;
import zendelio.exception.internal.InvalidCommandOptionException;

public class AndrolicConfigurationManager {
	
	private static boolean isArgLengthValid(String[] args) {
		// Each option is followed by its value, so the count must be even; zero arguments pass.
		if (args.length % 2 == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 *  init all the options
	 */
	public static void init(String[] args) {
		try {
			if (!isArgLengthValid(args)) {
				throw new InvalidCommandOptionException();
			}
			processCommandLine(args);
			// The file is read only when -configureFile was given on the command line.
			if (AndroidBaseConfiguration.CONFIGURE_FILE != null) {
				initParameter();
			}
			
			// Reads APK_NAME, so apkName must have been set by one of the two sources before this
			// call.
			AndroidBaseConfiguration.initPath();
		} catch (InvalidCommandOptionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * processing all the commands
	 * @param args
	 */
	private static void processCommandLine(String[] args) throws InvalidCommandOptionException {
		for (int i = 0; i < args.length; i += 2) {
			// Even indexes hold options and odd indexes their values, e.g. "-apkName test.apk"
			// gives option apkName with value test.apk.
			if (args[i].charAt(0) != '-') {
				throw new InvalidCommandOptionException("Invalid command option " + args[i] + ", "
						+ InvalidCommandOptionException.helpMessage);
			}
			
			// Strips exactly one dash, so "--apkName" becomes "-apkName" and falls to the default
			// warning in setOption.
			String option = args[i].substring(1);
			String value = args[i+1];
			setOption(option, value);
		}
	}
	
	/**
	 * set global option
	 * @param option		option name
	 * @param value			option value
	 */
	private static void setOption(String option, String value) throws InvalidCommandOptionException {
		// Matching is case-sensitive; unknown names only print a warning and processing continues
		// with the next pair.
		switch (option) {
			case "apkName":
				AndroidBaseConfiguration.APK_NAME = value;
				break;
			case "apkBasePath":
				AndroidBaseConfiguration.APK_BASE_PATH = value;
				break;
			case "outputBasePath":
				BaseConfiguration.OUTPUT_BASE_PATH = value;
				break;
			case "javaHome":
				BaseConfiguration.JAVA_HOME = value;
				break;
			case "androidPath":
				AndroidBaseConfiguration.ANDROID_PLATFORM_PATH = value;
				break;
			case "debugMode":
				// Only the exact strings "1" and "0" are accepted, so "true" throws.
				if (value.equals("1") || value.equals("0")) {
					BaseConfiguration.DEBUG = Integer.parseInt(value) == 1;
				} else {
					throw new InvalidCommandOptionException("Invalid value for command option -debugMode, "
							+ InvalidCommandOptionException.helpMessage);
				}
				
				break;
			case "isJimpleOutput":
				// The value is stored before the range check, so "2" is left in the field when the
				// exception is thrown; a non-numeric value fails inside parseInt instead.
				BaseConfiguration.IS_JIMPLE_OUTPUT = Integer.parseInt(value);
				if (BaseConfiguration.IS_JIMPLE_OUTPUT != 1 && BaseConfiguration.IS_JIMPLE_OUTPUT != 0) {
					throw new InvalidCommandOptionException("Invalid value for command option -isJimpleOutput, "
							+ InvalidCommandOptionException.helpMessage);
				}
				
				break;
			case "maxRunningTime":
				// The numeric limits are parsed here and passed straight to the setters; parse
				// failures are not caught in this class.
				SymbolicConfiguration.set_max_running_time(Long.parseLong(value));
				break;
			case "maxLoopUnrollNumber":
				SymbolicConfiguration.set_max_loop_unroll_number(Integer.parseInt(value));
				break;
			case "maxPathLength":
				SymbolicConfiguration.set_max_path_length(Integer.parseInt(value));
				break;
			case "maxContextDepth":
				SymbolicConfiguration.set_max_context_depth(Integer.parseInt(value));
				break;
			case "maxPathNumber":
				SymbolicConfiguration.set_max_path_number(Integer.parseInt(value));
				break;
			case "maxRecursiveInvocationLevel":
				SymbolicConfiguration.set_max_recursive_invocation_level(Integer.parseInt(value));
				break;
			case "entryMethod":
				SymbolicConfiguration.set_entry_method(value);
				break;
			case "initMethodSubsignature":
				SymbolicConfiguration.set_init_method_subsignature(value);
				break;
			case "configureFile":
				AndroidBaseConfiguration.CONFIGURE_FILE = value;
				break;
			case "help":
			// Accepted without effect here; printing usage is left to whoever calls
			// printHelpMessage.
			case "h":
				break;
			default:
				System.err.println("Warning: Invalid command option " + option + ", "
						+ InvalidCommandOptionException.helpMessage);
				break;
		}
	}
	
	/**
	 * Read parameters from configureFile
	 */
	private static void initParameter() throws InvalidCommandOptionException {
		try {
			BufferedReader br = new BufferedReader(
					new FileReader(new File(AndroidBaseConfiguration.CONFIGURE_FILE)));
			String strLine = null;
			while((strLine = br.readLine()) != null) {
				// Lines such as "maxPathLength 100" use option names without a dash. Blank lines,
				// lines with extra tokens and lines with leading whitespace split into other than
				// two tokens and are skipped silently.
				String[] lineArray = strLine.split("\\s+");
				if (lineArray.length == 2) {
					String option = lineArray[0];
					String value = lineArray[1];
					// A configureFile entry here only changes CONFIGURE_FILE; the new file is not
					// read.
					setOption(option, value);
				}
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * print all usage to screen
	 */
	public static void printHelpMessage() {
		System.out.println("Command parameters are set in the form -option1 value1 -option2 value2...");
		System.out.println("For example: java -jar androlic.jar -apkName test.apk -apkBasePath test\\apk");
		System.out.println("");
		System.out.println("All command parameters and their meaning are shown below:");
		System.out.println("apkName: the name of apk under analysis");
		System.out.println("apkBasePath: the directory where the apk under analysis is located");
		System.out.println("outputBasePath: the directory to save output file generated by Androlic");
		System.out.println("androidPath: the directory where android.jar is located");
		System.out.println("javaHome[default: generated through environment variable java.home]: the directory where rt.jar is located");
		System.out.println("debugMode[default: 0]: whether Androlic runs in debug mode. 1 means yes, 0 means no");
		System.out.println("isJimpleOutput[default: 1]: whether output jimple file after analysis. 1 means yes, 0 means no.");
		System.out.println("maxRunningTime[default: 1800000]: max running time (millisecond) of Androlic");
		System.out.println("maxLoopUnrollNumber[default: 1]: max unroll number when dealing with a loop");
		System.out.println("maxPathNumber[default: 40000]: max path number that Androlic can generate when analzes a method.");
		System.out.println("maxRecursiveInvocationLevel[default: 0]: max invocation number for recursive method");
		System.out.println("entryMethod[default: dummy main method]: the entry method for symbolic engine of Androlic. For example, com.onCreate");
		System.out.println("initMethodSubsignature[default: void <init>()]: If entry method is nonstatic method, users need to set the init method to invoke");
		System.out.println("configureFile[default: null]: the path of file where users can set parameters above");
	}
}
