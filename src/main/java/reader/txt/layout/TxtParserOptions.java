/*
 * Builds native parser options from a text layout configuration: a page box at the origin and a
 * padding box inset by the configured padding.
 */
package reader.txt.layout;

import android.graphics.Rect;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.txtlib.DktParserOption;

public final class TxtParserOptions {
    public static DktParserOption createParserOption(TxtLayoutConfig cfg) {
        // Both page dimensions are clamped to at least 20.
        int pageWidth = Math.max(cfg.width, 20);
        int pageHeight = Math.max(cfg.height, 20);
        Rect padding = cfg.getPadding();

        DktParserOption option = new DktParserOption();
        option.mPageBox = new DkBox();
        option.mPageBox.mX0 = 0;
        option.mPageBox.mY0 = 0;
        option.mPageBox.mX1 = pageWidth;
        option.mPageBox.mY1 = pageHeight;
        option.mPaddingBox = new DkBox();
        // The padding box is inset from each edge, e.g. width 600 with left 20 and right 30 gives
        // x from 20 to 570.
        option.mPaddingBox.mX0 = padding.left;
        option.mPaddingBox.mY0 = padding.top;
        option.mPaddingBox.mX1 = pageWidth - padding.right;
        option.mPaddingBox.mY1 = pageHeight - padding.bottom;
        option.mMeasureType = 0;
        option.mBleed = cfg.bleed;

        return option;
    }
}
