package compat;

import android.content.Context;

import v.b_2;

/** The screens' permission check, under the name they call it by: ContextCompat.checkSelfPermission. */
public class ColorTools {

    public static int checkPermission(Context context, String permission) {
        return b_2.a(context, permission);
    }
}
