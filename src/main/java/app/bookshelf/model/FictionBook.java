package app.bookshelf.model;

import android.database.Cursor;
import android.net.Uri;

import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.document.epub.EpubResourceType;
import app.epub.render.ChapterState;
import app.epub.render.FictionDocument;
import app.image.render.Document2;
import app.image.render.EngineCallback;
import app.util.collect.Predicate;
import app.util2.TaskExecutors;

import app.util2.OptionalValue;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import reader.url.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * A store fiction on the shelf: its chapters are files in the book's folder, named by chapter id,
 * downloaded from the links the store gives the account.
 */
public class FictionBook extends SerialBook {
    public final Set<String> autoBuyChapters = new HashSet<>();

    public FictionBook(BookRecord2 shelf, long bookId, BookPackageType packageType, BookType bookType, BookState state, boolean newlyAdded, boolean placeholder) {
        super(shelf, bookId, packageType, bookType, state, newlyAdded, placeholder);
    }

    public FictionBook(BookRecord2 shelf, Cursor cursor) {
        super(shelf, cursor);
    }

    /**
     * The fiction read as an EPUB_OPF package: its chapters are the chapter files, opened with
     * the book's DRM key.
     */
    @Override
    public Document2 createDocument(PayListener listener, EngineCallback callback) {
        return new FictionDocument(this, getDrmKey());
    }

    public File getChapterFile(String chapterId) {
        return new File(getBookFile(), chapterId);
    }

    @Override
    public String getChapterUrl(String chapterId) {
        return Uri.fromFile(getChapterFile(chapterId)).toString();
    }

    @Override
    public boolean isChapterAvailable(String chapterId) {
        return getBookFile() != null && getChapterFile(chapterId).exists();
    }

    /**
     * A chapter with a price must be paid for (the free ones have none).
     */
    @Override
    public boolean isChapterPaid(String chapterId) {
        String[] ids = getChapterIds();
        short[] prices = loadPrices();
        for (int i = 0; i < ids.length / 2 && i < prices.length; i++) {
            if (ids[i * 2].equals(chapterId)) {
                return prices[i] > 0;
            }
        }
        return false;
    }

    private short[] loadPrices() {
        try {
            getShelf().lockBook(getBookId());
            return loadChapterPrices();
        } finally {
            getShelf().unlockBook(getBookId());
        }
    }

    /**
     * The chapters of a download fragment (one chapter a fragment) still set to be bought.
     */
    @Override
    public List<String> getPendingChapterIds(String chapterId) {
        synchronized (autoBuyChapters) {
            return autoBuyChapters.contains(chapterId) ? Collections.singletonList(chapterId) : Collections.<String>emptyList();
        }
    }

    /**
     * The whole book is bought: it is not a serial sold chapter by chapter, and no trial limit
     * (time or content) is left on it.
     */
    public boolean isPurchased() {
        return getBookType() != BookType.SERIAL && getLimitType() == BookLimitType.NONE;
    }

    /**
     * Keeps only the chapters still set to be bought that the filter accepts (those not bought
     * meanwhile).
     */
    public void filterChapterPurchases(Predicate<String> filter) {
        synchronized (autoBuyChapters) {
            autoBuyChapters.removeIf(chapterId -> !filter.test(chapterId));
        }
    }

    @Override
    public void setChapterAutoBuy(String chapterId, boolean autoBuy) {
        synchronized (autoBuyChapters) {
            if (autoBuy) {
                autoBuyChapters.add(chapterId);
            } else {
                autoBuyChapters.remove(chapterId);
            }
        }
    }

    /**
     * Downloads one chapter file from its links (one url a line) into fileUri; blocks, so it runs
     * off the main thread.
     */
    @Override
    public FetchResult requestChapterLink(String fileUri, long size, String links, Map<String, String> headers, ValueCallback2<FetchResult> callback, ProgressListener listener) {
        return fetchChapterFileWithListener(fileUri, null, size, links, headers, callback, listener, null);
    }

    /**
     * Gets the chapters' links, then their files, in the background; the callback hears each
     * chapter's result on the main thread.
     */
    @Override
    public void requestChapterLinks(final List<String> chapterIds, final ValueCallback2<Map<String, FetchResult>> callback) {
        new Thread(() -> {
            final Map<String, FetchResult> results = fetchChapters(chapterIds);
            if (callback != null) {
                UiThreads.runOnMain(() -> callback.onValue(results));
            }
        }).start();
    }

