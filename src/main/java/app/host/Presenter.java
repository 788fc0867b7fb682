/*
 * The calls a host forwards once its presenter exists. Only onCreateView returns anything: the
 * View, built from the inflater and container it is given. The Bundle parameters carry inflation
 * attributes or saved instance state, and onSaveInstanceState receives the bundle to write into.
 */
package app.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The object a PresenterHost hands its lifecycle on to once it exists. */
public interface Presenter {
    void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);
}
