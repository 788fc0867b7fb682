package app.location;

import android.os.IBinder;

import internal.ProxyBase;

import strings.StringTable;

public final class LocationListenerProxy extends ProxyBase implements LocationListenerRemote {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    private static String descriptor() {
        int seed = StringTable.seedValue();
        return StringTable.lookup(-9, seed * 5 % seed != 0 ? StringTable.lookup(40, "") : "");
    }
}
