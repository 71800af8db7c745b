/*
 * Describes one entry of coin transaction history: the coins involved, the coins left afterwards,
 * a creation time in milliseconds and a type string. The creation time is turned into a day string
 * for display, and the type is tested against the charge type.
 */
package com.mellador.globalreader.payment.billingrepo.data;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Net coin transaction history
 */
public final class Record {
    public int coin;
    public int coinLeft;
    public long createTime;
    public String recodeType;
    public static final String RECORD_TYPE_CHARGE = "CHARGE";
    public static final Record.Companion Companion = new Record.Companion();

    public final int getCoin() {
        return this.coin;
    }

    public final int getCoinLeft() {
        return this.coinLeft;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    /**
     * Date(long) reads createTime as milliseconds since the epoch, and the day is formatted in the
     * device's default time zone. A new formatter is made on each call, so no formatter is shared
     * between threads.
     */
    public final String getDate() {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(this.createTime));
    }

    public final String getRecodeType() {
        return this.recodeType;
    }

    /**
     * The literal is the receiver of equals, so a null recodeType gives false instead of throwing.
     */
    public final boolean isPurchase() {
        return "CHARGE".equals(this.recodeType);
    }

    public final void setCoin(final int value) {
        this.coin = value;
    }

    public final void setCoinLeft(final int value) {
        this.coinLeft = value;
    }

    public final void setCreateTime(final long value) {
        this.createTime = value;
    }

    public final void setRecodeType(final String value) {
        this.recodeType = value;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
