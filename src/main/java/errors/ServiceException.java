/*
 * Runtime exception declaring nothing, so no message is set when it is constructed.
 */
package errors;

public class ServiceException extends RuntimeException {
}
