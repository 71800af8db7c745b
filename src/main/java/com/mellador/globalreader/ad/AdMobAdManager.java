/*
 * Keeps three kinds of full-screen ads from the Google Mobile Ads SDK cached, loaded and shown for
 * host activities: interstitial, rewarded, and a second rewarded stream called uca. Each step is
 * logged to a StatTracker. A requestX call first checks for a live HostActivity, the enabled flag
 * and SDK initialization, and defers itself through initSdk when the SDK is not ready. It then
 * shows a cached ad, or parks its callback under the activity's uuid and starts a load. The load
 * callbacks take that callback back out and show the ad at once if the activity is alive,
 * otherwise they cache it. Every show starts a refill load with source "cache", and destroying an
 * activity drops the callbacks and views keyed by that activity.
 */
package com.mellador.globalreader.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.common.AppsflyerManager;
import com.evlerio.reader.statistic.event.StatEvent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.util2.UiThreads;
import app.reward.popup.ActionListener;
import app.reward.popup.Destroyable;
import app.reward.popup.TaskCallback;
import app.core.scope.StatTracker;
import app.ads.AdUnitIds;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdMobAdManager implements Payload, Application.ActivityLifecycleCallbacks {
    /**
     * Initialization progress of the Mobile Ads SDK. initSdk moves it from UNINITIALIZED to
     * INITIALING when it calls MobileAds.initialize, and to SUCCESS in the completion listener;
     * nothing here moves it back.
     */
    public enum AdInitState {
        UNINITIALIZED,
        INITIALING,
        SUCCESS
    }

    /**
     * Holds the manager that install registers; getInstance reads it back from here.
     */
    public static final TypedRegistry<AdMobAdManager> instanceHolder = new TypedRegistry<AdMobAdManager>();
    public final StatTracker stats;
    public final Context context;

    /**
     * Native ads are held weakly, so one that nothing else references reads back as null;
     * onActivityDestroyed skips those and destroys the rest.
     */
    public final CopyOnWriteArrayList<WeakReference<NativeAd>> nativeAds = new CopyOnWriteArrayList<>();
    /**
     * Loaded but unshown ads, one list per ad type. An ad lands here when no live caller is
     * waiting for it when its load finishes, and the requestX methods take the first non-null
     * entry.
     */
    public final CopyOnWriteArrayList<InterstitialAd> interstitialAds = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RewardedAd> rewardedAds = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RewardedAd> ucaRewardedAds = new CopyOnWriteArrayList<>();

    /**
     * Per-activity maps keyed by HostActivity.getUuid(). The callback maps hold one weak callback
     * per activity and ad type, so a newer request from the same activity replaces the older one.
     * A callback its owner no longer references reads back as null and is treated as absent.
     */
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<Object>>> activityRefs = new ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<Object>>>();
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<Destroyable>>> destroyableViews = new ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<Destroyable>>>();
    public final ConcurrentHashMap<String, WeakReference<ActionListener>> rewardedCallbacks = new ConcurrentHashMap<String, WeakReference<ActionListener>>();
    public final ConcurrentHashMap<String, WeakReference<TaskCallback>> interstitialCallbacks = new ConcurrentHashMap<String, WeakReference<TaskCallback>>();
    public final ConcurrentHashMap<String, WeakReference<ActionListener>> ucaCallbacks = new ConcurrentHashMap<String, WeakReference<ActionListener>>();
    /**
     * Runnables waiting for SDK initialization; the completion listener posts them all to the main
     * thread and then clears the list.
     */
    public final CopyOnWriteArrayList<Runnable> pendingTasks = new CopyOnWriteArrayList<Runnable>();

    /**
     * Set while an SDK load of that type is in flight and cleared in both load callbacks, so each
     * ad type has at most one load started by these methods at a time.
     */
    public volatile boolean interstitialLoading = false;
    public volatile boolean rewardedLoading = false;
    public volatile boolean ucaLoading = false;

    public volatile AdInitState initState = AdInitState.UNINITIALIZED;
    /**
     * Master switch checked by every requestX call; turning it off does not stop an initialization
     * that has already started.
     */
    public boolean enabled = false;

    /**
     * Creates the manager, which may start SDK initialization at once through setEnabled, stores
     * it in instanceHolder and subscribes it to the application's activity lifecycle events.
     */
    public static void install(Context context, boolean enabled, StatTracker stats) {
        AdMobAdManager manager = new AdMobAdManager(context, enabled, stats);
        instanceHolder.register(manager);
        // Registered so onActivityDestroyed drops the destroyed activity's callbacks and views.
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(manager);
    }

    public static AdMobAdManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Logs the construction, then applies the enabled flag; with enabled true, SDK initialization
     * starts here with no queued task.
     */
    public AdMobAdManager(Context context, boolean enabled, StatTracker stats) {
        this.context = context;
        this.stats = stats;
        stats.recordPageView("init_ad_manager");
        setEnabled(enabled);
    }

    /**
     * 设置广告开关
     */
    public void setEnabled(boolean enabled) {
        // Initialization starts only when enabling and not yet at SUCCESS. While INITIALING,
        // initSdk(null) queues nothing and returns without calling MobileAds.initialize a second
        // time.
        this.enabled = enabled;
        if (enabled && !isInitialized()) {
            initSdk(null);
        }
    }



    // While a load is already running, the waiting callback is failed instead of starting another load.
    public final void loadInterstitial(Context context, String from) {
        // The failed callback is also removed from its activity's slot, so the load already in
        // flight finds no waiting callback and caches its ad.
        if (interstitialLoading) {
            TaskCallback callback = takeInterstitialCallback(context);
            if (callback != null) {
                callback.onFailed("");
            }
            return;
        }
        // Set before the SDK call, so a second load arriving before either callback runs takes the
        // branch above.
        interstitialLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        stats.recordEventWithSource(new StatEvent("inter_load"), from);
        // Used for the load_time parameter in milliseconds: a load that finishes 850 ms after this
        // point logs load_time 850.
        final long startTime = System.currentTimeMillis();
        InterstitialAd.load(context, AdUnitIds.interstitialUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                StatEvent event = new StatEvent("inter_load_success");
                event.addEventParam("load_time", System.currentTimeMillis() - startTime);
                stats.recordEventWithSource(event, from);
                // The waiting callback is taken, and so removed, before the flag is cleared. Each
                // branch below either shows the ad or adds it to the cache, so a loaded ad is not
                // dropped.
                TaskCallback callback = findCurrentCallback();
                interstitialLoading = false;
                if (callback == null) {
                    interstitialAds.add(interstitialAd);
                    return;
                }
                // A callback that declines the ad is not notified, and the ad stays cached for the
                // next request.
                if (!callback.shouldHandle()) {
                    stats.recordPageEvent("inter_get_failed", "online", "not_valid");
                    interstitialAds.add(interstitialAd);
                    return;
                }
                // The activity is resolved from the load's context. If it is no longer alive, the
                // waiting callback gets onFailed("destroy") and the ad still goes to the cache.
                Activity activity = ActivityChecks.findActivity(context);
                if (!ActivityChecks.isAlive(activity)) {
                    stats.recordPageEvent("inter_get_failed", "online", "destroy");
                    callback.onFailed("destroy");
                    interstitialAds.add(interstitialAd);
                    return;
                }
                showInterstitialAdNow(activity, interstitialAd, callback, "online");
            }

            // For source "init" the waiting callback is looked up under the app's current top
            // activity rather than the load context; all other sources use the context the load
            // was started with.
            private TaskCallback findCurrentCallback() {
                if (!TextUtils.equals(from, "init")) {
                    return takeInterstitialCallback(context);
                }
                return takeInterstitialCallback(AppWrapper.get().getTopActivity());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Here the flag is cleared before the lookup, unlike onAdLoaded. A waiting
                // callback gets the SDK's error message, and nothing is cached.
                interstitialLoading = false;
                stats.recordKeyValue("inter_load_failed", from, loadAdError.getMessage());
                TaskCallback callback = findCurrentCallback();
                if (callback != null) {
                    stats.recordPageEvent("inter_get_failed", "online", loadAdError.getMessage());
                    callback.onFailed(loadAdError.getMessage());
                }
            }
        });
    }

    /**
     * Same single-load pattern as loadInterstitial, for the rewarded unit. The waiting listener is
     * always looked up under the load context, there is no shouldHandle check, and a dead activity
     * yields onError("activity_destroyed").
     */
    public final void loadRewarded(Context context, String from) {
        if (rewardedLoading) {
            ActionListener listener = takeRewardedCallback(context);
            if (listener != null) {
                listener.onError("");
            }
            return;
        }
        rewardedLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        stats.recordEventWithSource(new StatEvent("rv_load"), from);
        final long startTime = System.currentTimeMillis();
        RewardedAd.load(context, AdUnitIds.rewardVideoUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                StatEvent event = new StatEvent("rv_load_success");
                event.addEventParam("load_time", System.currentTimeMillis() - startTime);
                stats.recordEventWithSource(event, from);
                // The listener is taken before rewardedLoading is cleared, so a showRewardedAdNow
                // below can start its refill load without being turned away by the flag.
                ActionListener listener = takeRewardedCallback(context);
                rewardedLoading = false;
                if (listener == null) {
                    rewardedAds.add(rewardedAd);
                } else {
                    Activity activity = ActivityChecks.findActivity(context);
                    if (!ActivityChecks.isAlive(activity)) {
                        stats.recordPageEvent("rv_get_failed", "online", "activity_destroyed");
                        listener.onError("activity_destroyed");
                        rewardedAds.add(rewardedAd);
                        return;
                    }
                    showRewardedAdNow(activity, rewardedAd, listener, "online");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                stats.recordKeyValue("rv_load_failed", from, loadAdError.getMessage());
                ActionListener listener = takeRewardedCallback(context);
                // Clearing the flag lets the next request start a fresh load. The listener gets
                // the SDK message, and no ad is cached on failure.
                rewardedLoading = false;
                if (listener != null) {
                    stats.recordPageEvent("rv_get_failed", "online", loadAdError.getMessage());
                    listener.onError(loadAdError.getMessage());
                }
            }
        });
    }

    /**
     * Third copy of the load pattern, for a separate rewarded unit. Results are cached in
     * ucaRewardedAds and matched against ucaCallbacks, and the separate ucaLoading flag lets it
     * load alongside the regular rewarded stream.
     */
    public final void loadUcaRewarded(Context context, String from) {
        if (ucaLoading) {
            ActionListener listener = takeUcaCallback(context);
            if (listener != null) {
                listener.onError("");
            }
            return;
        }
        ucaLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        stats.recordEventWithSource(new StatEvent("uca_load"), from);
        final long startTime = System.currentTimeMillis();
        RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                StatEvent event = new StatEvent("uca_load_success");
                event.addEventParam("load_time", System.currentTimeMillis() - startTime);
                stats.recordEventWithSource(event, from);
                ActionListener listener = takeUcaCallback(context);
                ucaLoading = false;
                if (listener == null) {
                    ucaRewardedAds.add(rewardedAd);
                } else {
                    Activity activity = ActivityChecks.findActivity(context);
                    if (!ActivityChecks.isAlive(activity)) {
                        stats.recordPageEvent("uca_get_failed", "online", "activity_destroyed");
                        listener.onError("activity_destroyed");
                        ucaRewardedAds.add(rewardedAd);
                        return;
                    }
                    showUcaRewardedAdNow(activity, rewardedAd, listener, "online");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                stats.recordKeyValue("uca_load_failed", from, loadAdError.getMessage());
                ActionListener listener = takeUcaCallback(context);
                ucaLoading = false;
                if (listener != null) {
                    stats.recordPageEvent("uca_get_failed", "online", loadAdError.getMessage());
                    listener.onError(loadAdError.getMessage());
                }
            }
        });
    }

    /**
     * Fills both rewarded caches, loading each only if its list is empty when the runnable runs.
     * Before initialization the runnable is only queued and does not start initialization itself,
     * so it waits until setEnabled or a request calls initSdk.
     */
    public void preloadRewardedAds(Context context) {
        Runnable runnable = () -> {
            if (rewardedAds.isEmpty()) {
                loadRewarded(context, "init");
            }
            if (ucaRewardedAds.isEmpty()) {
                loadUcaRewarded(context, "init");
            }
        };
        if (isInitialized()) {
            UiThreads.postToMain(runnable);
        } else {
            pendingTasks.add(runnable);
        }
    }

    /**
     * Shows an interstitial already taken from the cache or just loaded. The full-screen callbacks
     * forward dismiss, show failure and show to the caller's TaskCallback. Paid events are
     * reported in currency units, so getValueMicros 1,250,000 becomes 1.25f.
     */
    public final void showInterstitialAdNow(Activity activity, InterstitialAd interstitialAd, TaskCallback callback, String from) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                stats.recordPageEvent("inter_shown_failed", from, adError.getMessage());
                callback.onFailed(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                stats.recordEvent(new StatEvent("inter_shown"), from);
                AppsflyerManager.INSTANCE.reportInterstitialShow();
                callback.onShown();
            }
        });

        interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AppsflyerManager.INSTANCE.reportIaaEarning((float) adValue.getValueMicros() / 1000000.0f, adValue.getCurrencyCode());
            }
        });

        StatEvent event = new StatEvent("inter_get_success");
        stats.recordEvent(event, from);
        interstitialAd.show(activity);
        // Starts the next load right after show is requested. The caller's callback is no longer
        // in interstitialCallbacks at this point, so unless a new request registers one first, the
        // refilled ad goes to the cache.
        loadInterstitial(activity, "cache");
    }

    /**
     * Rewarded counterpart of showInterstitialAdNow. The reward callback reports a rewarded view
     * and passes the SDK's reward amount and type to the listener, and the refill goes through
     * loadRewarded.
     */
    public final void showRewardedAdNow(Activity activity, RewardedAd rewardedAd, ActionListener listener, String from) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                stats.recordPageEvent("rv_shown_failed", from, adError.getMessage());
                listener.onError(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                stats.recordEvent(new StatEvent("rv_shown"), from);
                listener.onShown();
            }
        });
        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AppsflyerManager.INSTANCE.reportIaaEarning((float) adValue.getValueMicros() / 1000000.0f, adValue.getCurrencyCode());
            }
        });
        StatEvent event = new StatEvent("rv_get_success");
        stats.recordEvent(event, from);
        // The reward lambda is separate from onAdShowedFullScreenContent, so onShown and onReward
        // arrive as two distinct listener calls.
        rewardedAd.show(activity, rewardItem -> {
            AppsflyerManager.INSTANCE.reportRewardVideoShow();
            listener.onReward(rewardItem.getAmount(), rewardItem.getType());
        });
        loadRewarded(activity, "cache");
    }

    /**
     * Same as showRewardedAdNow for the uca stream: events carry the uca_ prefix and the refill
     * goes through loadUcaRewarded.
     */
    public final void showUcaRewardedAdNow(Activity activity, RewardedAd rewardedAd, ActionListener listener, String from) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                stats.recordPageEvent("uca_shown_failed", from, adError.getMessage());
                listener.onError(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                stats.recordEvent(new StatEvent("uca_shown"), from);
                listener.onShown();
            }
        });
        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AppsflyerManager.INSTANCE.reportIaaEarning((float) adValue.getValueMicros() / 1000000.0f, adValue.getCurrencyCode());
            }
        });
        StatEvent event = new StatEvent("uca_get_success");
        stats.recordEvent(event, from);
        rewardedAd.show(activity, rewardItem -> {
            AppsflyerManager.INSTANCE.reportRewardVideoShow();
            listener.onReward(rewardItem.getAmount(), rewardItem.getType());
        });
        loadUcaRewarded(activity, "cache");
    }

    /**
     * Entry point for showing an interstitial from any context that resolves to a HostActivity.
     */
    public void requestInterstitial(Context context, TaskCallback callback) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        // With no live host activity the request is dropped, and the callback is never called.
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        if (!enabled) {
            callback.onFailed("");
            return;
        }
        if (!isInitialized()) {
            // Retries the whole request, including all checks, once initialization completes; the
            // callback is held until then.
            initSdk(() -> requestInterstitial(context, callback));
            return;
        }
        stats.recordPageView("inter_get");
        // Only one pending interstitial callback is kept per activity, so an older one still
        // waiting on a load is cancelled before this request proceeds.
        TaskCallback preCallback = removeInterstitialCallback(activity);
        if (preCallback != null) {
            preCallback.onCancelled();
        }
        // The for-each over a CopyOnWriteArrayList walks a snapshot, so removing the current
        // element inside the loop is allowed. The loop returns at the first non-null ad.
        for (InterstitialAd interstitialAd : interstitialAds) {
            interstitialAds.remove(interstitialAd);
            if (interstitialAd != null) {
                // A declined ad is appended back to the end of the cache, and the callback
                // receives no result.
                if (!callback.shouldHandle()) {
                    stats.recordPageEvent("inter_get_failed", "cache", "not_valid");
                    interstitialAds.add(interstitialAd);
                    return;
                }
                showInterstitialAdNow(activity, interstitialAd, callback, "cache");
                return;
            }
        }

        // No cached ad: the callback is parked weakly under this activity's uuid, and the load
        // callbacks take it from there.
        interstitialCallbacks.put(activity.getUuid(), new WeakReference<>(callback));
        loadInterstitial(activity, "show");
    }

    /**
     * Rewarded version of requestInterstitial. A disabled manager reports onError("load_failed"),
     * and a cached ad is shown without a shouldHandle check.
     */
    public void requestRewarded(Context context, ActionListener listener) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        if (!enabled) {
            listener.onError("load_failed");
            return;
        }
        if (!isInitialized()) {
            initSdk(() -> requestRewarded(context, listener));
            return;
        }
        stats.recordPageView("rv_get");
        ActionListener preCallback = takeRewardedCallbackFor(activity);
        if (preCallback != null) {
            preCallback.onCancelled();
        }
        for (RewardedAd rewardedAd : rewardedAds) {
            rewardedAds.remove(rewardedAd);
            if (rewardedAd != null) {
                showRewardedAdNow(activity, rewardedAd, listener, "cache");
                return;
            }
        }
        rewardedCallbacks.put(activity.getUuid(), new WeakReference<>(listener));
        loadRewarded(activity, "show");
    }

    /**
     * Same flow as requestRewarded for the uca stream, using ucaCallbacks and ucaRewardedAds.
     */
    public void requestUcaRewarded(Context context, ActionListener listener) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        if (!enabled) {
            listener.onError("load_failed");
            return;
        }
        if (!isInitialized()) {
            initSdk(() -> requestUcaRewarded(context, listener));
            return;
        }
        stats.recordPageView("uca_get");
        ActionListener preCallback = removeUcaCallback(activity);
        if (preCallback != null) {
            preCallback.onCancelled();
        }
        for (RewardedAd rewardedAd : ucaRewardedAds) {
            ucaRewardedAds.remove(rewardedAd);
            if (rewardedAd != null) {
                showUcaRewardedAdNow(activity, rewardedAd, listener, "cache");
                return;
            }
        }
        ucaCallbacks.put(activity.getUuid(), new WeakReference<>(listener));
        loadUcaRewarded(activity, "show");
    }

    /**
     * Cleans up when a HostActivity is destroyed. Its registered Destroyable views are destroyed
     * and their entry removed, and callbacks still parked under its uuid are removed without being
     * notified.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!(activity instanceof HostActivity)) {
            return;
        }

        CopyOnWriteArrayList<WeakReference<Destroyable>> destroyableRefs = destroyableViews.get(((HostActivity) activity).getUuid());
        if (destroyableRefs != null) {
            for (WeakReference<Destroyable> ref : destroyableRefs) {
                Destroyable view = ref.get();
                if (view == null) {
                    continue;
                }
                view.destroy();
            }
            destroyableViews.remove(((HostActivity) activity).getUuid());
        }

        // Native ads are not keyed by activity, so every one still referenced is destroyed here,
        // whichever activity is going away.
        for (WeakReference<NativeAd> ref : nativeAds) {
            NativeAd nativeAd = ref.get();
            if (nativeAd == null) {
                continue;
            }
            nativeAd.destroy();
        }

        activityRefs.remove(((HostActivity) activity).getUuid());
        interstitialCallbacks.remove(((HostActivity) activity).getUuid());
        rewardedCallbacks.remove(((HostActivity) activity).getUuid());
        ucaCallbacks.remove(((HostActivity) activity).getUuid());
    }

    /**
     * The other lifecycle callbacks do no work; only destruction is acted on.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * True only after the SDK completion listener has run; INITIALING counts as not initialized.
     */
    public final boolean isInitialized() {
        return initState == AdInitState.SUCCESS;
    }

    /**
     * Resolves the context to its host activity and takes that activity's waiting interstitial
     * callback. It returns null when the activity is not alive, when nothing is stored, or when
     * the stored callback has been collected.
     */
    public final TaskCallback takeInterstitialCallback(Context context) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        if (!ActivityChecks.isAlive(activity)) {
            return null;
        }
        return removeInterstitialCallback(activity);
    }

    /**
     * The entry is removed on read, so the next lookup for the same uuid sees null until a new
     * request registers a callback.
     */
    public final TaskCallback removeInterstitialCallback(HostActivity activity) {
        WeakReference<TaskCallback> ref = interstitialCallbacks.get(activity.getUuid());
        interstitialCallbacks.remove(activity.getUuid());
        return ref != null ? ref.get() : null;
    }

    /**
     * Rewarded counterpart of takeInterstitialCallback, with the same null cases.
     */
    public final ActionListener takeRewardedCallback(Context context) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        if (!ActivityChecks.isAlive(activity)) {
            return null;
        }
        return takeRewardedCallbackFor(activity);
    }

    public final ActionListener takeRewardedCallbackFor(HostActivity activity) {
        WeakReference<ActionListener> ref = rewardedCallbacks.get(activity.getUuid());
        rewardedCallbacks.remove(activity.getUuid());
        return ref != null ? ref.get() : null;
    }

    /**
     * Uca counterpart of takeInterstitialCallback; removeUcaCallback below removes the entry on
     * read in the same way.
     */
    public final ActionListener takeUcaCallback(Context context) {
        HostActivity activity = ActivityChecks.findHostActivity(context);
        if (!ActivityChecks.isAlive(activity)) {
            return null;
        }
        return removeUcaCallback(activity);
    }

    public final ActionListener removeUcaCallback(HostActivity activity) {
        WeakReference<ActionListener> ref = ucaCallbacks.get(activity.getUuid());
        ucaCallbacks.remove(activity.getUuid());
        return ref != null ? ref.get() : null;
    }

    // Runs the task once the SDK is ready, queuing it and starting initialization if needed.
    public void initSdk(Runnable runnable) {
        // Already initialized: the task is posted to the main thread right away rather than
        // queued.
        if (isInitialized()) {
            UiThreads.postToMain(runnable);
            return;
        }
        if (runnable != null) {
            pendingTasks.add(runnable);
        }
        // Only the first caller starts initialization; later callers during INITIALING just leave
        // their task in pendingTasks.
        if (initState != AdInitState.UNINITIALIZED) {
            return;
        }
        initState = AdInitState.INITIALING;
        stats.recordPageView("init_ad_sdk");
        final long startTime = System.currentTimeMillis();
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The state becomes SUCCESS before the queue is drained, so a queued request that
                // runs again takes the direct path instead of requeueing.
                initState = AdInitState.SUCCESS;
                StatEvent event = new StatEvent("init_ad_sdk_success");
                event.addEventParam("load_time", System.currentTimeMillis() - startTime);
                stats.sendEvent(event);
                // Each queued task is posted to the main thread rather than run inline, and the
                // list is cleared afterwards.
                for (Runnable runnable : pendingTasks) {
                    UiThreads.postToMain(runnable);
                }
                pendingTasks.clear();
            }
        });
    }
}
