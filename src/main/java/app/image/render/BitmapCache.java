/*
 * Keeps a pool of page-tile bitmaps that a background worker thread fills. Callers look up entries
 * by source, layout options, content key and overlap at a given scale, or they enqueue new
 * entries. Each enqueue or release adds a semaphore permit. On each pass the worker takes one
 * permit and picks the newest unprocessed entry. It gives that entry a bitmap, either reused from
 * a released entry of equal size and config or newly created after evicting to stay under maxSize,
 * and then reports through the entry's callback. close stops the worker, which fails and discards
 * whatever remains.
 */
package app.image.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import app.core.view.BitmapUtils;

import java.util.LinkedList;
import java.util.concurrent.Semaphore;

public class BitmapCache {

    /**
     * Entries run from oldest to newest use. enqueue appends and touch moves a reused entry to the
     * end, so backward scans meet recent entries first and forward eviction loops meet the oldest
     * first.
     */
    public final LinkedList<CacheEntry> entries = new LinkedList<>();
    /**
     * Counts work for the worker. Each enqueue, release and close adds one permit, and each worker
     * pass consumes one, so a pass may find nothing to do, or only cleanup.
     */
    public final Semaphore signal = new Semaphore(0);
    public final Thread worker = new Thread(new Runnable() {
        @Override
        public void run() {
            processQueue();
        }
    });
    /**
     * The worker reads this at the top of each pass. close sets it and then adds a permit so that
     * a blocked worker wakes and sees it.
     */
    public boolean stopped = false;

    /**
     * Bytes held by bitmaps the worker created, summed with BitmapUtils.byteCount. A bitmap handed
     * from one entry to another stays counted once.
     */
    public int cacheSize = 0;

    /**
     * Byte budget, 3 MiB by default. It is checked only when the worker has no reusable bitmap and
     * must make room for a new one.
     */
    public int maxSize = 3 * 1024 * 1024;

    public BitmapCache() {

        // The worker starts during construction, so each instance needs close to end the thread.
        worker.start();
    }

    /**
     * Returns the best-scoring entry that nobody holds, that has not been released, and that is
     * not finished without a bitmap, whose tag is the same object. The returned entry is marked
     * held and moved to the newest end. Returns null when no entry qualifies.
     */
    public final CacheEntry getIfPresent(RenderEngine source, ContentSource key, Rect bounds, PageLayoutInfo options,
                                   float scale, Object tag) {

        synchronized (this) {

            var entry = findMatch(source, key, bounds, options, scale, new EntryFilter() {
                @Override
                public boolean accept(CacheEntry match, int score) {
                    return !CacheEntry.isInUse(match) && !CacheEntry.isDone(match) && !match.isPendingLoad()
                            && CacheEntry.getTag(match) == tag;
                }
            });

            if (entry != null) {
                touch(entry);
                CacheEntry.setInUse(entry, true);
            }

            return entry;
        }
    }

    /**
     * Works like getIfPresent but also rejects matches that score below sampleSize. Scores run
     * from 1 to Integer.MAX_VALUE, so passing Integer.MAX_VALUE accepts only exact matches.
     */
    public final CacheEntry getIfSampleAtLeast(RenderEngine source, ContentSource key, Rect bounds, PageLayoutInfo options,
                                         float scale, Object tag, int sampleSize) {

        synchronized (this) {

            var matching = findMatch(source, key, bounds, options, scale, new EntryFilter() {
                @Override
                public boolean accept(CacheEntry entry, int score) {
                    return !CacheEntry.isInUse(entry) && !CacheEntry.isDone(entry) && !entry.isPendingLoad()
                            && CacheEntry.getTag(entry) == tag && score >= sampleSize;
                }
            });

            if (matching != null) {
                touch(matching);
                CacheEntry.setInUse(matching, true);
            }
            return matching;
        }
    }

    /**
     * Always adds a new entry, even if a match exists, and attaches this cache to the source. The
     * entry comes back already held, and the worker fills it later on its own thread. While the
     * entry is held and not released, eviction never frees its bitmap.
     */
    public final CacheEntry enqueue(RenderEngine source, ContentSource key, Rect bounds, PageLayoutInfo options,
                              float scale, Object tag, EntryCallback callback) {
        synchronized (this) {
            source.attach(this);

            var matching = addEntry(source,
                    key, bounds, options, scale, tag, callback);
            CacheEntry.setInUse(matching, true);
            return matching;
        }
    }

