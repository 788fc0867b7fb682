/*
 * Groups string resource ids as static constants; the numbered names pair with the install, update
 * and enable resources, and the private constructor means the class is never instantiated.
 */
package common;

import com.example.itsystems.projectsicoamovil.R;

/** The strings of the availability error dialogs. */
public final class StringIds {
    public static final int genericTitle = R.string.error_generic_title;
    public static final int errorTitleCode1 = R.string.error_title_install;
    public static final int errorTitleCode2 = R.string.error_title_update;
    public static final int errorTitleCode3 = R.string.error_title_enable;
    public static final int errorMessageCode1 = R.string.error_message_install;
    public static final int errorMessageCode2 = R.string.error_message_update;
    /**
     * A second update message backed by a separate wear resource; choosing between the two is left
     * to callers.
     */
    public static final int errorMessageCode2Alternate = R.string.error_message_update_wear;
    public static final int errorMessageCode3 = R.string.error_message_enable;
    public static final int errorMessageCode9 = R.string.error_message_invalid;
    public static final int errorMessageCode18 = R.string.error_message_updating;
    /**
     * The only string constant without a code number in its name.
     */
    public static final int defaultErrorString = R.string.error_string_default;
    public static final int errorStringCode1 = R.string.error_string_install;
    public static final int errorStringCode2 = R.string.error_string_update;
    public static final int errorStringCode3 = R.string.error_string_enable;

    private StringIds() {
    }
}
