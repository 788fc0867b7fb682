/*
 * Encodes a nullable Boolean as a byte (1 for true, 0 for false, -1 for null), and decodes any
 * byte other than 0 or 1 to null.
 */
package app.maps.remote;

public final class BooleanCodec {
  public static byte booleanToByte(Boolean bool) {
    return bool != null ? bool.booleanValue() ? (byte) 1 : (byte) 0 : -1;
  }

  public static Boolean byteToBoolean(byte b) {
    if (b == 0) {
      return Boolean.FALSE;
    }
    if (b == 1) {
      return Boolean.TRUE;
    }
    return null;
  }
}
