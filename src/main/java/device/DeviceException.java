/*
 * Runtime exception with no members, so instances are built without a message.
 */
package device;

public class DeviceException extends RuntimeException {
}
