/*
 * Generic over the Presenter type, so implementations receive the presenter without a cast.
 */
package app.host;

/** Told when the presenter of a PresenterHost has been made. */
public interface PresenterHolder<T extends Presenter> {
    void onPresenterCreated(T presenter);
}
