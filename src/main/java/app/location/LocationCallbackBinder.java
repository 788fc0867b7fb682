/*
 * Binder interface that declares no methods beyond IInterface.
 */
package app.location;

import android.os.IInterface;

public interface LocationCallbackBinder extends IInterface {
}
