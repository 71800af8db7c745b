/*
 * Application base that is also the top-level feature host. It keeps an app-wide feature list and
 * exposes the single instance through a static field set during construction. It also answers
 * LAYOUT_INFLATER_SERVICE requests with an inflater bound to itself.
 */
package app.context.weak;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;

import com.evlerio.core.app.AppWrapper;

import app.util2.WidgetInflater;

public abstract class BaseApplication extends Application implements FeatureHost {

    /**
     * Assigned in the constructor, so it stays null until the application object has been created.
     */
    public static BaseApplication instance = null;
    public final FeatureList features = new FeatureList();
    public LayoutInflater layoutInflater = null;

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public BaseApplication() {
        super();
        instance = this;
        new AppWrapper(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the field when it is set. Otherwise it returns a clone of the platform inflater
     * bound to this application, or a new WidgetInflater when the platform gives none. Calling
     * super.getSystemService keeps the lookup from re-entering the override below.
     */
    public LayoutInflater getCachedLayoutInflater() {
        if (layoutInflater != null) {
            return layoutInflater;
        }

        final LayoutInflater baseInflater = (LayoutInflater) super.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (baseInflater == null) {
            return new WidgetInflater(this);
        }

        return baseInflater.cloneInContext(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ContextFeature> T findFeature(final Class<T> cls) {
        if (cls == null) {
            return null;
        }

        // FeatureList returns the first entry assignable to cls, which is the most recently added
        // matching feature.
        return features.findFeatureByClass(cls);
    }

    @Override
    public boolean addFeature(ContextFeature feature) {
        // Re-adding a feature that is already present moves it to the front instead of duplicating
        // it.
        return features.bringToFront(feature);
    }

    @Override
    public <T extends ContextFeature> T getFeature(final Class<T> cls) {
        return findFeature(cls);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getCachedLayoutInflater();
        }

        return super.getSystemService(name);
    }

    @Override
    public boolean removeFeature(ContextFeature feature) {
        return features.removeFeature(feature);
    }
}
