// Stand-in for Glide's com.bumptech.glide.RequestBuilder under its obfuscated name q_2: a thin alias.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class q_2 extends RequestBuilder {

    q_2(Context context, Object model) {
        super(context, model);
    }

    /** into. */
    public void z0(ImageView view) {
        into(view);
    }
}
