/*
 * Unchecked exception type; it declares nothing beyond what RuntimeException provides.
 */
package app.media;

public class MediaStoreException extends RuntimeException {
}
