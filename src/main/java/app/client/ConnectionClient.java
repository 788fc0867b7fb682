/*
 * Class that implements ConnectionHelper and adds no members of its own.
 */
package app.client;

public class ConnectionClient implements ConnectionHelper {
}
