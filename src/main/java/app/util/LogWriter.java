/*
 * Collects written characters and sends each completed line to the Android debug log under a fixed
 * tag. A newline, flush or close sends whatever has been buffered.
 */
package app.util;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {
private StringBuilder buffer = new StringBuilder(128);
private final String tag;

public LogWriter(String tag) {
    this.tag = tag;
}

/** Flush buffer to 'Log.d' System */
private void flushLine() {
    // An empty buffer is skipped, so consecutive newlines produce no blank log entries.
    if (buffer.length() > 0) {
        Log.d(tag, buffer.toString());
        buffer.delete(0, buffer.length());
    }
}

@Override
public void close() {
    flushLine();
}

@Override
public void flush() {
    flushLine();
}

@Override
public void write(char cbuf[], int off, int len) {
    for (int k = 0; k < len; k++) {
        char c = cbuf[off + k];

        // The newline itself is not logged. Other characters, including '\r', are kept.
        if (c == '\n')  // flush
            flushLine();
        else            // append char
            buffer.append(c);
    }
}
}
