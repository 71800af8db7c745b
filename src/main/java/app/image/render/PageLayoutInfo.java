package app.image.render;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * How pages are drawn (alias app.domain.document.DocPageOptions): colours, the page background
 * and the status line. Changing it redraws pages without laying them out again.
 */
public class PageLayoutInfo {
    public int textColor = 0xff333333;
    public int nightColor = 0xff999999;
    /** The page background colour; 0 means unset. */
    public int backgroundColor = 0;
    /** The page background. */
    public Drawable drawable = null;
    public boolean chsToCht = false;
    public boolean optimizeForNight = false;
    public boolean optimizeForDarkBackground = false;
    public boolean alpha = false;
    public boolean failed = false;
    public boolean placeholder = false;
    public int footerHeight = 0;
    public int statusTextSize = 0;
    /** The status line shows the chapter title. */
    public boolean showChapterTitle = false;
    public Rect bounds = null;

    public PageLayoutInfo() {
    }

    public PageLayoutInfo(PageLayoutInfo other) {
        textColor = other.textColor;
        nightColor = other.nightColor;
        backgroundColor = other.backgroundColor;
        drawable = other.drawable;
        chsToCht = other.chsToCht;
        optimizeForNight = other.optimizeForNight;
        optimizeForDarkBackground = other.optimizeForDarkBackground;
        alpha = other.alpha;
        failed = other.failed;
        placeholder = other.placeholder;
        footerHeight = other.footerHeight;
        statusTextSize = other.statusTextSize;
        showChapterTitle = other.showChapterTitle;
        bounds = other.bounds == null ? null : new Rect(other.bounds);
    }

    public PageLayoutInfo copy() {
        return new PageLayoutInfo(this);
    }
}
