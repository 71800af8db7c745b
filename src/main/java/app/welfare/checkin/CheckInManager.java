/*
 * Holds check-in state and helpers. fetchBalance and saveLastCheckInStamp query the billing
 * server, and buildCheckInDates turns a bonus status into one item per day. hasCheckedInToday and
 * isCheckDialogShownToday feed shouldShowCheckDialog, which decides whether the check-in dialog
 * appears. Dates move as yyyy-MM-dd strings through the shared dateFormat, and
 * saveLastCheckInStamp writes a date_days string through setSessionId. startStampAnimation pulses
 * a stamp view only while today is not checked in, and stopStampAnimation clears that animation.
 */
package app.welfare.checkin;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.evlerio.reader.DkReaderEnv;
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData;
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem;

import account.UserSettings;

import app.billing.remote.BillingRemoteServer;
import app.util.FgLog;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import miuix.view.animation.CubicEaseInOutInterpolator;
import miuix.view.animation.SineEaseInOutInterpolator;

public final class CheckInManager {
    /**
     * 存放签到信息
     */
    public static ArrayList<CheckInDateItem> checkInDates;
    public static final CheckInManager INSTANCE = new CheckInManager();
    /**
     * One shared formatter, used by formatMillis, parseDate and the fallback branch of
     * hasCheckedInToday, in the default locale and time zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * baseReward is static, so setBaseReward on any instance changes the one shared value. It
     * starts at 10.
     */
    public static int baseReward = 10;

    /**
     * Callback for check-in data requests.
     */
    public interface CheckInCallback<T> {
        void onResult(T result);

        void onError();
    }

    public static String formatMillisFor(CheckInManager checkInManager, long millis) {
        return checkInManager.formatMillis(millis);
    }

    /**
     * type 1 selects the check-in balance. Every other value, including 0 and negatives, selects
     * the other query, and BalanceCallback routes the result by the same flag.
     */
    public void fetchBalance(int type) {
        boolean isCheckIn = true;
        if (type == 1) {
            // 1: 签到
            isCheckIn = true;
        } else {
            isCheckIn = false;
        }
        BillingRemoteServer.queryBalance(isCheckIn, new BalanceCallback(isCheckIn));
    }

