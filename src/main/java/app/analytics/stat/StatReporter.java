/*
 * Builds named analytics events with parameters and routes nearly all of them through sendEvent.
 * sendEvent pushes fresh user properties through reportUserInfo and then passes the event to the
 * subclass's deliverEvent. When getBalanceCoin returns -1, both steps wait in deferUntilUserReady.
 * The constructor schedules reportStartup, which sends user data and device info, only when web
 * access is confirmed. recordEventArgs, which reportParams also uses, bypasses sendEvent and posts
 * a success-rate record over a WebSession through SuccessRateReporter.
 */
package app.analytics.stat;

import android.os.Bundle;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.common.AppsflyerManager;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.statistics.dailystats.StatUserPayEvent;
import com.evlerio.reader.statistic.event.StatEvent;

import app.analytics.AppLaunchState;
import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.util.LocaleUtils;
import app.util2.UiThreads;

import account.AccountInfo;
import account.AccountManager;
import account.AccountManager2;
import account.UserSettings;

import java.io.Serializable;
import java.util.Map;

public abstract class StatReporter extends StatTracker {

    /**
     * These three supply the user and device properties; readingState also backs getBalanceCoin
     * and is saved by reportPayment.
     */
    public final AccountManager accountState;
    public final DkReaderEnv readerEnv;
    public final UserSettings readingState;
    /**
     * -1 means no foreground has been recorded yet, and reportOnlineTime sends nothing until
     * reportAppForeground sets it.
     */
    public long lastForegroundTime = -1;


    public StatReporter(AccountManager accountState, DkReaderEnv readerEnv, UserSettings readingState) {
        this.accountState = accountState;
        this.readerEnv = readerEnv;
        this.readingState = readingState;
        // When web access is not confirmed, construction schedules nothing and no startup
        // properties are sent from here.
        if (readerEnv.isWebAccessConfirmed()) UiThreads.postToMain(this::reportStartup);
    }

    public static StatReporter getInstance() {
        // The holder's value is cast, so anything there that is not a StatReporter throws
        // ClassCastException.
        return (StatReporter) StatTracker.holder.get();
    }

    public static StatReporter get() {
        return getInstance();
    }

    public void reportFictionDamaged(ReadingBook book, String chapterId) {
        StatEvent statEvent = new StatEvent("fiction_damaged");
        statEvent.addEventParam("book_id", book.getBookId());
        statEvent.addEventParam("chapter_id", chapterId);
        sendEvent(statEvent);
    }

    public void reportCustomPage(String event, String navPage) {
        StatEvent statEvent = new StatEvent(event);
        statEvent.addEventParam("page_name", navPage);
        sendEvent(statEvent);
    }

    public void reportAppForeground(boolean isColdStart) {
        lastForegroundTime = System.currentTimeMillis();
        StatEvent statEvent = new StatEvent("app_foreground");
        // Only a cold start with DkEnv.pendingCount below 2 counts as "cold"; for example,
        // isColdStart true with pendingCount 2 is reported as "hot".
        statEvent.addEventParam("foreground_type", (isColdStart && DkEnv.pendingCount < 2) ? "cold" : "hot");
        sendEvent(statEvent);
        //AppsFlyer Foreground
        AppsflyerManager.INSTANCE.reportAppForeground();
    }

    public void reportOnlineTime() {
        if (lastForegroundTime < 0) {
            return;
        }
        // Negative gaps are clamped: foreground at 10,000 and now 9,500 reports 0, not -500.
        // lastForegroundTime is not reset, so repeated calls all measure from the same foreground.
        long onlineTime = Math.max(0, System.currentTimeMillis() - lastForegroundTime);
        StatEvent statEvent = new StatEvent("online_time");
        statEvent.addEventParam("duration", onlineTime);
        sendEvent(statEvent);
    }

    public void reportAppStart(AppLaunchState launchState) {
        StatEvent statEvent = new StatEvent("AppStart");
        statEvent.addEventParam("is_first_time", launchState.isColdStart);
        statEvent.addEventParam("resume_from_background", !launchState.isNotFromBackground);
        statEvent.addEventParam("screen_name", DkEnv.get().getPackageName());
        statEvent.addEventParam("title", DkEnv.get().getAppName());
        // A timer that was never set is sent as 0, so 0 can mean either a missing measurement or a
        // zero duration.
        statEvent.addEventParam("appInit_time", launchState.appInitTimer.isSet() ? launchState.appInitTimer.getValue() : 0);
        statEvent.addEventParam("bgInit_time", launchState.bgInitTimer.isSet() ? launchState.bgInitTimer.getValue() : 0);
        statEvent.addEventParam("launch_time", launchState.launchTimer.isSet() ? launchState.launchTimer.getValue() : 0);
        sendEvent(statEvent);
    }

