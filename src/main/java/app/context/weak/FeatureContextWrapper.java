/*
 * Context wrapper that can hold its own features but otherwise sends feature storage and lookup to
 * the nearest FeatureHost. findHostContext walks a context chain through parent activities,
 * applications and wrapper base contexts until it meets a host. Lookups search the local list,
 * then the host behind the base context, then the application-level host. Adds and removes go to
 * the application-level host and touch the local list only when that host turns out to be this
 * wrapper.
 */
package app.context.weak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.evlerio.core.app.AppWrapper;

import app.util2.WidgetInflater;

public class FeatureContextWrapper extends WeakContextWrapper2 implements FeatureHost {
    public final FeatureList features = new FeatureList();

    public LayoutInflater layoutInflater = null;

    public FeatureContextWrapper(final Context context) {
        super(context);
    }

    // Walks up the context chain until a feature host is found
    public static FeatureHost findHostContext(Context context) {
        // The walk stops at the first FeatureHost, so a BaseApplication or HostActivity is
        // returned before the Application or Activity branches apply. A plain Application resolves
        // to AppWrapper.get(), and a context that is not a wrapper ends the walk with null.
        while (context != null && !(context instanceof FeatureHost)) {
            if (context instanceof Application) {
                return AppWrapper.get();
            } else if (context instanceof Activity) {
                final Activity activity = (Activity) context;

                if (activity.getParent() != null) {
                    // A child activity defers to its parent activity; a top-level one defers to
                    // its application.
                    context = activity.getParent();
                } else {
                    context = activity.getApplication();
                }
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        }

        return (FeatureHost) context;
    }

    @Override
    public boolean addFeature(ContextFeature feature) {
        if (feature == null) {
            return false;
        }

        final FeatureHost hostContext = getHostContext();

        // If the lookup lands on this wrapper, storing locally avoids calling addFeature on itself
        // in an endless loop.
        if (hostContext == this) {
            return addLocalFeature(feature);
        }

        return hostContext.addFeature(feature);
    }

    @Override
    public <T extends ContextFeature> T getFeature(Class<T> cls) {
        T feature = getLocalFeature(cls);

        if (feature == null) {
            final FeatureHost baseHost = findHostContext(getBaseContext());

            // Skipping this wrapper keeps getFeature from recursing into itself; the same check
            // guards the application-level lookup below.
            if (baseHost != null && baseHost != this) {
                feature = baseHost.getFeature(cls);
            }

            if (feature == null) {
                final FeatureHost hostContext = getHostContext();

                if (hostContext != null && hostContext != this) {
                    feature = hostContext.getFeature(cls);
                }
            }
        }

        return feature;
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
        final FeatureHost hostContext = getHostContext();

        // Same self check as addFeature, so removal never calls back into this method.
        if (hostContext == this) {
            return removeLocalFeature(feature);
        }

        return hostContext.removeFeature(feature);
    }

    public LayoutInflater getCachedLayoutInflater() {
        if (layoutInflater != null) {
            return layoutInflater;
        }

        // Calling super here keeps the lookup from re-entering this class's getSystemService
        // override.
        final LayoutInflater baseInflater = (LayoutInflater) super.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (baseInflater == null) {
            // The fallback inflater is created anew on each call.
            return new WidgetInflater(this);
        }

        return baseInflater.cloneInContext(this);
    }


    public final FeatureHost getHostContext() {
        // Starts from the application context, so the result is the application-level host rather
        // than the nearest one in the base chain.
        return findHostContext(getApplicationContext());
    }

    public <T extends ContextFeature> T getLocalFeature(Class<T> cls) {
        if (cls == null) {
            return null;
        }

        return features.findFeatureByClass(cls);
    }

    public boolean addLocalFeature(ContextFeature feature) {
        return features.bringToFront(feature);
    }

    public boolean removeLocalFeature(ContextFeature feature) {
        return features.removeFeature(feature);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
