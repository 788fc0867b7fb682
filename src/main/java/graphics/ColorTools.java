package graphics;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource's value, under the name DownloadsActivity calls: ContextCompat.getColor. */
public class ColorTools {

    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
