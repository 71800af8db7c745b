package app.core.view;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A view that an Overlay places beside an anchor view. Its gravity names the side of the anchor it
 * sits on; its indicator (a point inside the view, by default the centre) is shifted by the
 * indicator offset so that it still points at the anchor after the view was moved to fit.
 */
public class AnchoredView extends FrameLayout {
    public int gravity = Gravity.CENTER;
    public int indicatorOffset = 0;

    public AnchoredView(Context context) {
        super(context);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public Point getIndicatorPosition() {
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    public int getIndicatorOffset() {
        return indicatorOffset;
    }

    public void setIndicatorOffset(int offset) {
        if (indicatorOffset != offset) {
            indicatorOffset = offset;
            invalidate();
        }
    }
}
