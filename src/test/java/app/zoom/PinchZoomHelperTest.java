/*
 * Drives the static PinchZoomHelper.onTouch with synthetic MotionEvents on a plain View and checks
 * the resulting position and scale. With one finger, down and move drag the view by the finger's
 * travel, and an up ends the drag. A second pointer switches to scaling by the spacing between the
 * fingers. Both event builders stamp the current uptime as both down time and event time.
 */
package app.zoom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.example.itsystems.projectsicoamovil.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinchZoomHelperTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Pointer ids are 0 and 1, and both pointers sit at y = 100, so their spacing is simply x1 -
     * x0.
     */
    private static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 100f;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerDragsTheViewWithTheAppResourcesLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Inspección de huertas", app.getString(R.string.app_name));

        View view = new View(app);
        PinchZoomHelper.onTouch(view, event(MotionEvent.ACTION_DOWN, 100f, 100f));
        PinchZoomHelper.onTouch(view, event(MotionEvent.ACTION_MOVE, 150f, 130f));
        // Idling first applies anything onTouch queued on the main looper before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Down at (100, 100) and a move to (150, 130) shift the view from 0 by 50 and 30.
        assertEquals(50f, view.getX(), 0.01f);
        assertEquals(30f, view.getY(), 0.01f);

        PinchZoomHelper.onTouch(view, event(MotionEvent.ACTION_UP, 150f, 130f));
        // After UP, a move no longer drags: X stays at 50 even though the finger jumps to 300.
        PinchZoomHelper.onTouch(view, event(MotionEvent.ACTION_MOVE, 300f, 300f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50f, view.getX(), 0.01f);
    }

    @Test
    public void twoFingerMovesScaleTheViewByTheSpacingBetweenTheFingers() {
        View view = new View(RuntimeEnvironment.getApplication());
        PinchZoomHelper.onTouch(view, event(MotionEvent.ACTION_DOWN, 100f, 100f));
        // The action carries pointer index 1 in its index bits, marking the second finger as the
        // one just put down.
        PinchZoomHelper.onTouch(view, twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 200f));
        // The spacing goes from 200 - 100 = 100 to 300 - 100 = 200, so both axes scale by 200 /
        // 100 = 2.
        PinchZoomHelper.onTouch(view, twoFingers(MotionEvent.ACTION_MOVE, 100f, 300f));
        // A second move at the same spacing leaves the scale at 2 rather than 4.
        PinchZoomHelper.onTouch(view, twoFingers(MotionEvent.ACTION_MOVE, 100f, 300f));

        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
    }
}
