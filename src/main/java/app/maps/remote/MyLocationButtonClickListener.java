/*
 * Binder callback for the my-location button; the boolean it returns travels back to the caller in
 * the reply.
 */
package app.maps.remote;

import android.os.IInterface;

public interface MyLocationButtonClickListener extends IInterface {
  public boolean onMyLocationButtonClick();
}
