// Stand-in for the Play services ListenerHolders: makes ListenerHolder and ListenerKey instances.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolders {
    private ListenerHolders() {
    }

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String type) {
        // No null checks here; Play services throws for a null listener, looper or type.
        return new ListenerHolder<>(looper, listener, type);
    }

    public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String type) {
        return new ListenerHolder.ListenerKey<>(listener, type);
    }
}
