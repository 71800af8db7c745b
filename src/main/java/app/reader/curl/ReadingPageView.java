/*
 * Declares, as one interface, the operations a reading page view must offer on top of
 * ThemeProvider and ReaderView: page turning and seeking, selection, brightness, menu, bookmark,
 * theme and reading-task calls. It has no state or method bodies, so every implementation supplies
 * all of them, and callers holding a ReadingPageView reach both parent types' methods through it.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evlerio.core.app.BrightnessMode;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.reading.DocPageLayout;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.util2.ValueCallback2;
import app.util3.annotation.AnnotationSink;
import app.bookshelf.model.ReadingBook;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.ImageDrawable;
import app.image.render.JsonDrawable;
import app.image.render.PageCallback;
import reader.cloudconfig.TaskConfig;
import app.core.scope.PageTrackNode;
import reader.overlay.ThemeProvider;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implementations must also fulfil ThemeProvider and ReaderView, so any ReadingPageView can be
 * passed wherever either of those types is expected.
 */
public interface ReadingPageView extends ThemeProvider, ReaderView {
    /**
     * Takes the anchor as a JsonDrawable, while jumpToAnchor takes a String href and pageIndexOf a
     * long, so a caller uses whichever method matches the anchor form it holds.
     */
    void goToAnchor(JsonDrawable anchor);

    boolean isEyeSavingMode();

    boolean isLayoutReady();

    int getPageCount();

    void turnPage();

    int getCurrentPageIndex();

    boolean isPageTurning();

    void stopAnimation();

    boolean isReadyToDraw();

    /**
     * Returns nothing; the exported result goes to the AnnotationSink passed in, with background
     * colors supplied as a map of Serializable values keyed by String.
     */
    void exportAnnotation(String uuid, Map<String, Serializable> bgColors, AnnotationSink sink);

    /** The view of the page offset pages from the page shown (0: the page shown). */
    PageView getPageView(int offset);

    /** Turns to the previous page, from a tap or swipe at the point, in the page animation mode. */
    void pageUp(PointF point, Runnable onComplete, Runnable onCancel);

    /** Turns to the next page, from a tap or swipe at the point, in the page animation mode. */
    void pageDown(PointF point, Runnable onComplete, Runnable onCancel);

    void onPageSettled();

    void postOnUi(Runnable task);

    void setLeftHandMode(boolean leftHand);

    @Override
    Document2 getDocument();

    ReadingBook getReadingBook();

    boolean isSelectionActive();

    float getScreenBrightness();

    BrightnessMode getScreenBrightnessMode();

    float[] getScreenBrightnessRange();

    boolean isLeftHandMode();

    boolean isZooming();

    void setKeepScreenOn(boolean keepScreenOn);

    @Override
    void setCallback(PageCallback readingFeature);

    Rect getVisibleBounds();

    void refreshSelection();

    void setScreenBrightness(float brightness);

    void setScreenBrightnessMode(BrightnessMode mode);

    void startTouchTracking();

    void stopTouchTracking();

    ReaderFeature getReaderFeature();

    void goToChapter(Chapter chapter);

    void scrollToPage(int pageIndex);

    PageTrackNode getTrackNode();

    int getFirstVisiblePage();

    int getLastVisiblePage();

    int getPageWidth();

    void clearSelection();

    void stopAutoScroll();

    /**
     * Takes the offset as a long, unlike the int page indexes used by scrollToPage and
     * setCurrentPage.
     */
    void seekToOffset(long pageOffset, int mode);

    boolean isScrollingY();

    boolean isPageMoving();

    void setReadingTheme(ReadingTheme theme);

    boolean hasPageAt(int direction, int offset);

    void jumpToAnchor(String href);

    boolean isTextSelectable();

    void reportShown(String id, PageTrackNode node);

    /**
     * Returns the same PageAnimationMode type as getPageTurnMode.
     */
    PageAnimationMode getPageAnimationMode();

    void setTextSelectable(boolean value);

    void setPageSwipeEnabled(boolean canSwipe);

    boolean isPageLocked();

    DocPageLayout getPageLayout();

    ContentSource getPageMark();

    void addBookmark(ContentSource content);

    boolean isSeamlessMode();

    void setCurrentPage(int pageIndex);

    boolean isClosed();

    void selectAll();

    void relayoutPages();

    void setFontSize(int fontSize);

    void onReadingPrefsChanged();

    int getPageIndexAtY(float y);

    boolean isRightToLeft();

    boolean isChapterStart();

    /** Whether text is shown in traditional Chinese characters. */
    boolean isTraditionalChinese();

    boolean isDocumentOpen();

    boolean isPageSelected(int pageIndex);

    void refreshPages();

    int pageIndexOf(long anchor);

    /**
     * Returns the same task type that setReadingTask accepts.
     */
    TaskConfig.ReadingTask getReadingTask(boolean isNext);

    PageView getCurrentPageView();

    void releasePages();

    void requestShowMenu();

    void resetPages();

    boolean isPageTurnEnabled();

    boolean isBookmarkVisible();

    boolean isMenuVisible();

    void hideMenu();

    void setMenuVisible(boolean visible);

    ReadingTheme getReadingTheme();

    void setPageTurnEnabled(boolean canPageTurn);

    boolean isCoverPage();

    void setEyeSavingMode(boolean eyeSaving);

    /**
     * Takes a TouchHandler, the same type that removePageListener accepts.
     */
    void setTouchHandler(TouchHandler handler);

    /**
     * Accepts the TaskConfig.ReadingTask type that getReadingTask returns, plus a boolean settle
     * flag.
     */
    void setReadingTask(TaskConfig.ReadingTask task, boolean settle);

    boolean containsText(String text);

    double getProgress();

    void setStatusBarVisible(boolean visible);

    ReadingPrefs getReadingPrefs();

    @Deprecated
    View createPageView(Context context);

    boolean inNightMode();

    boolean isPageVisible(int pageIndex);

    void clearCache();

    void onTaskStateShown(String taskStatusKey);

    Rect getContentBounds();

    Drawable getPageBackground();

    /**
     * Unlike addBookmark, which returns nothing, this reports a boolean result to the caller.
     */
    boolean removeBookmark(ContentSource content);

    Rect getContentRect();

    ImageDrawable getCurrentPageDrawable();

    boolean supportAdUnlock();

    boolean isPageBookmarked(ContentSource content);

    /**
     * Gives its Boolean outcome through the callback instead of a return value, so callers must
     * handle the result inside ValueCallback2.
     */
    void addToBookshelf(ValueCallback2<Boolean> callback);

    boolean supportWaitToUnlock();

    void removePageListener(TouchHandler listener);

    PageAnimationMode getPageTurnMode();

    /**
     * Selects chapter items by a long chapter index and returns them as a List of FictionItem.
     */
    List<FictionItem> getChapterItems(long chapterIndex);
}
