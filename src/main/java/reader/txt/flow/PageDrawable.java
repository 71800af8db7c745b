/*
 * Draws one page of a reading document, either a fixed-layout page scaled to the view with
 * per-page crop margins or a flowing-text page laid out at the view size. The constructor submits
 * a page load to the engine with this object as listener; onPageReady acquires the page, works out
 * the page number, queues a first render and posts to the main thread to set attached. drawContent
 * then draws bitmap tiles from the shared cache, swapping currentTile and nextTile and queueing
 * sharper renders through renderTile, whose callbacks paint the page with drawPage and release the
 * page again. Selection queries wait for the page, then map text boxes between page units and view
 * pixels through computeScale and getPageCrop; cancelLoad undoes the acquire, the tiles and the
 * engine registrations.
 */
package reader.txt.flow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;

import com.evlerio.kernel.DkArgbColor;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.DkRenderInfo;
import com.evlerio.kernel.DkUtils;
import com.evlerio.kernel.pdflib.DkpFlowParserOption;
import com.evlerio.kernel.pdflib.DkpPage;
import com.evlerio.kernel.pdflib.DkpPageEx;

import com.evlerio.core.diagnostic.Logger;
import app.util2.UiThreads;
import app.image.render.BitmapCache;
import app.image.render.BitmapCache.CacheEntry;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageSelectable;
import app.image.render.PageView;
import app.image.render.RangeRequest;
import app.image.render.RenderEngine;
import app.image.render.Toc;

import java.util.Arrays;
import java.util.Comparator;

public class PageDrawable extends PageDrawableBase implements PageView, PageSelectable, PageLoadListener {
    public final DrawableListener listener;
    public final TextFlow engine;
    /**
     * Render options; tiles are checked against it by identity in drawContent, so setSettings with
     * a new object makes every held tile stale.
     */
    public ReaderPageRender settings = null;
    /**
     * Starts as the handle returned by engine.submit and is replaced by the one passed to
     * onPageReady; its cancelled state drives isLoading, isTaskDone and waitUntilReady.
     */
    public PageTask pageTask = null;
    /**
     * Names this page's content: it is the cache key for tiles and supplies the start and end
     * anchors used for flow pages and selections.
     */
    public final FictionManager pageRef;
    public final BitmapCache tileCache;

    /**
     * Set to true by onPageReady right after it acquires the page and to false on cancellation;
     * releaseIfLoading releases the page only while it is true, so it marks that the acquire from
     * onPageReady is still held.
     */
    public boolean loading = false;
    /**
     * Set on the main thread by the runnables posted from onPageReady and onPageLoadCancelled;
     * until then drawContent draws only the placeholder, and cancelLoad leaves the release to the
     * posted runnable.
     */
    public boolean attached = false;
    /**
     * Zero-based index from the engine, -1 until known; the footer shows it plus one.
     */
    public long pageNumber = -1;
    /**
     * Header text, null until drawContent fills it once; an empty string (set for cancelled or
     * empty pages) keeps the chapter title from being drawn.
     */
    public String leftText = null;
    /**
     * Footer text, built once the page number is known and then reused, so the total in it is the
     * page count at that moment.
     */
    public String pageLabel = null;
    /**
     * The tile drawn on screen; nextTile is a render queued for the same page that may replace it
     * once loaded.
     */
    public CacheEntry currentTile = null;
    public CacheEntry nextTile = null;

    /**
     * Must run on the UI thread. The engine gets two references, the main thread and this object:
     * onPageReady and onPageLoadCancelled drop the second, cancelLoad drops the first. The load is
     * submitted last, once every field the callbacks read is assigned.
     */
    public PageDrawable(TextFlow engine, FictionManager pageRef, ReaderPageRender settings, BitmapCache cache, DrawableListener extra) {
        Logger.get().assertTrue(isUiThread());

        this.engine = engine;
        engine.addReference(UiThreads.getMainThread());
        this.engine.addReference(this);
        // Builds this drawable's own FictionManager from the engine and the given one, so the
        // handle returned by getPageHandle is not the caller's object.
        this.pageRef = new FictionManager(this.engine, pageRef, 0);
        this.settings = settings;
        this.tileCache = cache;
        this.listener = extra;
        pageTask = this.engine.submit(this.pageRef, this);
    }


