package app.location2;

public class ParcelReadException2 extends RuntimeException {
    public ParcelReadException2() {
    }
}
