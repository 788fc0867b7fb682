/*
 * Unchecked exception type with no members or message of its own.
 */
package api.availability;

public class ConfigException extends RuntimeException {
    // intentionally empty
}
