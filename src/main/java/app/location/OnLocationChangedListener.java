/*
 * Declares a single-method callback that receives each new Location.
 */
package app.location;

import android.location.Location;

public interface OnLocationChangedListener {
    void onLocationChanged(Location location);
}
