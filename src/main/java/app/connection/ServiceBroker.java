/*
 * Declares one remote call, getService, which takes a callbacks object and a GetServiceRequest and
 * may throw RemoteException.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

/** The host's broker: hands a client the service binder it asks for. */
public interface ServiceBroker extends IInterface {
    void getService(RemoteCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
