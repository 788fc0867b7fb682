/*
 * fetchTime reads the static server and port when called and queues the request on TaskExecutors'
 * single io thread, so requests run one after another. The answer, or the exception that stopped
 * the request, is posted to the main executor and handed to the callback there. requestTime sends
 * one 48-byte packet, receives the reply into the same buffer and builds the Date from the
 * server's transmit timestamp.
 */
package app.zoom;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.TimeZone;

/**
 * Asks a network time server for the time over SNTP (one UDP request, the server's transmit
 * timestamp taken as the time). The request runs on the background executor and the answer comes
 * back on the main thread. A Date holds no time zone, so the caller's zone is not needed to read it.
 */
public class NtpClient {

    // The time server: StartOpts sets it from the string resource ntp_server
    public static String server;

    /**
     * 123 is the standard NTP port.
     */
    public static int port = 123;

    // Seconds from 1900 (NTP's epoch) to 1970
    private static final long EPOCH_OFFSET = 2208988800L;

    public interface NtpCallback {
        void onNtpResult(String serverHost, Date time, Exception error);
    }

    public static void fetchTime(final TimeZone timeZone, final NtpCallback callback) {
        // Copied here so that a change to server or port after this call does not alter the queued
        // request.
        final String host = server;
        final int serverPort = port;
        final TaskExecutors executors = TaskExecutors.getDefault();
        executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Date time = null;
                Exception error = null;
                try {
                    time = requestTime(host, serverPort);
                } catch (Exception e) {
                    // Any failure, including the receive timeout, becomes error; exactly one of
                    // time and error is non-null when the callback runs.
                    error = e;
                }
                final Date result = time;
                final Exception failure = error;
                executors.mainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNtpResult(host, result, failure);
                    }
                });
            }
        });
    }

    private static Date requestTime(String host, int serverPort) throws Exception {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            // receive gives up after 5000 ms with a SocketTimeoutException, which reaches the
            // callback as its error.
            socket.setSoTimeout(5000);
            socket.connect(InetAddress.getByName(host), serverPort);
            socket.send(new DatagramPacket(buffer, buffer.length));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
        }
        // Transmit timestamp: seconds and fraction, at offset 40
        long seconds = readUnsigned32(buffer, 40);
        long fraction = readUnsigned32(buffer, 44);
        // Seconds since 1970 are multiplied by 1000, and the fraction is scaled from 2^32 parts to
        // milliseconds. A fraction of 0x80000000 adds 500 ms, so seconds of EPOCH_OFFSET + 10 give
        // 10500 ms in all.
        return new Date((seconds - EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L);
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            // Big-endian: bytes 01 02 03 04 give 0x01020304, and & 0xFF keeps a byte such as 0x80
            // as 128 instead of -128.
            value = (value << 8) | (buffer[offset + i] & 0xFF);
        }
        return value;
    }
}
