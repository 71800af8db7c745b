package reader.txt.layout;

import com.evlerio.kernel.txtlib.DktBook;
import com.evlerio.kernel.txtlib.DktPage;
import com.evlerio.kernel.txtlib.DktParserOption;
import com.evlerio.reader.domain.document.txt.TxtContentEntryData;

import app.image.render.BitmapCache;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.DrawableListener;
import app.image.render.JsonDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.Toc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TXT book opened through the kernel: its table of contents (chapter heading lines) and, for
 * the current layout, an engine whose worker finds where each page starts and answers page loads.
 * The page table and the chapters are kept in the content store when one is given.
 */
public class TxtDocument extends Document2 {
    /** A chapter heading: a short line such as "第十二章 …", "Chapter 3" or "CHAPTER IV". */
    public static final Pattern CHAPTER_LINE = Pattern.compile(
            "^[ \\t\\u3000]*(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇]|Chapter\\s+\\w+|CHAPTER\\s+\\w+)[^\\n]{0,40}$",
            Pattern.MULTILINE);

    public final TxtDocumentInfo info;
    public final String title;
    public final TxtContentStore store;
    public final TxtBook book;
    public final PageItem[] chapters;
    public Engine engine;
    public TxtReaderStyle style;

    public static ByteOffsetPosition createPosition(long offset) {
        return new ByteOffsetPosition(offset);
    }

    public TxtDocument(TxtDocumentInfo info, String title, TxtLayoutConfig config, TxtReaderStyle style,
                       TxtContentStore store) throws IOException {
        this.info = info;
        this.title = title;
        this.store = store;
        this.style = style;
        final DktBook dktBook = new DktBook(info.filePath);
        this.book = new TxtBook() {
            @Override
            public DktBook getDktBook() {
                return dktBook;
            }
        };
        TxtContentEntryData[] entries = store != null ? store.loadEntries(this) : null;
        if (entries == null) {
            entries = findChapters(dktBook);
            if (store != null) {
                store.saveEntries(this, entries);
            }
        }
        chapters = new PageItem[entries.length];
        for (int i = 0; i < entries.length; i++) {
            chapters[i] = new PageItem(this, i, i, entries[i].mTitle, createPosition(entries[i].mContentOffset));
        }
        setLayout(config);
    }

    /** Lays the book out again with another layout; pages of the old layout stop loading. */
    public void setLayout(TxtLayoutConfig config) {
        Engine old = engine;
        DktBook dktBook = book.getDktBook();
        synchronized (dktBook) {
            dktBook.setTextStyle(config.fontSize, config.lineGap);
        }
        engine = new Engine(new TxtLayoutConfig(config));
        engine.acquire(this);
        if (old != null) {
            old.release(this);
        }
    }

    public void setStyle(TxtReaderStyle style) {
        this.style = style;
    }

    /** The page that holds the position; it is queued, so it loads without a drawable. */
    public ContentSource loadContent(JsonDrawable range) {
        PageLoadTask page = new PageLoadTask(engine, ((ByteOffsetPosition) range).getByteOffset(), true, 0);
        engine.enqueueTask(page, null);
        return page;
    }

    @Override
    public ContentSource getContentSource(JsonDrawable anchor) {
        return loadContent(anchor);
    }

    @Override
    public ContentSource getPageAt(ContentSource page, long delta) {
        PageLoadTask next = new PageLoadTask(engine, (PageLoadTask) page, delta);
        engine.enqueueTask(next, null);
        return next;
    }

    /** The drawable of a page of the current layout. Main thread only. */
    public TxtPageDrawable createPageDrawable(ContentSource page, BitmapCache tiles, DrawableListener listener) {
        return new TxtPageDrawable(engine, (PageLoadTask) page, style, tiles, listener);
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        return engine.getLayoutOptions();
    }

    @Override
    public PageLayoutInfo getPageLayoutInfo() {
        return style;
    }

    @Override
    public Toc getToc() {
        return new Toc(title, chapters);
    }

    @Override
    public long getPageCount() {
        return engine.getPageCount();
    }

