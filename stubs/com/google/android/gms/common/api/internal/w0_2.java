package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

import app.api2.ApiClient;
import app.client.ActivityHost;

/**
 * Stands in for Play services' AutoManageHelper: the API clients of an activity, connected while
 * it is started and disconnected while it is stopped. h(host) the helper of an activity,
 * j(id, client, listener) adds a client.
 */
public final class w0_2 implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, w0_2> helpers = new WeakHashMap<>();
    private final Activity activity;
    private final SparseArray<ApiClient> clients = new SparseArray<>();
    private boolean started;

    private w0_2(Activity activity) {
        this.activity = activity;
    }

    public static synchronized w0_2 h(ActivityHost host) {
        Activity activity = host.getActivity();
        w0_2 helper = helpers.get(activity);
        if (helper == null) {
            helper = new w0_2(activity);
            helpers.put(activity, helper);
            activity.getApplication().registerActivityLifecycleCallbacks(helper);
        }
        return helper;
    }

    public void j(int id, ApiClient client, ApiClient.ResultCallbacks listener) {
        clients.put(id, client);
        if (listener != null) {
            client.addStatusListener(listener);
        }
        if (started) {
            client.connect();
        }
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a != activity) {
            return;
        }
        started = true;
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).connect();
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (a != activity) {
            return;
        }
        started = false;
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).disconnect();
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            synchronized (w0_2.class) {
                helpers.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
