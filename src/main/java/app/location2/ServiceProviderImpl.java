/*
 * Adapts a LocationServiceClientBase to ServiceProvider. reconnect checks the client's connection
 * and ignores a ServiceException. getService casts the client's service to LocationService and
 * returns null if a ServiceException occurs, so callers can receive null without an exception.
 */
package app.location2;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceProviderImpl implements ServiceProvider {
    private final LocationServiceClientBase client;

    ServiceProviderImpl(LocationServiceClientBase client) {
        this.client = client;
    }

    @Override
    public final void reconnect() {
        try {
            client.checkConnected();
        } catch (ServiceException e) {
        }
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        try {
            return (LocationService) client.getService();
        } catch (ServiceException e) {
            return null;
        }
    }

}