    /**
     * Page width in page units; crop fractions are multiplied by it to get offsets.
     */
    public final int getPageWidth() {
        return engine.measureWidth(pageRef);
    }

    @Override
    public LayoutConfig getPageInfo() {
        Logger.get().assertTrue(isUiThread());

        return engine.getLayoutConfig();
    }

    /**
     * Crop margins are fractions of the page size, picked by page number minus one modulo the
     * array length, so a short array repeats: with two crops, pages 1, 2 and 3 use entries 0, 1
     * and 0. Flow mode or an empty array gives an all-zero rect, which leaves coordinates
     * uncropped.
     */
    public final RectF getPageCrop() {
        if (isFixedLayoutMode()) {
            long index = getPageNumberValue() - 1;
            RectF[] margins = engine.getLayoutConfig().pageCrops;
            if (margins.length < 1)
                return new RectF();
            return margins[((int) index) % margins.length];
        }
        return new RectF();
    }

    /**
     * getPageCrop and computeScale subtract one from this value before indexing the crops.
     */
    public final long getPageNumberValue() {
        return FileExplorerView.getPageNumber(engine.getDocument().getFixedDocument(), pageRef);
    }

    public final boolean isFixedLayoutMode() {
        return engine.getLayoutConfig().isFixedLayout();
    }

    @Override
    public ContentSource getPageHandle() {
        Logger.get().assertTrue(isUiThread());

        return pageRef;
    }

    /**
     * Counterpart of acquireFixedPage2 for the same page number.
     */
    public final void releaseFixedPage2() {
        engine.getDocument().getFixedDocument().releaseFixedPage(getPageNumberValue());
    }

    @Override
    public PageLayoutInfo getSettings() {
        Logger.get().assertTrue(isUiThread());

        return settings;
    }

    /**
     * Rebuilds the position and parser option exactly as acquireFlowPage2 does, so the release
     * names the page that was acquired.
     */
    public final void releaseFlowPage2() {
        DkFlowPosition pos = FileExplorerView.toFlowPosition(pageRef.getStartAnchor());
        DkpFlowParserOption option = FileExplorerView.toParserOption(engine.getLayoutConfig());
        engine.getDocument().getFlowDocument().releaseFlowPage(pos, option);
    }

    @Override
    public boolean isFailed() {
        Logger.get().assertTrue(isUiThread());

        return false;
    }


    /**
     * Runs in the tile cache's load callback. The cached input bitmap, if any, is copied as the
     * background while holding its monitor and only if it is not recycled; with no input the tile
     * starts white. The page content is then rendered on top, a fixed page through its bounds
     * mapped to page units and scale, a flow page at the full bitmap size with the night and text
     * colour options.
     */
    public final void drawPage(Bitmap output, Bitmap input, Rect bounds, float scale) {
        if (input != null) {
            synchronized (input) {
                if (!input.isRecycled()) {
                    Canvas canvas = new Canvas(output);
                    canvas.drawBitmap(input, 0, 0, null);
                }
            }
        } else {
            output.eraseColor(Color.WHITE);
        }

        if (isFixedLayoutMode()) {
            long pageIndex = getPageNumberValue();
            DkRenderInfo renderInfo = new DkRenderInfo();
            renderInfo.mBitmap = output;
            renderInfo.mPageRect = rectToBox(bounds);
            renderInfo.mPageNum = pageIndex;
            renderInfo.mScale = scale;
            engine.getDocument().getFixedDocument().renderFixedPage(renderInfo);
        } else {
            DkFlowRenderOption option = new DkFlowRenderOption();
            option.mWidth = output.getWidth();
            option.mHeight = output.getHeight();
            option.mBitmap = output;
            option.mNightColor = new DkArgbColor(settings.nightColor);
            option.mOptimizeForNight = settings.optimizeForNight;
            option.mOptimizeForDarkBackground = settings.optimizeForDarkBackground;
            // A text colour of 0 is passed as null rather than as a fully transparent colour.
            if (settings.textColor == 0)
                option.mTextColor = null;
            else
                option.mTextColor = new DkArgbColor(settings.textColor);

            DkFlowPosition pos = FileExplorerView.toFlowPosition(pageRef.getStartAnchor());
            DkpFlowParserOption parserOption = FileExplorerView.toParserOption(engine.getLayoutConfig());
            engine.getDocument().getFlowDocument().renderFlowPage(option, pos, parserOption);
        }
    }

