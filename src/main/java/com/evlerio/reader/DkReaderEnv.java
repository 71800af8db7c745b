/*
 * Builds the reader app's process-wide environment, which lives for the whole process and holds
 * one private "config" preference file. The constructor applies the saved locale, points the
 * shared logger at a timestamped file in the diagnostic directory and then runs initSingletons.
 * That method brings up networking, store configuration, accounts, payments, statistics and push
 * on the calling thread, and hands the book engines, notifications and bookshelf to a background
 * task. App-ready tasks run only after the background task has finished and web access is
 * confirmed, whichever happens last. The rest are day-counted dialog limits and flags stored in
 * the preferences, plus state updates on foreground and background changes.
 */
package com.evlerio.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.DkCloudStorage;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.evlerio.reader.ui.general.web.WebPageController;

import app.util.LocaleUtils;
import app.util.MiscUtils;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.RecordFiller;
import app.io.FileCopier;
import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.core.view.ViewUtils;
import app.core.view.BitmapUtils;
import app.util3.network.DownloadPolicy;
import app.bookshelf.model.BookshelfManager;
import app.epub.render.EpubEngine;
import app.common.reader.domain.document.flow.TextFlowEngine;
import reader.txt.layout.TxtLibrary;
import app.analytics.AppLaunchState;
import app.analytics.stat.StatReporter;
import app.net.request.StoreDetailService;
import app.net.request.StoreServerConfig;
import app.reader.curl.AppPreferences;
import app.reader.payment.PaymentStore;
import app.push.PushManager;
import app.common.reader.domain.download.DownloadNotificationHelper;
import reader.cloudconfig.CloudConfigManager;
import app.net.request.StoreNavigator;
import account.AccountManager;
import account.AccountManager2;
import account.UserSettings;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 应用程序接口。
 */
public abstract class DkReaderEnv extends DkEnvImpl {
    /**
     * Lives under the external storage root as appName/Diagnostic; the background init deletes
     * files here that were last modified more than 30 days before it ran.
     */
    public final File diagnosticDirectory;
    /**
     * Holds every flag and counter this class reads or writes under its own keys.
     */
    public final SharedPreferences preferences;

    public DkReaderEnv(Application app, File dataDir, File cacheDir) {
        super(app, dataDir, cacheDir);

        // Field initializers of this class have already run at this point, so initialized,
        // showingWelcome and backgroundInitDone start as false before initSingletons reads or sets
        // them.
        initLanguage(app);

        // Gives the package config a factory that wraps any host in a new WebPageController, so
        // store code can open web pages without depending on this class.
        DkPackageConfig.storeWebControllerFactory = host -> new WebPageController(host);

        preferences = application.getSharedPreferences("config", Activity.MODE_PRIVATE);
        // Must be set before the next line, because getLogFile builds its path from
        // getDiagnosticDirectory.
        diagnosticDirectory = new File(Environment.getExternalStorageDirectory(), getAppName() + "/Diagnostic");

        Logger.getInstance().setOutputFile(getLogFile("debug"));
        // Registers this object for onRunningStateChanged callbacks.
        AppWrapper.getInstance().addRunningStateListener(this);
        // Calls the abstract startup hooks, so subclass overrides run inside this constructor,
        // before the subclass's own field initializers and constructor body.
        initSingletons();
    }

    /**
     * 获取应用程序接口实例。
     *
     * @return 应用程序接口实例
     */
    public static synchronized DkReaderEnv get() {
        // Casts the shared DkEnv instance, so it throws ClassCastException if the installed
        // environment is not a DkReaderEnv.
        return (DkReaderEnv) DkEnv.get();
    }

    /**
     * Applies the stored language and country first, then listens for system locale changes on the
     * application context for as long as the process lives.
     */
    private void initLanguage(Application app) {
        LocaleUtils.setLocale(app, AppPreferences.getInstance().getLanguageCode(),
                AppPreferences.getInstance().getLanguageCountry());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        LocaleChangedReceiver receiver = new LocaleChangedReceiver();
        app.registerReceiver(receiver, intentFilter);
    }

    @Override
    public File getDiagnosticDirectory() {
        return diagnosticDirectory;
    }

