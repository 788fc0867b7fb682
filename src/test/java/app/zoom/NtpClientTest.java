/*
 * Runs NtpClient.fetchTime against a one-shot UDP server on localhost and checks the host, time
 * and error it reports. fetch sets the static NtpClient.server and port, and the callback stores
 * its three values in fields that the tests read afterward.
 */
package app.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {

    private String host;
    private Date time;
    private Exception error;

    /**
     * The callback arrives asynchronously, so fetch polls up to 500 times, 10 ms apart, idling the
     * main looper each time. It stops early once host is set, so a null host means no callback
     * came within about 5 s.
     */
    private void fetch(int port) throws InterruptedException {
        NtpClient.server = "localhost";
        NtpClient.port = port;
        NtpClient.fetchTime(TimeZone.getDefault(), (serverHost, date, e) -> {
            host = serverHost;
            time = date;
            error = e;
        });
        for (int i = 0; i < 500 && host == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A time server on localhost that answers one request with the given NTP seconds and half a second. */
    public static DatagramSocket timeServer(long ntpSeconds) throws Exception {
        DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("localhost"));
        // The server thread answers one request and ends. Any exception, such as the socket
        // closing before a request arrives, ends it silently.
        new Thread(() -> {
            try {
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                server.receive(request);
                buffer[0] = 0x1C; // version 3, server mode
                // Bytes 40 to 43 hold the transmit time's whole seconds, most significant first.
                // At i = 0 the shift of 24 takes the top byte, and at i = 3 the shift of 0 takes
                // the lowest.
                for (int i = 0; i < 4; i++) {
                    buffer[40 + i] = (byte) (ntpSeconds >>> (24 - 8 * i));
                }
                // Byte 44 begins the 32-bit fraction. 0x80 followed by zeros is 2^31 / 2^32 = 0.5
                // s.
                buffer[44] = (byte) 0x80;
                server.send(new DatagramPacket(buffer, buffer.length, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }).start();
        return server;
    }

    @Test
    public void readsTheTransmitTimeOfALocalTimeServer() throws Exception {
        try (DatagramSocket server = timeServer(1710000000L + 2208988800L)) { // 2024-03-09T16:00:00Z in NTP's seconds since 1900
            fetch(server.getLocalPort());
        }
        assertEquals("localhost", host);
        assertNull(error);
        // 1710000000 Unix seconds plus the half second give 1710000000500 ms. The client must
        // therefore remove the 2208988800 s between the NTP and Unix epochs and convert the
        // fraction to milliseconds.
        assertEquals(1710000000500L, time.getTime());
    }

    @Test
    public void reportsTheErrorWhenNoServerAnswers() throws Exception {
        int port;
        // Binding a socket and closing it leaves a port with nothing listening, so the request
        // gets no answer.
        try (DatagramSocket closed = new DatagramSocket(0, InetAddress.getByName("localhost"))) {
            port = closed.getLocalPort();
        }
        fetch(port);
        // On failure the host is still reported, with a null time and a non-null error.
        assertEquals("localhost", host);
        assertNull(time);
        assertNotNull(error);
    }
}