    /**
     * Only drops the hold and adds no permit. The entry stays not done, so it can be matched
     * again, and the size pass may evict its bitmap.
     */
    public final void cancel(CacheEntry entry) {

        synchronized (this) {
            CacheEntry.setInUse(entry, false);
        }
    }

    /**
     * Moves an entry to the newest end with a linear remove. It is not synchronized itself, so
     * callers must hold the cache monitor, as the lookup methods do.
     */
    public final void touch(CacheEntry entry) {

        entries.remove(entry);
        entries.addLast(entry);
    }

    /**
     * The added permit wakes a worker blocked in acquire. An interrupt while joining is swallowed,
     * so close can return before the worker has drained the list.
     */
    public final void close() {

        stopped = true;

        try {
            signal.release();
            worker.join();
        } catch (Exception e) {
            // Error..
        }
    }

    /**
     * Releases without discarding the bitmap, so a loaded bitmap stays available for a later entry
     * of the same size and config.
     */
    public final void release(CacheEntry entry) {

        releaseEntry(entry, false);
    }

    /**
     * With success true the worker recycles the bitmap and removes the entry. If the worker had
     * not yet processed the entry, success false makes a later pass call onFailed for it, while
     * success true drops it with no callback.
     */
    public final void releaseEntry(CacheEntry entry, boolean success) {

        synchronized (this) {
            CacheEntry.setInUse(entry, false);
            CacheEntry.setDone(entry, true);
            CacheEntry.setQueued(entry, success);
        }

        // Added outside the lock. It gives the worker a pass to act on the new flags.
        signal.release();
    }

    /**
     * Scans from newest to oldest for entries with the identical source and options objects and an
     * equal key, and keeps the highest computeMatchScore. Only a strictly greater score replaces
     * the current pick, so on a tie the newer entry wins. A score of 0 means no overlap and is
     * never returned. A null filter accepts everything.
     */
    public final CacheEntry findMatch(RenderEngine source, ContentSource key, Rect bounds, PageLayoutInfo options,
                                 float scale, EntryFilter filter) {
        CacheEntry found = null;
        int score = 0;

        // Pick the one with the highest score
        var iterator = entries.listIterator(entries.size());
        while (iterator.hasPrevious()) {
            var entry = iterator.previous();
            if (CacheEntry.getSource(entry) != source) {
                continue;
            }

            if (CacheEntry.getOptions(entry) != options) {
                continue;
            }

            if (!CacheEntry.getKey(entry).equals(key)) {
                continue;
            }

            int matchScore = entry.computeMatchScore(bounds, scale);
            if (matchScore == 0) {
                continue;
            }

            if (filter != null && !filter.accept(entry, matchScore)) {
                continue;
            }

            if (found == null || score < matchScore) {
                found = entry;
                score = matchScore;
            }

            // Nothing beats an exact match, so the scan stops at the newest one.
            if (score == Integer.MAX_VALUE) {
                break;
            }
        }

        return found;
    }

    /**
     * Not synchronized; enqueue calls it while holding the monitor. Each added entry brings its
     * own permit.
     */
    public final CacheEntry addEntry(RenderEngine source,
                                ContentSource key, Rect bounds, PageLayoutInfo options, float scale,
                                Object tag, EntryCallback callback) {

        // Create entry
        var entry = new CacheEntry(source, key, bounds, options, scale, tag, callback);

        // Add entry for rendering
        entries.addLast(entry);
        signal.release();

        // Return for in-place use
        return entry;
    }

