// Stand-in for Glide's com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool: only the type is used.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
}
