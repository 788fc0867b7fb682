/*
 * A plain unchecked exception with no members beyond those of RuntimeException.
 */
package app.connection;

public class MetaDataFailure extends RuntimeException {
}