    @Override
    public Rect getPadding() {
        Logger.get().assertTrue(isUiThread());

        return new Rect();
    }

    /**
     * A cached entry whose match score is Integer.MAX_VALUE, the score this class treats as a full
     * match for the viewport and scale, is reused as is. Any other case acquires the page and
     * enqueues a new render; both callbacks release the page, so the acquire is balanced whether
     * the render loads or fails.
     */
    public final CacheEntry renderTile(final Rect bounds, final float scale) {
        CacheEntry result = tileCache.getIfPresent(engine, pageRef, bounds, settings, scale, getRenderTag());
        if (result != null) {
            tileCache.cancel(result);
            if (result.computeMatchScore(bounds, scale) == Integer.MAX_VALUE)
                return result;
        }

        // keep the page open until the queued render has finished with it
        if (isFixedLayoutMode())
            acquireFixedPage2();
        else
            acquireFlowPage2();

        result = tileCache.enqueue(engine, pageRef, bounds, settings, scale, getRenderTag(), new BitmapCache.EntryCallback() {
            @Override
            public void onLoaded(CacheEntry selfRef, Bitmap output, Object input) {
                drawPage(output, (Bitmap) input, bounds, scale);
                if (isFixedLayoutMode())
                    releaseFixedPage2();
                else
                    releaseFlowPage2();
            }

            @Override
            public void onFailed(CacheEntry selfRef) {
                if (isFixedLayoutMode())
                    releaseFixedPage2();
                else
                    releaseFlowPage2();
            }
        });
        tileCache.cancel(result);
        return result;
    }


    /**
     * Covers the whole page from its start to its end anchor; before the page is ready it returns
     * the default range, and SelectionRange.intersect hands back the other side unchanged when one
     * side is empty.
     */
    @Override
    public SelectionRange getSelection() {
        if (!waitUntilReady())
            return new SelectionRange();
        else
            return new SelectionRange(pageRef.getStartAnchor(), pageRef.getEndAnchor());
    }

    /**
     * Orders rects in reading order, top first and then left: a rect at top 10, left 50 sorts
     * before one at top 20, left 0, and equal top and left compare as 0.
     */
    public final void sortRects(Rect[] rects) {
        Arrays.sort(rects, new Comparator<Rect>() {
            @Override
            public int compare(Rect lhs, Rect rhs) {
                if (lhs.top > rhs.top)
                    return 1;
                else if (lhs.top < rhs.top)
                    return -1;
                else if (lhs.left > rhs.left)
                    return 1;
                else if (lhs.left < rhs.left)
                    return -1;
                else
                    return 0;
            }
        });
    }

    /**
     * Bottom-right corner of the last rect in reading order, or (0, 0) when the range has no text
     * on this page.
     */
    @Override
    public Point getSelectionEndPoint(RangeRequest range) {
        Logger.get().assertTrue(isUiThread());

        Point result = new Point();
        Rect[] rects = getTextRects2(range);
        if (rects.length < 1)
            return result;

        result.x = rects[rects.length - 1].right;
        result.y = rects[rects.length - 1].bottom;
        return result;
    }

    /**
     * Returns true once the loading flag set by onPageReady is on and the task is not cancelled. A
     * cancelled task gives false at once; otherwise the calling UI thread sleeps in 50 ms steps
     * while the engine is active and open, and gives false when it is not.
     */
    public boolean waitUntilReady() {
        Logger.get().assertTrue(isUiThread());

        // polls until the page has been laid out, the task is cancelled or the engine stops
        while (true) {
            if (isLoading())
                return true;
            if (loading || pageTask.isCancelled())
                return isLoading();
            if (engine.active && !engine.isClosed())
                try {
                    Thread.sleep(50);
                } catch (Throwable ignored) {
                }
            else return isLoading();
        }
    }

