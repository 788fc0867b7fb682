/*
 * Unchecked exception that LocationNotifier swallows when a listener throws it.
 */
package app.location2;

public class LocationListenerException extends RuntimeException {}
