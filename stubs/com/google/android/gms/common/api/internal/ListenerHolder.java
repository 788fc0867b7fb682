// Stand-in for the Play services ListenerHolder: keeps a listener, delivers notifications to it on the
// looper it was registered on, and forgets it on clear (later notifications then fail quietly).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder<L> {
    /** Tells a listener one thing. */
    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    /** Identifies a listener by the object and its type, so that it can be removed later. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String type;

        ListenerKey(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey<?>) o).listener == listener && ((ListenerKey<?>) o).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }

    private final Handler handler;
    private volatile L listener;
    private final ListenerKey<L> key;

    ListenerHolder(Looper looper, L listener, String type) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.key = new ListenerKey<>(listener, type);
    }

    public ListenerKey<L> getListenerKey() {
        return key;
    }

    public void notifyListener(final Notifier<? super L> notifier) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                L current = listener;
                if (current == null) {
                    notifier.onNotifyListenerFailed();
                } else {
                    notifier.notifyListener(current);
                }
            }
        });
    }

    public void clear() {
        listener = null;
    }
}
