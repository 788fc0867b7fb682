package app.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;

public interface TileService extends IInterface {
    IService fetchDefaultMarker() throws RemoteException;

    IService fetchMarker(float scale) throws RemoteException;

    IService uploadBitmap(Bitmap bitmap) throws RemoteException;
}
