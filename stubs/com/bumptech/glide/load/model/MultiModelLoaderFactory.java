// Stand-in for Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory: only the type is used.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
