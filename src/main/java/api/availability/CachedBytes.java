/*
 * Keeps certificate bytes that a subclass computes on demand. getBytes returns the cached array
 * while the weak reference still holds it; otherwise it calls computeBytes and caches the new
 * result, so the garbage collector may drop the bytes and force a later recompute.
 */
package api.availability;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends AllowedCert {
   /**
    * Shared reference whose get() returns null, so the first getBytes call on each instance
    * computes the bytes.
    */
   private static final WeakReference<byte[]> EMPTY_REF;
   private WeakReference<byte[]> cachedBytes;

   static {
      WeakReference<byte[]> emptyRef = null;
      try {
         emptyRef = new WeakReference<>(null);
      } catch (ResultException e) {
      }
      EMPTY_REF = emptyRef;
   }

   CachedBytes(byte[] bytes) {
      super(bytes);
      this.cachedBytes = EMPTY_REF;
   }

   // Computes the bytes lazily and keeps them only weakly reachable.
   @Override
   final byte[] getBytes() {
      // Locking on the instance keeps concurrent callers from computing the bytes twice for the
      // same cleared reference.
      synchronized (this) {
         byte[] bytes = this.cachedBytes.get();
         if (bytes == null) {
            bytes = this.computeBytes();
            this.cachedBytes = new WeakReference<>(bytes);
         }
         return bytes;
      }
   }

   protected abstract byte[] computeBytes();
}