    public void reportPayment(String productId, int price, int count, PageTrackNode node, long start, long end, ReadingBook book) {
        // The first priced payment stamps lastReadTime, which reportUserInfo sends as
        // first_consume_time. Free items, or a time already set, leave it unchanged.
        if (readingState.getLastReadTime() <= 0 && price > 0) {
            readingState.setLastReadTime(System.currentTimeMillis());
        }
        // Settings are saved on every payment, even when nothing changed above.
        readingState.save();
        sendEvent(new StatUserPayEvent(productId, price, count, node, start, end, book));
    }

    public void reportWaitIconClick(String page_type, boolean red_dot) {
        StatEvent statEvent = new StatEvent("wait_for_free_icon_click");
        statEvent.addEventParam("page_type", page_type);
        statEvent.addEventParam("red_dot", red_dot);
        sendEvent(statEvent);
    }

    public void reportWaitIconExposure(String page_type, boolean red_dot) {
        StatEvent statEvent = new StatEvent("wait_for_free_icon_exposure");
        statEvent.addEventParam("page_type", page_type);
        statEvent.addEventParam("red_dot", red_dot);
        sendEvent(statEvent);
    }

    public void reportFloatCardExposure(String source) {
        StatEvent statEvent = new StatEvent("check_float_card_exposure");
        statEvent.addEventParam("source", source);
        sendEvent(statEvent);
    }

    public void reportUserInfo() {
        boolean freshInstall = readerEnv.isFreshInstall();
        AccountInfo me = accountState.getAccount();
        AccountType accountType = accountState.getAccountType();
        // Only Facebook and Google accounts count as logged in, and only they get signup_time.
        boolean isLogin = accountType == AccountType.FACEBOOK ||
                accountType == AccountType.GOOGLE;
        Bundle bundle = new Bundle();
        if (isLogin) {
            bundle.putLong("signup_time", AccountManager2.getInstance().getRegisterTime());
        }
        // With no account, mi_user_id is left out of the bundle rather than sent empty.
        if (null != me) {
            bundle.putString("mi_user_id", me.getUserId());
        }
        bundle.putInt("is_first_time", freshInstall ? 1 : 0);
        bundle.putInt("is_login", isLogin ? 1 : 0);
        bundle.putLong("first_topup_time", readingState.getFirstTopupTime());
        bundle.putLong("first_consume_time", readingState.getLastReadTime());
        bundle.putInt("user_push_agree", readerEnv.agreePush() ? 1 : 0);
        bundle.putString("launch_source", readerEnv.getLaunchSource());
        // balance_coin carries getBalanceCoin, which is readingState's last sync time.
        bundle.putLong("balance_coin", getBalanceCoin());
        bundle.putInt("reader_user", readingState.isBlocked() ? 1 : 0);
        bundle.putInt("local_file_reader", readingState.isDirty() ? 1 : 0);
        bundle.putString("promotion_channel", readerEnv.getDistChannel());
        bundle.putString("uri_name", readerEnv.getFirstIntentUri());
        sendUserProperties(bundle);
    }

