package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import app.location.TextHelper;

/**
 * A {@link Key} that adds nothing to the disk cache key. A single shared instance is used.
 */
public final class EmptySignature implements Key {
  private static final EmptySignature INSTANCE;
  static {

    EmptySignature emptySignature = null;
    try {
      emptySignature = new EmptySignature();
    } catch (InitException e) {
      // The instance stays null.
    }
    INSTANCE = emptySignature;
  }

  private EmptySignature() {
    // Do nothing.
  }

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    int nextRandomPositive = TextHelper.nextRandomPositive();
    return TextHelper.transform(nextRandomPositive * 5 % nextRandomPositive != 0 ? TextHelper.transform("", 36) : "", 213);
  }
}
