package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The screens' permission check, under the name they call it by: ContextCompat.checkSelfPermission. */
public class ColorTools {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
