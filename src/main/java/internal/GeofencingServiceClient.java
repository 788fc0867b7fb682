/*
 * Final class implementing GeofencingApi while declaring no members of its own.
 */
package internal;

import app.location.GeofencingApi;

public final class GeofencingServiceClient implements GeofencingApi {
}
