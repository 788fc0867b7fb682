/*
 * Three remote calls that each return an IService: a default marker, a marker tinted by a hue, or
 * a marker built from a Bitmap.
 */
package app.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IService defaultMarker() throws RemoteException;

    IService defaultMarkerWithHue(float hue) throws RemoteException;

    IService fromBitmap(Bitmap bitmap) throws RemoteException;
}
