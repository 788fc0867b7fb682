/*
 * Supplies a typed binder service, with reconnect expected before getService.
 */
package app.location2;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceProvider<T extends IInterface> {

  void reconnect();

  T getService() throws DeadObjectException;
}
