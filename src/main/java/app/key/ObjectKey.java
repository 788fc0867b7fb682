/*
 * Wraps one object as a Glide Key. updateDiskCacheKey feeds the digest the bytes of the object's
 * toString, encoded with the Key charset. equals and hashCode delegate to the wrapped object, so
 * two keys match exactly when their objects are equal. toString puts a looked-up label before the
 * object's text and closes it with a brace.
 */
package app.key;

import java.security.MessageDigest;

import app.connection.Preconditions;
import strings.StringTable;
import app.location.TextHelper;
import com.bumptech.glide.load.Key;

/**
 * A {@link Key} implementation that wraps an input {@link Object}: its string form goes into the disk cache key,
 * and equals and hashCode are those of the wrapped object.
 */
public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    try {
      // Only the string form reaches the digest, so two objects whose toString results agree give
      // the same disk cache key even if equals says they differ.
      messageDigest.update(object.toString().getBytes(CHARSET));
    } catch (HashException unused) {
    }
  }

  @Override
  public boolean equals(Object o) {
    try {
      if (o instanceof ObjectKey) {
        ObjectKey objectKey = (ObjectKey) o;
        int parseInt = Integer.parseInt("0");
        Object obj = null;
        // "0" parses to 0, so the else branch runs and obj is this key's object; the result is
        // then the wrapped object's own equals against the other key's object.
        if (parseInt != 0) {
          objectKey = null;
        } else {
          obj = this.object;
        }
        return obj.equals(objectKey.object);
      }
      return false;
    } catch (HashException unused) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    try {
      return this.object.hashCode();
    } catch (HashException unused) {
      return 0;
    }
  }

  @Override
  public String toString() {
    try {
      StringBuilder sb = new StringBuilder();
      int parseInt = Integer.parseInt("0");
      int key = 1;
      int branch;
      int tableIndex;
      if (parseInt != 0) {
        branch = 12;
        tableIndex = 1;
      } else {
        // This branch always runs because the parsed value is 0, so the label comes from table
        // index 71 and the key is drawn fresh below.
        tableIndex = 71;
        branch = 6;
      }
      int factor;
      int divisor;
      if (branch != 0) {
        key = StringTable.nextKey();
        factor = 5;
        divisor = key;
      } else {
        factor = 1;
        divisor = 1;
      }
      String lookup = StringTable.lookup(tableIndex, key * factor % divisor != 0 ? TextHelper.transform("", 40) : "");
      Object obj;
      if (Integer.parseInt("0") != 0) {
        obj = null;
      } else {
        sb.append(lookup);
        obj = this.object;
      }
      // The label comes first, then the wrapped object's string, then a closing brace.
      return sb.append(obj).append('}').toString();
    } catch (HashException unused) {
      return null;
    }
  }
}
