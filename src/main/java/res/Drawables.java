/*
 * Aliases the platform's ic_menu_view icon id so callers refer to it by this name.
 */
package res;

/** The icon of the availability notification's action. */
public final class Drawables {
    public static final int notification_action = android.R.drawable.ic_menu_view;

    private Drawables() {
    }
}
