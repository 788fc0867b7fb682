/*
 * Declares an unchecked exception that ServiceProviderImpl catches and swallows on both calls.
 */
package app.location2;

public class ServiceException extends RuntimeException {
    public ServiceException() {
    }
}
