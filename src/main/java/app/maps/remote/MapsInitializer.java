/*
 * Lazily builds the shared CreatorDelegate. It checks Play services availability, gets the maps
 * module Context through DynamiteModule, and instantiates the creator class from that Context's
 * class loader. The instance is wrapped as a local interface or a proxy, then initialised with the
 * module's wrapped Resources and the client version. The creator and the module Context are kept
 * in static fields, so later calls reuse them. A RemoteException during init clears the creator so
 * that the next call starts over. When module loading throws, the Context comes from
 * AvailabilityHelper's fallback instead.
 */
package app.maps.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import api.availability.AvailabilityException;
import api.availability.AvailabilityHelper;
import app.connection.Preconditions;
import app.host.WrappedObjectBinder;
import app.location.TextHelper;
import app.map.model.RemoteRuntimeException;

import strings.StringTable;

public class MapsInitializer {
  private static final String logTag = "";
  /**
   * Holds the creator after initialize builds it; it is reset to null when init throws
   * RemoteException.
   */
  private static CreatorDelegate creator;
  /**
   * The module Context is kept statically for the life of the process, which is why the
   * static-field lint warning is suppressed.
   */
  @SuppressLint("StaticFieldLeak")
  private static Context remoteContext;

  public static CreatorDelegate initialize(Context context) throws AvailabilityException {
    Preconditions.checkNotNull(context);

    // Fast path: once a creator is cached, it is returned without checking availability again.
    if (creator != null) {
      return creator;
    }

    int globalPlayServicesAvailable = AvailabilityHelper.isGooglePlayServicesAvailable(context, 13400000);
    // Any nonzero availability status is thrown as an AvailabilityException that carries that
    // status.
    if (globalPlayServicesAvailable != 0) {
      throw new AvailabilityException(globalPlayServicesAvailable);
    }

    // parseInt of "0" gives 0, so here and in the following branches the else path runs. The tag
    // becomes the class log tag and a message is prepared for logging.
    int flag = Integer.parseInt("0");
    int classSeed = 1;
    int logSeed;
    int logDivisor;
    String tag;
    if (flag != 0) {
      logSeed = 1;
      logDivisor = 1;
      tag = null;
    } else {
      tag = logTag;
      logSeed = TextHelper.nextRandomPositive();
      logDivisor = logSeed;
    }
    String initialize_log;
    if (logSeed * 2 % logDivisor != 0) {
      initialize_log = StringTable.lookup(52, "");
    } else {
      initialize_log = "";
    }
    String flagText;
    int step;
    if (Integer.parseInt("0") != 0) {
      flagText = "0";
      step = 6;
    } else {
      initialize_log = TextHelper.transform(initialize_log, -55);
      step = 8;
      flagText = "0";
    }

    Context remoteContext;
    // step is 8 at this point, so the message is logged and the module Context is fetched and
    // cached here.
    if (step != 0) {
      Log.i(tag, initialize_log);
      remoteContext = getRemoteContext(context);
      flagText = "0";
    } else {
      remoteContext = null;
    }
    int classDivisor;
    ClassLoader classLoader;
    if (Integer.parseInt(flagText) != 0) {
      classDivisor = 1;
      classLoader = null;
    } else {
      // The creator class is loaded through the module Context's class loader, not the app's.
      classLoader = remoteContext.getClassLoader();
      classSeed = TextHelper.nextRandomPositive();
      classDivisor = classSeed;
    }
    String creatorClassName;
    if (classSeed * 5 % classDivisor != 0) {
      creatorClassName = StringTable.lookup(22, "");
    } else {
      creatorClassName = "";
    }

    // loadCreator throws IllegalStateException when the class is missing or cannot be
    // instantiated, so a failed load does not return quietly.
    IBinder loadedCreator = loadCreator(classLoader,
        Integer.parseInt("0") == 0 ? TextHelper.transform(creatorClassName, 6) : creatorClassName);
    if (loadedCreator != null) {
        int seed = TextHelper.nextRandomPositive();
        IInterface queryLocalInterface = loadedCreator.queryLocalInterface(
                  TextHelper.transform(
                    seed * 5 % seed == 0 ?
                      "" :
                      StringTable.lookup(36, ""),
                    1845
                  )
                );
        // A local CreatorDelegate is used as is; any other binder is wrapped in a
        // CreatorDelegateProxy that forwards calls over Binder.
        if (queryLocalInterface instanceof CreatorDelegate) {
            creator = (CreatorDelegate) queryLocalInterface;
        } else {
            creator = new CreatorDelegateProxy(loadedCreator);
        }
    } else {
      creator = null;
    }

    try {
      // getRemoteContext returns the Context cached above, so the module is not loaded a second
      // time. Its Resources are wrapped into a binder for init.
      creator.init(WrappedObjectBinder.wrap(getRemoteContext(context).getResources()), AvailabilityHelper.clientVersion);
      return creator;

    } catch (RemoteException e) {
      // Clearing the cache before rethrowing lets the next initialize call rebuild the creator
      // from scratch.
      creator = null;
      throw new RemoteRuntimeException(e);
    }
  }

