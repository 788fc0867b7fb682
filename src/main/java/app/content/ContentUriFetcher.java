/*
 * Resolves content URIs to image data in two ways. openStream asks the cursor source for a name in
 * the first column of the first row, looks that name up in a file cache and opens the cached file
 * through the content resolver. getOrientation instead reads the URI's own stream and hands it to
 * the image header parsers. Most failures are logged or swallowed and turn into null or -1; the
 * exception is a NullPointerException while opening the cached file. The cache is either passed in
 * or is a shared default built once when the class loads.
 */
package app.content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import strings.StringDecoder;
import textcodec.TextDecoder;

/**
 * Opens image streams for content URIs by querying a cursor for a file name and looking the
 * file up in a cache, and reads the orientation of images behind content URIs.
 */
class ContentUriFetcher {
  /**
   * Shared cache used by the four-argument constructor; it stays null when building it throws
   * FileCacheException, so fetchers made that way then have no cache.
   */
  private static final FileCache DEFAULT_THUMBNAIL_CACHE;
  private final UriCursorSource cursorSource;
  private final FileCache fileCache;
  private final ArrayPool byteArrayPool;
  private final ContentResolver contentResolver;
  private final List<ImageHeaderParser> parsers;

  static {
    // A temporary lets the static final field be assigned exactly once whichever branch runs.
    FileCache temp;
    try {
      temp = new FileCache();
    } catch (FileCacheException e) {
      temp = null;
    }

    DEFAULT_THUMBNAIL_CACHE = temp;
  }

  /**
   * Keeps the collaborators as given; a null cache is not rejected here.
   */
  ContentUriFetcher(List<ImageHeaderParser> parsers, FileCache cache, 
      UriCursorSource cursorSource, ArrayPool byteArrayPool, ContentResolver resolver) {
    this.fileCache = cache;
    this.cursorSource = cursorSource;
    this.byteArrayPool = byteArrayPool;
    this.contentResolver = resolver;
    this.parsers = parsers;
  }

  ContentUriFetcher(
      List<ImageHeaderParser> parsers,
      UriCursorSource cursorSource, ArrayPool byteArrayPool, ContentResolver resolver) {
    this(parsers, DEFAULT_THUMBNAIL_CACHE, cursorSource, byteArrayPool, resolver);
  }

