/*
 * Tracks whether a pooled object has been handed back, so throwIfRecycled can reject use after
 * release with IllegalStateException.
 */
package app.pool;

public abstract class StateVerifier {
   public StateVerifier() {
   }

   public static StateVerifier create() {
      return new StateVerifier.DefaultStateVerifier();
   }

   public abstract void setRecycled(boolean recycled);

   public abstract void throwIfRecycled();

   public static class DefaultStateVerifier extends StateVerifier {
      /**
       * Volatile, so a flag set by release on one thread is seen by a check on another.
       */
      public volatile boolean released;

      public DefaultStateVerifier() {
      }

      public void throwIfRecycled() {
         if(this.released) {
            throw new IllegalStateException("Already released");
         }
      }

      public void setRecycled(boolean recycled) {
         this.released = recycled;
      }
   }
}
