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
public final class AutoManageHelper implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, AutoManageHelper> helpers = new WeakHashMap<>();
    private final Activity activity;
    private final SparseArray<ApiClient> clients = new SparseArray<>();
    private boolean started;

    private AutoManageHelper(Activity activity) {
        this.activity = activity;
    }

    public static synchronized AutoManageHelper h(ActivityHost host) {
        Activity activity = host.getActivity();
        AutoManageHelper helper = helpers.get(activity);
        if (helper == null) {
            helper = new AutoManageHelper(activity);
            helpers.put(activity, helper);
            // Hooks the activity through application lifecycle callbacks; Play services'
            // AutoManageHelper is a LifecycleCallback kept in a fragment of the activity, which
            // also resolves connection failures.
            activity.getApplication().registerActivityLifecycleCallbacks(helper);
        }
        return helper;
    }

    public void j(int id, ApiClient client, ApiClient.ResultCallbacks listener) {
        // A second client under the same id replaces the first here, while Play services'
        // AutoManageHelper throws IllegalStateException for an id it already manages.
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
            synchronized (AutoManageHelper.class) {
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