  /**
   * Returns the first column of the first row, or null when the cursor is null, has no rows, or
   * the query throws SecurityException.
   */
  private String queryDisplayName(Uri model) {
    Cursor cursor = null;
    try {
      cursor = cursorSource.query(model);
      // moveToFirst returns false on an empty cursor, so an empty result falls through to the null
      // return.
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(0);
      }
    } catch (SecurityException e) {
      // Log tag and message are decoded at runtime; the arithmetic picks the decoding key.
      int flag = Integer.parseInt("0");
      int factor = 1;
      int tagKey;
      int tagSeed;
      // Integer.parseInt("0") yields 0, so the else branch runs and the decoding key and seed come
      // from the second assignments.
      if (flag != 0) {
        tagKey = 1;
        tagSeed = 1;
      } else {
        tagKey = 765;
        tagSeed = StringDecoder.seed();
      }
      // Debug logging happens only when the decoded tag is enabled for DEBUG, so the message is
      // built only then.
      if (Log.isLoggable(StringDecoder.decode(tagKey,
          tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.decode(41, "")), Log.DEBUG)) {
        int logTagKey;
        int logTagSeed;
        if (Integer.parseInt("0") != 0) {
          logTagKey = 1;
          logTagSeed = 1;
        } else {
          logTagKey = 171;
          logTagSeed = StringDecoder.seed();
        }
        String tag = StringDecoder.decode(logTagKey,
            logTagSeed * 5 % logTagSeed != 0 ? TextDecoder.decode("", 72) : "");
        int builderFlag = Integer.parseInt("0");
        int messageKey = 4;
        int step;
        String numberText;
        StringBuilder message;
        if (builderFlag != 0) {
          step = 15;
          numberText = "0";
          message = null;
        } else {
          message = new StringBuilder();
          numberText = "0";
          step = 4;
        }
        if (step != 0) {
          numberText = "0";
        } else {
          messageKey = 1;
        }
        int multiplier;
        int messageSeed;
        if (Integer.parseInt(numberText) != 0) {
          multiplier = 1;
          messageSeed = 1;
        } else {
          factor = StringDecoder.seed();
          multiplier = 2;
          messageSeed = factor;
        }
        String prefix = StringDecoder.decode(messageKey,
            factor * multiplier % messageSeed != 0 ? StringDecoder.decode(101, "") : "");
        if (Integer.parseInt("0") == 0) {
          message.append(prefix);
          message.append(model);
        }
        Log.d(tag, message.toString(), e);
      }
    } finally {
      // The cursor is closed on every path, including the early return from inside the try.
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  /**
   * A cached entry counts only if it exists and has at least one byte; a zero-length file is
   * treated like a missing one.
   */
  private boolean isCachedFileValid(File cached) {
    return fileCache.exists(cached) && 0L < fileCache.length(cached);
  }

  /**
   * Returns the orientation reported by the header parsers, or -1 when opening or parsing the
   * stream fails.
   */
  int getOrientation(Uri model) {
    InputStream is = null;
    try {
      ContentResolver resolver = contentResolver;
      // Since "0" parses to 0, the stream is always opened through the resolver.
      if (Integer.parseInt("0") != 0) {
        is = null;
      } else {
        is = resolver.openInputStream(model);
      }
      // The stream is closed in the finally block after this call returns, so the parsers must
      // finish reading it here.
      return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
    } catch (IOException | NullPointerException e) {
      // Log tag and message are decoded at runtime; the arithmetic picks the decoding key.
      StringBuilder message = null;
      int flag = Integer.parseInt("0");
      int factor = 1;
      int tagSeed;
      int tagKey;
      if (flag != 0) {
        tagSeed = 1;
        tagKey = 1;
      } else {
        tagSeed = StringDecoder.seed();
        tagKey = 3;
      }
      int check = tagSeed * 3 % tagSeed;
      String empty = "";
      if (Log.isLoggable(StringDecoder.decode(tagKey, check == 0 ? "" : StringDecoder.decode(90, "")),
          Log.DEBUG)) {
        int seed;
        int divisor;
        int logTagKey;
        if (Integer.parseInt("0") != 0) {
          seed = 1;
          divisor = 1;
          logTagKey = 1;
        } else {
          seed = StringDecoder.seed();
          logTagKey = 3;
          divisor = seed;
        }
        String tag = StringDecoder.decode(logTagKey,
            seed * 3 % divisor != 0 ? StringDecoder.decode(32, "") : empty);
        int step;
        String numberText;
        if (Integer.parseInt("0") != 0) {
          step = 11;
          numberText = "0";
        } else {
          message = new StringBuilder();
          step = 14;
          numberText = "0";
        }
        int messageKey;
        if (step != 0) {
          messageKey = 57;
          numberText = "0";
        } else {
          messageKey = 1;
        }
        int multiplier;
        int messageSeed;
        if (Integer.parseInt(numberText) != 0) {
          multiplier = 1;
          messageSeed = 1;
        } else {
          factor = StringDecoder.seed();
          multiplier = 2;
          messageSeed = factor;
        }
        String prefix = StringDecoder.decode(messageKey,
            factor * multiplier % messageSeed != 0 ? TextDecoder.decode("", 105) : "");
        if (Integer.parseInt("0") == 0) {
          message.append(prefix);
          message.append(model);
        }
        // The exception is passed to the log so the failure cause is kept; the method then goes on
        // to return -1.
        Log.d(tag, message.toString(), e);
      }
    } finally {
      // Errors from close are ignored so they cannot replace the returned orientation.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        // Ignored.
      }
    }
    return -1;
  }

  /**
   * Returns null rather than throwing when no name is found or the cached file is missing or
   * empty; a FileNotFoundException comes only from the resolver or from the wrapped
   * NullPointerException.
   */
  public InputStream openStream(Uri uri) throws FileNotFoundException {
    String filename = queryDisplayName(uri);
    // TextUtils.isEmpty covers both a null result from the query and an empty first column.
    if (TextUtils.isEmpty(filename)) {
      return null;
    }

    FileCache cache = fileCache;
    File cached;
    if (Integer.parseInt("0") != 0) {
      cached = null;
    } else {
      cached = cache.get(filename);
    }
    // A cached file that does not exist or has length 0 ends the lookup without touching the
    // resolver.
    if (!isCachedFileValid(cached)) {
      return null;
    }

    // The cached file is opened through a file URI so the same content resolver serves both
    // content and file streams.
    Uri fileUri = Uri.fromFile(cached);
    
    try {
      return contentResolver.openInputStream(fileUri);
    } catch (NullPointerException e) {
      int prefixSeed;
      int separatorSeed;
      // The NullPointerException is rethrown as FileNotFoundException, with the requested URI and
      // the file URI in the message and the original kept as its cause.
      throw (FileNotFoundException) new FileNotFoundException(new StringBuilder()
          .append(StringDecoder.decode(495,
              (prefixSeed = StringDecoder.seed()) * 5 % prefixSeed != 0 ? TextDecoder.decode("", 9) : ""))
          .append(uri)
          .append(StringDecoder.decode(156,
              (separatorSeed = StringDecoder.seed()) * 4 % separatorSeed != 0 ? StringDecoder.decode(78, "") : ""))
          .append(fileUri).toString()).initCause(e);
    }
  }
}