  /**
   * Creates an instance through the class's no-arg constructor and casts it unchecked to the
   * caller's type. Instantiation and access failures become IllegalStateException, with the class
   * name appended to a looked-up message.
   */
  private static <T> T instantiateClass(Class<?> type) {
    try {
      T loadedClass = (T) type.newInstance();
      return loadedClass;

    } catch (InstantiationException e) {
        int seed = StringTable.nextSeed();
        String error_msg = StringTable.lookup(
            27,
            seed*5%seed == 0 ? "" : TextHelper.transform("", 18)
        );
        String className = type.getName();
        StringBuilder sb = new StringBuilder(error_msg);
        if (className.length() != 0) {
            sb.append(className);
        }
        throw new IllegalStateException(sb.toString());

    } catch (IllegalAccessException e2) {
        int seed = StringTable.nextSeed();
        String error_msg = StringTable.lookup(
            116,
            seed*5%seed == 0 ? "" : StringTable.lookup(80, "")
        );
        String className = type.getName();
        StringBuilder sb = new StringBuilder(error_msg);
        if (className.length() != 0) {
            sb.append(className);
        }
        throw new IllegalStateException(sb.toString());
    }
  }

  /**
   * Loads the named class from the given loader and instantiates it. A missing class becomes an
   * IllegalStateException whose message ends with the class name.
   */
  private static <T> T loadCreator(ClassLoader classLoader, String creator) {
    try {
      return instantiateClass(Preconditions.checkNotNull(classLoader).loadClass(creator));

    } catch (ClassNotFoundException e) {
      int seed = StringTable.nextSeed();
      String error_msg = StringTable.lookup(
          4,
          seed*3%seed == 0 ? "" : TextHelper.transform("", 66)
      );
      StringBuilder sb = new StringBuilder(error_msg);
      // String.valueOf lets a null class name appear as "null" in the message instead of failing.
      String valueOf = String.valueOf(creator);
      if (valueOf.length() != 0) {
        sb.append(valueOf);
      }
      throw new IllegalStateException(sb.toString());
    }
  }

  /**
   * Returns the cached module Context and loads it on first use. A ModuleLoadException yields null
   * and leaves the cache empty, so a later call tries again.
   */
  private static Context getRemoteContext(Context context) {
    try {
      if (remoteContext != null) {
        return remoteContext;
      }
      remoteContext = loadRemoteContext(context);
      return remoteContext;
    } catch (ModuleLoadException e) {
      return null;
    }
  }

  private static Context loadRemoteContext(Context context) {
    try {
      int seed = TextHelper.nextRandomPositive();
      // Asks DynamiteModule for the module and returns that module's own Context.
      return DynamiteModule.load(
        context,
        DynamiteModule.i,
        TextHelper.transform(
          seed*4%seed == 0 ?
            "" :
            StringTable.lookup(94, ""),
          -13
        )
      ).getModuleContext();

    } catch (Exception e) {
      // parseInt of "0" gives 0, so the else path runs and the error message is prepared for
      // logging along with the exception.
      int flag = Integer.parseInt("0");
      int seed = 1;
      int factor;
      int divisor;
      if (flag != 0) {
        factor = 1;
        divisor = 1;
      } else {
        seed = TextHelper.nextRandomPositive();
        factor = 3;
        divisor = seed;
      }
      String err_msg;
      if (seed * factor % divisor != 0) {
        err_msg = StringTable.lookup(95, "");
      } else {
        err_msg = "";
      }
      Log.e(logTag, Integer.parseInt("0") == 0 ? TextHelper.transform(err_msg, 18) : err_msg, e);
      // The fallback Context is returned as though it were the module Context, and
      // getRemoteContext caches it in the same way.
      return AvailabilityHelper.getFallbackContext(context);
    }
  }
}
