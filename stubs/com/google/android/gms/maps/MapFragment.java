// Stand-in for the Play services MapFragment: a framework Fragment that shows a map. Its lifecycle goes
// through the first commit's app.host.PresenterHost; once the maps module loads (app.maps.remote.
// MapsInitializer) the host hands it on to the module's fragment delegate (app.maps.remote.MapViewDelegate),
// and until then PresenterHost shows its fallback view. a is getMapAsync.
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import api.availability.AvailabilityException;
import app.host.Presenter;
import app.host.PresenterHolder;
import app.host.PresenterHost;
import app.host.WrappedObjectBinder;
import app.map.model.RemoteRuntimeException;
import app.maps.remote.CreatorDelegate;
import app.maps.remote.MapDelegate;
import app.maps.remote.MapReadyCallbackStub;
import app.maps.remote.MapViewDelegate;
import app.maps.remote.MapsInitializer;
import app.maps.remote.ParcelableBundles;

public class MapFragment extends Fragment {
    private final Host host = new Host();

    /** Hands the map to the callback once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread or null check is made: a null callback is queued or passed on and fails
        // only when the map is ready, where Play services throws at once and requires the main
        // thread.
        host.getMapAsync(callback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host.setActivity(activity);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        host.setActivity(activity);
        // The layout attributes are dropped and an empty bundle goes on, so map settings written
        // in XML never reach the map, unlike Play services, which builds GoogleMapOptions from
        // them.
        host.onActivityCreated(activity, new Bundle(), savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return host.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        host.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onResume();
    }

    @Override
    public void onPause() {
        host.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        host.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        host.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        host.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        host.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        host.onSaveInstanceState(outState);
    }

    /** Loads the maps module and makes the fragment's delegate; without the module nothing is made. */
    static final class Host extends PresenterHost<Delegate> {
        private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
        private Activity activity;
        private PresenterHolder<Delegate> presenterHolder;

        void setActivity(Activity activity) {
            this.activity = activity;
            createPresenter();
        }

        @Override
        protected void performInit(PresenterHolder<Delegate> presenterHolder) {
            this.presenterHolder = presenterHolder;
            createPresenter();
        }

        private void createPresenter() {
            if (activity == null || presenterHolder == null || getPresenter() != null) {
                return;
            }
            try {
                CreatorDelegate creator = MapsInitializer.initialize(activity);
                CameraUpdateFactory.init(creator.getProjectionDelegate());
                BitmapDescriptorFactory.init(creator.newBitmapDescriptorFactoryDelegate());
                MapViewDelegate delegate = creator.getMapViewDelegate(WrappedObjectBinder.wrap(activity));
                if (delegate == null) {
                    return;
                }
                presenterHolder.onPresenterCreated(new Delegate(delegate));
                for (OnMapReadyCallback callback : pendingCallbacks) {
                    getPresenter().getMapAsync(callback);
                }
                pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            } catch (AvailabilityException e) {
                // No Play services host: the fallback view stays.
            }
        }

        void getMapAsync(OnMapReadyCallback callback) {
            if (getPresenter() != null) {
                getPresenter().getMapAsync(callback);
            } else {
                pendingCallbacks.add(callback);
            }
        }
    }

    /** The maps module's fragment delegate, driven through the fragment's lifecycle. */
    static final class Delegate implements Presenter {
        private final MapViewDelegate delegate;

        Delegate(MapViewDelegate delegate) {
            this.delegate = delegate;
        }

        void getMapAsync(final OnMapReadyCallback callback) {
            try {
                delegate.getMapAsync(new MapReadyCallbackStub() {
                    @Override
                    public void onMapReady(MapDelegate map) {
                        callback.onMapReady(new GoogleMap(map));
                    }
                });
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState) {
            try {
                // The attributes bundle is ignored, and an empty GoogleMapOptions is sent every
                // time.
                delegate.onInflate(WrappedObjectBinder.wrap(activity), new GoogleMapOptions(), savedInstanceState);
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                Bundle state = new Bundle();
                ParcelableBundles.copyParcelables(savedInstanceState, state);
                delegate.onCreate(state);
                ParcelableBundles.copyParcelables(state, savedInstanceState);
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            try {
                Bundle state = new Bundle();
                ParcelableBundles.copyParcelables(savedInstanceState, state);
                View view = WrappedObjectBinder.unwrap(delegate.onCreateView(WrappedObjectBinder.wrap(inflater), WrappedObjectBinder.wrap(container), state));
                ParcelableBundles.copyParcelables(state, savedInstanceState);
                return view;
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onStart() {
            try {
                delegate.onStart();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onResume() {
            try {
                delegate.onResume();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onPause() {
            try {
                delegate.onPause();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onStop() {
            try {
                delegate.onStop();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onDestroyView() {
            try {
                delegate.onDestroyView();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onDestroy() {
            try {
                delegate.onDestroy();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onLowMemory() {
            try {
                delegate.onLowMemory();
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            try {
                Bundle state = new Bundle();
                ParcelableBundles.copyParcelables(outState, state);
                delegate.onSaveInstanceState(state);
                ParcelableBundles.copyParcelables(state, outState);
            } catch (RemoteException e) {
                throw new RemoteRuntimeException(e);
            }
        }
    }
}