    /**
     * The page is acquired only for the text-box query and released right after. Boxes come back
     * in page units, are mapped to view pixels and sorted, so the first and last rects are where
     * the selection starts and ends.
     */
    @Override
    public Rect[] getTextRects2(RangeRequest range) {
        Logger.get().assertTrue(isUiThread());

        if (!waitUntilReady())
            return new Rect[0];
        // The requested range is clipped to this page's; it stays unchanged if either side is empty.
        SelectionRange selection = (SelectionRange) range.intersectWith(getSelection());
        if (selection.isEmpty())
            return new Rect[0];

        DkBox[] boxes = null;
        if (isFixedLayoutMode()) {
            DkpPage page = acquireFixedPage2();
            boxes = page.getTextRects(selection.getStart().resolveFixed(engine.getDocument().getFixedDocument()),
                    selection.getEnd().resolveFixed(engine.getDocument().getFixedDocument()));
            releaseFixedPage2();
        } else {
            DkpPageEx page = acquireFlowPage2();
            boxes = page.getTextRects(selection.getStart().resolveFlow(engine.getDocument().getFlowDocument()),
                    selection.getEnd().resolveFlow(engine.getDocument().getFlowDocument()));
            releaseFlowPage2();
        }

        Rect[] result = new Rect[boxes.length];
        for (int i = 0, n = result.length; i < n; ++i)
            result[i] = boxToScreenRect(boxes[i]);
        sortRects(result);
        return result;
    }

    /**
     * Top-left corner of the first rect in reading order, or (0, 0) when there is none.
     */
    @Override
    public Point getSelectionStartPoint(RangeRequest range) {
        Logger.get().assertTrue(isUiThread());

        Point result = new Point();
        Rect[] rects = getTextRects2(range);
        if (rects.length < 1)
            return result;

        result.x = rects[0].left;
        result.y = rects[0].top;
        return result;
    }

    /**
     * Reports the task's cancelled state; onLoadProgress stops invalidating once it is true.
     */
    @Override
    public boolean isTaskDone() {
        Logger.get().assertTrue(isUiThread());

        return pageTask.isCancelled();
    }

    /**
     * The readiness test that waitUntilReady and onBoundsChanged rely on.
     */
    @Override
    public boolean isLoading() {
        Logger.get().assertTrue(isUiThread());

        return !pageTask.isCancelled() && loading;
    }

    /**
     * Only fixed-layout pages react, since a flow page's viewport is the layout size and does not
     * follow the bounds. Empty bounds drop both tiles; otherwise a render is queued for the new
     * visible area when the page is ready and no tile is held or pending.
     */
    @Override
    public void onBoundsChanged(Rect bounds) {
        if (!isFixedLayoutMode())
            return;
        if (bounds.isEmpty()) {
            clearTiles();
            return;
        }

        if (!isLoading())
            return;
        if (currentTile == null && nextTile == null) {
            float scale = computeScale();
            Rect viewport = computeViewport();
            nextTile = renderTile(viewport, scale);
        }
    }

    /**
     * Tiles are dropped before the new settings are stored because drawContent compares each
     * tile's options with the settings by identity; the argument must be a ReaderPageRender.
     */
    @Override
    public void setSettings(PageLayoutInfo _settings) {
        Logger.get().assertTrue(isUiThread());

        clearTiles();
        settings = (ReaderPageRender) _settings;
        invalidateSelf();
    }

    /**
     * Converts a rect in page units to view pixels in place and returns the same object; an empty
     * new rect is returned if the page never becomes ready.
     */
    @Override
    public Rect mapRectFromBox(Rect box) {
        Logger.get().assertTrue(isUiThread());

        if (!waitUntilReady())
            return new Rect();
        Rect converted = boxToScreenRect(new DkBox(box.left, box.top, box.right, box.bottom));
        box.left = converted.left;
        box.top = converted.top;
        box.right = converted.right;
        box.bottom = converted.bottom;
        return box;
    }

