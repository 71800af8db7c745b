package app.context.weak;

/**
 * Marker type for anything a FeatureHost can store and find by class.
 */
public interface ContextFeature {
}
