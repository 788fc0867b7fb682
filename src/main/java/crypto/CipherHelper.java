package crypto;

import w1.MapMode;

/** Holds the map mode that clas_actualizar opens getGPS with. */
public class CipherHelper {

    public static final CipherHelper instance = new CipherHelper();

    public int getToken() {
        return MapMode.UPDATE.value();
    }
}
