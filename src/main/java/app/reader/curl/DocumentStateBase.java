package app.reader.curl;

import android.content.res.Configuration;

import com.evlerio.reader.ui.reading.ReadingPrefs;

import app.image.render.ContentSource;

/**
 * The state a reading controller keeps beside its document (ReaderPageBase.createDocumentState).
 */
public abstract class DocumentStateBase {
    /** The controller that keeps this state; ReaderPageBase sets it once it has created it. */
    public ReaderPageBase page = null;
    public boolean pageTurnEnabled = true;

    /** Whether pages may be flipped with the page curl. */
    public boolean canFlipPage() {
        return true;
    }

    public int getPageCount() {
        return page.getTotalPages();
    }

    /** The book's own reading prefs. */
    public ReadingPrefs getPrefs() {
        return page.book.getPrefsHolder().getPrefs();
    }

    /** The reader's settings. */
    public ReadingPrefs getReadingPrefs() {
        return page.readingPrefs;
    }

    public boolean isLandscape() {
        return page.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the format's full-page mode is on; a format without one keeps it off. */
    public boolean isEnabled() {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }

    public int getBackgroundColor() {
        return page.readingPrefs.getBackgroundColor(page.readingPrefs.currentTheme());
    }

    public boolean isAnimating() {
        return false;
    }

    public boolean isPageDrawn() {
        return page.currentPage != null;
    }

    public boolean isTextSelectable() {
        return false;
    }

    /** While false, taps and swipes turn no page. */
    public void setPageTurnEnabled(boolean enabled) {
        pageTurnEnabled = enabled;
    }

    public boolean isPageTurnEnabled() {
        return pageTurnEnabled;
    }

    /** The page shown, to come back to or to bookmark. */
    public ContentSource getPageMark() {
        return page.currentPage;
    }

    public void addBookmark(ContentSource mark) {
        page.addBookmark(mark);
    }

    public void onVisibilityChanged(boolean visible) {
    }
}
