/*
 * CipherHelper is an unchecked exception type declaring no members of its own.
 */
package app.parcel;

public class CipherHelper extends RuntimeException {
}