    /**
     * 获取日志文件。
     *
     * @param type 日志分类
     * @return 日志文件
     */
    public File getLogFile(String type) {
        // The stamp has minute precision, and the "kk" pattern writes the hour as 1 to 24. Adding
        // the process id keeps names distinct across restarts within the same minute, giving names
        // such as debug.<stamp>.<pid>.log.
        String timeStamp = new SimpleDateFormat("yyyyMMddkkmm", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        String fileName = String.format(Locale.US, "%s.%s.%d.log", type, timeStamp, Process.myPid());
        return new File(getDiagnosticDirectory(), fileName);
    }

    /**
     * The stored long packs the day number times 10 plus the shows that day. For day 19000, a
     * stored 190001 gives count 1, so it stores 190002 and returns true; a stored 190002 gives
     * count 2, so it stores nothing and returns false. A value from an earlier day resets the
     * count to 0, so the dialog shows at most twice a day.
     */
    public boolean canShowReadingQuitRecommendDialog() {
        long showCount = preferences.getLong("reading_quit_recommend", 0L);
        long lastShowDate = showCount / 10L;
        long currentDay = MiscUtils.currentDayNumber();
        int count = lastShowDate < currentDay ? 0 : (int) (showCount % 10L);
        if (count < 2) {
            preferences.edit().putLong("reading_quit_recommend", MiscUtils.currentDayNumber() * 10 + count + 1).apply();
        }
        return count < 2;
    }

    /**
     * Same packing and limit of two per day as canShowReadingQuitRecommendDialog, kept in a
     * separate key, so the two dialogs are counted independently.
     */
    public boolean canShowReadingQuitTaskDialog() {
        long showCount = preferences.getLong("reading_quit_task", 0L);
        long lastShowDate = showCount / 10L;
        long currentDay = MiscUtils.currentDayNumber();
        int count = lastShowDate < currentDay ? 0 : (int) (showCount % 10L);
        if (count < 2) {
            preferences.edit().putLong("reading_quit_task", MiscUtils.currentDayNumber() * 10 + count + 1).apply();
        }
        return count < 2;
    }

    /**
     * Stores 0, the same value a missing key reads as, so resumeReading treats it like an unset
     * day.
     */
    public void clearQuitWhileReadingDay() {
        preferences.edit().putLong("reading_book_day", 0L).apply();
    }

    public String getCheckDialogShowDate() {
        return preferences.getString("welfare_bookstore_dialog_show", "");
    }

    @Override
    public String getFirebaseAppInstanceId() {
        return preferences.getString("firebase_app_instance_id", "");
    }

    @Override
    public void setFirebaseAppInstanceId(String id) {
        preferences.edit().putString("firebase_app_instance_id", id).apply();
    }

    @Override
    public String getFirebaseInstallationId() {
        return preferences.getString("firebase_installation_id", "");
    }

    @Override
    public void setFirebaseInstallationId(String id) {
        preferences.edit().putString("firebase_installation_id", id).apply();
    }

    @Override
    public long getFirstActiveTime() {
        return getAppFirstActivatedTime();
    }

    public boolean hasCalendarReminderSet() {
        return preferences.getBoolean("welfare_calendar_switch_on", false);
    }

    public boolean hasShowGiftViewTip() {
        return preferences.getBoolean("store_gift_tips_reminder_show", false);
    }

    public void initSingletons() {
        try {
            // Caches HTTP responses up to 10 MB in the app cache's "http" folder. If installing
            // fails, the IOException is dropped and startup carries on without the cache.
            HttpResponseCache.install(new File(application.getCacheDir(), "http"), 1024 * 1024 * 10L);
        } catch (IOException ignored) {
        }
        // When a launch record is filled, its current time becomes the app start time, which the
        // appInitTimer below measures from.
        Logger.getInstance().addFiller(new RecordFiller<AppLaunchState>() {
            @Override
            public void fillRecord(AppLaunchState record) {
                record.appStartTime = record.now;
                record.isColdStart = isFreshInstall();
            }
        });

        DownloadPolicy.init(application);
        // Web sessions stay disabled until web access is enabled; setWebAccessConfirmed turns them
        // on later through an app-ready task.
        WebSession.setAccessEnabled(isWebAccessEnabled());
        StoreServerConfig.init(this, DownloadPolicy.getConfig());
        // Set after StoreServerConfig.init, because isTestServer and isWebViewDebuggable query
        // that config only once this is true.
        initialized = true;
        boolean isDebugBuild = AppWrapper.getInstance().isDebug();
        // A separate HTTP trace log is written in debug builds, or when the store server config
        // reports a non-HTTPS server.
        if (isDebugBuild || StoreServerConfig.getInstance().isNotHttps()) {
            Logger httpTraceLogger = new Logger();
            httpTraceLogger.setOutputFile(getLogFile("http"));
            WebSession.setHttpLogger(httpTraceLogger);
        }

        // The account manager starts before the background init, which hands it to FictionManager.
        initTracking(application);
        startupAccountManager(application);
        // Marks the start of the background init in the launch record, so bgInitTimer measures the
        // span up to the filler added when the task finishes.
        Logger.getInstance().addLaunchFiller(new RecordFiller<AppLaunchState>() {
            @Override
            public void fillRecord(AppLaunchState record) {
                record.bgInitStart = record.now;
            }
        });
        TaskExecutors.submitCached(new Runnable() {
            @Override
            public void run() {
                initSingletonsInBackground();
                // Set only after every step of initSingletonsInBackground has returned. If a step
                // throws, the flag stays false and setWebAccessConfirmed will not run the
                // app-ready tasks itself.
                backgroundInitDone = true;
                Logger.getInstance().addLaunchFiller(new RecordFiller<AppLaunchState>() {
                    @Override
                    public void fillRecord(AppLaunchState record) {
                        record.bgInitEnd = record.now;
                        record.bgInitTimer.setValue(record.bgInitEnd - record.bgInitStart);
                    }
                });
                // If access was already confirmed, this end of the background init fires the
                // app-ready tasks. Otherwise setWebAccessConfirmed fires them later because the
                // flag above is now set.
                if (isWebAccessEnabled()) {
                    runOnAppReady();
                }
                // Cut-off time for the diagnostic directory cleanup, fixed once when this line
                // runs.
                long expired = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30);
                for (File file : FileCopier.listFiles(getDiagnosticDirectory(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.lastModified() < expired;
                    }
                })) {
                    FileCopier.deleteFile(file);
                }
            }
        });
        // These steps run on the calling thread while the background task may still be running, so
        // they cannot rely on the book engines or bookshelf being ready.
        PaymentStore.install(application, AccountManager2.getInstance(), this);
        CloudConfigManager.init(this, PaymentStore.getInstance(), AccountManager2.getInstance());
        startupStatManager(AccountManager2.getInstance(), this, PaymentStore.getInstance());
        initAdManager(DkEnv.get(), AccountManager2.getInstance(),
                StatReporter.getInstance(), PaymentStore.getInstance3(), CloudConfigManager.getInstance());
        PushManager.init(this, AccountManager2.getInstance());
        UserPurchasedFictionsManager.init(application, AccountManager2.getInstance());

