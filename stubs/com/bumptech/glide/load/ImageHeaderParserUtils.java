// Stand-in for Glide's com.bumptech.glide.load.ImageHeaderParserUtils: asks each parser in turn.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {

    /** The first orientation a parser finds, read again from the stream's start for each parser. */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // A plain BufferedInputStream is used and the array pool is ignored, unlike Glide, which
        // takes the buffer from the pool.
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        is.mark(5 * 1024 * 1024);
        for (ImageHeaderParser parser : parsers) {
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