    @Override
    public float getProgress(ContentSource page) {
        ByteOffsetPosition start = (ByteOffsetPosition) page.getStart();
        long length = book.getDktBook().getByteLength();
        if (start == null || length <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (float) start.getByteOffset() / length));
    }

    @Override
    public ContentSource getStartAnchor() {
        return loadContent(createPosition(0));
    }

    /** The page that holds the byte that far into the book (known before the book is paginated). */
    @Override
    public ContentSource getAnchorAt(float progress) {
        long length = book.getDktBook().getByteLength();
        return loadContent(createPosition(Math.round(Math.max(0f, Math.min(1f, progress)) * (double) length)));
    }

    @Override
    public boolean isBusy() {
        return engine.isBusy();
    }

    @Override
    public void close() {
        engine.release(this);
    }

    public static TxtContentEntryData[] findChapters(DktBook book) {
        String text = book.getText(0, book.getByteLength());
        List<TxtContentEntryData> entries = new ArrayList<>();
        Matcher matcher = CHAPTER_LINE.matcher(text);
        while (matcher.find()) {
            TxtContentEntryData entry = new TxtContentEntryData();
            entry.mTitle = matcher.group().trim();
            entry.mContentOffset = (int) book.byteOffsetOf(matcher.start());
            entries.add(entry);
        }
        return entries.toArray(new TxtContentEntryData[0]);
    }

    /**
     * One layout of the book. Its worker walks the book page by page from the start, recording
     * each page's start in pageOffsets, and completes each queued page load as soon as the table
     * reaches it. Page count and total length read -1 until the walk has reached the end.
     */
    public class Engine extends TxtRenderEngine {
        public final Thread worker;
        public final DktParserOption parserOption;
        /** Pages recorded so far, and the byte offset where the next one starts. */
        public int knownPages = 0;
        public long laidOutLength = 0;
        public volatile boolean complete = false;
        /** The text style this engine measures pages with. */
        private final TxtLayoutConfig styleConfig;

        public Engine(TxtLayoutConfig config) {
            super(info, config, new Semaphore(0));
            styleConfig = config;
            parserOption = TxtParserOptions.createParserOption(config);
            int[][] stored = store != null ? store.loadOffsets(TxtDocument.this, config) : null;
            if (stored != null) {
                pageOffsets = stored;
                while (offsetOf(knownPages) >= 0) {
                    knownPages++;
                }
                laidOutLength = book.getDktBook().getByteLength();
                finishLayout();
            }
            worker = new Thread(this::work, "txt-layout");
            worker.setDaemon(true);
            worker.start();
        }

        @Override
        public TxtBook createRenderer() {
            return book;
        }

        @Override
        public long getTotalLength() {
            return complete ? book.getDktBook().getByteLength() : -1;
        }

        @Override
        public long getPageCount() {
            return complete ? pageCount : -1;
        }

        public void work() {
            while (active) {
                QueuedTask task = nextPendingTask();
                if (task != null && resolve(task)) {
                    continue;
                }
                if (!complete) {
                    layOutNextPage();
                    continue;
                }
                try {
                    workSemaphore.tryAcquire(1, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Loads still queued when the engine closes are cancelled.
            QueuedTask task;
            while ((task = nextPendingTask()) != null) {
                task.handle.cancel();
                task.handle.finish();
                if (task.callback != null) {
                    task.callback.onLoadCancelled(task.handle);
                }
            }
        }

        public void layOutNextPage() {
            long start = laidOutLength;
            DktBook dktBook = book.getDktBook();
            long end;
            synchronized (dktBook) {
                dktBook.setTextStyle(styleConfig.fontSize, styleConfig.lineGap);
                DktPage page = dktBook.acquirePage(start, parserOption);
                end = page.getEndOffset();
                dktBook.releasePage(start, parserOption);
                // The book is left with the style of the layout shown: this one's while the first
                // engine is still being made.
                TxtLayoutConfig shown = engine != null ? engine.styleConfig : styleConfig;
                dktBook.setTextStyle(shown.fontSize, shown.lineGap);
            }
            synchronized (this) {
                int group = knownPages / 1000;
                if (group >= pageOffsets.length) {
                    pageOffsets = Arrays.copyOf(pageOffsets, pageOffsets.length * 2);
                }
                if (pageOffsets[group] == null) {
                    pageOffsets[group] = new int[1000];
                    Arrays.fill(pageOffsets[group], -1);
                }
                pageOffsets[group][knownPages % 1000] = (int) start;
                knownPages++;
                laidOutLength = end;
            }
            if (end <= start || end >= dktBook.getByteLength()) {
                finishLayout();
                if (store != null) {
                    store.saveOffsets(TxtDocument.this, getLayoutOptions(), pageOffsets);
                }
                notifyRangeChanged(getTotalLength(), pageCount);
            }
        }

        public void finishLayout() {
            pageCount = knownPages;
            cachedLength = book.getDktBook().getByteLength();
            complete = true;
            running = false;
        }

        public synchronized long offsetOf(int page) {
            if (page < 0 || page / 1000 >= pageOffsets.length || pageOffsets[page / 1000] == null) {
                return -1;
            }
            return pageOffsets[page / 1000][page % 1000];
        }

        /** The index of the recorded page that holds the byte offset. */
        public synchronized int pageHolding(long offset) {
            int low = 0;
            int high = knownPages - 1;
            while (low < high) {
                int middle = (low + high + 1) >>> 1;
                if (offsetOf(middle) <= offset) {
                    low = middle;
                } else {
                    high = middle - 1;
                }
            }
            return low;
        }

        /**
         * Completes the load when the table reaches its page; false when more of the book must be
         * laid out first. A page before the first or after the last is empty.
         */
        public boolean resolve(QueuedTask task) {
            PageLoadTask load = task.loadTask;
            long length = book.getDktBook().getByteLength();
            int index;
            if (load.atRoot) {
                if (!complete && load.offset >= laidOutLength) {
                    return false;
                }
                index = (int) (pageHolding(load.offset) + load.cumulative);
            } else {
                index = (int) (load.offset + load.cumulative);
            }
            if (!complete && index + 1 >= knownPages) {
                return false;
            }
            task.handle.start();
            long start;
            long end;
            if (index < 0) {
                start = 0;
                end = 0;
            } else if (index >= knownPages) {
                start = length;
                end = length;
            } else {
                start = offsetOf(index);
                end = index + 1 < knownPages ? offsetOf(index + 1) : length;
            }
            if (load.isLoading()) {
                load.complete(createPosition(start), createPosition(end));
            }
            task.handle.startOffset = load.getStart().getByteOffset();
            task.handle.endOffset = load.getEnd().getByteOffset();
            task.handle.finish();
            synchronized (this) {
                pendingTasks.remove(task);
            }
            if (task.callback != null) {
                if (task.handle.isCancelled()) {
                    task.callback.onLoadCancelled(task.handle);
                } else {
                    task.callback.onLoadFinished(task.handle);
                }
            }
            return true;
        }
    }
}