    /**
     * Queries the check-in status and stores date_days through setSessionId. The date is the
     * server's last sign-in date unless that is empty or the text null, in which case today's
     * formatted date is used. For example, an empty date with 3 days yields today's yyyy-MM-dd
     * followed by _3. A failed query leaves the settings unchanged.
     */
    public static void saveLastCheckInStamp() {
        BillingRemoteServer.queryCheckInStatus(new BillingRemoteServer.Listener<CheckInBonusStatusData>() {
            @Override
            public void onSuccess(CheckInBonusStatusData result) {
                UserSettings.getInstance().setSessionId(new StringBuilder()
                        .append(!TextUtils.isEmpty(result.getLastSignInDate()) && !TextUtils.equals(result.getLastSignInDate(), "null") ? result.getLastSignInDate() : formatMillisFor(INSTANCE, System.currentTimeMillis()))
                        .append('_')
                        .append(result.getAlreadySignInDays())
                        .toString());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void setCoinBalance(int coinBalance) {
    }

    public void setPendingBalance(int coinBalance) {
    }

    /**
     * Builds totalSignInDays items numbered from 1. The first alreadySignInDays items are marked
     * done, and each item takes its reward from the same index of rewardCoinList, so that array
     * must hold at least totalSignInDays entries. With 7 total and 2 signed, items 1 and 2 are
     * done and items 3 to 7 are not.
     */
    public ArrayList<CheckInDateItem> buildCheckInDates(CheckInBonusStatusData status) {
        int signInDays = status.getAlreadySignInDays();
        int totalSignInDays = status.getTotalSignInDays();
        int[] rewardCoinList = status.getRewardCoinList();
        ArrayList<CheckInDateItem> checkInfoList = new ArrayList<>();
        Date lastSignInDate = parseDate(status.getLastSignInDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastSignInDate);
        for (int i = 0; i < totalSignInDays; i++) {
            checkInfoList.add(new CheckInDateItem(i < signInDays, rewardCoinList[i], i + 1));
        }
        return checkInfoList;
    }

    public void setCheckInDates(ArrayList<CheckInDateItem> items) {
        // Replaces the shared static list with the given list object itself, without copying it.
        checkInDates = items;
    }

    public void onToggle(boolean checked) {
    }

    public void setBaseReward(int baseReward) {
        this.baseReward = baseReward;
    }

    public int getBaseReward() {
        return baseReward;
    }

    public String formatMillis(long millis) {
        return dateFormat.format(millis);
    }

    /**
     * Compares today's yyyy-MM-dd with the date DkReaderEnv stored for the last dialog shown; a
     * null stored date gives false.
     */
    public boolean isCheckDialogShownToday() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(System.currentTimeMillis());
        String lastDate = DkReaderEnv.get().getCheckDialogShowDate();
        return TextUtils.equals(dateString, lastDate);
    }

    /**
     * Reads "<date>_<days>" from getLatestCheckInDate. With two parts, the result is true when today
     * lies in (stampDay − days, stampDay], both counted as local days since the epoch. A stamp of
     * the 15th with 3 days is true on the 13th, 14th and 15th of that month only. A non-numeric day
     * count throws. Any other shape falls back to StringsKt.equals on today's formatted date.
     */
    public boolean hasCheckedInToday() {
        String latestCheckStamp = UserSettings.getInstance().getLatestCheckInDate();
        // Splits on every underscore with no limit, so a stamp with two underscores yields three
        // parts and takes the fallback branch.
        List<String> dateTimeArr = StringsKt.split(latestCheckStamp, new String[]{"_"}, false, 0);
        if (dateTimeArr.size() == 2) {
            String lastDate = dateTimeArr.get(0);
            String hasAddDays = dateTimeArr.get(1);
            Date lastDateDate = parseDate(lastDate);
            Calendar calendar;
            calendar = Calendar.getInstance();
            long today = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
            calendar.setTime(lastDateDate);
            // parseDate returns epoch 0 for a bad date, which puts stampDay near zero, so the
            // range test fails for any present-day date.
            long stampDay = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
            if (today <= stampDay && today > stampDay - Integer.parseInt(hasAddDays)) {
                return true;
            }
        } else {
            return (StringsKt.equals(dateFormat.format(System.currentTimeMillis()), UserSettings.getInstance().getLatestCheckInDate(), true));
        }

        return false;
    }

    public boolean shouldShowCheckDialog() {
        // The dialog shows only when today is neither checked in nor has already had the dialog
        // shown.
        return !hasCheckedInToday() && !isCheckDialogShownToday();
    }

    /**
     * Returns epoch 0 instead of throwing on a null or unparseable string, and logs the bad input,
     * so callers always get a non-null Date.
     */
    public Date parseDate(String lastDate) {
        Date result = new Date(0);
        try {
            result = dateFormat.parse(lastDate);
            if (result == null) {
                result = new Date(0);
            }
        } catch (Throwable e) {
            FgLog.INSTANCE.log("parseFromDayFormat fail, invalid source=%s + " + lastDate, e.toString());
        }
        return result;
    }

    /**
     * Does nothing once today is checked in or when the view is null. Otherwise it runs two
     * endless, reversing animations around the view's centre: a scale between 1.0 and 1.2 over 800
     * ms, and a tilt between -6 and 6 degrees over 500 ms with cubic easing.
     */
    public void startStampAnimation(View stamp) {
        if (hasCheckedInToday() || stamp == null) {
            return;
        }
        float scaleRatio = 1.2F;
        int fromXType = Animation.RELATIVE_TO_SELF, fromYType = Animation.RELATIVE_TO_SELF;
        float fromXValue = 0.5F, fromYValue = 0.5F;
        ScaleAnimation animation = new ScaleAnimation(1.0f, scaleRatio, 1.0f, scaleRatio,
                fromXType, fromXValue, fromYType, fromYValue);
        // 重复模式
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setDuration(800);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        float degreeFrom = -6, degreeTo = 6;
        RotateAnimation rotateAnimation = new RotateAnimation(degreeFrom, degreeTo, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        // 重复模式
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new CubicEaseInOutInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.addAnimation(rotateAnimation);
        set.setInterpolator(new SineEaseInOutInterpolator());
        stamp.startAnimation(set);
    }

    /**
     * Clears whatever animation the view is running, which pairs with startStampAnimation.
     */
    public void stopStampAnimation(View stamp) {
        if (stamp == null) {
            return;
        }
        stamp.clearAnimation();
    }
}