    /**
     * Inverse of mapRectFromBox, also in place: view pixels to page units via rectToBox.
     */
    @Override
    public Rect mapRectToBox(Rect screen) {
        Logger.get().assertTrue(isUiThread());

        if (!waitUntilReady())
            return new Rect();

        DkBox box = rectToBox(screen);
        screen.left = (int) box.mX0;
        screen.top = (int) box.mY0;
        screen.right = (int) box.mX1;
        screen.bottom = (int) box.mY1;
        return screen;
    }

    @Override
    public boolean hasOverlay() {
        Logger.get().assertTrue(isUiThread());

        return false;
    }

    /**
     * The page is acquired here and held until releaseIfLoading. A non-negative page count gives
     * the page number now; a negative one registers a progress listener so onLoadProgress fills it
     * in. A flow page can queue its first tile at once because its viewport is the layout size; a
     * fixed page waits for the main-thread runnable, where a visible rect is known.
     */
    @Override
    public void onPageReady(PageTask task) {
        pageTask = task;

        if (isFixedLayoutMode())
            acquireFixedPage2();
        else
            acquireFlowPage2();

        if (engine.getPageCount() >= 0)
            pageNumber = getPageNumberFor(pageTask);
        else
            engine.addProgressListener(this);

        // Cancelled or empty pages get an empty header text so no chapter title is drawn for them.
        if (pageTask.isCancelled() || pageRef.isEmptyPage()) {
            leftText = "";
        } else if (!pageRef.isEmptyPage() && !isFixedLayoutMode() && nextTile == null) {
            float scale = computeScale();
            Rect viewport = computeViewport();
            nextTile = renderTile(viewport, scale);
        }

        loading = true;
        // On the main thread: marks the page attached, releases the page again if the load was
        // cancelled in the meantime, queues a fixed-layout tile when nothing is held and part of
        // the page is visible, notifies the listener and redraws.
        postToMain(new Runnable() {
            @Override
            public void run() {
                attached = true;

                if (pageTask.isCancelled()) {
                    releaseIfLoading();
                    loading = false;
                } else if (isFixedLayoutMode() && currentTile == null && nextTile == null && !getVisibleRect().isEmpty()) {
                    float scale = computeScale();
                    Rect viewport = computeViewport();
                    nextTile = renderTile(viewport, scale);
                }

                if (listener != null)
                    listener.onDetach(null, PageDrawable.this);
                invalidateSelf();
            }
        });
        // Drops the reference this object took on the engine in the constructor.
        engine.removeReference(this);
    }

    /**
     * Fixed pages report their measured size; flow pages report the layout size they were laid out
     * for.
     */
    @Override
    public int getIntrinsicHeight() {
        if (isFixedLayoutMode())
            return engine.measureHeight(pageRef);
        return engine.getLayoutConfig().height;
    }

    @Override
    public int getIntrinsicWidth() {
        if (isFixedLayoutMode())
            return engine.measureWidth(pageRef);
        return engine.getLayoutConfig().width;
    }

    @Override
    public boolean isInteractive() {
        Logger.get().assertTrue(isUiThread());

        return false;
    }

    /**
     * Clears the loading flag before the runnable runs, marks the page attached so drawContent
     * goes past the placeholder, and drops the engine reference taken in the constructor.
     */
    @Override
    public void onPageLoadCancelled(PageTask task) {
        loading = false;
        postToMain(new Runnable() {
            @Override
            public void run() {
                attached = true;
                releaseIfLoading();
                invalidateSelf();
            }
        });

        engine.removeReference(this);
    }

    /**
     * With a positive total the page number is read again from the engine; the redraw is posted to
     * the main thread and skipped once the task is cancelled.
     */
    @Override
    public void onLoadProgress(RenderEngine engine, long progress, long total) {
        if (total > 0) {
            if (pageTask != null)
                pageNumber = getPageNumberFor(pageTask);
        }

        postToMain(new Runnable() {
            @Override
            public void run() {
                if (isTaskDone())
                    return;
                invalidateSelf();
            }
        });
    }

