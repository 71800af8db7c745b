/*
 * Defines the abstract environment the app runs on. Subclasses supply preferences, directories,
 * device and version data, and purchase and unlock state, while the static part holds the last
 * constructed instance and a startup sequence. Work can be queued in three stages: pre-ready tasks
 * in a concurrent queue, tasks waiting for app readiness, and tasks waiting for UI readiness.
 * runOnAppReady drains the first queue, sets appReady and then runs the second. setReadyToSee is
 * itself deferred until the app is ready; it then sets uiReady and drains the third. For the app
 * and UI stages, tasks that arrive after the flag is set run directly instead of being queued.
 */
package com.evlerio.reader;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.core.common.cache.ObjectCache;
import app.cache.sqlite.KeyValueStore;
import app.util2.UiThreads;
import app.util.LocaleUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class DkEnv {
    /**
     * A concurrent queue, so runPreReady may add to it from any thread; runPreReadyTasks drains
     * it.
     */
    public static final ConcurrentLinkedQueue<Runnable> preReadyTasks;
    /**
     * Overwritten by every DkEnv constructor, so it holds the most recently built environment, and
     * it is null before the first one.
     */
    public static DkEnv instance;
    /**
     * Set to true in runOnAppReady, only after the pre-ready queue has been drained.
     */
    public static boolean appReady;
    /**
     * Set to true by setReadyToSee, and only after app readiness has been reached.
     */
    public static boolean uiReady;
    public static int pendingCount;
    /**
     * Launches of the reader activity in this process; LaunchActivity counts them.
     */
    public static int launchCount = 0;
    /**
     * Plain lists, unlike the concurrent pre-ready queue; in this file they are touched only
     * inside runnables handed to UiThreads.
     */
    public static final LinkedList<Runnable> readyTasks;
    public static final LinkedList<Runnable> uiReadyTasks;

    public enum BookShelfType {
        Simple,
        Tradition,
        List;
    }

    public enum BookshelfItemStyle {
        SIMPLE,
        TRADITIONAL;
    }

    public static class GlobalPrefKeys {
    }

    /**
     * Selects which preference group the key-based getters and setters below act on.
     */
    public enum PrivatePref {
        GLOBAL,
        READING,
        BOOKSHELF,
        PERSONAL,
        STORE,
        USER_GUIDE,
        WELCOME;
    }

    public interface OnBookShelfTypeChangedListener {
        void onBookShelfTypeChanged(BookShelfType newBookShelfType);
    }

    public interface OnBookshelfItemStyleChangedListener {
        void onBookshelfItemStyleChanged(BookshelfItemStyle newStyle);
    }

    public interface OnReaderPrefChangedListener {
        void onReaderPrefChanged(PrivatePref privatePref, String key);
    }

    public abstract boolean getPrefBoolean(PrivatePref privatePref, String key, boolean defaultValue);

    public abstract int getPrefInt(PrivatePref privatePref, String key, int defaultValue);

    public abstract long getPrefLong(PrivatePref privatePref, String key, long defaultValue);

    public abstract String getPrefString(PrivatePref privatePref, String key, String defaultValue);

    public abstract boolean isWebViewDebuggable();

    public abstract void setPrefBoolean(PrivatePref privatePref, String key, boolean value);

    public abstract void setPrefInt(PrivatePref privatePref, String key, int value);

    public abstract void setPrefLong(PrivatePref privatePref, String key, long value);

    public abstract void setPrefString(PrivatePref privatePref, String key, String value);

    public abstract void setOnBookshelfItemStyleChangedListener(OnBookshelfItemStyleChangedListener listener);

    public abstract Application getApplication();

    public abstract void deletePresetBook(String bookId);

    public abstract HashSet<String> getDeletePresetBooks();

    public abstract File getCacheDirectory();

    /**
     * Final, so subclasses provide only the Application, and this always delegates to it.
     */
    public final ContentResolver getContentResolver() {
        return getApplication().getContentResolver();
    }

    public abstract ObjectCache getObjectCache();

    public abstract KeyValueStore getDb();

    public abstract File getExternalFilesDirectory();

    public abstract File getDiagnosticDirectory();

    public abstract long getFirstActiveTime();

    public abstract File getDownloadedCoverDirectory();

    public abstract File getTempDirectory();

    public abstract File getCloudBookDirectory();

    public abstract boolean getIsOnlyWifiUploadDownload();

    public abstract long getUpdateDownloadTaskId();

    public abstract int getStartUpTimes();

    public abstract void setUpdateDownloadTaskId(long taskId);

    public abstract int getDeviceIdVersion();

    public abstract int getDeviceIdEndNum();

    public abstract boolean isFreshInstall();

    public abstract int getFirstVersionCode();

    public abstract String getFirstIntentUri();

    public abstract void saveFirstIntentUri(Uri uri);

    public abstract String getDeferredDeeplink();

    public abstract void saveDeferredDeeplink(Uri uri);

    public abstract String getLaunchSource();

    public abstract File getDatabaseDirectory();

    public abstract String getPushRegId();

    public abstract void setPushRegId(String regId);

    public abstract boolean agreePush();

    public abstract BookShelfType getNewBookShelfType();

    public abstract void setNewBookShelfType(BookShelfType bookShelfType);

    public abstract boolean isNightMode();

    public abstract void setNightMode(boolean nightMode);

    public abstract int getUseDays();

    public abstract void setUseDays(int days);

    public abstract void updateMergeDialogShowTime(long time);

    public abstract long getMergeDialogLastShowTime();

    public abstract boolean isNewUser();

    public abstract void setNewUser(boolean newUser);

    public abstract void setCloudConfig(String config);

    public abstract String getCloudConfig();

    public abstract void setTaskConfig(String config);

    public abstract boolean taskHintShown(String task);

    public abstract void setTaskHintShown(String task);

    public abstract String getTaskConfig();

    public abstract boolean needShowSplash();

    public abstract boolean needShowSplashAd();

    public abstract void setShowSplash();

    public abstract String getVersionName();

    public abstract int getVersionCode();

    public abstract String getDeviceId();

    public abstract String getKernelVersion();

    public abstract String getAppName();

    public abstract String getMiAppId();

    public abstract String getMiAppKey();

    public String getPackageName() {
        return getApplication().getPackageName();
    }

    /**
     * Region, language and country come from static LocaleUtils fields, not from
     * getUserChosenLocale.
     */
    public String getRegion() {
        return LocaleUtils.region;
    }

    public String getLanguage() {
        return LocaleUtils.language;
    }

    public String getCountry() {
        return LocaleUtils.country;
    }

    public abstract Locale getUserChosenLocale();

    public abstract int getServerCode();

    public abstract boolean isTestServer();

    public abstract void setShowingWelcome(boolean showing);

    public abstract boolean isShowingWelcome();

    public abstract Typeface getUIFontEn();

    public abstract Typeface getYSongTypeface();

    public abstract int getStatusBarHeight(Context context);

    public abstract Class<? extends Activity> getReaderActivityClass();

    public abstract String getDistChannel();

    public abstract boolean isWebAccessEnabled();

    public abstract void setWebAccessConfirmed(boolean confirmed);

    public abstract boolean isWebAccessConfirmed();

    public abstract String getFirebaseAppInstanceId();

    public abstract void setFirebaseAppInstanceId(String id);

    public abstract String getFirebaseInstallationId();

    public abstract void setFirebaseInstallationId(String id);

    public abstract void setLaunchSource(String source);

    public abstract void setLastUseDay(int day);

    public abstract int getLastUseDay();

    public abstract void setTotalActiveDays(int days);

    public abstract int getTotalActiveDays();

    public abstract int getActivatedDayCount();

    public abstract int getLastVersionCode();

    public abstract boolean isListBookshelf();

    public abstract void commitPrefs();

    public abstract void runWhenWelcomeDismiss(Runnable runnable);

    public abstract int getTodaySplashShowTimes(String key);

    public abstract void addTodaySplashShowTimes(String key);

    public abstract boolean disablePdfFlowMode();

    public abstract boolean hasUnAcknowledgePurchase();

    public abstract void setUnAcknowledgePurchase(boolean unacknowledged);

    public abstract void addPurchasedSet(Set<String> purchased);

    public abstract Set<String> getPurchasedSet();

    public abstract boolean checkOrderReported(String orderId);

    public abstract void setWaitToUnlockShownBooks(Set<String> books);

    public abstract Set<String> getWaitToUnlockShownBooks();

    public abstract String getWaitToUnlockState();

    public abstract void setWaitToUnlockState(String state);

    public abstract boolean hasWaitToUnlockRight();

    public abstract void bindWaitToUnlockRightBook(String bookId);

    public abstract boolean checkWaitToUnlockRight(String bookId);

    public abstract void markWaitToUnlockHintShown();

    public abstract boolean isWaitToUnlockHintShown();

    public abstract boolean hasRewardTask();

    public abstract boolean hasShowRecommendWaitItemCard();

    public abstract void setShowRecommendWaitItemCard(boolean shown);

    public DkEnv() {
        // Registers itself as the static instance at construction, so creating a second
        // environment replaces the first for get.
        instance = this;
    }

    public static DkEnv get() {
        return instance;
    }

    /**
     * True when privacy was already accepted in the settings (the "pref_privacy" default
     * preference that AppPreferences keeps), so the consent dialog is not needed.
     */
    public static boolean ignorePrivacyDialog(Context context) {
        // Returns false when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_privacy", false);
    }

    public static boolean isReady() {
        return appReady;
    }

    static {
        preReadyTasks = new ConcurrentLinkedQueue<>();
        readyTasks = new LinkedList<>();
        uiReadyTasks = new LinkedList<>();
    }

    public static boolean isUiReady() {
        return uiReady;
    }

    public static void runOnAppReady() {
        // The posted runnable keeps this order: pre-ready tasks first, then appReady becomes true,
        // then waiting ready tasks run. A runWhenAppReady call made during pre-ready work
        // therefore runs only after appReady is set.
        UiThreads.postToMain(new Runnable() {
            @Override
            public void run() {
                DkEnv.runPreReadyTasks();
                DkEnv.appReady = true;
                DkEnv.runOnReadyTasks();
            }
        });
    }

    public static void runOnReadyTasks() {
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Runs every queued task in insertion order, then clears the list in one step
                // rather than removing entries as it goes.
                Iterator<Runnable> it = DkEnv.readyTasks.iterator();
                while (it.hasNext()) {
                    it.next().run();
                }
                DkEnv.readyTasks.clear();
            }
        });
    }

    public static void runPreReady(Runnable task) {
        preReadyTasks.add(task);
    }

    public static void runPreReadyTasks() {
        Runnable task;
        // poll removes each task before running it, so a task queued during the drain also runs,
        // and the loop ends only on an empty queue. An exception thrown by a task stops the loop
        // and leaves the later tasks queued.
        while ((task = preReadyTasks.poll()) != null) {
            task.run();
        }
    }

    public static void runWhenAppReady(final Runnable task) {
        // A null task is ignored rather than queued.
        if (task == null) {
            return;
        }
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                // The flag is read when this runnable executes, not when runWhenAppReady was
                // called.
                if (DkEnv.appReady) {
                    task.run();
                } else {
                    // Queued tasks run from runOnReadyTasks once runOnAppReady fires.
                    DkEnv.readyTasks.add(task);
                }
            }
        });
    }

    public static void runWhenUiReady(final Runnable task) {
        if (task == null) {
            return;
        }
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (DkEnv.uiReady) {
                    task.run();
                } else {
                    // Queued tasks run when setReadyToSee drains this list.
                    DkEnv.uiReadyTasks.add(task);
                }
            }
        });
    }

    public static void setReadyToSee() {
        // Wrapped in runWhenAppReady so UI readiness can never come before app readiness; if the
        // app is not ready yet, this step waits with the ready tasks.
        runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                // The guard turns repeated calls into no-ops. uiReady is set before draining, so a
                // runWhenUiReady issued by a draining task runs directly instead of joining the
                // queue.
                if (!DkEnv.uiReady) {
                    DkEnv.uiReady = true;
                    while (!DkEnv.uiReadyTasks.isEmpty()) {
                        // poll removes each task before it runs, and emptiness is rechecked every
                        // round.
                        DkEnv.uiReadyTasks.poll().run();
                    }
                }
            }
        });
    }
}
