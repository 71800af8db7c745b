package reader.overlay;

import app.context.weak.ContextFeature;

/**
 * An overlay that can be shown or hidden, offset on three sides and limited to a visible height.
 */
public interface PageOverlay extends ContextFeature {
    int getPaddingBottom();

    void hide();

    void setOffsets(int left, int top, int bottom);

    void setVisibleHeight(int height);

    void show();
}
