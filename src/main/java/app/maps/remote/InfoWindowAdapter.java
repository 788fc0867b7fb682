/*
 * Binder interface that produces an info window view, or just its contents, for a given marker.
 * Both calls return the view as an IService.
 */
package app.maps.remote;

import android.os.IInterface;

import app.host.IService;
import app.ipc.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    IService getInfoContents(MarkerDelegate marker);

    IService getInfoWindow(MarkerDelegate marker);
}