        // Records the end of synchronous init and the time taken since the app start time set by
        // the first filler.
        Logger.getInstance().addLaunchFiller(new RecordFiller<AppLaunchState>() {
            @Override
            public void fillRecord(AppLaunchState record) {
                record.initTime = record.now;
                record.appInitTimer.setValue(record.initTime - record.appStartTime);
            }
        });
    }

    /**
     * 异步的单件对象初始化
     */
    public void initSingletonsInBackground() {
        // Runs on a cached executor thread, so every step here must tolerate being off the main
        // thread.
        startupBookOpener();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes the async bitmap cache to five full-screen ARGB_8888 bitmaps at the current
        // display size.
        ViewUtils.ASYNC_CACHE.resize(BitmapUtils.byteCount(
                displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888) * 5);

        // All three engines share the kernel and temp directories. The flow engine also gets the
        // Chinese and English system font files.
        TxtLibrary.init(application, getKernelDirectory().getAbsolutePath(), getTempDirectory().getPath());
        EpubEngine.init(application, getKernelDirectory().getAbsolutePath(), getTempDirectory().getPath());
        TextFlowEngine.init(application, getKernelDirectory().getAbsolutePath(), getTempDirectory().getPath(),
                getSystemFontFileZh().getAbsolutePath(), getSystemFontFileEn().getAbsolutePath());
        DkNotificationManager.startup(application);
        DkCloudStorage.init(application, DkEnv.get(), AccountManager2.getInstance());
        StoreDetailService.init(application, AccountManager2.getInstance());
        DownloadNotificationHelper.init(application, DkNotificationManager.get(), getDiagnosticDirectory());
        // Builds three separate intents with the same content, one each for the running, success
        // and failure download notifications, so each setter receives its own instance pointing at
        // the bookshelf.
        DkEnv.runPreReady(new Runnable() {
            @Override
            public void run() {
                Intent bookshelfLauncherIntent1 = new Intent(application, getReaderActivityClass());
                bookshelfLauncherIntent1.setAction(Intent.ACTION_VIEW);
                bookshelfLauncherIntent1.setData(Uri.parse("wonderfic://bookshelf"));
                bookshelfLauncherIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadNotificationHelper.getInstance().setRunningIntent(bookshelfLauncherIntent1);

                Intent bookshelfLauncherIntent2 = new Intent(application, getReaderActivityClass());
                bookshelfLauncherIntent2.setAction(Intent.ACTION_VIEW);
                bookshelfLauncherIntent2.setData(Uri.parse("wonderfic://bookshelf"));
                bookshelfLauncherIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadNotificationHelper.getInstance().setSuccessIntent(bookshelfLauncherIntent2);

                Intent bookshelfLauncherIntent3 = new Intent(application, getReaderActivityClass());
                bookshelfLauncherIntent3.setAction(Intent.ACTION_VIEW);
                bookshelfLauncherIntent3.setData(Uri.parse("wonderfic://bookshelf"));
                bookshelfLauncherIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadNotificationHelper.getInstance().setFailureIntent(bookshelfLauncherIntent3);
            }
        });
        // Loads the bookshelf only after the engines and cloud storage above are initialised.
        startupBookshelf();
        StoreNavigator.install();
    }

    /**
     * Reads as true until setNewUser(false) is stored.
     */
    @Override
    public boolean isNewUser() {
        return preferences.getBoolean("new_user", true);
    }

    @Override
    public void setNewUser(boolean isNew) {
        preferences.edit().putBoolean("new_user", isNew).apply();
    }

    /**
     * A plain field with no synchronization; runWhenWelcomeDismiss polls it from a timer thread.
     */
    public boolean showingWelcome = false;
    /**
     * Changed only by onRunningStateChanged on two specific transitions.
     */
    public boolean inBackground = false;
    /**
     * Becomes true at the end of the store config setup in initSingletons.
     */
    public boolean initialized = false;
    /** The app is ready only when both this and the web access confirmation are true. */
    private volatile boolean backgroundInitDone = false;

    @Override
    public boolean isShowingWelcome() {
        return showingWelcome;
    }

    @Override
    public void setShowingWelcome(boolean showing) {
        showingWelcome = showing;
    }

    /** This is the phone build, not the HD (tablet) one. */
    public boolean forHd() { return false; }

    /**
     * Returns false before initSingletons has reached its initialized flag, even if the server
     * config would report non-HTTPS.
     */
    @Override
    public boolean isTestServer() {
        if (!initialized) {
            return false;
        }
        return StoreServerConfig.getInstance().isNotHttps();
    }

    /**
     * The package config flag forces debugging on; otherwise the result matches isTestServer.
     */
    @Override
    public boolean isWebViewDebuggable() {
        if (DkPackageConfig.configEnabled) {
            return true;
        }
        if (!initialized) {
            return false;
        }
        return StoreServerConfig.getInstance().isNotHttps();
    }

    public void markQuitWhileReadingDay() {
        preferences.edit().putLong("reading_book_day", MiscUtils.currentDayNumber()).apply();
    }

    /**
     * 当前内部环境的运行状态发生变化后，会调用此方法。
     *
     * @param app      当前的应用
     * @param oldState 之前的运行状态
     * @param newState 当前的运行状态
     */
    @Override
    public void onRunningStateChanged(AppWrapper app, AppWrapper.RunningState oldState, AppWrapper.RunningState newState) {
        // Only the UNDERGROUND to BACKGROUND and FOREGROUND to BACKGROUND transitions change the
        // flag; every other transition leaves its last value.
        if (oldState == AppWrapper.RunningState.UNDERGROUND && newState == AppWrapper.RunningState.BACKGROUND) {
            inBackground = true;
        } else if (oldState == AppWrapper.RunningState.FOREGROUND && newState == AppWrapper.RunningState.BACKGROUND) {
            inBackground = false;
        }

        // The foreground report carries the flag set above, so it can tell the two ways of
        // reaching the background apart.
        if (newState == AppWrapper.RunningState.FOREGROUND) {
            if (isWebAccessEnabled()) {
                StatReporter.getInstance().reportAppForeground(inBackground);
            }
            Logger.getInstance().setForeground(true);
        } else {
            // Online time is reported only when leaving the foreground, not on other background
            // transitions, and only once web access is enabled.
            if (oldState == AppWrapper.RunningState.FOREGROUND) {
                Logger.getInstance().addRuntimeFiller(new RecordFiller<AppLaunchState>() {
                    @Override
                    public void fillRecord(AppLaunchState record) {
                    }
                });
                if (isWebAccessEnabled()) {
                    runWhenUiReady(new Runnable() {
                        @Override
                        public void run() {
                            StatReporter.getInstance().reportOnlineTime();
                        }
                    });
                }
            }
            Logger.getInstance().setForeground(false);
        }
    }

    /**
     * True only when markQuitWhileReadingDay stored today's day number.
     */
    public boolean resumeReading() {
        long day = preferences.getLong("reading_book_day", 0L);
        return day == MiscUtils.currentDayNumber();
    }

    @Override
    public void runWhenWelcomeDismiss(final Runnable task) {
        // A null task is ignored. When no welcome is showing, the task runs at once on the
        // caller's thread.
        if (task == null) {
            return;
        }
        if (!isShowingWelcome()) {
            task.run();
        } else {
            // Polls every 2000 ms, starting at once, on the timer's own thread, and runs the task
            // on the main thread once the welcome is gone.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public int count = 0;

                @Override
                public void run() {
                    // The counter passes 5 on the seventh tick, about 12 seconds in. That tick
                    // still checks once before the timer stops, and if the welcome is still
                    // showing then, the task never runs.
                    if (count++ > 5) {
                        timer.cancel();
                    }
                    if (!isShowingWelcome()) {
                        UiThreads.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                task.run();
                            }
                        });
                        timer.cancel();
                    }
                }
            }, 0, 2000);
        }
    }

    public void setCalendarReminder(boolean value) {
        preferences.edit().putBoolean("welfare_calendar_switch_on", value).apply();
    }

    /**
     * Unlike the other setters this uses commit, which writes synchronously on the caller's
     * thread; its boolean result is dropped.
     */
    public void setCheckDialogShowDate(String date) {
        preferences.edit().putString("welfare_bookstore_dialog_show", date).commit();
    }

    public void setShowGiftViewTip(boolean show) {
        preferences.edit().putBoolean("store_gift_tips_reminder_show", show).apply();
    }

    @Override
    public void setWebAccessConfirmed(boolean confirmed) {
        super.setWebAccessConfirmed(confirmed);
        if (confirmed) {
            // Queued as an app-ready task, so web sessions open only once both readiness
            // conditions hold.
            runWhenAppReady(new Runnable() {
                @Override
                public void run() {
                    WebSession.setAccessEnabled(true);
                }
            });
            // Before the background init is done, its own end runs the app-ready tasks.
            if (backgroundInitDone) {
                runOnAppReady();
            }
        }
    }

    public void startupBookOpener() {
        BookOpener.startup();
    }

    public void startupBookshelf() {
        BookshelfManager.getInstance().ensureLoaded();
    }

    /**
     * Called from initSingletons before the background task starts and before the payment, cloud
     * config and stat setup that use the AccountManager2 instance.
     */
    public abstract void startupAccountManager(Application app);

    /**
     * Called after PaymentStore.install, which is passed here as the user settings.
     */
    public abstract void startupStatManager(AccountManager accountManager, DkReaderEnv readerEnv,
                                            UserSettings userSettings);

    /**
     * Called after the stat manager has started, so the StatReporter instance passed in is already
     * set up.
     */
    public abstract void initAdManager(DkEnv env, AccountManager2 accountManager, StatReporter statReporter,
                                       PaymentStore paymentStore, CloudConfigManager cloudConfigManager);

    /**
     * The first startup hook, run before the account manager.
     */
    public abstract void initTracking(Application app);
}
