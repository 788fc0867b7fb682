/*
 * Declares an abstract base whose subclasses handle integer event ids, beside a static weak-keyed
 * holder map and a lock object.
 */
package app.api2;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public abstract class ClientHolder {
  @GuardedBy("sLock")
  private static final Map<Object, ClientHolder> instances = new WeakHashMap<>();
  private static final Object lock = new Object();

  public abstract void handleEvent(int eventId);
}
