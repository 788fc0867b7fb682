// Stand-in for Glide's com.bumptech.glide.load.ImageHeaderParser: reads an image's orientation from its header.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    int UNKNOWN_ORIENTATION = -1;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
