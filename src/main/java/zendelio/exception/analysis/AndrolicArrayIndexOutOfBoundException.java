/*
 * A checked exception that carries only the message it is given.
 */
package zendelio.exception.analysis;

public class AndrolicArrayIndexOutOfBoundException extends Exception {
	public AndrolicArrayIndexOutOfBoundException(String message) {
		super(message);
	}
}
