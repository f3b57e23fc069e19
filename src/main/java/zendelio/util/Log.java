/*
 * Console logging helpers that join their arguments with no separator. println, print and i write
 * to standard output only when the configured debug flag is set, while e always writes to standard
 * error.
 */
package zendelio.util;

import zendelio.config.BaseConfiguration;

/**
 * Log utility class, wrapping System.out.println.
 */
public class Log {

	/**
	 * Copied once when the class is initialized and read by print and i. println reads
	 * BaseConfiguration.DEBUG directly on each call instead.
	 */
	private static final boolean DEBUG = BaseConfiguration.DEBUG;
	private static final boolean ERROR_DEBUG = true;

	/**
	 * Output information if debug switch is open.
	 * 
	 * @param objects
	 *            objects to output
	 */
	public static void println(Object... objects) {

		if (BaseConfiguration.DEBUG) {

			final StringBuffer sb = new StringBuffer();

			// objects is null only when a null array itself is passed, as in println((Object[])
			// null). println((Object) null) passes one null element, which StringBuffer also
			// appends as "null".
			if (objects != null) {

				for (final Object element : objects) {
					sb.append(element);
				}
			} else {
				sb.append("null");
			}

			System.out.println(sb.toString());
		}
	}

	public static void print(Object... objects) {
		if (DEBUG) {

			final StringBuffer sb = new StringBuffer();

			if (objects != null) {

				for (final Object element : objects) {
					sb.append(element);
				}
			} else {
				sb.append("null");
			}

			System.out.print(sb.toString());
		}
	}

	/**
	 * If abnormal situation, output information.
	 * 
	 * @param objects
	 *            objects to output
	 */
	public static void e(Object... objects) {

		final StringBuffer sb = new StringBuffer();

		if (objects != null) {

			for (final Object element : objects) {
				sb.append(element);
			}
		} else {
			sb.append("null");
		}

		System.err.println(sb.toString());

	}

	public static void i(Object... objects) {
		if (DEBUG) {

			final StringBuffer sb = new StringBuffer();

			if (objects != null) {

				for (final Object element : objects) {
					sb.append(element);
				}
			} else {
				sb.append("null");
			}

			System.out.println(sb.toString());
		}
	}
}
