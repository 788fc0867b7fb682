/*
 * An immutable value of the package, action and bind flags a client binds with, each fixed at
 * construction and read through package-private getters.
 */
package app.connection;

/** What a client binds to: the host package, the service action and the bind flags. */
final class ConnectionSpec {
    private final String packageName;
    private final String action;
    private final boolean useComponent;
    private final int bindFlags;

    ConnectionSpec(String packageName, String action, boolean useComponent, int bindFlags) {
        this.packageName = packageName;
        this.action = action;
        this.useComponent = useComponent;
        this.bindFlags = bindFlags;
    }

    String getPackageName() {
        return packageName;
    }

    String getAction() {
        return action;
    }

    int getBindFlags() {
        return bindFlags;
    }
}
