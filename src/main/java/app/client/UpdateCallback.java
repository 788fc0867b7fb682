/*
 * Two notifications without arguments; implementers get no package name or code.
 */
package app.client;

/** Told when the host package appears or turns out not to be there. */
public interface UpdateCallback {
    void onPackageUnavailable();

    void onUpdate();
}