    /**
     * Each pass first works under the monitor: it recycles entries released with success, drops
     * finished entries that have no bitmap, picks an entry and secures memory for it. Then,
     * outside the monitor, it creates the bitmap if needed and calls the callback.
     */
    public final void processQueue() {
        while (!stopped) {
            signal.acquireUninterruptibly();
            CacheEntry entry;
            synchronized (this) {
                entry = null;
                // Check if we can recycle anything..
                var iterator = entries.listIterator(entries.size());
                while (iterator.hasPrevious()) {
                    var match = iterator.previous();
                    if (CacheEntry.isDone(match) && CacheEntry.isQueued(match)) {
                        if (CacheEntry.getBitmap(match) != null) {
                            cacheSize -= BitmapUtils.byteCount(CacheEntry.getBitmap(match));
                            CacheEntry.getBitmap(match).recycle();
                            CacheEntry.setBitmap(match, null);
                        }
                        // pending records that source.release has already been called, which
                        // limits each entry to one release of its source.
                        if (!CacheEntry.isPending(match)) {
                            CacheEntry.getSource(match).release(this);
                            CacheEntry.setPending(match, true);
                        }
                    }
                    // Finished entries are never processed again. Those without a bitmap are
                    // removed here, and those still holding one stay as candidates for reuse.
                    if (CacheEntry.isPending(match)) {
                        if (CacheEntry.getBitmap(match) == null) {
                            iterator.remove();
                        }
                        continue;
                    }
                    // Not pending any more.
                    if (entry == null && !CacheEntry.isPending(match)) {
                        entry = match;
                    }
                }

                // A done entry reaching this point was released before its pass. It needs no
                // bitmap and is failed below.
                if (entry != null && !CacheEntry.isDone(entry)) {
                    // Can we recycle one? Or at least claim one?
                    for (var match : entries) {
                        if (CacheEntry.isDone(match) && CacheEntry.getBitmap(match) != null) {
                            if (match.getConfig() == entry.getConfig() &&
                                    match.getWidth() == entry.getWidth() &&
                                    match.getHeight() == entry.getHeight()) {
                                // We can recycle bitmap
                                CacheEntry.setBitmap(entry, CacheEntry.getBitmap(match));
                                CacheEntry.setBitmap(match, null);
                                break;
                            }
                        }
                    }
                    // Check if we need to free one
                    if (CacheEntry.getBitmap(entry) == null) {

                        for (var match : entries) {
                            if (CacheEntry.isDone(match) && CacheEntry.getBitmap(match) != null) {
                                cacheSize -= BitmapUtils.byteCount(CacheEntry.getBitmap(match));
                                CacheEntry.getBitmap(match).recycle();
                                CacheEntry.setBitmap(match, null);
                            }
                        }
                    }

                    // Frees unheld bitmaps oldest-first until the new bitmap fits. For example,
                    // with maxSize 3 MiB, cacheSize 2.5 MiB and 1 MiB needed, bitmaps are freed
                    // until cacheSize is at most 2 MiB. If freeing every unheld bitmap is still
                    // not enough, the bitmap is created anyway.
                    if (CacheEntry.getBitmap(entry) == null) {
                        for (var match : entries) {
                            if (cacheSize + entry.getByteCount() <= maxSize) {
                                break;
                            }
                            if (!CacheEntry.isInUse(match) && CacheEntry.getBitmap(match) != null) {
                                cacheSize -= BitmapUtils.byteCount(CacheEntry.getBitmap(match));
                                CacheEntry.getBitmap(match).recycle();
                                CacheEntry.setBitmap(match, null);
                            }
                        }
                    }
                }
            }

            // Allocation and callbacks run without the monitor, so lookups are not blocked by
            // them. Callbacks always run on this worker thread.
            if (entry != null) {
                if (!CacheEntry.isDone(entry)) {
                    // Make bitmap
                    if (CacheEntry.getBitmap(entry) == null) {
                        // Any Throwable from creation, such as OutOfMemoryError, leaves the bitmap
                        // null. That leads to onFailed instead of ending the worker.
                        try {
                            CacheEntry.setBitmap(entry, BitmapUtils.createBitmap(entry.getWidth(), entry.getHeight(), entry.getConfig()));
                            cacheSize += BitmapUtils.byteCount(CacheEntry.getBitmap(entry));
                        } catch (Throwable e) {
                            // Bitmap creation failed
                        }
                    }

                    if (CacheEntry.getBitmap(entry) != null) {
                        CacheEntry.getCallback(entry).onLoaded(entry, CacheEntry.getBitmap(entry), CacheEntry.getTag(entry));
                        // loaded is set only after onLoaded returns, so drawTo on this entry
                        // returns false while the callback is still running.
                        CacheEntry.setLoaded(entry, true);
                    } else {
                        CacheEntry.getCallback(entry).onFailed(entry);
                    }
                } else {
                    // Failed load
                    CacheEntry.getCallback(entry).onFailed(entry);
                }

                // The entry is finished either way. pending stops it from being picked again and
                // from releasing its source a second time.
                CacheEntry.getSource(entry).release(this);
                CacheEntry.setPending(entry, true);
            }
        }

        // We stopped
        synchronized (this) {
            // Release all the ones remaining.
            while (!entries.isEmpty()) {
                // Drains the list from the front. Entries never processed get onFailed and their
                // source released, and finished entries have any bitmap recycled.
                final var match = entries.getFirst();
                if (!CacheEntry.isPending(match)) {
                    CacheEntry.getCallback(match).onFailed(match);
                    CacheEntry.getSource(match).release(this);
                } else if (CacheEntry.getBitmap(match) != null) {
                    CacheEntry.getBitmap(match).recycle();
                }
                entries.remove(match);
            }
        }
    }

