/*
 * Drawable for a single text page. The constructor derives its own PageLoadTask from the given
 * task and queues it on the engine with itself as the listener. The engine's finish or cancel
 * callback records readiness, may start a tile render, and posts the UI updates to the main
 * thread. drawImage shows bitmap tiles from the BitmapCache, swapping out stale ones for better
 * matches, while tiles are filled in cache callbacks by renderToBitmap through the native DktPage.
 * Every getPage acquire is matched by a releasePage at the same start offset, and most public
 * methods assert they run on the main thread.
 */
package reader.txt.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.evlerio.kernel.DkArgbColor;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.txtlib.DktPage;
import com.evlerio.kernel.txtlib.DktParserOption;

import com.evlerio.core.diagnostic.Logger;
import app.image.render.BitmapCache;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageSelectable;
import app.image.render.PageView;
import app.image.render.RangeRequest;
import app.image.render.RangeSpan;
import app.image.render.RenderEngine;
import app.util2.UiThreads;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Page drawable backed by a TxtRenderEngine.
 * Renders the text page into cached tiles and maps text ranges to rectangles.
 */
public class TxtPageDrawable
        extends ReaderPageBase
        implements PageView, PageSelectable, LoadListener2 {

    public final TxtRenderEngine engine;
    /**
     * Derived from the constructor's task at offset 0, so it anchors at that task's start once the
     * task has loaded.
     */
    public final PageLoadTask rootTask;
    public final DrawableListener listener;
    public final BitmapCache tileManager;

    /**
     * Tiles are checked against this object by identity, so a new style object invalidates them.
     */
    public TxtReaderStyle style = null;
    /**
     * This starts as the handle from enqueueTask and is replaced by the handle passed to
     * onLoadFinished. Cancelling it is what marks the drawable recycled.
     */
    public PageLoadHandle pageLoad = null;
    /**
     * Written by the load callbacks and polled by waitUntilReady. While true, the native page
     * acquired in onLoadFinished is still held.
     */
    public volatile boolean ready = false;
    /**
     * Set on the main thread after either load callback has run; until then drawImage draws only
     * the placeholder.
     */
    public boolean rendered = false;
    /**
     * Starts at the layout height; with bleed it can grow to the native page height.
     */
    public int pageHeight = -1;

    /**
     * The tile being drawn; secondaryTile is a tile requested ahead that may still be rendering.
     */
    public BitmapCache.CacheEntry primaryTile = null;
    public BitmapCache.CacheEntry secondaryTile = null;

    public TxtPageDrawable(TxtRenderEngine engine,
                           PageLoadTask task,
                           TxtReaderStyle style,
                           BitmapCache tileManager,
                           DrawableListener listener) {
        Logger.get().assertTrue(isOnMainThread());
        this.engine = engine;
        // Two holds are taken on the engine: the main-thread hold is returned in release(), and
        // the per-drawable hold in whichever load callback runs.
        engine.acquire(UiThreads.getMainThread());
        engine.acquire(this);

        this.rootTask = new PageLoadTask(engine, task, 0L);
        this.style = style;
        this.tileManager = tileManager;
        this.listener = listener;
        this.pageHeight = engine.getLayoutOptions().height;
        // Queued last, because the load callbacks read rootTask, style and listener.
        this.pageLoad = engine.enqueueTask(rootTask, this);
    }

    @Override
    public LayoutConfig getSizeInfo() {
        Logger.get().assertTrue(isOnMainThread());
        return engine.getLayoutOptions();
    }

    @Override
    public ContentSource getSource() {
        Logger.get().assertTrue(isOnMainThread());
        return rootTask;
    }

    @Override
    public PageLayoutInfo getOptions() {
        Logger.get().assertTrue(isOnMainThread());
        return style;
    }

    @Override
    public boolean isCancelled() {
        Logger.get().assertTrue(isOnMainThread());
        return false;
    }

    @Override
    public Rect getPadding() {
        Logger.get().assertTrue(isOnMainThread());
        return new Rect();
    }

    @Override
    public RangeRequest getImageKey() {
        // This may block the main thread through waitUntilReady; if the page never becomes ready,
        // a zero-length range at byte 0 is returned.
        if (!waitUntilReady()) return new TextRangeImpl();
        return new TextRangeImpl(rootTask.getStart(), rootTask.getEnd());
    }

    @Override
    public Point getPointFor(RangeRequest range) {
        Logger.get().assertTrue(isOnMainThread());
        Point point = new Point();
        Rect[] rects = getRectsFor(range);
        if (rects.length < 1) return point;
        // The end point is the bottom-right corner of the last rectangle in reading order.
        point.x = rects[rects.length - 1].right;
        point.y = rects[rects.length - 1].bottom;
        return point;
    }

    @Override
    public Rect[] getRectsFor(RangeRequest range) {
        Logger.get().assertTrue(isOnMainThread());
        if (!this.isReady() || rootTask.isEmpty()) {
            return new Rect[0];
        } else if (range == null || range.isEmpty()) {
            return new Rect[0];
        }

        // The request is clipped to this page's byte range, so only text on the page is measured.
        final RangeSpan clipped = range.intersectWith(getImageKey());
        if (clipped == null || clipped.isEmpty()) return new Rect[0];
        // getPage acquires the native page here, and releasePage below hands it back on the same
        // path.
        DkBox[] boxes = getPage().getTextRects(
                ((ByteOffsetPosition) clipped.getStart()).getByteOffset(),
                ((ByteOffsetPosition) clipped.getEnd()).getByteOffset());
        // Native float boxes are rounded to integer pixels.
        Rect[] rects = new Rect[boxes.length];
        for (int i = 0, e = rects.length; i < e; i++) {
            rects[i] = new Rect(
                    Math.round(boxes[i].mX0),
                    Math.round(boxes[i].mY0),
                    Math.round(boxes[i].mX1),
                    Math.round(boxes[i].mY1));
        }

        // Sorted by top and then by left, i.e. line by line, e.g. a box at top 20, left 300 comes
        // before one at top 40, left 10.
        Arrays.sort(rects, new Comparator<Rect>() {
            @Override
            public int compare(Rect r1, Rect r2) {
                if (r1.top > r2.top) {
                    return 1;
                } else if (r1.top < r2.top) {
                    return -1;
                } else if (r1.left > r2.left) {
                    return 1;
                } else if (r1.left < r2.left) {
                    return -1;
                }

                return 0;
            }
        });

        releasePage();
        return rects;
    }

    @Override
    public Point getPointAt(RangeRequest range) {
        Logger.get().assertTrue(isOnMainThread());
        Point point = new Point();
        Rect[] rects = getRectsFor(range);
        if (rects.length < 1) return point;
        // The start point is the top-left corner of the first rectangle in reading order.
        point.x = rects[0].left;
        point.y = rects[0].top;
        return point;
    }

    @Override
    public boolean isRecycled() {
        Logger.get().assertTrue(isOnMainThread());
        return pageLoad.isCancelled();
    }

    @Override
    public boolean isReady() {
        Logger.get().assertTrue(isOnMainThread());
        return !pageLoad.isCancelled() && ready;
    }

    @Override
    public void setOptions(PageLayoutInfo style) {
        // Tiles rendered with the old style are dropped, and the invalidate makes the next draw
        // request new ones.
        this.releaseTiles();
        this.style = (TxtReaderStyle) style;
        invalidateSelf();
    }

    @Override
    public Rect scaleRect(Rect rect) {
        Logger.get().assertTrue(isOnMainThread());
        return new Rect(rect);
    }

    @Override
    public Rect clipRect(Rect rect) {
        Logger.get().assertTrue(isOnMainThread());
        return new Rect(rect);
    }

    @Override
    public boolean isSelectable() {
        Logger.get().assertTrue(isOnMainThread());
        return false;
    }

    @Override
    public void onLoadCancelled(PageLoadHandle handle) {
        // The main-thread part below sets rendered, so drawImage stops showing the placeholder.
        // releaseIfReady there hands back a page only if ready is true when it runs.
        this.ready = false;
        postOnMain(new Runnable() {
            @Override
            public void run() {
                rendered = true;
                releaseIfReady();
                invalidateSelf();
            }
        });

        // This returns the hold the constructor took for this drawable.
        engine.release(this);
    }

    @Override
    public void onLoadFinished(PageLoadHandle handle) {
        this.pageLoad = handle;
        // The page acquired here stays held while ready is true; releaseIfReady in release() or in
        // the cancelled branch below hands it back.
        final DktPage page = getPage();

        // While the page count is still negative, the drawable registers for onRangeChanged
        // instead of resolving its page index now.
        if (engine.getPageCount() >= 0) {
            getPageStart(pageLoad);
        } else {
            engine.addListener(this);
        }

        if (!pageLoad.isCancelled()) {
            if (!rootTask.isEmpty()) {
                if (engine.getLayoutOptions().bleed) {
                    pageHeight = Math.max(pageHeight, (int) page.getPageHeight());
                }
                // A tile is requested ahead so that the first draw may find it rendered.
                if (!rootTask.isEmpty() && secondaryTile == null) {
                    secondaryTile = createTile();
                }
            }
        }

        // ready is set before posting, so the main-thread block sees it.
        this.ready = true;
        postOnMain(new Runnable() {
            @Override
            public void run() {
                rendered = true;
                // The load was cancelled in the meantime, so the held page is handed back and
                // ready is cleared.
                if (getPageLoad(TxtPageDrawable.this).isCancelled()) {
                    releaseIfReady();
                    setReady(TxtPageDrawable.this, false);
                }
                if (getListener(TxtPageDrawable.this) != null) {
                    getListener(TxtPageDrawable.this).onDetach(null, TxtPageDrawable.this);
                }
                invalidateSelf();
            }
        });
        engine.release(this);
    }

    @Override
    public int getIntrinsicHeight() {
        return pageHeight;
    }

    /**
     * Each call acquires the native page at this page's start byte. It pairs with releasePage at
     * the same offset and options.
     */
    public final DktPage getPage() {
        // The release side rebuilds this option from the layout options, so the acquire and
        // release keys match only while those options are unchanged.
        DktParserOption option = TxtParserOptions.createParserOption(engine.getLayoutOptions());
        return engine.createRenderer().getDktBook()
                .acquirePage(rootTask.getStart().getByteOffset(), option);
    }

    @Override
    public boolean isAnimated() {
        Logger.get().assertTrue(isOnMainThread());
        return false;
    }

    public final long getPageStart(PageLoadHandle handle) {
        // An unassigned startOffset of -1 yields -1 from getPageIndexAt.
        return engine.getPageIndexAt(handle.startOffset);
    }

    public final Rect getPageRect() {
        Rect rect = new Rect(0, 0, engine.getLayoutOptions().width, pageHeight);
        // An odd width is rounded up to the next even one, e.g. 1081 becomes 1082.
        if (rect.width() % 2 != 0) rect.right = rect.right + 1;
        return rect;
    }

    public void releaseTiles() {
        // Each field is cleared after its release, so a second call releases nothing.
        if (primaryTile != null) {
            tileManager.release(primaryTile);
            primaryTile = null;
        }
        if (secondaryTile != null) {
            tileManager.release(secondaryTile);
            secondaryTile = null;
        }
    }

    public final void releaseIfReady() {
        // ready marks that the page from onLoadFinished is still held; without it, a release would
        // have no matching acquire.
        if (ready) releasePage();
    }

    public final void releasePage() {
        DktParserOption option = TxtParserOptions.createParserOption(engine.getLayoutOptions());
        engine.createRenderer().getDktBook()
                .releasePage(rootTask.getStart().getByteOffset(), option);
    }

    @Override
    public void onRangeChanged(RenderEngine engine, long totalLength, long pageIndex) {
        // The page start is re-resolved only for a positive page index once a load handle exists;
        // the redraw is posted to the main thread and skipped once recycled.
        if (pageIndex > 0 && pageLoad != null) getPageStart(pageLoad);
        postOnMain(new Runnable() {
            @Override
            public void run() {
                if (isRecycled()) return;
                invalidateSelf();
            }
        });
    }

    public final void renderToBitmap(Bitmap target, Bitmap sourceBitmap) {
        if (sourceBitmap != null) {
            // The source bitmap's lock is held while copying, and a recycled source is skipped.
            synchronized (sourceBitmap) {
                if (!sourceBitmap.isRecycled())
                    new Canvas(target).drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
            }
        } else {
            target.eraseColor(Color.TRANSPARENT);
        }

        TxtLibrary txtLib = TxtLibrary.getInstance();
        // These settings live on the shared library and book objects, so they are set again before
        // every render.
        txtLib.getTxtLib().setChsToCht(style.chsToCht);
        engine.createRenderer().getDktBook().setTextColor(new DkArgbColor(style.textColor));
        final DktPage page = getPage();

        final DkFlowRenderOption renderOptions = new DkFlowRenderOption();
        renderOptions.mWidth = target.getWidth();
        renderOptions.mHeight = target.getHeight();
        renderOptions.mBitmap = target;
        renderOptions.mNightColor = new DkArgbColor(style.nightColor);
        renderOptions.mOptimizeForNight = style.optimizeForNight;
        renderOptions.mOptimizeForDarkBackground = style.optimizeForDarkBackground;
        page.render(renderOptions);

        // A nonzero render status is passed to the listener through onAttach.
        if (page.checkRenderStatus() != 0) {
            if (listener != null) {
                listener.onAttach(null, this);
            }
        }
        // This pairs with the getPage call above.
        releasePage();
    }

    public final BitmapCache.CacheEntry createTile() {
        Rect rect = getPageRect();
        // An entry that matches exactly (Integer.MAX_VALUE) is reused. A partial match is
        // cancelled and a new render is requested.
        BitmapCache.CacheEntry entry = tileManager.getIfPresent(
                engine, rootTask, rect, style, 1.0f, getCachedBitmap());
        if (entry != null) {
            tileManager.cancel(entry);
            if (entry.computeMatchScore(rect, 1.0f) == Integer.MAX_VALUE) return entry;
        }

        // This acquire is matched by releasePageOf in both the onLoaded and the onFailed callback.
        getPage();
        entry = tileManager.enqueue(
                engine, rootTask, rect, style, 1.0f,
                getCachedBitmap(),
                new BitmapCache.EntryCallback() {
                    @Override
                    public void onLoaded(BitmapCache.CacheEntry entry, Bitmap localBitmap, Object data) {
                        Bitmap img = (Bitmap) data;
                        // renderToBitmap acquires and releases its own page; releasePageOf then
                        // returns the one taken before enqueue.
                        renderToBitmapOf(TxtPageDrawable.this, localBitmap, img);
                        releasePageOf(TxtPageDrawable.this);
                    }

                    @Override
                    public void onFailed(BitmapCache.CacheEntry entry) {
                        releasePageOf(TxtPageDrawable.this);
                    }
                });

        tileManager.cancel(entry);
        return entry;
    }

    public void release() {
        Logger.get().assertTrue(isOnMainThread());
        // A cancelled handle means this already ran, so a second call does nothing.
        if (pageLoad.isCancelled()) return;
        pageLoad.cancel();
        // Once a callback has run, the page held since onLoadFinished is handed back.
        if (rendered) {
            releaseIfReady();
            ready = false;
        }
        releaseTiles();
        engine.removeListener(this);
        // This returns the main-thread hold taken in the constructor.
        engine.release(UiThreads.getMainThread());
    }

    public boolean waitUntilReady() {
        Logger.get().assertTrue(isOnMainThread());
        if (isReady()) return true;
        // Polls every 50 ms on the main thread until ready is set, the load is cancelled, or the
        // engine goes inactive or closes. Interrupts are ignored.
        while (!ready
                && !pageLoad.isCancelled()
                && (engine.active && !engine.isClosed())) {
            try {
                Thread.sleep(50);
            } catch (Throwable throwable) {
                // ignore
            }
        }

        return isReady();
    }

    @Override
    public int drawImage(Canvas canvas, long now) {
        // Until a load callback has run, only the placeholder is drawn and DRAW_STATE_ERROR is
        // returned.
        if (!rendered) {
            drawError(canvas);
            return DRAW_STATE_ERROR;
        } else if (rootTask.isEmpty()) {
            // An empty page shows the style's drawable stretched to the bounds and counts as fully
            // drawn.
            style.drawable.setBounds(0, 0, getBounds().width(), getBounds().height());
            style.drawable.draw(canvas);
            return DRAW_STATE_IMAGE;
        }

        Rect rect = getPageRect();
        if (refreshCache()) {
            releaseTiles();
        }
        // A tile is dropped if its style object or cached-bitmap tag differs, if it is still
        // loading, or if its match score is 0.
        if (primaryTile != null &&
                (primaryTile.getOptions() != style
                        || primaryTile.getTag() != getCachedBitmap()
                        || primaryTile.isPendingLoad()
                        || primaryTile.computeMatchScore(rect, 1.0f) == 0)) {
            tileManager.release(primaryTile);
            primaryTile = null;
        }
        if (secondaryTile != null &&
                (secondaryTile.getOptions() != style
                        || secondaryTile.getTag() != getCachedBitmap()
                        || secondaryTile.isPendingLoad()
                        || secondaryTile.computeMatchScore(rect, 1.0f) == 0)) {
            tileManager.release(secondaryTile);
            secondaryTile = null;
        }

        // Without a tile, the best one already in the cache is taken, which may be a partial
        // match.
        if (primaryTile == null) {
            primaryTile = tileManager.getIfPresent(
                    engine, rootTask, rect, style, 1.0f,
                    getCachedBitmap());
        } else {
            int match = primaryTile.computeMatchScore(rect, 1.0f);
            if (match < Integer.MAX_VALUE) {
                // For a tile that is not exact, only a strictly better entry is asked for, e.g.
                // score 5 asks for at least 6. It is swapped in only if it has loaded; otherwise
                // that request is cancelled.
                BitmapCache.CacheEntry matchingTile = tileManager.getIfSampleAtLeast(
                        engine, rootTask, rect, style, 1.0f,
                        getCachedBitmap(), match + 1);
                if (matchingTile != null) {
                    if (matchingTile.isLoaded()) {
                        tileManager.release(primaryTile);
                        primaryTile = matchingTile;
                    } else {
                        tileManager.cancel(matchingTile);
                    }
                }
            }
        }

        // DRAW_STATE_IMAGE: fully drawn, DRAW_STATE_ERROR: nothing drawn, 3: partially drawn,
        // redraw pending
        int drawResult;
        boolean tilesCovered = false;
        if (primaryTile != null) {
            // Only an exact match counts as covering the page.
            tilesCovered = primaryTile.computeMatchScore(rect, 1.0f) == Integer.MAX_VALUE;
            if (primaryTile.drawTo(canvas, 0, 0, 1.0f)) {
                if (!tilesCovered) {
                    // A partial tile was drawn, so a redraw is scheduled to pick up a better one.
                    invalidateSelf();
                    drawResult = 3;
                } else {
                    drawResult = DRAW_STATE_IMAGE;
                }
            } else {
                drawError(canvas);
                drawResult = DRAW_STATE_ERROR;
            }
        } else {
            drawError(canvas);
            drawResult = DRAW_STATE_ERROR;
        }

        // Clearing this keeps one entry from being held under both fields.
        if (secondaryTile == primaryTile) {
            secondaryTile = null;
        }
        // A loaded ahead tile is cleared from the field without a release call; later draws look
        // tiles up in the cache.
        if (secondaryTile != null && secondaryTile.isLoaded()) {
            secondaryTile = null;
        }
        // While coverage is partial, another tile render is requested ahead.
        if (secondaryTile == null && !tilesCovered) {
            secondaryTile = createTile();
        }
        if (!this.isCancelled()
                && engine.isBusy()) {
        }

        return drawResult;
    }

    @Override
    public void setLoading(boolean loading) {
        Logger.get().assertTrue(isOnMainThread());
        // Either way the primary tile is handed back and cleared, so the next draw fetches one
        // from the cache: loading=true uses releaseEntry, loading=false uses cancel.
        final BitmapCache.CacheEntry tile = this.primaryTile;
        if (tile != null) {
            if (loading) {
                tileManager.releaseEntry(tile, true);
            } else {
                tileManager.cancel(tile);
            }
            this.primaryTile = null;
        }
    }

    @Override
    public boolean isFrozen() {
        return false;
    }

    /**
     * Static accessors that the anonymous Runnable and cache callbacks use to reach this page's
     * fields and methods.
     */
    public static boolean setReady(TxtPageDrawable pageDrawable, boolean value) {
        pageDrawable.ready = value;
        return value;
    }

    public static PageLoadHandle getPageLoad(TxtPageDrawable pageDrawable) {
        return pageDrawable.pageLoad;
    }

    public static boolean setRendered(TxtPageDrawable pageDrawable, boolean value) {
        pageDrawable.rendered = value;
        return value;
    }

    public static void releaseIfReadyOf(TxtPageDrawable pageDrawable) {
        pageDrawable.releaseIfReady();
    }

    public static DrawableListener getListener(TxtPageDrawable page) {
        return page.listener;
    }

    public static void renderToBitmapOf(TxtPageDrawable page, Bitmap tileBitmap, Bitmap cachedBitmap) {
        page.renderToBitmap(tileBitmap, cachedBitmap);
    }

    public static void releasePageOf(TxtPageDrawable page) {
        page.releasePage();
    }

}
