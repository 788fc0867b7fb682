package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.host.IService;
import app.map.model.PatternItem;

public interface TileListenerService extends IInterface {

    void setLevel(int level) throws RemoteException;

    void setItems(List<PatternItem> items) throws RemoteException;

    void setScale(float scale) throws RemoteException;

    void setFlags(int flags) throws RemoteException;

    void setCallback(IService service) throws RemoteException;

    boolean isSameRemote(TileListenerService other) throws RemoteException;

    int getIndex() throws RemoteException;

    IService getTarget() throws RemoteException;
}
