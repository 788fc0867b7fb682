package app.location2;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceProviderImpl implements ServiceProvider {
    private final LocationServiceClient2 client;

    ServiceProviderImpl(LocationServiceClient2 fusedLocationProviderClientImpl) {
        this.client = fusedLocationProviderClientImpl;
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
