/*
 * Checks that PresenterHost holds lifecycle calls made before its presenter exists and replays
 * them once the holder passed to performInit delivers one. Each test overrides performInit to keep
 * that holder, drives the host's callbacks, then hands over a Proxy presenter that records method
 * names. The recorded list shows which calls reached the presenter and in what order.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresenterHostTest {

    @Test
    public void callsQueuedBeforeThePresenterExistsRunInOrderOnceItIsMade() {
        List<String> calls = new ArrayList<>();
        // The handler records every method name and always returns null. The ternary only turns
        // the add call into an expression.
        Presenter presenter = (Presenter) Proxy.newProxyInstance(Presenter.class.getClassLoader(),
                new Class<?>[] {Presenter.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        List<PresenterHolder<Presenter>> holders = new ArrayList<>();
        PresenterHost<Presenter> host = new PresenterHost<Presenter>() {
            @Override
            protected void performInit(PresenterHolder<Presenter> holder) {
                holders.add(holder);
            }
        };

        host.onCreate(null);
        host.onStart();
        host.onResume();
        // Resume followed by pause before the presenter exists: neither onResume nor onPause
        // reaches it, while onCreate and onStart are replayed in order.
        host.onPause();
        holders.get(0).onPresenterCreated(presenter);
        // onDestroy comes after the presenter is set, so it is passed straight through.
        host.onDestroy();

        assertEquals(Arrays.asList("onCreate", "onStart", "onDestroy"), calls);
    }

    @Test
    public void aViewAndAResumeAskedForBeforeThePresenterExistsReachItOnceItIsMade() {
        List<String> calls = new ArrayList<>();
        View presenterView = new View(RuntimeEnvironment.getApplication());
        // Only onCreateView returns presenterView. Every other method is recorded and returns
        // null.
        Presenter presenter = (Presenter) Proxy.newProxyInstance(Presenter.class.getClassLoader(),
                new Class<?>[] {Presenter.class}, (proxy, method, args) -> calls.add(method.getName())
                        && method.getName().equals("onCreateView") ? presenterView : null);
        List<PresenterHolder<Presenter>> holders = new ArrayList<>();
        PresenterHost<Presenter> host = new PresenterHost<Presenter>() {
            @Override
            protected void performInit(PresenterHolder<Presenter> holder) {
                holders.add(holder);
            }
        };

        host.onCreate(null);
        // createView before the presenter exists returns a FrameLayout. The presenter's view is
        // placed in it once the presenter arrives, as assertSame below checks.
        FrameLayout frame = (FrameLayout) host.createView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        host.onStart();
        host.onResume();
        holders.get(0).onPresenterCreated(presenter);

        // Nothing paused this time, so the resume asked for early reaches the presenter, after
        // onCreateView and onStart.
        assertEquals(Arrays.asList("onCreate", "onCreateView", "onStart", "onResume"), calls);
        assertSame(presenterView, frame.getChildAt(0));
    }
}
