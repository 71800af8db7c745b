/*
 * Implements LocalBillingDb on Room's open-helper machinery for a single SkuItem table.
 * createOpenHelper hands Room a delegate for schema version 6 that creates, drops, opens and
 * validates that table. RoomOpenHelper calls the delegate as the database file is created,
 * migrated or opened. clearAllTables empties the table inside a transaction,
 * createInvalidationTracker lets observers watch SkuItem, and getSkuItemDao lazily creates one DAO
 * that every later call shares.
 */
package com.mellador.globalreader.payment.billingrepo.localdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import billing.sku.dao.SkuItemDao;
import billing.sku.dao.SkuItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LocalBillingDb_Impl extends LocalBillingDb {
  public volatile SkuItemDao _skuItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version. A file stored with a different version goes through migration,
    // which LocalBillingDb turns into a drop and recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // platformProductId is the primary key, so SkuItem holds at most one row per platform
        // product. Nullable columns are the ones without NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuItem` (`platformProductId` TEXT NOT NULL, `id` INTEGER NOT NULL, `price` REAL NOT NULL, `currency` TEXT, `coin` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `code` TEXT, `extra` TEXT, `icon` TEXT, `paymentType` TEXT, `originalJson` TEXT NOT NULL, `rechargeDefault` INTEGER NOT NULL, `firstChargeAward` INTEGER NOT NULL, PRIMARY KEY(`platformProductId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SkuItem_platformProductId` ON `SkuItem` (`platformProductId`)");
        // room_master_table stores the schema identity hash. RoomOpenHelper compares that hash on
        // open to detect a file whose schema does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d8d00eb49303403a76a04f2a8d57cfd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the table is dropped here; RoomOpenHelper recreates the tables afterwards during
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `SkuItem`");
        // Each registered callback is told about the destructive migration, so it can react to the
        // lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or observes already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration; there are no FTS tables here,
        // so this is Room's standard step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema column by column. In each Column, the third argument is
        // notNull and the fourth is the primary-key position, so platformProductId is key column 1
        // and every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsSkuItem = new HashMap<String, TableInfo.Column>(13);
        _columnsSkuItem.put("platformProductId", new TableInfo.Column("platformProductId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("rechargeDefault", new TableInfo.Column("rechargeDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuItem.put("firstChargeAward", new TableInfo.Column("firstChargeAward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuItem = new HashSet<TableInfo.Index>(1);
        _indicesSkuItem.add(new TableInfo.Index("index_SkuItem_platformProductId", true, Arrays.asList("platformProductId")));
        final TableInfo _infoSkuItem = new TableInfo("SkuItem", _columnsSkuItem, _foreignKeysSkuItem, _indicesSkuItem);
        // Reads the table as it actually exists in the file and compares it with the expected
        // description, including columns, foreign keys and indices.
        final TableInfo _existingSkuItem = TableInfo.read(_db, "SkuItem");
        if (! _infoSkuItem.equals(_existingSkuItem)) {
          // A mismatch is reported as invalid, with both the expected and the found schema in the
          // message, and RoomOpenHelper then refuses to open the file.
          return new RoomOpenHelper.ValidationResult(false, "SkuItem(com.mellador.globalreader.payment.billingrepo.data.SkuItem).\n"
                  + " Expected:\n" + _infoSkuItem + "\n"
                  + " Found:\n" + _existingSkuItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d8d00eb49303403a76a04f2a8d57cfd", "ce31546e087506cf00bc2b144c675701");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper; the file name comes from
    // configuration.name, which LocalBillingDb sets through databaseName.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Because endTransaction sits in finally, a failed delete leaves the transaction unmarked, so
    // it rolls back and no partial clear is committed.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SkuItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so observers are notified for changes to SkuItem only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SkuItem");
  }

  @Override
  public SkuItemDao getSkuItemDao() {
    // Same double-checked pattern as getInstance: the volatile field lets the fast path skip the
    // lock, and the check inside the lock makes sure only one SkuItemDaoImpl is ever created.
    if (_skuItemDao != null) {
      return _skuItemDao;
    } else {
      synchronized(this) {
        if(_skuItemDao == null) {
          _skuItemDao = new SkuItemDaoImpl(this);
        }
        return _skuItemDao;
      }
    }
  }
}
