// Stand-in for Glide's com.bumptech.glide.RequestManager: starts a request for an image.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(context, bitmap);
    }

    /** An image file's path. */
    public RequestBuilder load(String path) {
        return new RequestBuilder(context, path);
    }
}
