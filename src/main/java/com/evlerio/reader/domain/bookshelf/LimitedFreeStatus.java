/*
 * Tracks a limited-time free window and the flags tied to its expiry, and round-trips them as
 * JSON. getStatus compares the current clock with freeStartTime and freeEndTime, where -1 in
 * either means there is no window, and the other queries build on it. The flags default to true.
 * The time-based constructor and update clear them when the window is open at that moment.
 * toString writes the same keys the String constructor reads, and stores the optional
 * auto-purchase choice as -1 for unset, 0 for false and 1 for true.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import app.util2.OptionalValue;

import org.json.JSONObject;

public class LimitedFreeStatus
{
    public enum LimitedFreeStatusValue
    {
        STATUS_NONE,
        STATUS_FREE,
        STATUS_TIMEOUT
    }

    /**
     * Milliseconds compared against System.currentTimeMillis; -1 marks no free window.
     */
    public final long freeStartTime;
    public final long freeEndTime;

    /**
     * 限免文件删除后需要更新本状态，采用这个字段进行记录
     */
    public boolean localFileDeletedForLimitedFree;

    /**
     * 限免书过期提示，采用这个字段进行记录
     */
    public boolean showTimeoutHint;

    /**
     * 自动购买状态（限免到期后，是否自动购买书的记录）
     */
    public OptionalValue<Boolean> autoPurchaseAfterTimeoutOnce;

    /**
     * Same as an empty string: both times are -1, so the status is NONE and the flags keep their
     * true defaults.
     */
    public LimitedFreeStatus()
    {
        this("");
    }

    public LimitedFreeStatus(long freeStartTime, long freeEndTime)
    {
        // Defaults for a book outside its free window; the check below clears them if the window
        // is open now.
        localFileDeletedForLimitedFree = true;
        showTimeoutHint = true;
        autoPurchaseAfterTimeoutOnce = new OptionalValue<>();

        this.freeStartTime = freeStartTime;
        this.freeEndTime = freeEndTime;

        // For example, start 1000, end 5000 and a clock at 3000 gives FREE, so both flags become
        // false and auto-purchase becomes explicitly false rather than unset.
        if (isFree())
        {
            localFileDeletedForLimitedFree = false;
            showTimeoutHint = false;
            autoPurchaseAfterTimeoutOnce.setValue(Boolean.FALSE);
        }
    }

    public LimitedFreeStatus(String strLimitedFree)
    {
        localFileDeletedForLimitedFree = true;
        showTimeoutHint = true;
        autoPurchaseAfterTimeoutOnce = new OptionalValue<>();

        // Locals let the final fields be assigned exactly once after the try, whatever path it
        // takes.
        long startTime = -1;
        long endTime = -1;
        if (TextUtils.isEmpty(strLimitedFree))
        {
            freeStartTime = -1;
            freeEndTime = -1;
        }
        else
        {
            try
            {
                JSONObject json = new JSONObject(strLimitedFree);
                // Kept in a local and committed only after every throwing read succeeds. A missing
                // key or bad JSON leaves both times at -1.
                long parsedStartTime = json.getLong("freeStartTime");

                endTime = json.getLong("freeEndTime");
                localFileDeletedForLimitedFree =
                    json.optBoolean("localFileDeletedForLimitedFree", true);
                showTimeoutHint =
                    json.optBoolean("showTimeoutHint", true);

                // Stored as an int: absent or -1 leaves the choice unset, 1 means true, and any
                // other non-negative value means false.
                int nAutoPurchaseAfterTimeoutOnce =
                    json.optInt("autoPurchaseAfterTimeoutOnce", -1);

                if (nAutoPurchaseAfterTimeoutOnce >= 0)
                {
                    autoPurchaseAfterTimeoutOnce.setValue(nAutoPurchaseAfterTimeoutOnce == 1);
                }

                if (isFree())
                {
                    localFileDeletedForLimitedFree = false;
                    showTimeoutHint = false;
                    autoPurchaseAfterTimeoutOnce.setValue(Boolean.FALSE);
                }
                startTime = parsedStartTime;
            }
            catch (Throwable t)
            {
                // Start never reached its assignment, so both times stay -1 and the status is
                // NONE.
                endTime = -1;
            }
            freeStartTime = startTime;
            freeEndTime = endTime;
        }
    }

    /**
     * 非限免书，或限免已过期且设置了自动购买时返回 true
     */
    public boolean canUse()
    {
        LimitedFreeStatusValue status = getStatus();
        return status == LimitedFreeStatusValue.STATUS_NONE
            || (status == LimitedFreeStatusValue.STATUS_TIMEOUT
            && autoPurchaseAfterTimeoutOnce.holdsValue(Boolean.TRUE));
    }

    /**
     * 剩余限免时间
     */
    public long getRemainingTime()
    {
        // Negative once the window has ended. With no window (end -1) it is a large negative
        // number, not a special value.
        return freeEndTime - System.currentTimeMillis();
    }

    /**
     * 是否是限免（免费有效期）
     */
    public boolean isFree()
    {
        return getStatus() == LimitedFreeStatusValue.STATUS_FREE;
    }

    /**
     * 判断限免状态
     */
    public LimitedFreeStatusValue getStatus()
    {
        // Either time at -1 means there is no limited-free period, so neither FREE nor TIMEOUT
        // applies.
        if (freeStartTime == -1 || freeEndTime == -1)
        {
            return LimitedFreeStatusValue.STATUS_NONE;
        }

        long currTime = System.currentTimeMillis();
        // Both bounds are inclusive: a clock exactly at start or end is still FREE. A clock before
        // the start reports TIMEOUT, not NONE.
        if (currTime < freeStartTime || currTime > freeEndTime)
        {
            return LimitedFreeStatusValue.STATUS_TIMEOUT;
        }

        return LimitedFreeStatusValue.STATUS_FREE;
    }

    /**
     * 是否需要删除限免书籍
     */
    public boolean shouldDeleteLocalFile()
    {
        // True only for an expired window whose local file is not yet marked deleted;
        // setLocalFileDeleted(true) makes it false.
        return getStatus() == LimitedFreeStatusValue.STATUS_TIMEOUT
            && !localFileDeletedForLimitedFree;
    }

    /**
     * 本地文件是否删除
     */
    public boolean setLocalFileDeleted(boolean localFileDeleted)
    {
        // Returns true only when the value actually changes; setting the current value returns
        // false.
        if (localFileDeletedForLimitedFree != localFileDeleted)
        {
            localFileDeletedForLimitedFree = localFileDeleted;
            return true;
        }
        return false;
    }

    /**
     * 是否需要显示过期提示
     */
    public boolean shouldShowTimeoutHint()
    {
        // The field records that the hint was shown, so a true field suppresses it.
        return getStatus() == LimitedFreeStatusValue.STATUS_TIMEOUT && !showTimeoutHint;
    }

    /**
     * 是否显示过
     */
    public boolean setShowTimeoutHint(boolean showTimeoutHint)
    {
        if (this.showTimeoutHint != showTimeoutHint)
        {
            this.showTimeoutHint = showTimeoutHint;
            return true;
        }
        return false;
    }

    /**
     * Compares only the two times and ignores the flags; null never matches.
     */
    public boolean isSameRange(LimitedFreeStatus limitedFreeStatus)
    {
        if (this == limitedFreeStatus)
            return true;

        if (limitedFreeStatus == null)
            return false;

        if (freeStartTime != limitedFreeStatus.freeStartTime
            || freeEndTime != limitedFreeStatus.freeEndTime)
        {
            return false;
        }
        return true;
    }

    public boolean setAutoPurchase(boolean autoPurchase)
    {
        // Returns true only when the stored choice changes.
        if (!autoPurchaseAfterTimeoutOnce.holdsValue(autoPurchase))
        {
            autoPurchaseAfterTimeoutOnce.setValue(autoPurchase);
            return true;
        }

        return false;
    }

    public void update(LimitedFreeStatus limitedFreeStatus)
    {
        // Same window: take the other object's flags, sharing its OptionalValue instance by
        // reference.
        if (isSameRange(limitedFreeStatus))
        {
            localFileDeletedForLimitedFree = limitedFreeStatus.localFileDeletedForLimitedFree;
            showTimeoutHint = limitedFreeStatus.showTimeoutHint;
            autoPurchaseAfterTimeoutOnce = limitedFreeStatus.autoPurchaseAfterTimeoutOnce;
        }
        else
        {
            // Different window that is open now: the flags are cleared. Otherwise the other
            // object's flags are taken as they are.
            if (isFree())
            {
                localFileDeletedForLimitedFree = false;
                showTimeoutHint = false;
                autoPurchaseAfterTimeoutOnce.setValue(Boolean.FALSE);
            }
            else
            {
                localFileDeletedForLimitedFree = limitedFreeStatus.localFileDeletedForLimitedFree;
                showTimeoutHint = limitedFreeStatus.showTimeoutHint;
                autoPurchaseAfterTimeoutOnce = limitedFreeStatus.autoPurchaseAfterTimeoutOnce;
            }
        }
    }

    @Override
    public String toString()
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("freeStartTime", freeStartTime);
            json.put("freeEndTime", freeEndTime);
            json.put("localFileDeletedForLimitedFree", localFileDeletedForLimitedFree);
            json.put("showTimeoutHint", showTimeoutHint);

            // -1 lets the String constructor restore an unset choice as unset.
            int nAutoPurchaseAfterTimeoutOnce = -1;
            if (autoPurchaseAfterTimeoutOnce.isSet())
            {
                nAutoPurchaseAfterTimeoutOnce = autoPurchaseAfterTimeoutOnce.getValue() ? 1 : 0;
            }
            json.put("autoPurchaseAfterTimeoutOnce", nAutoPurchaseAfterTimeoutOnce);

            return json.toString();
        }
        catch (Throwable e)
        {
            // The String constructor reads an empty result back as no free window with default
            // flags.
            return "";
        }
    }
}