    /**
     * A second call returns early because the task is already cancelled. When not yet attached,
     * the release of the page is left to the runnable posted by onPageReady, which sees the
     * cancelled task. The tiles, the progress listener and the main-thread reference from the
     * constructor are removed here.
     */
    @Override
    public void cancelLoad() {
        Logger.get().assertTrue(isUiThread());

        if (pageTask.isCancelled())
            return;

        pageTask.cancel();
        if (attached) {
            releaseIfLoading();
            loading = false;
        }

        clearTiles();
        engine.removeProgressListener(this);
        engine.removeReference(UiThreads.getMainThread());
    }


    public final DkpPage acquireFixedPage2() {
        return engine.getDocument().getFixedDocument().acquireFixedPage(getPageNumberValue());
    }

    /**
     * Identifies a flow page by its start anchor plus parser options built from the current layout
     * config.
     */
    public final DkpPageEx acquireFlowPage2() {
        DkFlowPosition pos = FileExplorerView.toFlowPosition(pageRef.getStartAnchor());
        DkpFlowParserOption option = FileExplorerView.toParserOption(engine.getLayoutConfig());
        return engine.getDocument().getFlowDocument().acquireFlowPage(pos, option);
    }

    // returns 1 when fully drawn, 2 when only a placeholder was drawn, 3 when a sharper tile is still pending
    @Override
    public int drawContent(Canvas canvas, long drawingTime) {
        // Until onPageReady's runnable has run there is nothing acquired to draw from.
        if (!attached) {
            drawPlaceholder(canvas);
            return 2;
        }

        float scale = computeScale();
        Rect viewport = computeViewport();
        int rc = 1;
        boolean needsExtraTile = true;

        if (needsReset()) {
            clearTiles();
        }

        // A tile is dropped when its settings or render tag differ by identity, it is still
        // pending, or it scores 0 against the current viewport and scale.
        if (currentTile != null) {
            if (currentTile.getOptions() != settings || currentTile.getTag() != getRenderTag() || currentTile.isPendingLoad() ||
                    currentTile.computeMatchScore(viewport, scale) == 0) {
                tileCache.release(currentTile);
                currentTile = null;
            }
        }
        if (nextTile != null) {
            if (nextTile.getOptions() != settings || nextTile.getTag() != getRenderTag() || nextTile.isPendingLoad() ||
                    nextTile.computeMatchScore(viewport, scale) == 0) {
                tileCache.release(nextTile);
                nextTile = null;
            }
        }

        if (currentTile == null) {
            currentTile = tileCache.getIfPresent(engine, pageRef, viewport, settings, scale, getRenderTag());
        } else {
            // A held tile that is not a full match is swapped only for a cached one scoring at
            // least one more and already loaded; a better entry still loading is cancelled and the
            // current tile stays.
            int limit = currentTile.computeMatchScore(viewport, scale);
            if (limit < Integer.MAX_VALUE) {
                CacheEntry good = tileCache.getIfSampleAtLeast(engine, pageRef, viewport, settings, scale, getRenderTag(), limit + 1);
                if (good != null) {
                    if (good.isLoaded()) {
                        tileCache.release(currentTile);
                        currentTile = good;
                    } else {
                        tileCache.cancel(good);
                    }
                }
            }
        }

        if (currentTile != null) {
            // Tiles are stretched from the scale they were rendered at: a tile rendered at scale
            // 1.0 with left 100, drawn at scale 2.0, gets factor 2 and lands at x 200.
            float factor = scale / currentTile.getScale();
            float x = currentTile.getBounds().left * factor;
            float y = currentTile.getBounds().top * factor;

            if (isFixedLayoutMode())
                canvas.drawColor(Color.WHITE);
            if (currentTile.computeMatchScore(viewport, scale) == Integer.MAX_VALUE)
                needsExtraTile = false;

            if (!currentTile.drawTo(canvas, x, y, factor)) {
                drawPlaceholder(canvas);
                rc = 2;
            } else if (needsExtraTile) {
                invalidateSelf();
                rc = 3;
            }
        } else {
            drawPlaceholder(canvas);
            rc = 2;
        }

        // nextTile is cleared once it has become the current tile or has finished loading, so a
        // new render is queued only when no request is outstanding and the current tile is not a
        // full match.
        if (nextTile == currentTile)
            nextTile = null;
        if (nextTile != null && nextTile.isLoaded())
            nextTile = null;
        if (nextTile == null && needsExtraTile)
            nextTile = renderTile(viewport, scale);

        // Header and footer are skipped for failed pages or when the engine hides page info.
        if (isFailed() || engine.isPageInfoHidden())
            return rc;

        textPaint.setTextSize(settings.statusTextSize);
        Toc toc = engine.getDocument().getToc();

        // The header is drawn for flow pages only, and only when the top padding can hold the
        // status text.
        if (!isFixedLayoutMode() && engine.getLayoutConfig().padding.top >= settings.statusTextSize) {
            if (settings.showChapterTitle && leftText == null) {
                leftText = toc.getBookTitle();
                Chapter node = toc.findChapter(pageRef);
                if (node != null)
                    leftText = node.getTitle();
                if (settings.useTraditionalChinese)
                    leftText = DkUtils.chs2chtText(leftText);
            }

            // Book title and chapter title share the inner width in proportion to their character
            // counts: titles of 10 and 30 characters in a 400-pixel width get 100 and 300 pixels.
            // The chapter title counts as 0 when it equals a shown book title, and a title of one
            // character or fewer is not drawn.
            float leftMargin = settings.showBookTitle ? toc.getBookTitle().length() : 0;
            float rightMargin = settings.showChapterTitle && !TextUtils.isEmpty(leftText)
                    && (!settings.showBookTitle || !leftText.equals(toc.getBookTitle())) ? leftText.length() : 0;

            final int innerWidth = getBounds().width() - (getPageInfo().padding.left + getPageInfo().padding.right);

            if (Float.compare(leftMargin, 1) > 0) {
                drawHeader(canvas, toc.getBookTitle(), Gravity.LEFT, Math.round(innerWidth * leftMargin / (leftMargin + rightMargin)), textPaint);
            }
            if (Float.compare(rightMargin, 1) > 0) {
                // The chapter title moves to the left when the page number is on the right and no
                // book title is shown.
                drawHeader(canvas, leftText, settings.pageNumberOnRight && !settings.showBookTitle ? Gravity.LEFT : Gravity.RIGHT,
                        Math.round(innerWidth * rightMargin / (leftMargin + rightMargin)), textPaint);
            }
        }

        // The footer needs a flow page and bottom padding that fits the status text.
        if (isFixedLayoutMode() || (engine.getLayoutConfig().padding.bottom < settings.statusTextSize))
            return rc;
        if (pageLabel == null && pageNumber >= 0)
            pageLabel = String.format("%d / %d", pageNumber + 1, engine.getPageCount());
        if (!TextUtils.isEmpty(pageLabel)) {
            drawFooter(canvas, pageLabel, !settings.pageNumberOnRight ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT, textPaint);
        }

        return rc;
    }

