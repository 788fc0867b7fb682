package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource's value, under the name VerificarOrtofoto calls: ContextCompat.getColor. */
public class ColorResolver {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
