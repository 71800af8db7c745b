/*
 * Declares navigation to a named anchor with arguments, an animation flag and a completion
 * callback.
 */
package app.context.weak;

public interface Navigator {
    boolean navigate(String anchor, Object args, boolean animate, final Runnable onComplete);
}
