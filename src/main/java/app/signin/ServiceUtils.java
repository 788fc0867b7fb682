/*
 * ServiceUtils is an unchecked exception type; it declares no methods or fields.
 */
package app.signin;

public class ServiceUtils extends RuntimeException {
}
