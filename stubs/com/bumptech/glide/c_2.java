// Stand-in for Glide's com.bumptech.glide.Glide under its obfuscated name c_2: a thin alias of Glide.
package com.bumptech.glide;

import android.content.Context;

public class c_2 extends Glide {

    /** with. */
    public static RequestManager u(Context context) {
        return with(context);
    }
}
