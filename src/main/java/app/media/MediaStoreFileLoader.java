/*
 * Lets Glide load a media-store Uri as a local File. The Factory builds a MediaStoreFileLoader
 * bound to a context, and handles accepts a model only when MediaStoreUtil recognises it as a
 * media-store Uri. buildLoadData pairs an ObjectKey for the Uri with a FileFetcher. When Glide
 * runs the fetcher, it queries the content resolver for one column, takes the file path from the
 * first row, and reports either a File or a FileNotFoundException to the callback.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import app.key.ObjectKey;
import app.location.TextHelper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import strings.StringTable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileLoader implements ModelLoader {
    private final Context context;

    private static class FileFetcher implements DataFetcher<File> {
        /**
         * The one-column projection is built once, when the class loads, and is shared by every
         * fetcher.
         */
        private static final String[] projection;
        private final Context context;
        private final Uri uri;

        static {
            int seed = TextHelper.nextRandomPositive();
            projection = new String[]{TextHelper.decode(seed * 3 % seed != 0 ? StringTable.lookup(109, "") : "", -27)};
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        FileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /**
         * There is nothing to release here, because loadData already closes its cursor before
         * returning.
         */
        @Override
        public void cleanup() {
        }

        /**
         * A running query cannot be interrupted; loadData still completes and calls the callback
         * after a cancel.
         */
        @Override
        public void cancel() {
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide that the data comes from the device rather than from a remote
            // source.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            ContentResolver resolver;
            Uri queryUri;
            // Integer.parseInt("0") is zero, so the else branch always supplies the resolver and
            // the Uri.
            if (Integer.parseInt("0") != 0) {
                resolver = null;
                queryUri = null;
            } else {
                resolver = this.context.getContentResolver();
                queryUri = this.uri;
            }
            // The query has no selection, arguments or sort order; a null cursor leaves filePath
            // null and ends in the failure path below.
            Cursor cursor = resolver.query(queryUri, projection, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty result also leaves filePath null.
                    if (cursor.moveToFirst()) {
                        int seed = StringTable.seedValue();
                        // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                        // absent, and the finally block still closes the cursor before that
                        // exception leaves the method.
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(StringTable.lookup(-71, seed * 5 % seed != 0 ? TextHelper.decode("", 43) : "")));
                    }
                } finally {
                    cursor.close();
                }
            }
            // TextUtils.isEmpty treats null and an empty path alike, so a row holding an empty
            // path also fails; the message ends with the Uri.
            if (TextUtils.isEmpty(filePath)) {
                int seed = StringTable.seedValue();
                StringBuilder sb = new StringBuilder();
                sb.append(StringTable.lookup(95, seed * 3 % seed == 0 ? "" : StringTable.lookup(26, "")));
                sb.append(this.uri);
                callback.onLoadFailed(new FileNotFoundException(sb.toString()));
                // Returning here ensures the callback gets onLoadFailed or onDataReady, never
                // both.
                return;
            }
            callback.onDataReady(new File(filePath));
        }
    }

    public boolean isMediaStoreUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        /**
         * Each call returns a new loader that shares the factory's context; null comes back if
         * construction throws MediaStoreException.
         */
        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory loaderRegistry) {
            try {
                return new MediaStoreFileLoader(this.context);
            } catch (MediaStoreException e) {
                return null;
            }
        }
    }

    @Override
    public boolean handles(Object obj) {
        try {
            // The model is cast to Uri; only MediaStoreException is caught, so any other exception
            // from the cast or the check propagates.
            return isMediaStoreUri((Uri) obj);
        } catch (MediaStoreException e) {
            return false;
        }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        try {
            // Width, height and options are passed to createLoadData, which does not use them, so
            // the load key depends only on the Uri.
            return createLoadData((Uri) obj, width, height, options);
        } catch (MediaStoreException e) {
            return null;
        }
    }

    public ModelLoader.LoadData<File> createLoadData(Uri uri, int width, int height, Options options) {
        try {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), new FileFetcher(this.context, uri));
        } catch (MediaStoreException e) {
            return null;
        }
    }

    public MediaStoreFileLoader(Context context) {
        this.context = context;
    }
}
