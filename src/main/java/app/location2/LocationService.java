/*
 * Remote location service interface; LocationServiceProxy sends each of these calls as a one-way
 * transaction.
 */
package app.location2;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationService extends IInterface {
    void sendRequest(LocationUpdateRequest request) throws RemoteException;

    void setMockMode(boolean z) throws RemoteException;

    void updateRequest(LocationRequestUpdate updateRequest) throws RemoteException;
}
