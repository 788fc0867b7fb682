package shared;

import w1.MapMode;

/** The map mode that the camera screen opens getGPS in. */
public class SessionState {
    public static final SessionState current = new SessionState();

    public int getValue() {
        return MapMode.CAMERA.value();
    }
}
