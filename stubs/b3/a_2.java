// Stand-in for the Play services maps CameraUpdate: a camera move made by the maps module, held
// behind a wrapped remote object.
package b3;

import app.connection.Preconditions;
import app.host.IService;

public final class a_2 {
    private final IService remoteObject;

    a_2(IService remoteObject) {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }

    IService getRemoteObject() {
        return remoteObject;
    }
}
