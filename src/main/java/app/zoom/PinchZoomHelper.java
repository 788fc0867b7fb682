/*
 * Moves a view with one finger and scales it with two, working from raw touch events. All state is
 * held in static fields, so only one gesture on one view can be tracked at a time. ACTION_DOWN
 * starts a drag, a second pointer may switch the gesture to zoom, and any release ends it until
 * the next ACTION_DOWN.
 */
package app.zoom;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class PinchZoomHelper {

    private static boolean tracking = false;
    private static boolean pointerReleased = false;
    private static float dragOffsetX, dragOffsetY;
    private static int mode = 0;
    private final static int DRAG = 1, ZOOM = 2;
    static float[] pointerCoords = null;
    private static PointF midpoint = new PointF(), anchorPoint = new PointF();
    /**
     * Despite its name, this holds the last finger spacing in pixels, not the view's scale.
     */
    static float scale = 1.0f;
    
    private static void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private static float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The distance is cut down to a whole number before being returned as a float.
        return (int)Math.sqrt(x * x + y * y);
    }

    // Drags the view with one pointer and scales it with two.
    public static void onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // Storing the offset from the raw touch point keeps the view's grab point under the
            // finger while it moves.
            dragOffsetX = view.getX() - event.getRawX();
            dragOffsetY = view.getY() - event.getRawY();
            anchorPoint.set(event.getX(),event.getY());
            mode = DRAG;
            pointerReleased = false;
            pointerCoords = null;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // Zoom starts only when the two fingers are more than 10 pixels apart; otherwise the
            // drag continues.
            scale = computeSpacing(event);
            if (scale > 10f) {
                computeMidpoint(midpoint,event);
                mode = ZOOM;
            }
            pointerCoords = new float[] {event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
            break;
        case MotionEvent.ACTION_MOVE:
            if (!pointerReleased) {
                if (mode == DRAG) {
                    tracking = false;
                    view.animate().x(event.getRawX() + dragOffsetX).y(event.getRawY() + dragOffsetY)
                                .setDuration(0).start();
                }
                if (mode == ZOOM  &&  event.getPointerCount() == 2) {
                    float newScale = computeSpacing(event);
                    if (newScale > 10f) {
                        // The scale grows in steps: spacing 200 to 220 with scaleX 1.5 gives 220 /
                        // 200 * 1.5 = 1.65.
                        newScale = newScale / scale * view.getScaleX();
                        view.setScaleX(newScale);
                        view.setScaleY(newScale);
                        // Storing the current spacing makes the next move scale only by the change
                        // since this event.
                        scale = computeSpacing(event);
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            tracking = false;
            if (mode == DRAG) {
                event.getX();
                event.getY();
            }
        // ACTION_UP falls through into this case. From here until the next ACTION_DOWN, move
        // events are ignored.
        case MotionEvent.ACTION_OUTSIDE:
                pointerReleased = true;
        // Lifting one of two fingers ends both zoom and drag, so the finger still down does not
        // move the view.
        case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                pointerCoords = null;
                break;
        }
    }
}
