/*
 * A checked exception for bad command options. The no-argument form reports a wrong argument count
 * and points to -help.
 */
package zendelio.exception.internal;

public class InvalidCommandOptionException extends Exception {
	public static final String helpMessage = "use -help to see all command options";

	public InvalidCommandOptionException() {
		super("Invalid number of command arguments, " + helpMessage);
	}

	public InvalidCommandOptionException(String message) {
		super(message);
	}
}
