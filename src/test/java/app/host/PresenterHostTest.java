package app.host;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenterHostTest {

    @Test
    public void callsQueuedBeforeThePresenterExistsRunInOrderOnceItIsMade() {
        List<String> calls = new ArrayList<>();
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
        host.onPause();
        holders.get(0).onPresenterCreated(presenter);
        host.onDestroy();

        assertEquals(Arrays.asList("onCreate", "onStart", "onDestroy"), calls);
    }
}
