// Stand-in for Glide's com.bumptech.glide.RequestBuilder: decodes the image
// (a Bitmap, or an image file's path) and shows it in the view; the placeholder shows when the file is
// missing or can't be decoded. Loads at once, on the caller's thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class RequestBuilder {
    private final Context context;
    private final Object model;
    private int placeholderId;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        Bitmap bitmap = null;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof String && new File((String) model).isFile()) {
            // Decodes at full size, unlike Glide, which downsamples to the view's size.
            bitmap = BitmapFactory.decodeFile((String) model);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholderId != 0) {
            view.setImageDrawable(context.getDrawable(placeholderId));
        } else {
            view.setImageDrawable(null);
        }
    }
}
