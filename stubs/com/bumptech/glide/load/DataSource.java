// Stand-in for Glide's com.bumptech.glide.load.DataSource: where a fetcher's data comes from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
