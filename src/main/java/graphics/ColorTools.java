package graphics;

import android.content.Context;

import v.b_2;

/** A colour resource's value, under the name DownloadsActivity calls: ContextCompat.getColor. */
public class ColorTools {

    public static int resolveColor(Context context, int id) {
        return b_2.b(context, id);
    }
}
