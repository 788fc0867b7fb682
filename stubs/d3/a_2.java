// Stand-in for the Play services maps BitmapDescriptor: an image for a marker icon, held by the maps
// module behind a wrapped remote object.
package d3;

import app.connection.Preconditions;
import app.host.IService;

public final class a_2 {
    private final IService remoteObject;

    public a_2(IService remoteObject) {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }

    public IService getRemoteObject() {
        return remoteObject;
    }
}