    /**
     * Takes effect at the next eviction pass; nothing is freed right away.
     */
    public void setMaxSize(int maxBytes) {

        this.maxSize = maxBytes;
    }

    /**
     * One request for a bitmap covering bounds at scale. inUse means a caller holds the entry.
     * done means it was released, and queued means it was released with its bitmap to be
     * discarded. pending means the worker has finished with it and released the source, and loaded
     * means a bitmap was delivered.
     */
    public static class CacheEntry {

        public final RenderEngine source;
        public final ContentSource key;
        public final Rect bounds;
        public final PageLayoutInfo options;
        public final float scale;
        public final Object tag;
        public final EntryCallback callback;
        public boolean pending = false;
        public boolean loaded = false;
        public boolean inUse = false;
        public boolean done = false;
        public boolean queued = false;
        /**
         * Belongs to this entry until the worker moves it to another entry or recycles it.
         */
        public Bitmap bitmap = null;

        public CacheEntry(RenderEngine source,
                          ContentSource key,
                          Rect bounds,
                          PageLayoutInfo options,
                          float scale,
                          Object tag,
                          EntryCallback callback) {
            this.source = source;
            this.key = key;
            this.bounds = bounds;
            this.options = options;
            this.scale = scale;
            this.tag = tag;
            this.callback = callback;
        }

        /**
         * Private accessors that the outer class uses. Each setter returns the value it stored.
         */
        private static boolean isInUse(CacheEntry entry) {
            return entry.inUse;
        }

        private static boolean setInUse(CacheEntry entry, boolean inUse) {
            entry.inUse = inUse;
            return inUse;
        }

        private static PageLayoutInfo getOptions(CacheEntry entry) {
            return entry.options;
        }

        private static ContentSource getKey(CacheEntry entry) {
            return entry.key;
        }

        private static boolean isDone(CacheEntry entry) {
            return entry.done;
        }

        private static boolean setDone(CacheEntry entry, boolean done) {
            entry.done = done;
            return done;
        }

        private static Object getTag(CacheEntry entry) {
            return entry.tag;
        }

        private static boolean isQueued(CacheEntry entry) {
            return entry.queued;
        }

        private static boolean setQueued(CacheEntry entry, boolean queued) {
            entry.queued = queued;
            return queued;
        }

        private static Bitmap getBitmap(CacheEntry entry) {
            return entry.bitmap;
        }

        private static Bitmap setBitmap(CacheEntry entry, Bitmap bitmap) {
            entry.bitmap = bitmap;
            return bitmap;
        }

        private static boolean isPending(CacheEntry entry) {
            return entry.pending;
        }

        private static boolean setPending(CacheEntry entry, boolean pending) {
            entry.pending = pending;
            return pending;
        }

        private static RenderEngine getSource(CacheEntry entry) {
            return entry.source;
        }

        private static EntryCallback getCallback(CacheEntry entry) {
            return entry.callback;
        }

        private static boolean setLoaded(CacheEntry entry, boolean loaded) {
            entry.loaded = loaded;
            return loaded;
        }

