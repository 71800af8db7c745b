/*
 * Contract for contexts that store features, look them up by class and expose their Context.
 */
package app.context.weak;

import android.content.Context;

public interface FeatureHost {
    boolean addFeature(ContextFeature feature);

    <T extends ContextFeature> T getFeature(Class<T> cls);

    boolean removeFeature(ContextFeature feature);

    Context getContext();
}
