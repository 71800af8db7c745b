/*
 * A link in a handler chain, with its parent, owning host, root flag, and back and menu hooks.
 */
package app.context.weak;

public interface ActivityLink{
    ActivityLink getParent();

    FeatureHost getContext();

    boolean isRoot();

    boolean handleBack(ActivityCallbacks callbacks);

    boolean hideMenu(ActivityCallbacks callbacks);

    boolean showMenu(ActivityCallbacks callbacks);


}
