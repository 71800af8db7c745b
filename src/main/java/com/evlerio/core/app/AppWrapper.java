package com.evlerio.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import app.context.weak.ContextFeature;
import app.context.weak.FeatureHost;
import app.context.weak.FeatureList;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application as seen by the rest of the code. Built once in the Application's constructor, it
 * tracks the app's activities, knows the top one, and reports the app's running state:
 * UNDERGROUND with no activity, BACKGROUND with activities but none started, FOREGROUND while one
 * is started. Feature lookups go to the application's own host.
 */
public class AppWrapper extends ContextWrapper implements FeatureHost {

    public enum RunningState {
        UNDERGROUND,
        BACKGROUND,
        FOREGROUND
    }

    public interface RunningStateListener {
        void onRunningStateChanged(AppWrapper app, RunningState oldState, RunningState newState);
    }

    public static AppWrapper instance = null;

    public final Application application;
    /**
     * Created activities, oldest first; the last one is the top activity.
     */
    public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    public final CopyOnWriteArrayList<RunningStateListener> runningStateListeners = new CopyOnWriteArrayList<>();
    /**
     * Used only when the application is not a FeatureHost itself.
     */
    public final FeatureList features = new FeatureList();
    public RunningState runningState = RunningState.UNDERGROUND;
    public int startedCount = 0;

    public AppWrapper(Application application) {
        super(application);
        this.application = application;
        instance = this;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(new WeakReference<>(activity));
                updateRunningState();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                moveToTop(activity);
                updateRunningState();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount = Math.max(0, startedCount - 1);
                updateRunningState();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
                updateRunningState();
            }
        });
    }

    public static AppWrapper get() {
        return instance;
    }

    public static AppWrapper getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static FeatureHost getFeatureContext() {
        return instance;
    }

    public Activity getTopActivity() {
        Iterator<WeakReference<Activity>> it = activities.descendingIterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public RunningState getRunningState() {
        return runningState;
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void addRunningStateListener(RunningStateListener listener) {
        runningStateListeners.addIfAbsent(listener);
    }

    public void removeRunningStateListener(RunningStateListener listener) {
        runningStateListeners.remove(listener);
    }

    public final void moveToTop(Activity activity) {
        removeActivity(activity);
        activities.add(new WeakReference<>(activity));
    }

    public final void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    public final void updateRunningState() {
        RunningState newState;
        if (startedCount > 0) {
            newState = RunningState.FOREGROUND;
        } else if (!activities.isEmpty()) {
            newState = RunningState.BACKGROUND;
        } else {
            newState = RunningState.UNDERGROUND;
        }
        if (newState == runningState) {
            return;
        }
        RunningState oldState = runningState;
        runningState = newState;
        for (RunningStateListener listener : runningStateListeners) {
            listener.onRunningStateChanged(this, oldState, newState);
        }
    }

    public final FeatureHost applicationHost() {
        return application instanceof FeatureHost ? (FeatureHost) application : null;
    }

    @Override
    public boolean addFeature(ContextFeature feature) {
        FeatureHost host = applicationHost();
        return host != null ? host.addFeature(feature) : features.bringToFront(feature);
    }

    @Override
    public <T extends ContextFeature> T getFeature(Class<T> cls) {
        FeatureHost host = applicationHost();
        return host != null ? host.getFeature(cls) : features.findFeatureByClass(cls);
    }

    @Override
    public boolean removeFeature(ContextFeature feature) {
        FeatureHost host = applicationHost();
        return host != null ? host.removeFeature(feature) : features.removeFeature(feature);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
