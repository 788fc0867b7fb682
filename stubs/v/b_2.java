// Stand-in for AndroidX's androidx.core.content.ContextCompat under its obfuscated name b_2 (not served).
package v;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** getColor. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    /** getDrawable. */
    public static Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }
}
