/*
 * Defines a plain unchecked exception, built only with the default constructor, so it carries no
 * message or cause.
 */
package app.api2;

public class ApiRuntimeException extends RuntimeException{
}
