// Stand-in for the Play services maps BitmapDescriptor: an image for a marker icon, held by the maps
// module behind a wrapped remote object.
package com.google.android.gms.maps.model;

import app.connection.Preconditions;
import app.host.IService;

public final class BitmapDescriptor {
    private final IService remoteObject;

    public BitmapDescriptor(IService remoteObject) {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }

    public IService getRemoteObject() {
        return remoteObject;
    }
}