    /**
     * Maps the task's chapter, paragraph and atom indexes to a page index through the engine.
     */
    public final long getPageNumberFor(PageTask task) {
        return engine.getPageIndex(task.chapterIndex, task.paragraphIndex, task.atomIndex);
    }

    /**
     * A fixed page is scaled so its cropped width fills the drawable: bounds 1080 wide, page 600
     * wide and crops of 0.05 on each side give 1080 / (600 * 0.9) = 2.0. Flow pages are laid out
     * at view size and use 1.0.
     */
    public final float computeScale() {
        if (isFixedLayoutMode()) {
            long index = getPageNumberValue() - 1;
            RectF[] margins = engine.getLayoutConfig().pageCrops;
            if (margins.length < 1)
                return (float) getBounds().width() / engine.measureWidth(pageRef);
            RectF margin = margins[((int) index) % margins.length];
            return (float) getBounds().width() / (engine.measureWidth(pageRef) * (1.0f - margin.left - margin.right));
        }
        return 1.0f;
    }

    public final Rect computeViewport() {
        Rect viewport;

        // An empty visible rect gives an empty viewport.
        if (isFixedLayoutMode()) {
            final int width = getBounds().width();
            final int height = getBounds().height();

            Rect image = getVisibleRect();
            if (image.isEmpty())
                return new Rect();
            Rect drawable = new Rect(0, 0, width, height);
            int delta;

            // grow the visible part to a render area, first in width, then in height
            viewport = new Rect(image);
            // Each pass grows toward the target from the edge the rect touches, or on both sides
            // by half the shortfall rounded up, then clamps to the drawable. With a 1080-pixel
            // screen the target is 1350; a visible rect from 0 to 1080 on a 3000-wide page grows
            // its right side by 270.
            int targetWidth = (int) (getScreenWidth() * 1.25);
            while (viewport.width() < width && viewport.width() < targetWidth) {
                delta = targetWidth - viewport.width();
                if (viewport.left == drawable.left)
                    viewport.right += delta;
                else if (viewport.right == drawable.right)
                    viewport.left -= delta;
                else
                    viewport.inset(-(delta + 1) / 2, 0);
                viewport.intersect(drawable);
            }
            // The variable is reused as the height target, twice the screen area divided by the
            // new width: a 1080 by 1920 screen and a 1350 width give 3072.
            targetWidth = getScreenHeight() * getScreenWidth() * 2 / viewport.width();
            while (viewport.height() < height && viewport.height() < targetWidth) {
                delta = targetWidth - viewport.height();
                if (viewport.top == drawable.top)
                    viewport.bottom += delta;
                else if (viewport.bottom == drawable.bottom)
                    viewport.top -= delta;
                else
                    viewport.inset(0, -(delta + 1) / 2);
                viewport.intersect(drawable);
            }
        } else {
            viewport = new Rect(0, 0, engine.getLayoutConfig().width, engine.getLayoutConfig().height);
        }
        // Odd widths are made even by moving the right edge out one pixel, even past the bounds:
        // 1351 becomes 1352.
        if (viewport.width() % 2 != 0)
            viewport.right++;
        return viewport;
    }


