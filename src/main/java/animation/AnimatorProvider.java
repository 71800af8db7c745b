/*
 * Supplies a touch-style controller and an animator controller for whatever it wraps.
 */
package animation;

import miuix.animation.ITouchStyle;

public interface AnimatorProvider {

    ITouchStyle getTouchStyle();

    AnimatorController getAnimator();
}
