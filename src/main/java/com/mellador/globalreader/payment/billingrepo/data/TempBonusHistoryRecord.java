/*
 * Describes one coin movement: an amount, a time in milliseconds and a type string checked against
 * seven type constants. isIncome and isExpense sort the type into two disjoint groups, and getDate
 * turns the time into a day string for display.
 */
package com.mellador.globalreader.payment.billingrepo.data;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Coin incoming/outgoing record
 */
public final class TempBonusHistoryRecord {
    public int coin;
    public long recordTime;
    public String recordType;
    public static final String RECORD_TYPE_CHARGE = "CHARGE";
    public static final String RECORD_TYPE_CONSUME = "CONSUME";
    public static final String RECORD_TYPE_EXPIRATION = "EXPIRATION";
    public static final String RECORD_TYPE_FICTION_MERGED = "FICTION_MERGED";
    public static final String RECORD_TYPE_READING = "READING";
    public static final String RECORD_TYPE_SIGN_IN = "SIGN_IN";
    public static final String RECORD_TYPE_WATCH_VIDEO = "WATCH_VIDEO";
    public static final TempBonusHistoryRecord.Companion Companion = new TempBonusHistoryRecord.Companion();

    public final int getCoin() {
        return this.coin;
    }

    /**
     * Formats recordTime as milliseconds since the epoch, in the device's default time zone, with
     * a new formatter on each call.
     */
    public final String getDate() {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(this.recordTime));
    }

    public final long getRecordTime() {
        return this.recordTime;
    }

    public final String getRecordType() {
        return this.recordType;
    }

    /**
     * Only expiration and consume count as expense; a null or unknown type makes this false
     * without throwing.
     */
    public final boolean isExpense() {
        return "EXPIRATION".equals(this.recordType) || "CONSUME".equals(this.recordType);
    }

    /**
     * Five types count as income; for example "WATCH_VIDEO" gives true here and false from
     * isExpense. A type outside all seven constants, or null, is neither income nor expense.
     */
    public final boolean isIncome() {
        return "SIGN_IN".equals(this.recordType) || "WATCH_VIDEO".equals(this.recordType) || "READING".equals(this.recordType) || "CHARGE".equals(this.recordType) || "FICTION_MERGED".equals(this.recordType);
    }

    public final void setCoin(final int value) {
        this.coin = value;
    }

    public final void setRecordTime(final long value) {
        this.recordTime = value;
    }

    public final void setRecordType(final String value) {
        this.recordType = value;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
