// Stand-in for the Play services maps CameraUpdate: a camera move made by the maps module, held
// behind a wrapped remote object.
package com.google.android.gms.maps;

import app.connection.Preconditions;
import app.host.IService;

public final class CameraUpdate {
    private final IService remoteObject;

    CameraUpdate(IService remoteObject) {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }

    IService getRemoteObject() {
        return remoteObject;
    }
}