    /**
     * Returns both tiles to the cache; used on reset, new settings, empty bounds and cancellation.
     */
    public void clearTiles() {
        if (currentTile != null) {
            tileCache.release(currentTile);
            currentTile = null;
        }
        if (nextTile != null) {
            tileCache.release(nextTile);
            nextTile = null;
        }
    }

    /**
     * Removes the crop offset, a fraction of the page size, then applies the scale: crop left 0.05
     * on a 600-wide page is 30, so x 130 becomes 100 and, at scale 2, 200. rectToBox reverses
     * this.
     */
    public final Rect boxToScreenRect(DkBox box) {
        float scale = computeScale();
        RectF margin = getPageCrop();
        RectF result = box.toRectF();
        result.offset(-margin.left * getPageWidth(), -margin.top * getPageHeight());
        result.left *= scale;
        result.top *= scale;
        result.right *= scale;
        result.bottom *= scale;

        Rect rect = new Rect();
        result.round(rect);
        return rect;
    }

    /**
     * Releases the page acquired in onPageReady, and only while the loading flag is set.
     */
    public final void releaseIfLoading() {
        if (loading) {
            if (isFixedLayoutMode())
                releaseFixedPage2();
            else
                releaseFlowPage2();
        }
    }

    /**
     * With safe set the tile goes back through releaseEntry, otherwise through cancel; either way
     * this drawable stops holding it.
     */
    @Override
    public void releaseCurrentTile(boolean safe) {
        Logger.get().assertTrue(isUiThread());

        if (currentTile != null) {
            if (safe)
                tileCache.releaseEntry(currentTile, true);
            else
                tileCache.cancel(currentTile);
            currentTile = null;
        }
    }

    /**
     * Divides by the scale before adding the crop offset, then rounds each edge to whole page
     * units.
     */
    public final DkBox rectToBox(Rect rect) {
        float scale = computeScale();
        RectF margin = getPageCrop();
        return new DkBox(Math.round(rect.left / scale + margin.left * getPageWidth()), Math.round(rect.top / scale
                + margin.top * getPageHeight()), Math.round(rect.right / scale + margin.left * getPageWidth()),
                Math.round(rect.bottom / scale + margin.top * getPageHeight()));
    }

    public final int getPageHeight() {
        return engine.measureHeight(pageRef);
    }

    @Override
    public boolean isScrollable() {
        return false;
    }
}
