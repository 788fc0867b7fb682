// Stand-in for Glide's com.bumptech.glide.Glide (its AAR's AndroidX dependencies are not served): the entry
// point of image loading into views.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
