package app.client;

/** Turns an API's failure status into the exception a caller sees. */
public interface ConnectionHelper {
}
