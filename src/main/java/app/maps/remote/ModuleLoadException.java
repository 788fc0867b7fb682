/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.maps.remote;

public class ModuleLoadException extends RuntimeException {
}
