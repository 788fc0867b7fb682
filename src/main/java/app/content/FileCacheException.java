/*
 * An unchecked exception with no fields or constructors beyond RuntimeException's.
 */
package app.content;

public class FileCacheException extends RuntimeException {
}
