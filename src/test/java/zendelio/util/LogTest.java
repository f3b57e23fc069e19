/*
 * Checks that Log.println writes to standard output only while DEBUG is set, joining its arguments
 * with no separator. Log.e always writes to standard error.
 */
package zendelio.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import zendelio.config.BaseConfiguration;

public class LogTest {
	@Test
	public void printsOnlyInDebugModeAndErrorsAlways() {
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		// The system streams are replaced here and are not restored.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));

		Log.println("hidden");
		BaseConfiguration.DEBUG = true;
		Log.println("shown ", 1);
		BaseConfiguration.DEBUG = false;
		Log.e("error ", 2);

		assertEquals("shown 1" + System.lineSeparator(), out.toString());
		assertEquals("error 2" + System.lineSeparator(), err.toString());
	}
}
