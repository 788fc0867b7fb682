/*
 * Unchecked exception that MapViewDelegateProxy's argument-free lifecycle calls catch and drop.
 */
package app.maps.remote;

public class RemoteDeathException extends RuntimeException {
}
