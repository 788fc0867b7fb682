/*
 * Binder callback interface that receives one StatusResult per call.
 */
package app.location2;

import android.os.IInterface;

public interface LocationCallback extends IInterface {
    void onStatusResult(StatusResult statusResult);
}
