/*
 * Anything an API call returns exposes its Status through getStatus.
 */
package app.api2;

import com.google.android.gms.common.api.Status;

/** The result of an API call; every result carries its status. */
public interface Result {
    Status getStatus();
}
