// Stand-in for the Play services maps GoogleMap, under the letters the app calls: a thin wrapper over
// the maps module's map delegate (app.maps.remote.MapDelegate).
package b3;

import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.host.IService;
import app.host.WrappedObjectBinder;
import app.ipc.MarkerDelegate;
import app.map.model.MarkerOptions;
import app.map.model.PolygonOptions;
import app.map.model.Polygon;
import app.map.model.RemoteRuntimeException;
import app.map.model.Marker;
import app.maps.remote.MapClickListenerStub;
import app.maps.remote.MapDelegate;
import app.maps.remote.MyLocationButtonClickListenerStub;
import app.maps.remote.MyLocationChangeListenerStub;
import app.maps.remote.InfoWindowAdapterStub;
import d3.o_2;

public final class d_2 {
    /** Gives the views of a marker's info window: the whole window, or only its contents inside the default frame. */
    public interface a_2 {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told the point where the map was tapped. */
    public interface b_2 {
        void p(LatLng point);
    }

    /** Told that the my-location button was pressed; true when it handled that. */
    public interface c_2 {
        boolean i();
    }

    /** Told that the my-location dot was tapped, with the position. */
    public interface d_3 {
        void j(Location location);
    }

    private final MapDelegate delegate;

    public d_2(MapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Adds a marker. */
    public Marker a(MarkerOptions options) {
        try {
            return new Marker(delegate.addMarker(options));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Adds a polygon. */
    public o_2 b(PolygonOptions options) {
        try {
            return new o_2(new Polygon(delegate.addPolygon(options)));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera at once. */
    public void c(b3.a_2 update) {
        try {
            delegate.moveCamera(update.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera with an animation. */
    public void d(b3.a_2 update) {
        try {
            delegate.animateCamera(update.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the adapter that gives the info windows' views. */
    public void e(final a_2 adapter) {
        try {
            delegate.setInfoWindowAdapter(new InfoWindowAdapterStub() {
                @Override
                public IService getInfoWindow(MarkerDelegate marker) {
                    return WrappedObjectBinder.wrap(adapter.getInfoWindow(new Marker(marker)));
                }

                @Override
                public IService getInfoContents(MarkerDelegate marker) {
                    return WrappedObjectBinder.wrap(adapter.getInfoContents(new Marker(marker)));
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the map type (2: satellite). */
    public void f(int type) {
        try {
            delegate.setMapType(type);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Shows or hides the my-location layer. */
    public void g(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for taps on the map. */
    public void h(final b_2 listener) {
        try {
            delegate.setOnMapClickListener(new MapClickListenerStub() {
                @Override
                public void onMapClick(LatLng point) {
                    listener.p(point);
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for the my-location button. */
    public void i(final c_2 listener) {
        try {
            delegate.setOnMyLocationButtonClickListener(new MyLocationButtonClickListenerStub() {
                @Override
                public boolean onMyLocationButtonClick() {
                    return listener.i();
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for taps on the my-location dot. */
    public void j(final d_3 listener) {
        try {
            delegate.setOnMyLocationChangeListener(new MyLocationChangeListenerStub() {
                @Override
                public void onMyLocationChanged(Location location) {
                    listener.j(location);
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
