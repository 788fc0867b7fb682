// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoaderFactory.
package com.bumptech.glide.load.model;

/**
 * Lacks the teardown method of Glide's interface.
 */
public interface ModelLoaderFactory<T, Y> {

    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
