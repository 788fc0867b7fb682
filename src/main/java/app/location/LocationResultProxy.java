package app.location;

import android.os.IBinder;

import internal.ProxyBase;

import strings.StringTable;

public final class LocationResultProxy extends ProxyBase implements LocationResultCallback {
    LocationResultProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    private static String descriptor() {
        int seed = StringTable.seedValue();
        return StringTable.lookup(14, seed * 5 % seed != 0 ? StringTable.lookup(98, "") : "");
    }
}
