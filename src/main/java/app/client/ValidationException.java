package app.client;

public class ValidationException extends RuntimeException {
}
