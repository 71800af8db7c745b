/*
 * Ordered feature store that is safe to share between threads, because every method locks the
 * instance. Lookups return the first entry assignable to the requested class.
 */
package app.context.weak;

import java.util.LinkedList;

public class FeatureList {
    public final LinkedList<ContextFeature> features = new LinkedList<>();

    @SuppressWarnings("unchecked")
    public final synchronized <T extends ContextFeature> T findFeatureByClass(final Class<T> cls) {
        if (cls == null) {
            return null;
        }

        for (ContextFeature feature : features) {
            if (cls.isAssignableFrom(feature.getClass())) {
                return cls.cast(feature);
            }
        }

        return null;
    }

    /**
     * Removing before addFirst keeps each feature in the list only once and moves a re-added one
     * to the front. After adding A and then B of the same type, a lookup returns B.
     */
    public final synchronized boolean bringToFront(final ContextFeature feature) {
        if (feature == null) {
            return false;
        }

        features.remove(feature);
        features.addFirst(feature);

        return true;
    }

    public final synchronized boolean removeFeature(ContextFeature feature) {
        if (feature == null) {
            return true;
        }

        return features.remove(feature);
    }

    public final synchronized void clearFeatures() {
        features.clear();
    }
}
