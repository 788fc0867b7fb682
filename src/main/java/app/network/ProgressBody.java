/*
 * Wraps an OkHttp request body so upload progress is reported while it is written. writeTo routes
 * the delegate's output through a CountingSink. That sink forwards each write and then calls the
 * listener with the running byte total, the body length and the chunk numbers given to the
 * constructor.
 */
package app.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

public class ProgressBody extends RequestBody {

    private final RequestBody delegate;
    private final ProgressListener listener;
    private final int totalChunks, currentChunk;

    public ProgressBody(RequestBody requestBody, int currentChunk, int totalChunks, ProgressListener listener) {
        delegate = requestBody;
        this.listener = listener;
        this.currentChunk = currentChunk;
        this.totalChunks = totalChunks;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 tells OkHttp the length is unknown, and the listener then receives -1 as totalBytes.
        return -1L;
    }

    @Override
    public MediaType contentType() {
        try {
            return delegate.contentType();
        } catch (FetchException e) {
            return null;
        }
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        CountingSink cs = new CountingSink(bufferedSink);
        BufferedSink bs = Okio.buffer(cs);
        delegate.writeTo(bs);

        // Flushing pushes bytes still held in bs through the counting sink, so the final write is
        // counted and reported.
        bs.flush();
    }

    final class CountingSink extends ForwardingSink {

        /**
         * Each writeTo call makes a new sink, so a body written again starts counting from zero.
         */
        private long bytesWritten = 0L;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            // Reported after the write succeeds; for example, writes of 8192 then 100 bytes report
            // 8192 and then 8292.
            listener.onProgress(bytesWritten, contentLength(), currentChunk, totalChunks);
        }
    }

    public interface ProgressListener {
        void onProgress(long bytesUploaded, long totalBytes, int currentChunk, int totalChunks);
    }
}
