/*
 * Keeps payment, reading and UI-state values for the current account in SharedPreferences files
 * named "user-prefs@<userId>", or "user-prefs@anon" when there is no pending account. When a user
 * is logged in, post() fetches remote balances, stores them, runs any queued tasks and then
 * notifies refresh listeners; account login and change callbacks start this refresh. bind() and
 * check() add elapsed reading time into a per-day JSON total. While the session is syncing,
 * today's total and reading uuid are moved from the anonymous file. The singleton comes from
 * install(), which must run before getInstance3() returns a store.
 */
package app.reader.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ui.reading.AutoPayTipTestingGroup;
import com.mellador.globalreader.payment.billingrepo.data.Balance;

import account.AccountInfo;
import account.AccountManager2;
import account.AccountStateListener;
import account.UserSettings;
import app.billing.remote.BillingRemoteServer;
import app.bookshelf.model.ReadingBook;
import app.reader.curl.AppPreferences;
import app.util.MiscUtils;
import app.util2.UiThreads;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentStore extends UserSettings implements AccountStateListener {

    public final Context context;
    /**
     * Holds one SharedPreferences per file name, so each file is opened once and every caller
     * shares the same object.
     */
    public final ConcurrentHashMap<String, SharedPreferences> prefsCache = new ConcurrentHashMap<>();
    public final AccountManager2 session;
    public final DkReaderEnv env;

    public final CopyOnWriteArrayList<ChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    /**
     * Listeners keyed by book id; setAutoPayNextChapter notifies the list for that book only when
     * its setting really changes.
     */
    public final Map<String, List<AutoPayListener>> chapterAutoPayListeners = new HashMap<>();

    /**
     * True while a balance query started by post() is in flight; later posts only queue their
     * task.
     */
    public boolean refreshing;

    /**
     * Tasks waiting for the in-flight balance query to finish; they run on both success and
     * failure.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * When the reading counted last began; 0 while no reading is counted.
     */
    public long readingSince = 0;

    public PaymentStore(Context context, AccountManager2 session, DkReaderEnv env) {
        this.context = context;
        this.session = session;
        this.env = env;
        // Registering here makes login and account changes call post(null), which refreshes
        // balances for the new account.
        session.addStateListener(this);
    }

    @Override
    public void clearAll() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("pay_page_impression", true);
        prefs.apply();
    }

    /**
     * When logged out, the task runs at once on the calling thread and nothing is fetched; a null
     * task only triggers a refresh.
     */
    @Override
    public void post(Runnable task) {
        if (session.isLoggedIn()) {
            if (task != null) {
                pendingTasks.add(task);
            }
            // One query serves all callers: a task posted during a refresh runs when that refresh
            // ends, not after a second query.
            if (refreshing) {
                return;
            }
            refreshing = true;
            BillingRemoteServer.queryBalances(new BillingRemoteServer.Listener<Pair<Balance, Balance>>() {
                @Override
                public void onFailure() {
                    refreshing = false;
                    // The queue is copied and cleared before running so that a task which calls
                    // post() again can queue itself without changing the list being iterated;
                    // since refreshing is already false, such a call starts a new query.
                    List<Runnable> tasks = new LinkedList<>(pendingTasks);
                    pendingTasks.clear();
                    for (Runnable pendingTask : tasks) {
                        pendingTask.run();
                    }
                    notifyRefreshListeners();
                }

                @Override
                public void onSuccess(Pair<Balance, Balance> data) {
                    // The first balance is written under "balance" and the second under
                    // "reward_bonus", the keys that getCoinBalance and getRewardBonus read; a null
                    // side leaves its stored value unchanged.
                    if (data.getFirst() != null) {
                        setLastReadTime(data.getFirst().getBalance());
                    }
                    if (data.getSecond() != null) {
                        setLastSyncTime(data.getSecond().getBalance());
                    }
                    refreshing = false;
                    List<Runnable> tasks = new LinkedList<>(pendingTasks);
                    pendingTasks.clear();
                    for (Runnable pendingTask : tasks) {
                        pendingTask.run();
                    }
                    notifyRefreshListeners();
                }
            });
        } else {
            if (task != null) {
                task.run();
            }
        }
    }

    public final void notifyRefreshListeners() {
        // Listeners are invoked through UiThreads.runOnMain, so onRefresh may run after this
        // method has returned.
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (RefreshListener listener : refreshListeners) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.addIfAbsent(listener);
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public void addChangeListener(ChangeListener listener) {
        changeListeners.addIfAbsent(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * Moves the token to the front and removes any earlier copy, so the newest entry is first with
     * no duplicates; for example, history [a, b, c] plus b becomes [b, a, c]. The list has no
     * length cap, and null or empty tokens are ignored.
     */
    public void addSearchHistory(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        LinkedList<String> tokens = getSearchHistory();
        tokens.remove(token);
        tokens.add(0, token);

        SharedPreferences.Editor prefs = getPrefs().edit();
        JSONArray history = new JSONArray();
        for (String element : tokens) {
            history.put(element);
        }
        prefs.putString("search_history", history.toString());
        prefs.apply();
    }

    public void clearSearchHistory() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putString("search_history", new JSONArray().toString());
        prefs.apply();
    }

    public LinkedList<String> getSearchHistory() {
        String history = getPrefs().getString("search_history", new JSONArray().toString());
        LinkedList<String> tokens = new LinkedList<>();
        // A malformed stored string yields an empty list; a bad element stops parsing, and the
        // elements read before it are returned.
        try {
            JSONArray array = new JSONArray(history);
            for (int i = 0; i < array.length(); i++) {
                tokens.add(array.getString(i));
            }
        } catch (Throwable ignored) {
        }
        return tokens;
    }

    public boolean isShownWaitToUnlock() {
        return getPrefs().getBoolean("shown_wait_to_unlock", false);
    }
    public void setShownWaitToUnlock() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("shown_wait_to_unlock", true);
        prefs.apply();
    }
    public boolean isAutoPayTipChecked(String chapterId) {
        // Only test group A keeps a per-chapter unchecked set; in other groups the tip always
        // reads as checked.
        if (AutoPayTipTestingGroup.Companion.pickGroup().isTypeA()) {
            Set<String> uncheckChapters = getPrefs().getStringSet("reading_auto_pay_tip_uncheck", new HashSet<>());
            return !uncheckChapters.contains(chapterId);
        } else {
            return true;
        }
    }

    public void addAutoPayTipUnchecked(String chapterId) {
        if (AutoPayTipTestingGroup.Companion.pickGroup().isTypeA()) {
            Set<String> uncheckChapters = getPrefs().getStringSet("reading_auto_pay_tip_uncheck", new HashSet<>());
            if (uncheckChapters.contains(chapterId)) {
                return;
            }
            // The set returned by getStringSet is copied before it is changed, because Android
            // does not allow modifying that returned instance.
            Set<String> newSet = new HashSet<>(uncheckChapters);
            newSet.add(chapterId);

            SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putStringSet("reading_auto_pay_tip_uncheck", newSet);
            prefs.apply();
        } else {
            // Outside group A, unchecking turns off the global auto-unlock setting instead of
            // recording the chapter.
            AppPreferences.getInstance().setAutoUnlock(false);
        }
    }

    public void removeAutoPayTipUnchecked(String chapterId) {
        if (AutoPayTipTestingGroup.Companion.pickGroup().isTypeA()) {
            Set<String> uncheckChapters = getPrefs().getStringSet("reading_auto_pay_tip_uncheck", new HashSet<>());
            if (!uncheckChapters.contains(chapterId)) {
                return;
            }
            Set<String> newSet = new HashSet<>(uncheckChapters);
            newSet.remove(chapterId);

            SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putStringSet("reading_auto_pay_tip_uncheck", newSet);
            prefs.apply();
        }
    }

    /**
     * The stored value is a JSON object keyed by day number; a missing day, or any parse failure,
     * gives 0.
     */
    public long getTodayReadingTotalTime() {
        try {
            String todayNumber = String.valueOf(MiscUtils.currentDayNumber());
            JSONObject totalTimes = new JSONObject(getPrefs().getString("today_reading_total_time", new JSONObject().toString()));
            long time = totalTimes.optLong(todayNumber, 0L);
            // If pending account is empty, getPrefs and getUserPrefs return the same cached file,
            // so the move reads and writes one object.
            if (time == 0L && session.isSyncing()) {
                // Move today's value from the anonymous preferences to the current ones.
                JSONObject userTotalTimes = new JSONObject(getUserPrefs().getString("today_reading_total_time", new JSONObject().toString()));
                time = userTotalTimes.optLong(todayNumber, 0L);

                // Zeroing the anonymous copy means the same time cannot be moved into a second
                // account later.
                userTotalTimes.put(todayNumber, 0);
                getUserPrefs().edit().putString("today_reading_total_time", userTotalTimes.toString()).apply();

                totalTimes.put(todayNumber, time);
                getPrefs().edit().putString("today_reading_total_time", totalTimes.toString()).apply();
            }
            return time;
        } catch (Throwable ignored) {
        }
        return 0L;
    }

    public void setTodayReadingUuid(String uuid) {
        try {
            String todayNumber = String.valueOf(MiscUtils.currentDayNumber());
            JSONObject oneDayReadings = new JSONObject();
            oneDayReadings.put(todayNumber, uuid);
            SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putString("today_reading_uuid", oneDayReadings.toString());
            prefs.apply();
        } catch (Throwable ignored) {
        }
    }

    public void setTodayReadingTotalTime(long time) {
        try {
            String todayNumber = String.valueOf(MiscUtils.currentDayNumber());
            // A new object holding only today's key replaces the stored one, so totals for earlier
            // days are dropped on each write.
            JSONObject totalTimes = new JSONObject();
            totalTimes.put(todayNumber, time);
            SharedPreferences.Editor prefs = getPrefs().edit();
            prefs.putString("today_reading_total_time", totalTimes.toString());
            prefs.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Counts the reading so far into today's total; with no book, nothing more is counted until
     * the next check (the reader paused or came back).
     */
    public synchronized void bind(ReadingBook book) {
        addReadingTime();
        // Reading is counted only while readingSince is non-zero; a null book stops counting until
        // the next check().
        readingSince = book == null ? 0 : System.currentTimeMillis();
    }

    /**
     * A page was read: the time since the last check (or bind) counts into today's reading total.
     */
    public synchronized void check() {
        addReadingTime();
        readingSince = System.currentTimeMillis();
    }

    /**
     * The whole interval is added to the day that is current when this runs, even if it began on
     * the previous day. For example, readingSince 10000, now 13000 and stored total 60000 give
     * 63000.
     */
    private void addReadingTime() {
        if (readingSince > 0) {
            setTodayReadingTotalTime(getTodayReadingTotalTime() + System.currentTimeMillis() - readingSince);
        }
    }

    @Override
    public String getSessionId() {
        try {
            String todayNumber = String.valueOf(MiscUtils.currentDayNumber());
            JSONObject oneDayReadings = new JSONObject(getPrefs().getString("today_reading_uuid", new JSONObject().toString()));
            String uuid = oneDayReadings.optString(todayNumber, "");
            // This follows the same move as getTodayReadingTotalTime: an empty uuid for today is
            // taken from the anonymous file and blanked there. On any failure the method returns
            // "".
            if (TextUtils.isEmpty(uuid) && session.isSyncing()) {
                // Move today's value from the anonymous preferences to the current ones.
                JSONObject userOneDayReadings = new JSONObject(getUserPrefs().getString("today_reading_uuid", new JSONObject().toString()));
                uuid = userOneDayReadings.optString(todayNumber, "");

                userOneDayReadings.put(todayNumber, "");
                getUserPrefs().edit().putString("today_reading_uuid", userOneDayReadings.toString()).apply();

                oneDayReadings.put(todayNumber, uuid);
                getPrefs().edit().putString("today_reading_uuid", oneDayReadings.toString()).apply();
            }
            return uuid;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public boolean isAutoPayNextChapter(String bookId) {
        Set<String> selectedBooks = getPrefs().getStringSet("reading_auto_pay_next_chapter", new HashSet<>());
        return selectedBooks.contains(bookId);
    }

    public void setAutoPayNextChapter(String bookId, boolean enable) {
        // Returning early when nothing changes avoids a write and keeps listeners from hearing a
        // no-op change.
        if (isAutoPayNextChapter(bookId) == enable) {
            return;
        }
        Set<String> selectedBooks = new HashSet<>(getPrefs().getStringSet("reading_auto_pay_next_chapter", new HashSet<>()));
        if (enable) {
            selectedBooks.add(bookId);
        } else {
            selectedBooks.remove(bookId);
        }
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putStringSet("reading_auto_pay_next_chapter", selectedBooks);
        prefs.apply();
        List<AutoPayListener> listeners = chapterAutoPayListeners.get(bookId);
        if (listeners != null) {
            for (AutoPayListener listener : listeners) {
                listener.onAutoPayChanged(enable);
            }
        }
    }

    @Override
    public boolean isSynced() {
        return getPrefs().getBoolean("pay_page_impression", false);
    }

    @Override
    public boolean isBlocked() {
        return getPrefs().getBoolean("read_user", false);
    }

    @Override
    public boolean isDirty() {
        return getPrefs().getBoolean("local_read_user", false);
    }

    @Override
    public boolean isVisible() {
        return getPrefs().getBoolean("first_charge_gift_user", false);
    }

    @Override
    public boolean isReadingNotePrivacy() {
        return getPrefs().getBoolean("reading_note_privacy", true);
    }

    @Override
    public boolean isNew() {
        // A first top-up time above 0 also counts, and the "paid_user" flag is then written so
        // later calls return from the first check.
        if (getPrefs().getBoolean("paid_user", false)) {
            return true;
        }
        if (getFirstTopupTime() > 0) {
            setPaidUser();
            return true;
        }
        return false;
    }
    @Override
    public synchronized boolean isEnabled() {
        return getPrefs().getBoolean("first_charge_gift_user", false);
    }

    public void setLocalReadUser() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("local_read_user", true);
        prefs.apply();
    }

    public void setPaidUser() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("paid_user", true);
        prefs.apply();
    }

    public void setReadUser() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("read_user", true);
        prefs.apply();
    }

    @Override
    public void save() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("coin_user", true);
        prefs.apply();
    }

    @Override
    public void load() {
        // The current time is recorded only when no first top-up time is stored, so repeated calls
        // keep the earliest value.
        if (getFirstTopupTime() <= 0) {
            setFirstTopupTime(System.currentTimeMillis());
        }
    }

    @Override
    public long getLastReadTime() {
        return getPrefs().getLong("first_consume_time", 0L);
    }

    @Override
    public long getFirstTopupTime() {
        return getPrefs().getLong("first_topup_time", 0L);
    }

    @Override
    public long getLastSyncTime() {
        // Returns 0 when logged out and -1 when logged in with nothing stored yet, so a caller can
        // tell that no balance has been fetched.
        if (!session.isLoggedIn()) {
            return 0L;
        }
        return getPrefs().getLong("balance", -1L);
    }

    public long getFirstConsumeTimeFromUserPrefs() {
        return getUserPrefs().getLong("first_consume_time", 0L);
    }

    public long getFirstTopupTimeFromUserPrefs() {
        return getUserPrefs().getLong("first_topup_time", 0L);
    }


    /**
     * This returns the same value as getLastSyncTime, read from the "balance" key that post() and
     * setBalanceAndReward write.
     */
    public long getCoinBalance() {
        return getLastSyncTime();
    }

    /**
     * Like the balance, this gives 0 when logged out and -1 when no "reward_bonus" value has been
     * stored.
     */
    public synchronized long getRewardBonus() {
        if (!session.isLoggedIn()) {
            return 0L;
        }
        return getPrefs().getLong("reward_bonus", -1L);
    }

    @Override
    public String getLatestCheckInDate() {
        // The stored value is written by setSessionId, which uses the same key.
        return getPrefs().getString("user_check_in_latest_date", "2021-01-01_1");
    }

    @Override
    public int getVersion() {
        return getPrefs().getInt("payment_testing_group", -1);
    }

    @Override
    public int getStatus() {
        return getPrefs().getInt("big_face_ad_card_interval_offset", 0);
    }

    @Override
    public int getLevel() {
        return getPrefs().getInt("big_face_ad_card_show", 0);
    }

    @Override
    public int getSignInCount() {
        return getPrefs().getInt("first_charge_gift_card_show_day_index", 0);
    }

    @Override
    public void setLastReadTime(long time) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putLong("balance", time);
        prefs.apply();
    }

    @Override
    public void setLastSyncTime(long time) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putLong("reward_bonus", time);
        prefs.apply();
    }

    public void setFirstTopupTime(long time) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putLong("first_topup_time", time);
        prefs.apply();
    }

    @Override
    public void setFirstConsumeTime(long time) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putLong("first_consume_time", time);
        prefs.apply();
    }

    /**
     * Both values are stored before listeners are notified, so onRefresh sees the new balance and
     * reward together.
     */
    public void setBalanceAndReward(long balance, long reward) {
        setLastReadTime(balance);
        setLastSyncTime(reward);
        notifyRefreshListeners();
    }

    @Override
    public void setEnabled(boolean enabled) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean("first_charge_gift_user", enabled);
        prefs.apply();
    }

    @Override
    public void setSessionId(String id) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putString("user_check_in_latest_date", id);
        prefs.apply();
    }

    @Override
    public void setVersion(int version) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putInt("payment_testing_group", version);
        prefs.apply();
    }

    @Override
    public void setStatus(int status) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putInt("big_face_ad_card_interval_offset", status);
        prefs.apply();
    }

    @Override
    public void setLevel(int level) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putInt("big_face_ad_card_show", level);
        prefs.apply();
    }

    @Override
    public void setSignInCount(int count) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putInt("first_charge_gift_card_show_day_index", count);
        prefs.apply();
    }

    public SharedPreferences getPrefs() {
        // Files follow the pending account, so a login or switch changes which file every getter
        // and setter uses.
        return getPrefsFor(session.getPendingAccount());
    }

    /**
     * Always returns the anonymous file, whatever the account; the sync moves above read from it.
     */
    public SharedPreferences getUserPrefs() {
        final String key = "user-prefs@anon";
        SharedPreferences prefs = prefsCache.get(key);
        if (prefs == null) {
            prefsCache.putIfAbsent(key, context.getSharedPreferences(key, Context.MODE_PRIVATE));
            prefs = prefsCache.get(key);
        }
        return prefs;
    }

    public final SharedPreferences getPrefsFor(AccountInfo account) {
        // A null or empty account maps to "anon", which is the file getUserPrefs returns.
        String userId = account == null || account.isEmpty() ? "anon" : account.getUserId();
        final String key = "user-prefs@" + userId;
        SharedPreferences prefs = prefsCache.get(key);
        // putIfAbsent followed by get means that if two threads race, both end up with whichever
        // instance was stored first.
        if (prefs == null) {
            prefsCache.putIfAbsent(key, context.getSharedPreferences(key, Context.MODE_PRIVATE));
            prefs = prefsCache.get(key);
        }
        return prefs;
    }

    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        post(null);
    }

    @Override
    public void onAccountChanged(AccountInfo account) {
        post(null);
    }

    public interface RefreshListener {

        void onRefresh();
    }

    public interface AutoPayListener {

        void onAutoPayChanged(boolean enable);
    }

    public static PaymentStore getInstance3() {
        // Returns whatever install() stored in instances, cast to PaymentStore.
        return (PaymentStore) instances.get();
    }

    public static void install(Context context, AccountManager2 session, DkReaderEnv env) {
        instances.set(new PaymentStore(context, session, env));
    }



    public interface ChangeListener {
    }
}
