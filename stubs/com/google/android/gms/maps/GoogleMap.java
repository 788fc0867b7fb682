// Stand-in for the Play services maps GoogleMap: a thin wrapper over
// the maps module's map delegate (app.maps.remote.MapDelegate).
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import app.host.IService;
import app.host.WrappedObjectBinder;
import app.ipc.MarkerDelegate;
import app.map.model.MarkerOptions;
import app.map.model.PolygonOptions;
import app.map.model.RemoteRuntimeException;
import app.map.model.Marker;
import app.maps.remote.MapClickListenerStub;
import app.maps.remote.MapDelegate;
import app.maps.remote.MyLocationButtonClickListenerStub;
import app.maps.remote.MyLocationClickListenerStub;
import app.maps.remote.InfoWindowAdapterStub;

public final class GoogleMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Gives the views of a marker's info window: the whole window, or only its contents inside the default frame. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told the point where the map was tapped. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told that the my-location button was pressed; true when it handled that. */
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    /** Told that the my-location dot was tapped, with the position. */
    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    private final MapDelegate delegate;

    /**
     * This constructor is public, while in Play services apps do not construct GoogleMap and get
     * it from OnMapReadyCallback instead.
     */
    public GoogleMap(MapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Adds a marker. */
    public Marker addMarker(MarkerOptions options) {
        try {
            return new Marker(delegate.addMarker(options));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Adds a polygon. */
    public Polygon addPolygon(PolygonOptions options) {
        try {
            return new Polygon(new app.map.model.Polygon(delegate.addPolygon(options)));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera at once. */
    public void moveCamera(CameraUpdate update) {
        try {
            delegate.moveCamera(update.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera with an animation. */
    public void animateCamera(CameraUpdate update) {
        try {
            delegate.animateCamera(update.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the adapter that gives the info windows' views. */
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        try {
            // A null adapter still installs this wrapper, so each info-window request then throws
            // NullPointerException, whereas Play services takes null as clearing the adapter.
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
    public void setMapType(int type) {
        try {
            delegate.setMapType(type);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Shows or hides the my-location layer. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for taps on the map. */
    public void setOnMapClickListener(final OnMapClickListener listener) {
        try {
            // A null listener is wrapped too and throws NullPointerException on the first tap,
            // where Play services treats null as removing the listener; the two my-location
            // setters below behave the same way.
            delegate.setOnMapClickListener(new MapClickListenerStub() {
                @Override
                public void onMapClick(LatLng point) {
                    listener.onMapClick(point);
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for the my-location button. */
    public void setOnMyLocationButtonClickListener(final OnMyLocationButtonClickListener listener) {
        try {
            delegate.setOnMyLocationButtonClickListener(new MyLocationButtonClickListenerStub() {
                @Override
                public boolean onMyLocationButtonClick() {
                    return listener.onMyLocationButtonClick();
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Sets the listener for taps on the my-location dot. */
    public void setOnMyLocationClickListener(final OnMyLocationClickListener listener) {
        try {
            delegate.setOnMyLocationClickListener(new MyLocationClickListenerStub() {
                @Override
                public void onMyLocationClick(Location location) {
                    listener.onMyLocationClick(location);
                }
            });
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
