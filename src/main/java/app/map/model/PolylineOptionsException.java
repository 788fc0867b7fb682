package app.map.model;

public class PolylineOptionsException extends RuntimeException {
}
