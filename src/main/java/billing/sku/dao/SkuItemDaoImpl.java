package billing.sku.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import d.b0.k_2;
import d.b0.o;
import d.b0.r.b;
import d.b0.r.c_2;
import d.d0.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the SkuItem table; insert column order and bind indices 1 to 13 must stay in
 * step.
 */
public final class SkuItemDaoImpl implements SkuItemDao {
    public final RoomDatabase __db;

    public final d.b0.b<SkuItem> __insertionAdapterOfSkuItem;

    public final o __preparedStmtOfClear;

    public SkuItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkuItem = new d.b0.b<SkuItem>(__db) {
            @Override
            public String d() {
                // OR REPLACE overwrites a conflicting row instead of failing, so re-inserting the
                // same list leaves one row per key.
                return "INSERT OR REPLACE INTO `SkuItem` (`platformProductId`,`id`,`price`,`currency`,`coin`,`reward`,`code`,`extra`,`icon`,`paymentType`,`originalJson`,`rechargeDefault`,`firstChargeAward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(f_2 stmt, SkuItem value) {
                // Nullable string columns bind SQL NULL explicitly; id, price, coin, reward and
                // firstChargeAward are primitives with no null case.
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
                final int _tmp;
                // The boolean is stored as 0 or 1; reading treats any nonzero value as true.
                _tmp = value.getRechargeDefault() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                stmt.bindLong(13, value.getFirstChargeAward());
            }
        };
        new o(__db) {
            @Override
            public String d() {
                final String _query = "UPDATE SkuItem SET originalJson = ? WHERE platformProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new o(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM SkuItem";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<SkuItem>> getGooglePlaySkus() {
        // The literal must match the stored paymentType exactly; rows with any other payment type
        // stay in the table but are never returned here.
        final String _sql = "SELECT * FROM SkuItem WHERE paymentType = 'GOOGLE_PLAY'";
        final k_2 _statement = k_2.g(_sql, 0);
        // Naming the SkuItem table makes any change to it re-run this query and update observers.
        return __db.i().d(new String[]{"SkuItem"}, false, new Callable<List<SkuItem>>() {
            @Override
            public List<SkuItem> call() throws Exception {
                // The cursor is closed in finally, even if reading a column throws.
                final Cursor _cursor = c_2.c(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    final int _cursorIndexOfPlatformProductId = b.b(_cursor, "platformProductId");
                    final int _cursorIndexOfId = b.b(_cursor, "id");
                    final int _cursorIndexOfPrice = b.b(_cursor, "price");
                    final int _cursorIndexOfCurrency = b.b(_cursor, "currency");
                    final int _cursorIndexOfCoin = b.b(_cursor, "coin");
                    final int _cursorIndexOfReward = b.b(_cursor, "reward");
                    final int _cursorIndexOfCode = b.b(_cursor, "code");
                    final int _cursorIndexOfExtra = b.b(_cursor, "extra");
                    final int _cursorIndexOfIcon = b.b(_cursor, "icon");
                    final int _cursorIndexOfPaymentType = b.b(_cursor, "paymentType");
                    final int _cursorIndexOfOriginalJson = b.b(_cursor, "originalJson");
                    final int _cursorIndexOfRechargeDefault = b.b(_cursor, "rechargeDefault");
                    final int _cursorIndexOfFirstChargeAward = b.b(_cursor, "firstChargeAward");
                    // An empty table gives an empty list, never null.
                    final List<SkuItem> _result = new ArrayList<SkuItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SkuItem _item;
                        _item = new SkuItem();
                        final String _tmpPlatformProductId;
                        _tmpPlatformProductId = _cursor.getString(_cursorIndexOfPlatformProductId);
                        _item.setPlatformProductId(_tmpPlatformProductId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final float _tmpPrice;
                        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                        _item.setPrice(_tmpPrice);
                        final String _tmpCurrency;
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        _item.setCurrency(_tmpCurrency);
                        final int _tmpCoin;
                        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
                        _item.setCoin(_tmpCoin);
                        final int _tmpReward;
                        _tmpReward = _cursor.getInt(_cursorIndexOfReward);
                        _item.setReward(_tmpReward);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpExtra;
                        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        _item.setExtra(_tmpExtra);
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        _item.setIcon(_tmpIcon);
                        final String _tmpPaymentType;
                        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        _item.setPaymentType(_tmpPaymentType);
                        final String _tmpOriginalJson;
                        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                        _item.setOriginalJson(_tmpOriginalJson);
                        final boolean _tmpRechargeDefault;
                        _tmpRechargeDefault = _cursor.getInt(_cursorIndexOfRechargeDefault) != 0;
                        _item.setRechargeDefault(_tmpRechargeDefault);
                        final int _tmpFirstChargeAward;
                        _tmpFirstChargeAward = _cursor.getInt(_cursorIndexOfFirstChargeAward);
                        _item.setFirstChargeAward(_tmpFirstChargeAward);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    @Override
    public void insertSkus(List<SkuItem> skuItems) {
        __db.b();
        __db.c();
        try {
            // The whole list goes in as one batch; if any insert throws, the next line is skipped
            // and the finally block still runs.
            __insertionAdapterOfSkuItem.h(skuItems);
            __db.t();
        } finally {
            __db.g();
        }
    }

    @Override
    public void clear() {
        __db.b();
        // The statement is taken before the transaction and handed back in finally after it, so it
        // is returned even when the delete throws.
        final f_2 _stmt = __preparedStmtOfClear.a();
        __db.c();
        try {
            // Removes every row, not only the GOOGLE_PLAY rows that getGooglePlaySkus returns.
            _stmt.executeUpdateDelete();
            __db.t();
        } finally {
            __db.g();
            __preparedStmtOfClear.f(_stmt);
        }
    }
}
