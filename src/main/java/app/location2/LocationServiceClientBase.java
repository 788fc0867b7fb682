/*
 * Connection client for the location service, built on BaseGmsClient. It passes service id 23 and
 * the connection callbacks to the base class. The overridden hooks supply a bundle of extra
 * connection arguments holding the calling package, the service descriptor and action strings, and
 * a minimum version. Once the base class has bound a service binder, createServiceInterface turns
 * it into a LocationService. The base class decides when each hook is called.
 */
package app.location2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api2.ApiClient;
import app.connection.BaseGmsClient;
import app.connection.ClientSettings;
import app.location.TextHelper;
import strings.StringTable;

public class LocationServiceClientBase extends BaseGmsClient {

    /**
     * Built with this client, so the provider can reach the connection state.
     */
    protected final ServiceProvider<LocationService> serviceProvider = new ServiceProviderImpl(this);
    /**
     * Sent with each connection through getExtraArgs.
     */
    private final String callingPackage;


    public LocationServiceClientBase(Context context, Looper looper, ApiClient.ConnectionListener connectionFailedListener, ApiClient.ResultCallbacks res, String callingPackage, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionFailedListener, res);

        this.callingPackage = callingPackage;
    }

    @Override
    protected Bundle getExtraArgs() {
        Bundle bundle = new Bundle();
        int i;
        Bundle result;
        if (Integer.parseInt("0") != 0) {
            i = 1;
            result = null;
        } else {
            i = TextHelper.nextRandomPositive();
            result = bundle;
        }
        String key;
        if (i * 4 % i == 0) {
            key = "";
        } else {
            key = TextHelper.transform("", 63);
        }
        // Stores the calling package under a key produced by TextHelper.transform. The bundle
        // returned is the same object written here.
        bundle.putString(Integer.parseInt("0") == 0 ? TextHelper.transform(key, 66) : key, this.callingPackage);
        return result;
    }

    @Override
    protected String getServiceDescriptor() {
        int i = TextHelper.nextRandomPositive();
        return TextHelper.transform(i * 3 % i == 0 ? "" : (StringTable.lookup(66, "")), 24);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        // Without a binder there is nothing to wrap, so the result is null.
        if (iBinder == null) {
            queryLocalInterface = null;
        } else {
            int i = StringTable.nextValue();
            queryLocalInterface = iBinder.queryLocalInterface(StringTable.lookup(119, i * 5 % i != 0 ?
                    TextHelper.transform("", 4) : ""));
            // An in-process LocationService is used directly. Any other binder is reached through
            // a LocationServiceProxy.
            if (!(queryLocalInterface instanceof LocationService)) {
                queryLocalInterface = new LocationServiceProxy(iBinder);
            } else {
                queryLocalInterface = (LocationService) queryLocalInterface;
            }
        }
        return queryLocalInterface;
    }

    @Override
    public int getMinApkVersion() {
        // Fixed minimum version reported to the base client.
        return 11925000;
    }

    @Override
    protected String getServiceAction() {
        // Like the descriptor, the action string is produced by TextHelper.transform.
        int i = TextHelper.nextRandomPositive();
        return (TextHelper.transform((i * 3 % i != 0 ? TextHelper.transform("", 27) : ""), 49));
    }
}
