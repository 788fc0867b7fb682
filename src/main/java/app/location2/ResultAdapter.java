/*
 * Base for location calls whose result is a Status; on failure the given Status itself is returned
 * as the result.
 */
package app.location2;

import com.google.android.gms.common.api.Status;

import app.api2.ApiClient;
import app.api2.Result;
import app.location.LocationServices;

abstract class ResultAdapter extends LocationServices.LocationApiMethod {
    public ResultAdapter(ApiClient client) {
        super(client);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}
