/*
 * Reads the advertising id by binding to the identifier service and calling it through raw binder
 * transactions, then reports the result, or "", to a callback. fetchAdvertisingId binds with an
 * AdvertisingIdConnection, whose one-slot queue passes the IBinder from the connection callback to
 * the waiting caller. That binder is wrapped in AdvertisingIdProxy, which writes the interface
 * token and reads back a string. The caller blocks for the answer, and once a bind has been
 * attempted the service is unbound on every path.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.util2.ValueCallback2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdFetcher {
   public static void fetchAdvertisingId(Context context, ValueCallback2<String> callback) {
      // takeBinder below can block for up to 10 seconds, so on the main looper the callback gets
      // "" at once.
      if(Looper.myLooper() == Looper.getMainLooper()) {
         callback.onValue("");
      } else {
         try {
            // getPackageInfo throws when the com.android.vending package is not installed, which
            // ends with "".
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
         } catch (Exception e) {
            callback.onValue("");
            return;
         }

         AdvertisingIdFetcher.AdvertisingIdConnection connection = new AdvertisingIdFetcher.AdvertisingIdConnection();
         Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
         intent.setPackage("com.google.android.gms");

         try {
            // Any exception while binding, waiting or reading also yields "".
            if(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
               // If the wait times out, takeBinder returns null and getId then fails on the null
               // binder, which the catch turns into "".
               AdvertisingIdFetcher.AdvertisingIdProxy proxy = new AdvertisingIdFetcher.AdvertisingIdProxy(connection.takeBinder());
               callback.onValue(proxy.getId());
            } else {
               callback.onValue("");
            }
         } catch (Exception e) {
            callback.onValue("");
         } finally {
            context.unbindService(connection);
         }
      }
   }

   public static final class AdvertisingIdConnection implements ServiceConnection {
      public boolean bound;
      public final LinkedBlockingQueue<IBinder> binderQueue;

      public AdvertisingIdConnection() {
         this.bound = false;
         this.binderQueue = new LinkedBlockingQueue(1);
      }

      public void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            this.binderQueue.put(binder);
         } catch (InterruptedException e) {
            ;
         }

      }

      public void onServiceDisconnected(ComponentName name) {
      }

      // blocks until the service is connected or the wait times out (then null); may be called only once
      public IBinder takeBinder() throws InterruptedException {
         if(this.bound) {
            throw new IllegalStateException();
         } else {
            this.bound = true;
            // Waits at most 10 seconds.
            return this.binderQueue.poll(10, TimeUnit.SECONDS);
         }
      }
   }

   public static final class AdvertisingIdProxy implements IInterface {
      public final IBinder remoteBinder;

      public AdvertisingIdProxy(IBinder binder) {
         this.remoteBinder = binder;
      }

      public IBinder asBinder() {
         return this.remoteBinder;
      }

      public String getId() throws RemoteException {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         String id;
         try {
            // The token must match the descriptor the remote side checks. readException rethrows
            // any exception the service wrote into the reply before the string is read.
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.remoteBinder.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
         } finally {
            reply.recycle();
            data.recycle();
         }

         return id;
      }
   }
}
