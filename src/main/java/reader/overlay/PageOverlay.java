package reader.overlay;

import app.context.weak.ContextFeature;

/**
 * An overlay that can be shown or hidden, and whose colour can be set or animated.
 */
public interface PageOverlay extends ContextFeature {
    int getPaddingBottom();

    void hide();

    void animateOverlayColor(int fromColor, int toColor, int duration);

    void setOverlayColor(int overlayColor);

    void show();
}
