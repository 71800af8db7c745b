/*
 * Provides one Room database for the app, stored in a file named by databaseName, that exposes
 * SkuItemDao. getInstance builds it lazily through buildDatabase, and afterwards every call
 * returns the same object held in the volatile instance field.
 */
package com.mellador.globalreader.payment.billingrepo.localdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import billing.sku.dao.SkuItemDao;

public abstract class LocalBillingDb extends RoomDatabase {
    public static final String databaseName = "purchase.db";
    public static volatile LocalBillingDb instance;

    public static final LocalBillingDb.Companion companion = new LocalBillingDb.Companion();

    public abstract SkuItemDao getSkuItemDao();

    public static final class Companion {

        public final LocalBillingDb getInstance(Context context) {
            LocalBillingDb db = LocalBillingDb.instance;
            if (db == null) {
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each building a database. Because instance is volatile, other
                // threads see the finished object.
                synchronized (this) {
                    db = LocalBillingDb.instance;
                    if (db == null) {
                        // The application context is stored instead of the caller's context, so
                        // the singleton does not keep an activity or other short-lived context
                        // alive.
                        Context applicationContext = context.getApplicationContext();
                        db = LocalBillingDb.companion.buildDatabase(applicationContext);
                        LocalBillingDb.instance = db;
                    }
                }
            }

            return db;
        }

        public final LocalBillingDb buildDatabase(Context appContext) {
            RoomDatabase.Builder<LocalBillingDb> builder = Room.databaseBuilder(appContext, LocalBillingDb.class, LocalBillingDb.databaseName);
            // If the stored schema version differs and no migration is given, Room drops the
            // tables and recreates them, so any cached rows are lost.
            builder.fallbackToDestructiveMigration();
            // Room otherwise throws when a query runs on the main thread; this turns that check
            // off.
            builder.allowMainThreadQueries();
            return builder.build();
        }

        public Companion() {
        }
    }

}
