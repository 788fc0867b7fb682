/*
 * Declares the binder interface that delivers one Location at a time to a listener.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

public interface LocationListenerRemote extends IInterface {
    void onLocationChanged(Location location);
}
