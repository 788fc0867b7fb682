/*
 * Parcelable reply from a service connection that holds a service binder, a Status2 result and
 * valid and complete flags. It serializes them as safe-parcel fields 1 to 5. getService wraps the
 * raw binder in the AccountService interface, and equals compares responses by result and by those
 * wrappers.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import api.availability.Status2;

import parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public class ServiceResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceResponse> CREATOR = new ServiceResponseCreator();
    private final int versionCode;
    private IBinder serviceBinder;
    private Status2 connectionResult;
    private boolean valid;
    private boolean complete;

    ServiceResponse(int versionCode, IBinder serviceBinder, Status2 connectionResult, boolean valid, boolean complete) {
        this.versionCode = versionCode;
        this.serviceBinder = serviceBinder;
        this.connectionResult = connectionResult;
        this.valid = valid;
        this.complete = complete;
    }

    /**
     * Delegates to AccountService.Stub.createServiceInterface with the stored binder on each call;
     * nothing is cached here.
     */
    public AccountService getService() {
        return AccountService.Stub.createServiceInterface(serviceBinder);
    }

    public Status2 getConnectionResult() {
        return this.connectionResult;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            // The same instance returns true at once; otherwise the other object must be a
            // ServiceResponse with an equal connectionResult and an equal service wrapper. A null
            // connectionResult on this side throws NullPointerException.
            if((other instanceof ServiceResponse) && this.connectionResult.equals(((ServiceResponse)other).connectionResult) && this.getService().equals(((ServiceResponse)other).getService())) {
                return true;
            }
        }
        else {
            return true;
        }

        return false;
    }

    public boolean isValid() {
        return this.valid;
    }

    public boolean isComplete() {
        return this.complete;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields 1 to 5 follow the constructor's order: version, binder, result, valid, complete.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeStrongBinder(out, 2, this.serviceBinder, false);
        SafeParcelWriter.writeParcelable(out, 3, this.getConnectionResult(), flags, false);
        SafeParcelWriter.writeBoolean(out, 4, this.isValid());
        SafeParcelWriter.writeBoolean(out, 5, this.isComplete());
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