    /**
     * Gets the chapters' links, then their files; blocks, so it runs off the main thread.
     */
    public Map<String, FetchResult> fetchChapters(List<String> chapterIds) {
        final Map<String, FetchResult> results = new HashMap<>();
        OptionalValue<Map<String, BookMeta>> links = fetchChapterLinksSync(chapterIds, true);
        for (String chapterId : chapterIds) {
            BookMeta meta = links.hasValue() ? links.getValue().get(chapterId) : null;
            if (isChapterAvailable(chapterId)) {
                results.put(chapterId, new FetchResult(1));
            } else if (meta == null || meta.subtitle.isEmpty()) {
                results.put(chapterId, new FetchResult(meta != null && meta.index > 0 ? meta.index : 1005));
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("sha1", meta.url);
                results.put(chapterId, requestChapterLink(getChapterUrl(chapterId), -1L, meta.subtitle, headers, null, null));
            }
        }
        return results;
    }

    /**
     * Loads resources of the book in the background. A chapter's text is fetched through its link;
     * any other resource comes with the file of the chapter it belongs to. The callback hears, on
     * the main thread, each resource's result: 0 or 1 once it is on the device, else the fetch's
     * error code (-1 for a resource that belongs to no chapter). Nothing is heard once the
     * returned future is cancelled.
     */
    public Future<?> loadResources(final List<ChapterState> resources, final ValueCallback2<Map<ChapterState, Integer>> callback) {
        return TaskExecutors.getCachedPool().submit(() -> {
            List<String> chapterIds = new ArrayList<>();
            for (ChapterState resource : resources) {
                ChapterState chapter = resource.getInfo().type == EpubResourceType.TEXT ? resource : resource.getParentChapter();
                if (chapter != null && !resource.isReady() && !chapterIds.contains(chapter.getInfo().path)) {
                    chapterIds.add(chapter.getInfo().path);
                }
            }
            Map<String, FetchResult> fetched = fetchChapters(chapterIds);
            final Map<ChapterState, Integer> results = new HashMap<>();
            for (ChapterState resource : resources) {
                ChapterState chapter = resource.getInfo().type == EpubResourceType.TEXT ? resource : resource.getParentChapter();
                FetchResult result = chapter == null ? null : fetched.get(chapter.getInfo().path);
                if (resource.isReady()) {
                    results.put(resource, 1);
                } else {
                    results.put(resource, result == null ? -1 : result.code);
                }
            }
            if (callback != null && !Thread.currentThread().isInterrupted()) {
                UiThreads.runOnMain(() -> callback.onValue(results));
            }
        });
    }

    @Override
    public void requestChapterLinksBatch(List<String> chapterIds, boolean autoBuy, ValueCallback2<Map<String, FetchResult>> callback) {
        for (String chapterId : chapterIds) {
            setChapterAutoBuy(chapterId, autoBuy);
        }
        requestChapterLinks(chapterIds, callback);
    }

    @Override
    public void onChapterEvent(String chapterId) {
        getShelf().touchBook(this, System.currentTimeMillis());
    }

    @Override
    public void onSerialChanged() {
        getShelf().touchBook(this, System.currentTimeMillis());
    }

    @Override
    public void onChaptersRemoved(List<String> chapterIds) {
        for (String chapterId : chapterIds) {
            getChapterFile(chapterId).delete();
        }
        setAllChaptersDownloaded(false);
        flush();
    }

    /**
     * The chapter list must be known before chapters are downloaded.
     */
    @Override
    public void syncChapters() throws IOException {
        if (getChapterIdsOrFetch().length == 0) {
            throw new IOException("the chapter list of " + getBookUuid() + " is not known");
        }
    }

    @Override
    public BookMeta getChapterInfo(String chapterId) {
        BookMeta meta = chapterInfoCache.get(chapterId);
        if (meta != null) {
            return meta;
        }
        meta = new BookMeta();
        meta.id = chapterId;
        String[] ids = getChapterIds();
        for (int i = 0; i < ids.length / 2; i++) {
            if (ids[i * 2].equals(chapterId)) {
                meta.title = ids[i * 2 + 1];
                meta.index = i;
                // the price the pay page shows (BookMeta.count, as the server's chapter info fills it)
                meta.count = getChapterPrice(i);
            }
        }
        return meta;
    }

    @Override
    public void applyChapterInfo(Map<String, BookMeta> chapters) {
        chapterInfoCache.putAll(chapters);
    }
}
