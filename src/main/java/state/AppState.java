package state;

import w1.MapMode;

/** The map mode VerificarOrtofoto opens getGPS in: the orchard's route. */
public class AppState {

    public static final AppState current = new AppState();

    public int getValue() {
        return MapMode.ROUTE.value();
    }
}
