/*
 * Unchecked exception with no constructors of its own, so it carries no message.
 */
package service;

public class ServiceException extends RuntimeException {
}
