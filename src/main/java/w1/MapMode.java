/*
 * Each mode keeps a fixed int, 0 to 4 in declaration order, and value() returns it for the mode
 * extra. These ints, not ordinal(), are what travel between screens.
 */
package w1;

/**
 * What getGPS is opened for; its value travels as the mode extra. PICK (clas_imprimir) and VIEW
 * (class_bico) take a position checked against the orchard's polygon, ROUTE (VerificarOrtofoto) only
 * shows the polygon with its details, CAMERA (CameraViewActivity) hands any position back as its result.
 */
public enum MapMode {
    PICK(0),
    ROUTE(1),
    // clas_actualizar: the inspector's position, taken wherever it is
    UPDATE(2),
    CAMERA(3),
    VIEW(4);

    private final int value;

    MapMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
