package app.image.render;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * A page drawable whose text can be selected: ranges to rectangles and points.
 */
public interface PageSelectable {

    boolean isSelectable();

    Rect[] getRectsFor(RangeRequest range);

    Point getPointAt(RangeRequest range);

    Point getPointFor(RangeRequest range);
}
