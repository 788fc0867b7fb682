/*
 * Declares an otherwise empty subclass of LocationCallbackBase with a package-private constructor.
 */
package app.location2;

import app.location.LocationCallbackBase;

final class CallbackHolder extends LocationCallbackBase {

    CallbackHolder() {
    }
}
