/*
 * Declares an empty public implementation of the SettingsApi interface.
 */
package app.location2;

public final class EmptyCallback implements app.location.SettingsApi {
}
