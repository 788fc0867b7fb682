/*
 * Remote marker operations: remove it, show its info window, compare it with another marker
 * delegate, and read its index and snippet.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {

    void remove() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    boolean isSameRemote(MarkerDelegate other) throws RemoteException;

    int getIndex() throws RemoteException;

    String getSnippet() throws RemoteException;
}