    public void reportDeviceInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("whether_new_user", readerEnv.isNewUser() ? 1 : 0);
        bundle.putString("uuid", readerEnv.getDeviceId());
        bundle.putString("language", LocaleUtils.language);
        sendUserProperties(bundle);
    }

    @Override
    public void setCommonParams(Map<String, Serializable> param) {
        // The common parameters are not stored; they are sent at once as an "add_library" event.
        recordEventParams("add_library", param);
    }

    @Override
    public void recordDuration(String result, long duration, String... extra) {
        StatEvent statEvent = new StatEvent("chapter_fetch_result");
        statEvent.addEventParam("result", result);
        statEvent.addEventParam("fetch_time", duration);
        // Extras are added only as name/value pairs of even, nonzero count. An odd count such as
        // ("net", "wifi", "x") drops all of them, while ("net", "wifi") adds net=wifi.
        if (extra.length > 0 && extra.length % 2 == 0) {
            for (int i = 0; i < extra.length; i += 2) {
                statEvent.addEventParam(extra[i], extra[i + 1]);
            }
        }
        sendEvent(statEvent);
    }


    @Override
    public void sendEvent(final StatEvent event) {
        // -1 from getBalanceCoin holds back both the user properties and the event until
        // deferUntilUserReady runs the runnable.
        if (getBalanceCoin() == -1) {
            deferUntilUserReady(new Runnable() {
                @Override
                public void run() {
                    reportUserInfo();
                    deliverEvent(event);
                }
            });
            return;
        }
        // Each event first sends a full set of user properties, so these stay current at the cost
        // of one property push per event.
        reportUserInfo();
        deliverEvent(event);
    }

    public abstract void deliverEvent(StatEvent event);

    public void reportEvent(String eventName) {
        sendEvent(new StatEvent(eventName));
    }

    public void reportEvent(String eventName, String source) {
        // This overload sends the name with a "source" parameter, through recordClick.
        recordClick(eventName, source);
    }

    public void reportEvent(StatEvent event) {
        sendEvent(event);
    }

    public void reportEvent(String eventName, Map<String, Serializable> params) {
        recordEventParams(eventName, params);
    }

    /**
     * A success-rate record: the event, its result and extra key/value text.
     */
    public void reportParams(String eventName, String result, String... extras) {
        // Unlike the other overloads, this skips sendEvent, so no user properties are sent and the
        // -1 deferral does not apply.
        recordEventArgs(eventName, result, extras);
    }

    @Override
    public void recordPageView(String eventName) {
        StatEvent event = new StatEvent(eventName);
        sendEvent(event);
    }

    @Override
    public void recordEventParams(String eventName, Map<String, Serializable> param) {
        StatEvent event = new StatEvent(eventName);
        event.addEventParams(param);
        sendEvent(event);
    }

    @Override
    public void recordClick(String eventName, String source) {
        StatEvent event = new StatEvent(eventName);
        event.addEventParam("source", source);
        sendEvent(event);
    }

    @Override
    public void recordEventArgs(final String event, final String result, final String... extras) {
        // The session's try step builds a SuccessRateReporter bound to this session and posts the
        // record. The success and failure callbacks are empty, so the outcome is not acted on.
        new WebSession() {

            @Override
            public void onSessionTry() throws Exception {
                SuccessRateReporter statReporter = new SuccessRateReporter(this);
                statReporter.reportSuccessRate(event, result, extras);
            }

            @Override
            public void onSessionSucceeded() {

            }

            @Override
            public void onSessionFailed() {

            }
        }.open();
    }

    @Override
    public void recordBoolEvent(boolean useful, Map<String, Serializable> param, String page_type) {
        // useful picks the event name, "unlock_list_click" or "waiting_list_click"; the given map
        // goes to the event constructor and page_type is added after it.
        StatEvent event = new StatEvent(useful ? "unlock_list_click" : "waiting_list_click", param);
        event.addEventParam("page_type", page_type);
        sendEvent(event);
    }

    @Override
    public void recordStatus(boolean useful, String page_type) {
        StatEvent event = new StatEvent(useful ? "unlock_page_exposure" : "waiting_page_exposure");
        event.addEventParam("page_type", page_type);
        sendEvent(event);
    }

    public abstract void sendUserProperties(Bundle bundle);

    public abstract void reportUserData();

    public abstract void deferUntilUserReady(Runnable r);

    /**
     * The same value serves as the readiness test in sendEvent and as the balance_coin property.
     */
    public long getBalanceCoin() {
        return readingState.getLastSyncTime();
    }

    public void reportStartup() {
        // User data is reported before device info.
        reportUserData();
        reportDeviceInfo();
    }

    public void reportBookOpenTime(ReadingBook book, long duration) {
        StatEvent statEvent = new StatEvent("book_open_time");
        statEvent.addEventParam("book_id", book.getBookId());
        statEvent.addEventParam("open_time", duration);
        sendEvent(statEvent);
    }

    public void reportButtonClick(String name){
        StatEvent statEvent = new StatEvent("button_click");
        statEvent.addEventParam("button_name", name);
        sendEvent(statEvent);
    }

    public void reportCheckReminderClick(String source, Boolean isCheck){
        StatEvent statEvent = new StatEvent("check_reminder_click");
        statEvent.addEventParam("source", source);
        // isCheck is a boxed Boolean: true gives "open", false gives "closed", and null throws
        // NullPointerException on unboxing.
        statEvent.addEventParam("mode",isCheck?"open":"closed");
        sendEvent(statEvent);
    }

    public void reportChapterError(int code,ReadingBook book, String chapterId){
        StatEvent statEvent = new StatEvent("chapter_error");
        statEvent.addEventParam("chapter_error", code);
        statEvent.addEventParam("book_id", book.getBookId());
        statEvent.addEventParam("chapter_id", chapterId);
        sendEvent(statEvent);
    }

    public void reportSignInButtonClick(String source) {
        StatEvent statEvent = new StatEvent("sign_in_button_click");
        statEvent.addEventParam("source", source);
        sendEvent(statEvent);
    }

    public void reportSignInButtonExposure(String source){
        StatEvent statEvent = new StatEvent("sign_in_button_exposure");
        statEvent.addEventParam("source", source);
        sendEvent(statEvent);
    }
}
