package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface TileStateService extends IInterface {

    void remove() throws RemoteException;

    void start() throws RemoteException;

    boolean isSameRemote(TileStateService other) throws RemoteException;

    int getIndex() throws RemoteException;

    String getName() throws RemoteException;
}
