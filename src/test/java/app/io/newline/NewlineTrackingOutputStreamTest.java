/*
 * Checks that the stream forwards bytes to a byte-array sink while counting them, and that it adds
 * a newline only when the output so far doesn't end a line.
 */
package app.io.newline;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class NewlineTrackingOutputStreamTest {
	private final ByteArrayOutputStream sink=new ByteArrayOutputStream();
	private final NewlineTrackingOutputStream out=new NewlineTrackingOutputStream(sink);

	@Test
	public void passesBytesThroughAndCountsThem() throws Exception {
		out.write('a');
		out.write("bc".getBytes());
		// Offset 1 and length 2 write "de", so the count is 1+2+2=5.
		out.write("xdey".getBytes(), 1, 2);
		assertEquals("abcde", sink.toString());
		assertEquals(5, out.getCount());
	}

	@Test
	public void writesNewlineOnlyWhenNotAtLineStart() throws Exception {
		// Nothing has been written yet, so no newline is written.
		out.writeNewlineIfNotAtLineStart();
		out.write('a');
		out.writeNewlineIfNotAtLineStart();
		out.writeNewlineIfNotAtLineStart();
		assertEquals("a\n", sink.toString());
	}

	@Test
	public void writesCrlf() throws Exception {
		out.writeCrlf();
		// The CRLF ends the line, so no newline follows it.
		out.writeNewlineIfNotAtLineStart();
		assertEquals("\r\n", sink.toString());
	}
}
