package app.client;

public class ConnectionClient implements InitFailure {
}
