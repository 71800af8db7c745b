/*
 * Wraps an androidx Pool so that acquire always yields an instance, creating one through a Factory
 * when the pool is empty, and runs a Resetter on every release before the instance goes back. For
 * Poolable objects the wrapper also flips the flag in their StateVerifier: it is cleared on
 * acquire and set on release, so the object can detect use after return. The static helpers build
 * such wrappers around a SimplePool, either for Poolable types with no reset step or for
 * ArrayLists that are cleared on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public final class Pools {
   public static final Pools.Resetter<Object> NO_OP_RESETTER = new Pools.Resetter<Object>() {
      public void reset(Object object) {
      }
   };

   public static <T extends Pools.Poolable> Pool<T> createPoolable(Pool<T> pool, Pools.Factory<T> factory) {
      return wrapPool(pool, factory, noOpResetter());
   }

   public static <T> Pool<T> wrapPool(Pool<T> pool, Pools.Factory<T> factory, Pools.Resetter<T> resetter) {
      return new Pools.FactoryPool(pool, factory, resetter);
   }

   public static <T> Pools.Resetter<T> noOpResetter() {
      // The unchecked cast holds for any T because reset ignores its argument.
      return (Pools.Resetter<T>) NO_OP_RESETTER;
   }

   public static <T extends Pools.Poolable> Pool<T> createPoolableWithSize(int size, Factory<T> factory) {
      return createPoolable(new SimplePool(size), factory);
   }

   public static <T> Pool<List<T>> createDefaultListPool() {
      return createListPool(20);
   }

   /**
    * SimplePool keeps at most size idle lists. A release past that returns false, and the list,
    * already cleared, is left to the garbage collector.
    */
   public static <T> Pool<List<T>> createListPool(int size) {
      return wrapPool(new SimplePool(size), new Pools.Factory<List<T>>() {
         public List<T> create() {
            return new ArrayList();
         }
      }, new Pools.Resetter<List<T>>() {
         public void reset(List<T> list) {
            list.clear();
         }
      });
   }

   public static final class FactoryPool<T> implements Pool<T> {
      public final Pool<T> pool;
      public final Pools.Factory<T> factory;
      public final Pools.Resetter<T> resetter;

      public FactoryPool(Pool<T> pool, Pools.Factory<T> factory, Pools.Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      public T acquire() {
         Object instance = this.pool.acquire();
         // an empty pool falls back to the factory
         if(instance == null) {
            instance = this.factory.create();
            if(Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               Log.v("FactoryPools", "Created new " + instance.getClass());
            }
         }

         if(instance instanceof Pools.Poolable) {
            ((Pools.Poolable)instance).getStateVerifier().setRecycled(false);
         }

         return (T) instance;
      }

      public boolean release(T instance) {
         if(instance instanceof Pools.Poolable) {
            ((Pools.Poolable)instance).getStateVerifier().setRecycled(true);
         }

         // The resetter runs before the pool's own release, so it runs even when a full pool
         // rejects the instance and false is returned.
         this.resetter.reset(instance);
         return this.pool.release(instance);
      }
   }

   public interface Poolable {
      StateVerifier getStateVerifier();
   }

   public interface Resetter<T> {
      void reset(T object);
   }

   public interface Factory<T> {
      T create();
   }
}
