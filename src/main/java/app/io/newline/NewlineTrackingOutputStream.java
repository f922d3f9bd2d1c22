/*
 * Wraps an output stream, counting the bytes passed through and tracking whether output stands at
 * a line start; only writeCrlf and writeNewlineIfNotAtLineStart set the flag back to true, after
 * their own write has cleared it.
 */
package app.io.newline;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NewlineTrackingOutputStream extends FilterOutputStream {
	public static final byte[] CRLF_BYTES=new byte[] {'\r','\n'};
	public static final byte[] LF_BYTES=new byte[] {'\n'};
	public static final byte[] NEWLINE_BYTES=new byte[] {'\n'};

	private long count=0;
	/**
	 * Starts true: a fresh stream has written nothing, so it stands at a line start.
	 */
	private boolean atLineStart=true;

	public NewlineTrackingOutputStream(OutputStream out) {
		super(out);
	}

	public long getCount() {
		return count;
	}

	public boolean isAtLineStart() {
		return atLineStart;
	}

	public void setAtLineStart(boolean atLineStart) {
		this.atLineStart=atLineStart;
	}

	public void writeCrlf() throws IOException {
		write(CRLF_BYTES);
		// Must come after the write, which clears the flag.
		setAtLineStart(true);
	}

	public void writeNewlineIfNotAtLineStart() throws IOException {
		if(!isAtLineStart()) {
			write(NEWLINE_BYTES);
			setAtLineStart(true);
		}
	}

	@Override
	public void write(int b) throws IOException {
		setAtLineStart(false);
		out.write(b);
		count++;
	}

	@Override
	public void write(byte[] data, int off, int len) throws IOException {
		setAtLineStart(false);
		// Forwarded straight to the wrapped stream rather than through super, so bytes are not
		// counted again through write(int).
		out.write(data, off, len);
		count+=len;
	}
}
