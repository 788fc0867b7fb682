package session;

import w1.MapMode;

/** The map mode clas_imprimir opens getGPS in: picking the receipt's position. */
public class AppSession {

    public static final AppSession current = new AppSession();

    public int getValue() {
        return MapMode.PICK.value();
    }
}
