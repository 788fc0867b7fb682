// Stand-in for Glide's com.bumptech.glide.load.Options: only the type is used.
package com.bumptech.glide.load;

public final class Options {
}
