package app.core;

import android.content.Context;

import v.b_2;

/** A colour resource's value, under the name VerificarOrtofoto calls: ContextCompat.getColor. */
public class ColorResolver {

    public static int getColor(Context context, int id) {
        return b_2.b(context, id);
    }
}
