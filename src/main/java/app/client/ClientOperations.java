/*
 * Contract for a client that connects and disconnects, reports whether it is connected, executes
 * API method tasks and dumps its state to a writer.
 */
package app.client;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.api2.Api;
import app.api2.Result;

public interface ClientOperations {

    boolean isConnected();

    void connect();

    void disconnect();

    <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(final T p0);

    void dump(final String p0, final FileDescriptor p1, final PrintWriter p2, final String[] p3);
}
