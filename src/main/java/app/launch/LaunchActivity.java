/*
 * Hosts the app's launch flow and then its main reading screen. onCreate shows a welcome container
 * and chains three gates: privacy confirmation, a permission request whose action runs whether it
 * is granted or denied, and deferred init, which checks for updates and calls onLaunchStarted once
 * the app environment is ready. onLaunchStarted either routes the intent at once or shows the
 * splash view, and dismissing the splash routes it. routeIntent lets IntentRouter handle the
 * intent or else builds the main controller.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.AppsflyerManager;

import com.zalratec.util.permission.PermissionGate;
import f.d.a.proxy.BroadcastProxy;
import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import app.core.view.BaseDialog;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.RecordFiller;
import app.util2.UiThreads;
import app.analytics.AppLaunchState;
import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookshelfManager;
import account.UserSettings;
import app.push.PushManager;
import app.reward.popup.DelegatingPopupListener;
import app.reward.popup.RewardPopupHost;
import app.base.reader.domain.sync.SyncService;
import app.core.scope.PageTrackNode;
import app.pay.loadmore.MakePurchaseDialog;
import billing.purchase.PurchaseLauncher;
import app.reader.launch.feature.reward.task.RewardStarter;
import app.settings.account.InAppUpdater;
import app.settings.privacy.PrivacyManager;
import app.env.WonderReaderEnv;
import app.reader.curl.AppPreferences;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LaunchActivity extends HostActivity implements PurchaseLauncher {
    /** 冷启动时间戳，用来计算启动耗时 */
    public long startTime = System.currentTimeMillis();
    /**
     * True when the app is not activated; such launches skip the splash and route at once.
     */
    public boolean needsActivation;
    /**
     * Created by initMainScreen and cleared in onDestroy; onNewIntent forwards intents only while
     * it is set.
     */
    public ReadingPage mainController = null;
    /**
     * Static, so the listener is registered once per process however many times the activity is
     * created.
     */
    public static AppWrapper.RunningStateListener runningStateListener;

    public static ReadingPage getMainController(LaunchActivity activity) {
        return activity.mainController;
    }

    public static void launchStartedStatic(LaunchActivity activity) {
        activity.onLaunchStarted();
    }

    public static void routeIntentStatic(LaunchActivity activity) {
        activity.routeIntent();
    }

    /**
     * Time the app last left the foreground; -1 means no background time is pending, which
     * suppresses the return splash.
     */
    public static long lastBackgroundTime = -1L;

    public static long getLastBackgroundTime() {
        return lastBackgroundTime;
    }

    public static long setLastBackgroundTime(long time) {
        lastBackgroundTime = time;
        return time;
    }

    public static void installRunningStateListener() {
        // A second call returns here because the static listener already exists.
        if (runningStateListener != null) {
            return;
        }

        runningStateListener = new AppWrapper.RunningStateListener() {
            @Override
            public void onRunningStateChanged(AppWrapper app, AppWrapper.RunningState oldState, AppWrapper.RunningState newState) {
                if (newState == AppWrapper.RunningState.FOREGROUND) {
                    // The splash comes back only after at least an hour in the background. Leaving
                    // at minute 0 and returning at minute 59 does nothing; returning at minute 61
                    // shows it on the top activity, unless a welcome view is already showing.
                    if (!DkEnv.isReady() || getLastBackgroundTime() < 0 ||
                            System.currentTimeMillis() - getLastBackgroundTime() < TimeUnit.HOURS.toMillis(1)) {
                        return;
                    }

                    Activity activity = app.getTopActivity();
                    if (activity == null) {
                        return;
                    }

                    ReaderFeature feature = app.getFeature(ReaderFeature.class);
                    if (feature == null) {
                        return;
                    }
                    if (DkEnv.get().isShowingWelcome()) {
                        return;
                    }

                    new SplashWelcomeView(activity, 0, false).show();
                } else {
                    // Any state other than FOREGROUND stamps the time, so the next return can be
                    // measured.
                    setLastBackgroundTime(System.currentTimeMillis());
                }
            }
        };
        AppWrapper.getInstance().addRunningStateListener(runningStateListener);
    }

    /**
     * Both steps hold the activity weakly and skip it once it is not alive. The update check runs
     * after 200 ms, and onLaunchStarted waits until DkEnv reports the app ready.
     */
    public static void scheduleDeferredInit(final WeakReference<LaunchActivity> activityRef) {
        UiThreads.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                LaunchActivity activity = activityRef.get();
                if (!ActivityChecks.isAlive(activity)) {
                    return;
                }

                InAppUpdater.checkForUpdate(activity, true);
            }
        }, 200);

        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {

                LaunchActivity activity = activityRef.get();
                if (!ActivityChecks.isAlive(activity)) {
                    return;
                }

                launchStartedStatic(activity);
            }
        });
    }

    public final void onLaunchStarted() {
        // launchCount counts launches in this process. A value below 2 after the increment marks
        // the first, cold launch, which updates the existing launch record; later launches append
        // a new record.
        DkEnv.launchCount++;
        this.needsActivation = !DkReaderEnv.get().isAppActivated();
		
        if (DkEnv.launchCount < 2) {
	        Logger.get().updateRecord(new RecordFiller<AppLaunchState>() {
	            @Override
	            public void fillRecord(AppLaunchState record) {
	                record.splashStartTime = record.now;
		            record.coldLaunch = DkEnv.launchCount < 2;
	            }
	        });
        } else {
	        Logger.get().appendRecord(new RecordFiller<AppLaunchState>() {
	            @Override
	            public void fillRecord(AppLaunchState record) {
	                record.splashStartTime = record.now;
		            record.coldLaunch = DkEnv.launchCount < 2;
	            }
	        });
        }

        // Time already spent since startTime counts toward the splash. If it exceeds the splash
        // duration for this launch kind, or activation is pending, the intent is routed directly;
        // otherwise the splash view is shown and given the elapsed time.
        long timeDiff = System.currentTimeMillis() - this.startTime;
        if (this.needsActivation || timeDiff > SplashWelcomeView.splashDurationOf(DkEnv.launchCount < 2)) {
            routeIntent();
        } else {
            showWelcomeScreen(timeDiff);
        }
    }


    /**
     * Returns true only when the user-chosen locale differs from the configuration's. With no
     * chosen locale the configuration's own is used, so the result is false and config is
     * unchanged.
     */
    public boolean applyUserLocale(Configuration config) {
        Locale locale = DkEnv.get().getUserChosenLocale();
        if (locale == null) {
            locale = config.locale;
        }
        if (!config.locale.equals(locale)) {
            config.locale = locale;
            return true;
        }
        return false;
    }

	
	public final void requestPermissionThen(final Runnable action) {
		// The action is run on the main thread on both denial and success, so launch continues
		// either way.
		PermissionGate.getInstance().requestPermission(this, new com.zalratec.util.permission.PermissionCallback(){@Override public void onDenied() {UiThreads.runOnMain(action);}@Override public void onSuccess(){UiThreads.runOnMain(action);}});
	}


    public final void ensureWebAccessConfirmed(final Runnable action) {
        // With web access already enabled the action runs at once. Otherwise it waits for
        // acceptance of the privacy dialog, which first saves consent and starts analytics, device
        // services, push and reward popups, then runs the action and records the privacy wait and
        // click.
        if (DkEnv.get().isWebAccessEnabled()) {
            UiThreads.runOnMain(action);
        } else {
			
			showPrivacyDialog(()->{
									  DkEnv.get().setWebAccessConfirmed(true);
									  
									  AppPreferences.getInstance().setPrivacyAccepted(true);
									  PrivacyManager.getInstance().onPrivacyApproved();
			AppsflyerManager.INSTANCE.initAppsFlyer(this);
			WonderReaderEnv.getInstance().initDeviceServices(this);
			StatReporter.getInstance().reportStartup();
			StatReporter.getInstance().reportEvent("app_first_open");
			StatReporter.getInstance().reportUserData();
			PushManager.getInstance().connect();
			RewardPopupHost.getInstance().init(this, true, StatReporter.getInstance());
			UiThreads.runOnMain(action);
					   
									   
                    Logger.get().updateRecord(new PrivacyRecordFiller(this));
                    new PageTrackNode("privacy_page").click("float_card_privacy_yes");

			});
			
			// Marks when the privacy dialog appeared; PrivacyRecordFiller later adds the time
			// until acceptance to privacyDuration.
			Logger.get().updateRecord(new RecordFiller<AppLaunchState>() {
				@Override
				public void fillRecord(AppLaunchState record) {
					record.privacyStartTime = record.now;
				}
			});
        }
    }

    public void showPrivacyDialog(Runnable action) {
		PrivacyAccessDialog dialog=new PrivacyAccessDialog(this,	action);
	    dialog.setBackCancelable(true);
		dialog.show();
	}

	
	/**
	 * Routing waits for the splash to be dismissed and is posted rather than run inside the
	 * dismiss callback. The background-return listener is installed only on this path, not when
	 * onLaunchStarted routes directly.
	 */
	public final void showWelcomeScreen(long timeDiff) {
        SplashWelcomeView view = new SplashWelcomeView(this,timeDiff, DkEnv.launchCount < 2);
        view.addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                UiThreads.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        routeIntentStatic(LaunchActivity.this);
                    }
                });
            }
        });
        view.show();

        installRunningStateListener();
    }

    public final void startSyncService() {
        Intent intent = new Intent(this, SyncService.class);
        // Exceptions from startService are swallowed, so a failed start does not interrupt
        // onPause.
        try {
            startService(intent);
        } catch (Exception e) {
        }
    }

    public void initMainScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Resetting to -1 means the return splash cannot fire until the app has gone to the
        // background again after the main screen is built.
        lastBackgroundTime = -1;

        this.mainController = ReadingPage.create(this);
        setActivityCallback(this.mainController);

        // A bookshelf load starts only if none has finished yet; its callback ignores the result.
        if (!BookshelfManager.get().isLoaded()) {
            BookshelfManager.get().load(loaded -> {
            });
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A copy is changed so the incoming context's configuration stays intact. On API 17 and
        // later the locale is applied as an override after attaching; older versions wrap the base
        // context so it returns resources built with the new configuration.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        if (applyUserLocale(config)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                super.attachBaseContext(newBase);
                applyOverrideConfiguration(config);
            } else {
                final Resources localizedResources = new Resources(newBase.getResources().getAssets(),
                        newBase.getResources().getDisplayMetrics(), config);
                super.attachBaseContext(new ContextWrapper(newBase) {
                    @Override
                    public Resources getResources() {
                        return localizedResources;
                    }
                });
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void launchPurchase(Activity activity,
                               HostActivity.ActivityResultListener listener, int reqCode, String priceType,
                               Map<String, Serializable> priceArgs) {
        new MakePurchaseDialog(activity, listener, reqCode, priceType, priceArgs)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing until DkEnv reports ready.
        if (!DkEnv.isReady()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the timestamp taken at construction so launch timing counts from onCreate.
        this.startTime = System.currentTimeMillis();
        setContentView(new WelcomeContainer(this));

        ensureWebAccessConfirmed(new Runnable() {
            @Override
            public void run() {
                requestPermissionThen(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A NullPointerException raised while scheduling is swallowed, and the
                            // deferred init then does not happen.
                            scheduleDeferredInit(new WeakReference<>(LaunchActivity.this));
                        } catch (NullPointerException e) {
                        }
                    }
                });
            }
        });

        // Makes this activity the PurchaseLauncher target; onDestroy unregisters it.
        BroadcastProxy.register(PurchaseLauncher.class, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the controller stops onNewIntent from forwarding, and an empty FrameLayout then
        // replaces the content view.
        this.mainController = null;

        setContentView(new FrameLayout(this));

        BroadcastProxy.unregister(PurchaseLauncher.class, this);

        DelegatingPopupListener.getInstance().onClose();

        System.gc();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Handling is deferred through DkEnv.runWhenAppReady and skipped when no main controller
        // exists by then.
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                if (getMainController(LaunchActivity.this) != null) {
                    getMainController(LaunchActivity.this).handleIntent(intent);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!DkEnv.isReady()) {
            return;
        }
        // Sync is started on every pause once the environment is ready.
        startSyncService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Counts consecutive days of use. With last use day 10, today 11 adds one and today 10
        // leaves the count alone; today 13, or any earlier day, resets it to 1.
        int today = UserSettings.currentDayLocal();
        int distance = today - DkEnv.get().getLastUseDay();
        if (distance == 1) {
            DkEnv.get().setUseDays(DkEnv.get().getUseDays() + 1);
        } else if (distance != 0) {
            DkEnv.get().setUseDays(1);
        }
        DkEnv.get().setLastUseDay(today);

        long firstActiveTime = DkEnv.get().getFirstActiveTime();
        // A user stops being new once the first active day is before today; a first active time of
        // 0 or less leaves the flag as it is.
        if (firstActiveTime > 0 && UserSettings.dayIndexLocal(firstActiveTime) < today) {
            DkEnv.get().setNewUser(false);
        }
    }

    public final void routeIntent() {
        Logger.get().updateRecord(new RecordFiller<AppLaunchState>() {
            @Override
            public void fillRecord(AppLaunchState record) {
                record.splashEndTime = record.now;
                // splashDuration is summed with +=, so the time of several splashes adds up in the
                // same record.
                record.splashDuration += record.splashEndTime - record.splashStartTime;
            }
        });
        Intent intent = getIntent();
        if (!TextUtils.equals(intent.getAction(), Intent.ACTION_MAIN)) {
            // Only non-MAIN intents are logged, with their action and data.
            Logger.get().log(LogLevel.EVENT, "nav", "got an intent(action=%s, data=%s)", new Object[]{intent.getAction(), intent.getData()});
        }
        // When IntentRouter handles the intent, the main screen is not built and rewards are not
        // started here.
        if (IntentRouter.get(this).route(getIntent())) {
            return;
        }

        initMainScreen();

        RewardStarter.start();
    }
}
