/*
 * Keeps a table of SKU items in a Room database and reads it back as observable lists. insertSkus
 * upserts a whole list in one transaction. clear deletes every row in one transaction.
 * getGooglePlaySkus returns LiveData that reruns its SELECT whenever a committed write touches the
 * SkuItem table, rebuilding each SkuItem column by column. All three methods share the database
 * handle. The insertion adapter and the delete statement are created once in the constructor and
 * reused on every call.
 */
package billing.sku.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuItemDaoImpl implements SkuItemDao {
    /**
     * Shared by every method; its transactions and invalidation tracker are what link the writes
     * to the live query.
     */
    public final RoomDatabase __db;

    /**
     * Built once here and reused by each insertSkus call, so the INSERT is not rebuilt from text
     * every time.
     */
    public final EntityInsertionAdapter<SkuItem> __insertionAdapterOfSkuItem;

    /**
     * Reusable delete-all statement; clear must release it after each use so later calls can reuse
     * it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public SkuItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkuItem = new EntityInsertionAdapter<SkuItem>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts with an existing one replaces it
                // instead of failing, so inserting the same item again overwrites the stored copy.
                return "INSERT OR REPLACE INTO `SkuItem` (`platformProductId`,`id`,`price`,`currency`,`coin`,`reward`,`code`,`extra`,`icon`,`paymentType`,`originalJson`,`rechargeDefault`,`firstChargeAward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkuItem value) {
                // Placeholders are 1-based and follow the column order in createQuery; nullable
                // strings get bindNull, while primitives are bound directly.
                if (value.getPlatformProductId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlatformProductId());
                }
                stmt.bindLong(2, value.getId());
                stmt.bindDouble(3, value.getPrice());
                if (value.getCurrency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrency());
                }
                stmt.bindLong(5, value.getCoin());
                stmt.bindLong(6, value.getReward());
                if (value.getCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCode());
                }
                if (value.getExtra() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExtra());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIcon());
                }
                if (value.getPaymentType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPaymentType());
                }
                if (value.getOriginalJson() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOriginalJson());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0, and the reader maps
                // any nonzero value back to true.
                stmt.bindLong(12, value.getRechargeDefault() ? 1 : 0);
                stmt.bindLong(13, value.getFirstChargeAward());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE SkuItem SET originalJson = ? WHERE platformProductId = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SkuItem";
            }
        };
    }

    @Override
    public LiveData<List<SkuItem>> getGooglePlaySkus() {
        // Only rows whose paymentType is exactly GOOGLE_PLAY are returned; rows with other payment
        // types stay in the table but never reach observers.
        final String _sql = "SELECT * FROM SkuItem WHERE paymentType = 'GOOGLE_PLAY'";
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observing the SkuItem table means each committed insertSkus or clear reruns the callable
        // and pushes a fresh list; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SkuItem"}, false, new Callable<List<SkuItem>>() {
            @Override
            public List<SkuItem> call() throws Exception {
                // The cursor is closed in finally, so it is released even if a column lookup or a
                // getter throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name once per run, so the column order of SELECT *
                    // does not matter; a missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfPlatformProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformProductId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
                    final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
                    final int _cursorIndexOfRechargeDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "rechargeDefault");
                    final int _cursorIndexOfFirstChargeAward = CursorUtil.getColumnIndexOrThrow(_cursor, "firstChargeAward");
                    // Sized from the row count; an empty table gives an empty list, never null.
                    final List<SkuItem> _result = new ArrayList<SkuItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SkuItem _item = new SkuItem();
                        _item.setPlatformProductId(_cursor.getString(_cursorIndexOfPlatformProductId));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
                        _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                        _item.setCoin(_cursor.getInt(_cursorIndexOfCoin));
                        _item.setReward(_cursor.getInt(_cursorIndexOfReward));
                        _item.setCode(_cursor.getString(_cursorIndexOfCode));
                        _item.setExtra(_cursor.getString(_cursorIndexOfExtra));
                        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
                        _item.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
                        _item.setOriginalJson(_cursor.getString(_cursorIndexOfOriginalJson));
                        // Any nonzero value reads as true, for example 1 gives true and 0 gives
                        // false.
                        _item.setRechargeDefault(_cursor.getInt(_cursorIndexOfRechargeDefault) != 0);
                        _item.setFirstChargeAward(_cursor.getInt(_cursorIndexOfFirstChargeAward));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query object is released only when this callable is finalized, because the
                // LiveData may run the same statement many times while it is observed.
                _statement.release();
            }
        });
    }


    @Override
    public void insertSkus(List<SkuItem> skuItems) {
        // Refuses to run inside a suspending transaction, since the blocking transaction below
        // would not belong to it.
        __db.assertNotSuspendingTransaction();
        // A single transaction covers the whole list, so either every item is written or none is;
        // if an insert throws, the success mark is skipped.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSkuItem.insert(skuItems);
            __db.setTransactionSuccessful();
        } finally {
            // Always runs. Without the success mark it rolls back; on commit, the SkuItem table is
            // invalidated and observers of getGooglePlaySkus get a new result.
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts so that the same compiled statement can be reused
        // across calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every row whatever its paymentType, so observers then receive an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, even on failure; otherwise later clear calls could
            // not reuse the shared statement and would compile a new one.
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
