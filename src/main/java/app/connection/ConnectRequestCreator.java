/*
 * Rebuilds a GetServiceRequest from a safe-parcel. createFromParcel reads the object header to
 * find where the object ends, then loops over field headers, storing each known field id into a
 * local and skipping unknown ones. Finally it passes all the locals to the GetServiceRequest
 * constructor. Fields absent from the parcel keep their defaults of null, 0 or false.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import api.availability.Feature;
import app.parcel.SafeParcelReader;

/**
 * A {@link Parcelable.Creator} for {@link GetServiceRequest} objects.
 */
public final class ConnectRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            // end is the data position just past this object; the loop must stop there so that
            // data written after the object is not consumed.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Scope[] scopes = null;
            Bundle bundle = null;
            Account account = null;
            Feature[] features = null;
            Feature[] moreFeatures = null;
            boolean flag = false;
            int secondInt = 0;
            int thirdInt = 0;
            int firstInt = 0;
            String text = null;
            IBinder binder = null;
            while(parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Ids 1 to 8 and 10 to 12 are read. There is no case 9, so a field with id 9 goes
                // to default and is skipped like any unknown id.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 2: {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 3: {
                        thirdInt = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 4: {
                        text = SafeParcelReader.readString(parcel, header);
                        break;
                    }
                    case 5: {
                        binder = SafeParcelReader.readStrongBinder(parcel, header);
                        break;
                    }
                    case 6: {
                        scopes = SafeParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                        break;
                    }
                    case 7: {
                        bundle = SafeParcelReader.readBundle(parcel, header);
                        break;
                    }
                    case 8: {
                        account = SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        break;
                    }
                    case 10: {
                        features = SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                        break;
                    }
                    // Ids 10 and 11 both hold Feature arrays but fill different constructor
                    // arguments, so swapping them would mix up the two lists.
                    case 11: {
                        moreFeatures = SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                        break;
                    }
                    case 12: {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    }
                    default: {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        // Inside this switch, continue and break both return to the while test, so
                        // skipping ends the same way as reading.
                        continue;
                    }
                }
            }

            // Checks that reading finished at end before the request is built.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetServiceRequest(firstInt, secondInt, thirdInt, text, binder, scopes, bundle, account, features, moreFeatures, flag);

        }
        catch(ParcelParseException e) {
            // A malformed parcel yields null rather than an exception, so callers must handle a
            // null request.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