        /**
         * Both rects are divided by their own scale so they can be compared in unscaled
         * coordinates. The same scale with full containment scores Integer.MAX_VALUE, and no
         * overlap scores 0. Any other case scores the scale ratio times the covered fraction of
         * the request, spread over the int range. For example, entry bounds 0,0,100,100 at scale 1
         * and a request of 0,0,100,100 at scale 2 give a request rect of 0,0,50,50. That rect is
         * fully covered, so the score is floor(0.5 × MAX_VALUE) = 1073741823.
         */
        public int computeMatchScore(Rect bounds, float scale) {
            // First eliminate all that won't match
            // return 0 score
            var entryRect = new RectF(
                    this.bounds.left / this.scale,
                    this.bounds.top / this.scale,
                    this.bounds.right / this.scale,
                    this.bounds.bottom / this.scale
            );

            var incomingRect = new RectF(
                    bounds.left / scale,
                    bounds.top / scale,
                    bounds.right / scale,
                    bounds.bottom / scale
            );

            // Exact match
            if (Float.compare(this.scale, scale) == 0 && entryRect.contains(incomingRect)) {

                // Perfect match
                return Integer.MAX_VALUE;
            }

            // Must contain at-least a portion so restrict to entry intersecting
            if (!entryRect.intersect(incomingRect)) {

                return 0;
            }

            // intersect has shrunk entryRect to the overlap, so this is the area of the
            // intersection, not of the entry.
            double intersectingArea = entryRect.width() *
                    entryRect.height();
            double newRectArea = incomingRect.width() *
                    incomingRect.height();
            float minScale = Math.min(this.scale, scale);
            float maxScale = Math.max(this.scale, scale);

            // Produce final score, floored to int.
            return (int) Math.floor(minScale / maxScale * intersectingArea / newRectArea * Integer.MAX_VALUE);
        }

        public int getArea() {
            return bounds.width() * bounds.height();
        }

        public int getWidth() {
            return bounds.width();
        }

        /**
         * Options asking for alpha need ARGB_8888, and all others use RGB_565. Both the byte count
         * and bitmap reuse depend on this choice.
         */
        public Bitmap.Config getConfig() {
            return options.alpha ?
                    Bitmap.Config.ARGB_8888 :
                    Bitmap.Config.RGB_565;
        }

        /**
         * Uses the pixel area of the bounds, matching the bitmap the worker creates from getWidth
         * and getHeight.
         */
        public int getByteCount() {
            return getArea() * BitmapUtils.bytesPerPixel(getConfig());
        }

        /**
         * Draws only while the entry is held, loaded and still has its bitmap; otherwise it
         * returns false so the caller can draw something else.
         */
        public boolean drawTo(Canvas canvas, float newX, float newY, float localScale) {
            if (!inUse || !loaded) {
                return false;
            }

            if (bitmap == null) {
                return false;
            }

            canvas.save();
            // Compute scale factor
            if (Float.compare(localScale, 1) == 0) {
                canvas.drawBitmap(bitmap, newX, newY, null);
            } else {
                // Scale around texel
                canvas.translate(newX, newY);
                // Translating, scaling and translating back makes newX,newY the fixed point of the
                // scale. The bitmap's corner stays there and the bitmap grows by localScale from
                // it.
                canvas.scale(localScale, localScale);
                canvas.translate(-newX, -newY);
                // Draw bitmap
                canvas.drawBitmap(bitmap, newX, newY, null);
            }
            // Undoes the transform so the caller's canvas state is left unchanged.
            canvas.restore();
            return true;
        }

        public Rect getBounds() {
            return bounds;
        }

        public Object getTag() {
            return tag;
        }

        public PageLayoutInfo getOptions() {
            return options;
        }

        public float getScale() {
            return scale;
        }

        public int getHeight() {
            return bounds.height();
        }

        /**
         * True once the worker is done with the entry and the entry holds no bitmap, whether
         * creation failed or the bitmap was later freed or handed on. Lookups skip such entries.
         */
        public boolean isPendingLoad() {
            return pending && bitmap == null;
        }

        public boolean isLoaded() {
            return loaded;
        }
    }

    /**
     * Both methods run on the worker thread without the cache monitor. The bitmap passed to
     * onLoaded is the entry's own, which the cache may recycle or hand to another entry once the
     * entry is released.
     */
    public interface EntryCallback {

        void onLoaded(CacheEntry entry, Bitmap bitmap, Object tag);

        void onFailed(CacheEntry entry);
    }

    /**
     * Applied in findMatch after the source, options, key and nonzero-score checks. score is the
     * entry's computeMatchScore.
     */
    public interface EntryFilter {
        boolean accept(CacheEntry entry, int score);
    }
}
