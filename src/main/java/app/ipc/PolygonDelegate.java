/*
 * Remote polygon styling and identity: stroke colour, pattern and width, fill colour, a tag held
 * as an IService, comparison with another polygon delegate, and its index.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.host.IService;
import app.map.model.PatternItem;

public interface PolygonDelegate extends IInterface {

    void setStrokeColor(int color) throws RemoteException;

    void setStrokePattern(List<PatternItem> items) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setTag(IService service) throws RemoteException;

    boolean isSameRemote(PolygonDelegate other) throws RemoteException;

    int getIndex() throws RemoteException;

    IService getTag() throws RemoteException;
}
