/*
 * Hosts one swappable ActivityCallbacks object and forwards lifecycle, key, back, focus,
 * configuration, activity-result and trim-memory events to it. The callbacks get back and key
 * events before the platform does. It also manages screen and button brightness overrides, dim
 * overlays, and per-resume state. The keep-screen-on timeout, the orientation listener and the
 * sensor listeners start in onResume and stop in onPause. Features are looked up locally first and
 * otherwise through the application-level host; adds and removes go straight to that host.
 * Permission requests get one-shot callbacks keyed by a counter.
 */
package app.context.weak;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.evlerio.core.app.BrightnessMode;

import app.core.view.Overlay;
import app.core.view.ViewUtils;
import app.util2.UiThreads;
import app.util2.WidgetInflater;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class HostActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, FeatureHost {

    /**
     * getFeature searches this list first. addFeature and removeFeature never touch it, and
     * onDestroy clears it.
     */
    public final FeatureList featureList = new FeatureList();

    /**
     * A random identifier made once per instance, so a recreated activity gets a new one.
     */
    public final String uuid = UUID.randomUUID().toString();
    public LayoutInflater layoutInflater = null;
    /**
     * Source of permission request codes: the first request gets 1 and each later one gets the
     * next integer.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Copy-on-write lists let the resume, pause and dispatch loops iterate while listeners are
     * added or removed elsewhere.
     */
    public final CopyOnWriteArrayList<SensorBinding> sensorBindings = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RotationListener> rotationListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<ActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();

    /**
     * Holds pending permission callbacks by request code; each entry is removed when its result
     * arrives.
     */
    public final ConcurrentHashMap<Integer, PermissionCallback> permissionCallbacks = new ConcurrentHashMap<>();

    /**
     * True between onResume and onPause. It gates the platform back action and decides whether a
     * newly set callbacks object receives onActivityResumed immediately.
     */
    public boolean resumed = false;

    /**
     * Non-null exactly while the dim overlay counts as visible. It is cleared at once on hide,
     * even while a fade-out is still animating.
     */
    public FadeOverlay fadeOverlay = null;


    public OrientationEventListener orientationListener = null;
    /**
     * Last snapped device orientation in degrees, always 0, 90, 180 or 270; it starts at 0.
     */
    public int screenRotation = 0;
    /**
     * Snapped orientation relative to the display rotation, as last reported to the rotation
     * listeners.
     */
    public int displayRotation = 0;
    public SensorManager sensorManager = null;
    public ActivityCallbacks activityCallback = null;

    public BrightnessMode screenBrightnessMode = BrightnessMode.SYSTEM;
    /**
     * A value of -1 means no override. In MANUAL mode the value is clamped before it is written to
     * the window.
     */
    public float screenBrightness = -1.0f;
    /**
     * Non-null while a brightness update is posted but has not yet run, so repeated setter calls
     * collapse into one update.
     */
    public Runnable pendingRunnable = null;

    public BrightnessMode buttonBrightnessMode = BrightnessMode.SYSTEM;
    public float buttonBrightness = -1.0f;

    /**
     * Created lazily by scheduleTimeout on the main looper. The only message it is sent is the
     * inactivity timeout.
     */
    public Handler timeoutHandler = null;
    /**
     * 0 lets the screen turn off normally and Integer.MAX_VALUE keeps it on indefinitely. Any
     * other value keeps it on for that many milliseconds after the last interaction.
     */
    public int timeoutMs = 0;

    /**
     * Parent link given to the current callbacks. It ends the chain, never handles back itself,
     * and passes menu requests to whichever callbacks object it is called with.
     */
    public final ActivityLink rootLink = new ActivityLink() {
        @Override
        public final boolean isRoot() {
            return true;
        }

        @Override
        public final ActivityLink getParent() {
            return null;
        }

        @Override
        public final FeatureHost getContext() {
            return HostActivity.this;
        }

        @Override
        public boolean handleBack(ActivityCallbacks callbacks) {
            return false;
        }

        @Override
        public boolean hideMenu(ActivityCallbacks callbacks) {
            return callbacks.onActivityHideMenu();
        }

        @Override
        public boolean showMenu(ActivityCallbacks callbacks) {
            return callbacks.onActivityShowMenu();
        }
    };

    public interface RotationListener {
        void onRotationChanged(int newRotation);
    }

    public interface PermissionCallback {
        void onPermissionsResult(String[] permissions, int[] grantResults);
    }


    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }



    /**
     * addIfAbsent stops a listener from being registered twice, so it runs once per result.
     */
    public void addActivityResultListener(ActivityResultListener l) {
        this.activityResultListeners.addIfAbsent(l);
    }

    /**
     * Writes the button-backlight override only when it differs from the window's current value.
     * MANUAL clamps to 0..1, so 1.4 becomes 1.0; SYSTEM writes -1 to defer to the system. Any
     * other mode leaves the attribute as it is.
     */
    public final void applyButtonBrightness() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();

        float value = attrs.buttonBrightness;

        switch (buttonBrightnessMode) {
            case MANUAL:
                value = Math.max(0.0f, Math.min(buttonBrightness, 1.0f));
                break;

            case SYSTEM:
                value = -1.0f;
                break;
        }

        if (Float.compare(attrs.buttonBrightness, value) != 0) {
            attrs.buttonBrightness = value;
            window.setAttributes(attrs);
        }
    }

    public final void cancelTimeout() {
        if (timeoutHandler != null) {
            // Passing null removes every pending message and callback, which here means the
            // timeout.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void clearKeepScreenOn() {
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void initActivity(){
        // Sets the night mode default, which applies to the whole app; onCreate calls this before
        // brightness is applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * The callbacks object sees the result first, then every registered listener in registration
     * order.
     */
    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks != null) {
            activityCallbacks.onActivityResult(this, requestCode, resultCode, data);
        }

        for (ActivityResultListener listener : activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true only when a callbacks object exists and consumes the back press.
     */
    public final boolean dispatchBackPressed() {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return false;
        }

        return activityCallbacks.onActivityBackPressed(this);
    }

    public final void dispatchConfigurationChanged(Configuration newConfig) {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.onActivityConfigurationChanged(this, newConfig);
    }

    public final boolean dispatchKeyDown(int keyCode, KeyEvent event) {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return false;
        }

        return activityCallbacks.onActivityKeyDown(this, keyCode, event);
    }

    public final boolean dispatchKeyUp(int keyCode, KeyEvent event) {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return false;
        }

        return activityCallbacks.onActivityKeyUp(this, keyCode, event);
    }

    public final void dispatchWindowFocusChanged(boolean hasFocus) {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.onActivityWindowFocusChanged(this, hasFocus);
    }

    public ActivityCallbacks getActivityCallback() {
        return activityCallback;
    }

    public String getUuid() {
        return uuid;
    }

    public float getButtonBrightness() {
        return buttonBrightness;
    }

    public BrightnessMode getButtonBrightnessMode() {
        return buttonBrightnessMode;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // The inflater is cached in the field on first use, so later calls return the same one.
        if (layoutInflater != null) {
            return layoutInflater;
        }

        // Calling super returns the platform inflater; calling this class's getSystemService would
        // route back here and recurse.
        final LayoutInflater baseInflater = (LayoutInflater) super.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The fallback inflater is created on each call and is not stored in the field.
        if (baseInflater == null) {
            return new WidgetInflater(this);
        }

        layoutInflater = baseInflater.cloneInContext(this);
        return layoutInflater;
    }

    public float getScreenBrightness() {
        return screenBrightness;
    }

    public BrightnessMode getScreenBrightnessMode() {
        return screenBrightnessMode;
    }

    /**
     * Looked up once and reused by onResume and onPause to register and unregister sensor
     * listeners.
     */
    public SensorManager getSensorManager() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        return sensorManager;
    }

    /**
     * Routes inflater requests, such as those from LayoutInflater.from(this), to the inflater
     * cloned for this activity.
     */
    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getLayoutInflater();
        }

        return super.getSystemService(name);
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Host lookup starts from the application. A BaseApplication is returned directly, while a
     * plain Application resolves through AppWrapper.get().
     */
    public final FeatureHost findHostContext() {
        return FeatureContextWrapper.findHostContext(getApplication());
    }

    public boolean isFadeShowing() {
        return fadeOverlay != null;
    }

    public final void keepScreenOn() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The callbacks get the first chance. The platform back action runs only when they decline
        // and the activity is resumed.
        if (!dispatchBackPressed() && resumed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode and screen brightness are applied before the callbacks receive
        // onActivityCreated.
        initActivity();
        applyScreenBrightness();

        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.onActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        final ActivityCallbacks activityCallbacks = getActivityCallback();

        // The callbacks are told first, while the orientation listener, the features and the
        // listener lists are still intact.
        if (activityCallbacks != null) {
            activityCallbacks.onActivityDestroyed(this);
        }

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        featureList.clearFeatures();

        sensorBindings.clear();
        rotationListeners.clear();
        super.onDestroy();

        // Detaching comes last. It clears the callbacks' parent link and replaces the content with
        // an empty View.
        setActivityCallback(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (dispatchKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (dispatchKeyUp(keyCode, event)) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        // Undoes what onResume started: the screen-on flag, the timeout, orientation events and
        // each sensor binding.
        clearKeepScreenOn();
        cancelTimeout();

        if (orientationListener != null) {
            orientationListener.disable();
        }

        for (SensorBinding binding : sensorBindings) {
            getSensorManager().unregisterListener(binding.listener);
        }

        resumed = false;

        super.onPause();

        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.onActivityPaused(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes not issued by requestPermissionsWithCallback are ignored. A matching callback is
        // removed before it runs, so it fires at most once.
        if (permissionCallbacks.containsKey(requestCode)) {
            PermissionCallback callback = permissionCallbacks.remove(requestCode);
            callback.onPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        keepScreenOn();
        scheduleTimeout();

        // The listener is created once and reused; later resumes only enable it again.
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when
                    // the device lies roughly flat.
                    if (orientation < 0 || orientation >= 360) {
                        return;
                    }

                    // Hysteresis: the raw angle must lie at least 75 degrees from the current
                    // snapped rotation, measured the short way around the circle. With
                    // screenRotation 0, raw 60 is ignored. Raw 350 gives min(350, 10) = 10 and is
                    // also ignored. Raw 100 gives 100 and goes on to be snapped.
                    int delta = Math.abs(screenRotation - orientation);
                    if (Math.min(delta, 360 - delta) < 75) {
                        return;
                    }

                    // Snap the raw orientation to the nearest quarter turn
                    if (orientation < 45) {
                        orientation = 0;
                    } else if (orientation < 135) {
                        orientation = 90;
                    } else if (orientation < 225) {
                        orientation = 180;
                    } else if (orientation < 315) {
                        orientation = 270;
                    } else {
                        // The range 315..359 wraps back to 0. For example, raw 100 snaps to 90 and
                        // raw 300 snaps to 270.
                        orientation = 0;
                    }

                    screenRotation = orientation;

                    // Takes the display rotation index times -90 and passes it through
                    // ViewUtils.normalizeAngleInt with bounds 0 and 360.
                    int defaultDisplayRotation =
                            ViewUtils.normalizeAngleInt(-90 * getWindowManager().getDefaultDisplay().getRotation(), 0, 360);

                    // With the display at rotation 0 the offset is 0, so a snapped 90 is reported
                    // as 90.
                    int relativeRotation = screenRotation - defaultDisplayRotation;

                    // Listeners are called only when the relative rotation actually changes.
                    if (displayRotation != relativeRotation) {
                        displayRotation = relativeRotation;
                        notifyRotationListeners(displayRotation);
                    }
                }
            };
        }

        orientationListener.enable();

        for (SensorBinding binding : sensorBindings) {
            // Each binding registers its own listener for its own sensor at its own sampling
            // period, given in microseconds.
            getSensorManager().registerListener(binding.listener, binding.sensor, binding.samplingPeriodUs);
        }

        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.onActivityResumed(this);
    }

    public final void notifyRotationListeners(int newRotation) {
        for (RotationListener listener : rotationListeners) {
            listener.onRotationChanged(newRotation);
        }
    }

    /**
     * Queues applyScreenBrightness through UiThreads.postToMain. If one is already queued, nothing
     * new is posted. The runnable clears the field before applying, so changes made after that
     * post again.
     */
    public final void postPendingRunnable() {
        if (pendingRunnable != null) {
            return;
        }

        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                pendingRunnable = null;
                applyScreenBrightness();
            }
        };

        UiThreads.postToMain(pendingRunnable);
    }

    @Override
    public <T extends ContextFeature> T getFeature(Class<T> cls) {
        final T feature = getLocalFeature(cls);

        if (feature != null) {
            return feature;
        }

        // Falls back to the application-level host found from getApplication().
        return findHostContext().getFeature(cls);
    }

    public <T extends ContextFeature> T getLocalFeature(final Class<T> cls) {
        if (cls == null) {
            return null;
        }

        return featureList.findFeatureByClass(cls);
    }

    public void removeActivityResultListener(ActivityResultListener l) {
        activityResultListeners.remove(l);
    }

    public void requestPermissionsWithCallback(String[] permissions, PermissionCallback callback) {
        // Each call gets a fresh code from the counter, so overlapping requests keep separate
        // callbacks.
        int requestCode = requestCounter.incrementAndGet();
        permissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public boolean addFeature(ContextFeature feature) {
        if (feature == null) {
            return false;
        }

        // Features are stored on the application-level host, not in featureList.
        return findHostContext().addFeature(feature);
    }

    @Override
    public boolean removeFeature(ContextFeature feature) {
        return findHostContext().removeFeature(feature);
    }

    public void setActivityCallback(ActivityCallbacks activityCallbacks) {
        // Setting the same object again does nothing, so it is not re-parented or resumed twice.
        if (this.activityCallback == activityCallbacks) {
            return;
        }

        final ActivityCallbacks oldActivityCallback = this.activityCallback;

        if (oldActivityCallback != null) {
            // The outgoing callbacks lose their parent link before the new ones take over.
            oldActivityCallback.setParent(null);
        }

        this.activityCallback = activityCallbacks;

        if (this.activityCallback != null) {
            // The new callbacks supply the content view and get rootLink as their parent. If the
            // activity is already resumed, onActivityResumed is sent now, because onResume has
            // already run.
            setContentView(this.activityCallback.getContentView());
            this.activityCallback.setParent(rootLink);

            if (resumed) {
                this.activityCallback.onActivityResumed(this);
            }
        } else {
            // Without callbacks the window shows an empty View.
            setContentView(new View(this));
        }
    }

    public void setButtonBrightness(float buttonBrightness) {
        this.buttonBrightness = buttonBrightness;
        // Button brightness is applied immediately, unlike screen brightness, which goes through
        // the posted runnable.
        this.applyButtonBrightness();
    }

    public void setButtonBrightnessMode(BrightnessMode buttonBrightnessMode) {
        this.buttonBrightnessMode = buttonBrightnessMode;
        this.applyButtonBrightness();
    }

    /**
     * Showing while already shown, or hiding while already hidden, does nothing. The animated flag
     * chooses a fade over an instant show or hide.
     */
    public void setFadeVisible(boolean visible, boolean animated) {
        if (visible) {
            if (fadeOverlay == null) {
                fadeOverlay = new FadeOverlay(this);

                if (animated) {
                    fadeOverlay.fadeIn();
                } else {
                    fadeOverlay.show();
                }
            }
        } else if (fadeOverlay != null) {
            if (animated) {
                fadeOverlay.fadeOut();
            } else {
                fadeOverlay.hide();
            }

            fadeOverlay = null;
        }
    }

    public void setScreenBrightness(float screenBrightness) {
        this.screenBrightness = screenBrightness;
        // Several changes in a row cost only one window update, because postPendingRunnable
        // coalesces them.
        this.postPendingRunnable();
    }

    public void setScreenBrightnessMode(BrightnessMode screenBrightnessMode) {
        this.screenBrightnessMode = screenBrightnessMode;
        this.postPendingRunnable();
    }

    public void setTimeoutMs(int timeoutMs) {
        // Restarts the screen-on countdown with the new value; a value of 0 clears the flag at
        // once.
        this.timeoutMs = timeoutMs;

        keepScreenOn();
        scheduleTimeout();
    }

    /**
     * Each call drops any pending timeout before deciding again, so every interaction restarts the
     * full delay. With timeoutMs 30000, the screen stays on until 30 s pass without
     * onUserInteraction, and then the message clears the flag.
     */
    public final void scheduleTimeout() {
        if (timeoutHandler == null) {
            // The callback holds the activity only weakly, so a queued timeout does not keep a
            // finished activity strongly reachable.
            timeoutHandler = new Handler(
                Looper.getMainLooper(),
                new WeakHandlerCallback(this)
            );
        }

        timeoutHandler.removeCallbacksAndMessages(null);

        // A value of 0 means no keep-on at all, so the flag that keepScreenOn just set is dropped
        // right away.
        if (timeoutMs == 0) {
            clearKeepScreenOn();
        }

        // Integer.MAX_VALUE keeps the screen on without a timeout
        if (timeoutMs == 0 || timeoutMs == Integer.MAX_VALUE) {
            return;
        }

        // The message carries no data; WeakHandlerCallback reacts the same way to any message.
        timeoutHandler.sendEmptyMessageDelayed(0, timeoutMs);
    }

    @Override
    public void onTrimMemory(int level) {

        final ActivityCallbacks activityCallbacks = getActivityCallback();

        if (activityCallbacks != null) {
            // The callbacks get the trim level before the platform handles it.
            activityCallbacks.onActivityTrimMemory(this, level);
        }

        super.onTrimMemory(level);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key press sets the flag again and restarts the countdown.
        keepScreenOn();
        scheduleTimeout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        dispatchWindowFocusChanged(hasFocus);
    }

    /**
     * Describes one sensor listener registration. Its fields are read as they stand at each resume
     * and pause.
     */
    public static class SensorBinding {
        public Sensor sensor;
        public int samplingPeriodUs;
        public SensorEventListener listener;
    }

    /**
     * Dim full-screen layer whose content is a black View at partial alpha.
     */
    public class FadeOverlay extends Overlay {
        public FadeOverlay(Context context) {
            super(context, true);

            View view = new View(context);

            view.setBackgroundColor(Color.argb(Math.round(158.1f), 0, 0, 0));

            setContentView(view);
        }

        /**
         * Animates the content alpha from 1 to 0 and passes a runnable that hides the overlay.
         */
        public void fadeOut() {
            ViewUtils.startFade(
                getContentView(),
                1.0f, 0.0f,
                ViewUtils.getScaledDuration(2),
                true,
                new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
        }

        /**
         * Shows the overlay, then animates the content alpha from 0 to 1.
         */
        public void fadeIn() {
            show();

            ViewUtils.startFade(
                getContentView(),
                0.0f, 1.0f,
                ViewUtils.getScaledDuration(2),
                false,
                null
            );
        }
    }

    /**
     * Handles the timeout message by clearing keep-screen-on and any remaining timeout messages,
     * provided the activity still exists. Returning true marks the message as handled.
     */
    public static class WeakHandlerCallback implements Handler.Callback {
        public final WeakReference<HostActivity> hostRef;

        public WeakHandlerCallback(HostActivity host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public boolean handleMessage(Message msg) {
            HostActivity host = hostRef.get();

            if (host != null) {
                host.clearKeepScreenOn();
                host.cancelTimeout();
            }

            return true;
        }
    }


    /**
     * MANUAL clamps to 0.08..1, so 0.02 becomes 0.08 and 3 becomes 1. SYSTEM writes -1 to use the
     * user's setting. The window is updated only when the value changes.
     */
    public final void applyScreenBrightness() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();

        float value = attrs.screenBrightness;

        switch (screenBrightnessMode) {
            case MANUAL:
                value = Math.max(0.08f, Math.min(screenBrightness, 1.0f));
                break;

            case SYSTEM:
                value = -1.0f;
                break;
        }

        if (Float.compare(attrs.screenBrightness, value) != 0) {
            attrs.screenBrightness = value;
            window.setAttributes(attrs);
        }
    }
}
