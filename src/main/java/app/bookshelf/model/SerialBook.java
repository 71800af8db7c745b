/*
 * Holds the serial-book state kept on top of a LocalBook: the chapter list as id/title pairs,
 * per-chapter prices and hashes, the serial detail, DRM and discount data, and download
 * bookkeeping. Most accessors lock the book through the shelf and call ensureLoaded. Setters mark
 * dirty flags that fillContentValues later turns into database columns, while the load methods
 * read the chapter arrays back lazily. Store details arrive through fetchDetailThen and are folded
 * in by updateChapters. Chapter links are resolved from the cached detail, then chapterInfoCache,
 * then a remote session. Files are downloaded by a FetchTask running a FileDownloader, shared
 * between callers of the same file.
 */
package app.bookshelf.model;

import app.net.request.StoreDetailService;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.io.InputException;
import com.evlerio.core.io.OutputException;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.domain.cloud.DkCloudFictionChapter;
import com.evlerio.reader.domain.document.epub.EpubResourceType;
import com.evlerio.reader.domain.provider.BookshelfHelper.BooksTable.Column;
import com.evlerio.reader.domain.provider.BookshelfHelper.BooksTable.CommonColumn;
import com.evlerio.reader.domain.store.DkFictionChapterDiscountInfo;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import account.AccountInfo;
import account.AccountManager;
import app.cache.sqlite.CursorUtils;
import app.epub.render.ChapterState;
import com.evlerio.core.diagnostic.Logger;
import app.perf.PerfRecord;
import com.evlerio.core.diagnostic.RecordFiller;
import app.epub.render.BaseKey;
import app.epub.render.ByteMatrixKey;
import app.io.CacheInputStream;
import app.io.CacheOutputStream;
import app.io.FileCache;
import app.io.FileCopier;
import app.io.IoUtils;
import app.net.request.CacheConfig;
import app.net.request.ChapterDiscounts;
import app.net.request.StoreServerConfig;
import app.net.request.UnlockRequest;
import app.util.collect.Predicate;
import app.util2.DigestUtils;
import app.util2.NamedValue;
import app.util2.OptionalValue;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.util3.network.DownloadPolicy;
import reader.url.Filter;
import reader.url.ProgressListener;
import reader.url.ReaderOptions;
import reader.url.ReaderUrlUtils;
import reader.url.http.HttpDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SerialBook extends LocalBook {
  public static final Semaphore sConcurrencyLimit = new Semaphore(5);
  /**
   * Downloads in progress, keyed by "fileUri;cache". Every read and write synchronizes on this
   * map, so concurrent callers for one key join a single FetchTask.
   */
  public static final HashMap<String, FetchTask> inFlightFetches = new HashMap<>();
  /**
   * Download tasks queued by updateDownloadStatus and taken one at a time through pollPendingTask.
   * The same live task object can be queued more than once.
   */
  public final ConcurrentLinkedQueue<RunnableFuture<Void>> pendingTasks = new ConcurrentLinkedQueue<>();
  /**
   * Chapter links gathered by fetchChapterLinks. resolveChapterLinks consults them as its second
   * source, before going to the network.
   */
  public final ConcurrentHashMap<String, BookMeta> chapterInfoCache = new ConcurrentHashMap<>();
  /**
   * Two entries per chapter, the id at the even index and the title at the odd one, so the chapter
   * count is length / 2. Null means the array has not yet been loaded from the database.
   */
  public String[] chapterIds = null;
  /**
   * One price per chapter, in chapter order. Null means not yet loaded.
   */
  public short[] chapterPrices = null;
  /**
   * One hash per chapter, indexed by the chapter position that indexOfChapter finds. Null means
   * not yet loaded.
   */
  public String[] chapterHashes = null;
  public DkStoreFictionDetail fictionDetail = null;
  public RunnableFuture<Void> currentTask = null;
  public FictionDetailInfo serialInfo = null;
  /**
   * Chapters added by detail updates since the count was last reset. It is written through dirty
   * flag 262144.
   */
  public int updateCount = 0;
  public Boolean allChaptersDownloaded = false;
  /**
   * Holds unset, true or false. fillContentValues stores these as -1, 1 or 0, and the cursor
   * constructor maps them back.
   */
  public OptionalValue<Boolean> viewedAd = new OptionalValue<>();
  /**
   * The DRM string read from the cursor stays pending and is parsed into DrmInfo only on first use
   * by getDrmState.
   */
  public final Lazy.Field<DrmInfo, String> drmCache = new Lazy.Field<>();
  /**
   * The discount string read from the cursor stays pending and is parsed only on first use by
   * getDiscountInfo.
   */
  public final Lazy.Field<ChapterDiscounts, String> discountCache = new Lazy.Field<>();
  /**
   * Set while a fetchChapterLinks session is open, so a second call returns at once instead of
   * starting another session.
   */
  public boolean fetchingLinks = false;

  public SerialBook(BookRecord2 shelf, long bookId, BookPackageType packageType, BookType bookType, BookState state, boolean newlyAdded, boolean placeholder) {
    super(shelf, bookId, packageType, bookType, state, newlyAdded, placeholder);
  }

  @Override
  public final FictionDetailInfo getSerialDetail() {
    return getSerialInfo();
  }

  @Override
  public final String[] getChapterEntries() {
    return getChapterIds();
  }

  /**
   * The download center's record of this book's downloads.
   */
  public final DownloadRecord getRecord() {
    return DownloadRecord.get();
  }

  /**
   * The current download task has ended.
   */
  public final void finish() {
    this.currentTask = null;
  }

  public final void save() {
    flush();
  }

  public static final boolean isDownloadThrottled() {
    return FetchTask.isThrottled();
  }

  public static final void setDownloadThrottled(boolean throttled) {
    FetchTask.setThrottled(throttled);
  }

  public final int getUpdateCount() {
    return this.updateCount;
  }

  public final DkStoreFictionDetail getFictionDetail() {
    return this.fictionDetail;
  }

  @Override
  public LimitedFreeStatus getLimitedFreeStatus() {
    try {
      // The lock is held across ensureLoaded and the read, so the status comes from fully loaded
      // serial info. A non-serial book gets a fresh default status.
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? getSerialInfo().limitFreeStatus : new LimitedFreeStatus();
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final boolean isAllChaptersDownloaded() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return this.allChaptersDownloaded;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final boolean hasDrmInfo() {
    // A pending, unparsed DRM string counts as present without being parsed here.
    if (this.drmCache.isPending()) {
      return true;
    }
    return this.drmCache.getValue() != null;
  }

  public final boolean needsAuthCheck() {
    if (!hasDrmInfo()) {
      return false;
    }
    // Books whose DRM state parses to empty need no check.
    if (getDrmState().isEmpty()) {
      return false;
    }
    if (!isTimeLimited()) {
      return true;
    }
    long limitedFreeDeadline = getLimitedFreeDeadline();
    // Time-limited books need the check only until the deadline. Within that window it applies
    // when no auth time is recorded, or from 300000 ms (five minutes) before the auth time onward.
    // For example, with the auth time at 10:00:00 the check applies from 09:55:00.
    return System.currentTimeMillis() <= limitedFreeDeadline && (getAuthTime() == 0 || System.currentTimeMillis() >= getAuthTime() - 300000);
  }

  public final boolean isAdUnlocked() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return this.viewedAd.hasValue() && this.viewedAd.getValue().booleanValue();
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public Map<String, Serializable> getStatParams(String page, String action, Map<String, Serializable> params) {
    Map<String, Serializable> result = super.getStatParams(page, action, params);
    result.put("book_chapter", Integer.valueOf(getChapterCount()));
    if (getSerialInfo() != null) {
      // Only the first comma-separated category is reported, so "12,40" gives "12".
      result.put("book_first_category", getSerialInfo().category.split(",")[0]);
      result.put("book_serial_status", getSerialInfo().finished ? "completed" : "updated");
      result.put("book_cp", getSerialInfo().publisher);
      result.put("book_language", getSerialInfo().language);
      result.put("book_chapter_free", getSerialInfo().freeChapterCount);
    }
    return result;
  }

  public final boolean hasPendingUpdate() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? this.serialInfo.limitFreeStatus.shouldDeleteLocalFile() : false;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void loadDetail(final BookCallback bookCallback) {
    getShelf().syncBook(this, new BookCallback() {
      @Override
      public void onBookReady(ReadingBook readingBook) {
        // Flushing persists whatever syncBook changed before the caller's callback sees the book.
        SerialBook.this.flush();
        if (bookCallback != null) {
          bookCallback.onBookReady(readingBook);
        }
      }
    });
  }

  @Override
  public boolean isDownloading() {
    // The book counts as downloading only while a task exists and has not completed or been
    // cancelled.
    return this.currentTask != null && !this.currentTask.isDone();
  }

  @Override
  public RunnableFuture<?> pollPendingTask() {
    return this.pendingTasks.poll();
  }

  public final boolean hasNewChapters() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? this.serialInfo.limitFreeStatus.shouldShowTimeoutHint() : false;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final boolean isDetailChanged(DkStoreFictionDetail dkStoreFictionDetail) {
    // Any of these differences counts as a change: update time, cent, entire price, discounts,
    // chapter count (only when the detail carries a table of contents), limited-free range, wait
    // minutes, wait type, or ad-unlock support. Float.compare treats two NaN prices as equal and
    // 0.0 and -0.0 as different.
    return (getUpdateTime() != dkStoreFictionDetail.getFiction().getUpdateDate().getTime()) || (getCent() != dkStoreFictionDetail.getFiction().getCent()) || Float.compare(getSerialPrice(), dkStoreFictionDetail.getFiction().getSpecialPrice()) != 0 || isDiscountChanged(dkStoreFictionDetail) || ((dkStoreFictionDetail.hasToc()) && (getChapterCount() != dkStoreFictionDetail.getToc().length)) || !getLimitedFreeStatus().isSameRange(dkStoreFictionDetail.getFiction().getLimitedFreeStatus()) || getSerialInfo().waitInMinutes != dkStoreFictionDetail.getFiction().getWaitInMinutes() || getSerialInfo().waitFreeType != dkStoreFictionDetail.getFiction().getWaitFreeType() || supportsAdUnlock() != dkStoreFictionDetail.getFiction().getAdUnlock();
  }

  public void fetchChapterLinks(final Predicate<BookMeta> predicate) {
    // A call made while a session is open is ignored. The flag is cleared in onSessionClosed, or
    // at once when there is no usable account.
    if (this.fetchingLinks) {
      return;
    }
    this.fetchingLinks = true;
    final String fictionId = getFictionId();
    final AccountInfo account = AccountManager.getInstance().getAccount();
    if (account != null && !account.isEmpty()) {
      new WebSession(CacheConfig.CONFIG) {
        // Results are collected here and copied into chapterInfoCache only when the session
        // closes. handleError empties them, so a failed attempt adds nothing.
        private final ConcurrentHashMap<String, BookMeta> results = new ConcurrentHashMap<>();

        @Override
        public void onSessionClosed() {
          super.onSessionClosed();
          SerialBook.this.fetchingLinks = false;
          SerialBook.this.chapterInfoCache.putAll(this.results);
        }

        @Override
        public boolean handleError(Exception exc, int retryCount) {
          this.results.clear();
          return super.handleError(exc, retryCount);
        }

        @Override
        public void performRelogin() throws Exception {
          UnlockRequest unlockRequest = new UnlockRequest(this, account);
          List<String> idList = new LinkedList<>();
          String[] ids = SerialBook.this.getChapterIds();
          // Stepping by two over the id/title pairs picks only the chapter ids. For example,
          // {"7","Ch 1","8","Ch 2"} gives [7, 8].
          for (int i = 0; i < ids.length; i += 2) {
            idList.add(ids[i]);
          }
          WebQueryResult result = unlockRequest.queryChapterLinks(fictionId, idList.toArray(new String[0]));
          for (String chapterId : idList) {
            BookMeta bookMeta = (BookMeta) ((Map) result.data).get(chapterId);
            // Only chapters the predicate accepts are kept. Those with a link are stored with
            // index -1 and an empty author. Those without a link on a 403 reply get code 1004,
            // which FetchResult.toString reports as no auth.
            if (predicate.test(bookMeta) && bookMeta != null) {
              if (!TextUtils.isEmpty(bookMeta.subtitle)) {
                bookMeta.index = -1;
                bookMeta.author = "";
                this.results.put(chapterId, bookMeta);
              } else if (result.result == 403) {
                bookMeta.index = 1004;
                if (TextUtils.isEmpty(result.msg)) {
                  bookMeta.author = "";
                } else {
                  bookMeta.author = result.msg;
                }
                this.results.put(chapterId, bookMeta);
              }
            }
          }
        }

        // This session does nothing for the runRelogin and showNetworkError hooks.
        @Override
        public void runRelogin() {
        }

        @Override
        public void showNetworkError() {
        }
      }.open();
    } else {
      this.fetchingLinks = false;
    }
  }

  public FetchResult fetchChapterFile(String fileUri, FileCache cache, long size, String urls, Map<String, String> headers, ValueCallback2<FetchResult> callback) {
    // Same as the listener variant, with no progress listener and no filter.
    return fetchChapterFileWithListener(fileUri, cache, size, urls, headers, callback, null, null);
  }

  // Concurrent requests for the same file and cache share a single download.
  public FetchResult fetchChapterFileWithListener(String fileUri, FileCache cache, long size, String urls, Map<String, String> headers, ValueCallback2<FetchResult> callback, ProgressListener listener, Filter filter) {
    // The first caller downloads inline and the others block on the shared task, so this must run
    // off the main thread.
    Logger.get().assertFalse(UiThreads.isMainThread());
    // The key pairs the file with its cache, so the same uri in two different caches downloads
    // twice.
    String key = String.format("%s;%s", fileUri, cache);
    boolean created = false;
    FetchTask fetchTask;
    synchronized (inFlightFetches) {
      fetchTask = inFlightFetches.get(key);
      if (fetchTask == null) {
        fetchTask = new FetchTask(fileUri, cache, size, urls, headers, createFileDownloader(fileUri, cache, size, headers, filter, listener));
        inFlightFetches.put(key, fetchTask);
        created = true;
      }
      // Every caller that found the task did so before the creator removed the key, so its
      // callback is already listed when the creator notifies.
      if (callback != null) {
        fetchTask.listeners.add(callback);
      }
    }
    if (created) {
      try {
        // Only the creating thread runs the download. FutureTask runs it once, and joiners wait in
        // get().
        fetchTask.task.run();
      } finally {
        synchronized (inFlightFetches) {
          // The key is removed before notifying, so a request arriving after this point starts a
          // fresh download.
          inFlightFetches.remove(key);
        }
        if (!fetchTask.listeners.isEmpty()) {
          final FetchTask finishedTask = fetchTask;
          // Callbacks receive the task's result on the main thread. An exception from get or from
          // a callback is reported through Logger.fail, and the remaining callbacks still run.
          UiThreads.runOnMain(() -> {
            for (ValueCallback2<FetchResult> resultListener : finishedTask.listeners) {
              try {
                resultListener.onValue(finishedTask.task.get());
              } catch (Throwable th) {
                Logger.get().fail();
              }
            }
          });
        }
      }
    }
    while (true) {
      try {
        // Creator and joiners all get the same result. A failure becomes a FetchResult carrying
        // the underlying cause rather than the ExecutionException that wraps it.
        return fetchTask.task.get();
      } catch (Throwable th) {
        th.printStackTrace();
        return new FetchResult(th instanceof ExecutionException && th.getCause() != null ? th.getCause() : th);
      }
    }
  }

  @Override
  public void updateDownloadStatus(DownloadStatus status) {
    // Only serial books are handled here; other types go to LocalBook.
    if (this.bookType == BookType.SERIAL) {
      try {
        getShelf().lockBook(getBookId());
        ensureLoaded();
        // An idle status, or one with flag 128, cancels the running task. A status matching 3
        // changes nothing, and flag 112 also cancels. Any other status keeps the live task or
        // starts a new one, and queues it.
        if (!status.isIdle() && !status.hasFlag(128)) {
          if (!status.matches(3)) {
            if (status.hasFlag(112)) {
              if (this.currentTask != null) {
                this.currentTask.cancel(true);
                this.currentTask = null;
              }
            } else {
              // A live task is queued again rather than replaced. A finished or cancelled task is
              // replaced by a new BookDownloadTask.
              if (this.currentTask == null || this.currentTask.isDone()) {
                this.currentTask = new BookDownloadTask(this, status);
              }
              this.pendingTasks.add(this.currentTask);
            }
          }
        } else if (this.currentTask != null) {
          this.currentTask.cancel(true);
          this.currentTask = null;
        }
      } finally {
        getShelf().unlockBook(getBookId());
      }
      // The book is touched after the lock is released, even when nothing changed.
      getShelf().touchBook(this, System.currentTimeMillis());
    } else {
      super.updateDownloadStatus(status);
    }
  }

  public final OptionalValue<Map<String, BookMeta>> fetchChapterLinksSync(List<String> chapterIds, boolean useBatch) {
    // Blocks the calling thread until resolveChapterLinks delivers its map on the main thread. If
    // the wait is interrupted, the returned value stays unset.
    final OptionalValue<Map<String, BookMeta>> optionalValue = new OptionalValue<>();
    try {
      final Semaphore semaphore = new Semaphore(0);
      resolveChapterLinks(chapterIds, true, new ValueCallback2<Map<String, BookMeta>>() {
        @Override
        public void onValue(Map<String, BookMeta> map) {
          optionalValue.setValue(map);
          semaphore.release();
        }
      });
      semaphore.acquire();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return optionalValue;
  }

  public final void resolveChapterLinks(List<String> chapterIds, boolean useBatch, final ValueCallback2<Map<String, BookMeta>> callback) {
    final Map<String, BookMeta> links = new HashMap<>();
    // First source is the cached store detail, used only if every requested chapter has a url
    // there; one miss discards the whole map. Here subtitle carries the chapter url and url
    // carries its sha1.
    DkStoreFictionDetail detail = getFictionDetail();
    if (detail != null) {
      for (String chapterId : chapterIds) {
        DkCloudFictionChapter chapter = detail.findChapter(chapterId);
        if (chapter == null || TextUtils.isEmpty(chapter.getUrl())) {
          links.clear();
          break;
        }
        BookMeta bookMeta = new BookMeta();
        bookMeta.subtitle = chapter.getUrl();
        bookMeta.url = chapter.getSha1();
        links.put(chapterId, bookMeta);
      }
      if (!links.isEmpty()) {
        // The links are delivered by posting to the main thread even though they are already at
        // hand.
        UiThreads.postToMain(new Runnable() {
          @Override
          public void run() {
            if (callback != null) {
              callback.onValue(links);
            }
          }
        });
        return;
      }
    }
    // links is empty here, because either there was no detail or the first pass cleared it.
    for (String chapterId : chapterIds) {
      // Second source is the links gathered earlier by fetchChapterLinks, again all or nothing.
      BookMeta bookMeta = this.chapterInfoCache.get(chapterId);
      if (bookMeta == null) {
        links.clear();
        break;
      }
      links.put(chapterId, bookMeta);
    }
    if (!links.isEmpty()) {
      UiThreads.postToMain(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onValue(links);
          }
        }
      });
      return;
    }
    // Last source is the network. An empty chapter list also ends up here, since both earlier
    // passes leave the map empty for it.
    fetchChapterLinksRemote(chapterIds, useBatch, links, callback);
  }

  public void fetchChapterLinksRemote(List<String> chapterIds, boolean useBatch, Map<String, BookMeta> results, ValueCallback2<Map<String, BookMeta>> callback) {
    // The lookup starts on the main thread. The map passed here is the one ReloginLinkFetch fills
    // and hands to the callback.
    UiThreads.runOnMain(new LinkFetchTask(this, useBatch, chapterIds, results, callback));
  }

  @Override
  public boolean supportsAdUnlock() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? this.serialInfo.adUnlock : false;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public boolean canWaitToUnlock() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // A non-serial book, or no wait time, means no wait-to-unlock. Wait-free type 0 needs no
      // further check; other types ask DkEnv about the book uuid.
      if (getBookType() != BookType.SERIAL || this.serialInfo.waitInMinutes <= 0) {
        return false;
      }
      if (this.serialInfo.waitFreeType == 0) {
        return true;
      }
      return DkEnv.get().checkWaitToUnlockRight(this.bookUuid);
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void resetUpdateCount() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      this.updateCount = 0;
      // Flag 262144 makes fillContentValues write the update count.
      markDirty(262144);
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public String getCategoryId() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? this.serialInfo.categoryId : super.getCategoryId();
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final boolean isFreeAvailable() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? this.serialInfo.limitFreeStatus.canUse() : true;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public void setChapterIds(String[] ids) {
    this.chapterIds = ids;
    // Flag 65536 makes fillContentValues write each of the three chapter arrays that is loaded,
    // not only the one set here.
    markDirty(65536);
  }

  public DownloadSourceLookup createLinkProvider(List<String> chapterIds) {
    // Links are fetched lazily, on the first lookup, for all the given chapters at once.
    return new LazyChapterLinks(this, chapterIds);
  }

  public final String[] loadChapterIds() {
    // Callers must hold the book lock. The result is cached in chapterIds.
    Logger.get().assertTrue(BookLock.isLocked(getBookId()));
    if (this.chapterIds != null) {
      return this.chapterIds;
    }
    // The field is set to empty before the query, so a missing row or unreadable blob leaves an
    // empty list. That empty list stays cached until setChapterIds replaces it.
    this.chapterIds = new String[0];
    if (this.bookType == BookType.SERIAL) {
      Cursor cursor = null;
      try {
        // Reads the Java-serialized array that fillContentValues wrote through toBlob.
        cursor = getDatabase().rawQuery(String.format("SELECT %1$s FROM %2$s WHERE _id IS '%3$s'", Column.SERIAL_CHAPTERS, "books", Long.valueOf(getBookId())), null);
        if (cursor != null && cursor.moveToFirst()) {
          byte[] blob = cursor.getBlob(0);
          this.chapterIds = (String[]) new ObjectInputStream(new ByteArrayInputStream(blob)).readObject();
        }
      } catch (Throwable th) {
        // A broken row leaves the list empty.
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return this.chapterIds;
  }

  public void setChapterPrices(short[] prices) {
    this.chapterPrices = prices;
    markDirty(65536);
  }

  public final boolean isDiscountChanged(DkStoreFictionDetail detail) {
    long latestStartMillis;
    // Discounts count as changed when either the latest start time or the maximum discount differs
    // from the detail. With no stored discounts both values are 0, so a detail reporting 0 for
    // both counts as unchanged.
    ChapterDiscounts discounts = getDiscountInfo();
    if (discounts != null) {
      latestStartMillis = discounts.latestStartMillis();
    } else {
      latestStartMillis = 0;
    }
    int maxDiscount = discounts != null ? discounts.maxDiscount() : 0;
    boolean maxDiscountChanged = maxDiscount != detail.getDiscountNumber();
    if (latestStartMillis != detail.getLastCreateTime()) {
      return true;
    }
    return maxDiscountChanged;
  }

  public short[] loadChapterPrices() {
    // Works like loadChapterIds: the lock is required, the result is cached, and an empty array is
    // left on any failure.
    Logger.get().assertTrue(BookLock.isLocked(getBookId()));
    if (this.chapterPrices != null) {
      return this.chapterPrices;
    }
    this.chapterPrices = new short[0];
    if (this.bookType == BookType.SERIAL) {
      Cursor cursor = null;
      try {
        cursor = getDatabase().rawQuery(String.format("SELECT %1$s FROM %2$s WHERE _id IS '%3$s'", Column.SERIAL_PRICES, "books", Long.valueOf(getBookId())), null);
        if (cursor != null && cursor.moveToFirst()) {
          byte[] blob = cursor.getBlob(0);
          this.chapterPrices = (short[]) new ObjectInputStream(new ByteArrayInputStream(blob)).readObject();
        }
      } catch (Throwable th) {
        // A broken row leaves the list empty.
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return this.chapterPrices;
  }

  public void setChapterHashes(String[] hashes) {
    this.chapterHashes = hashes;
    markDirty(65536);
  }

  public String[] getChapterIdsOrFetch() {
    // Only serial books with no stored chapters fetch. Other books return the stored array, which
    // may be empty.
    if (getBookType() == BookType.SERIAL) {
      String[] ids = getChapterIds();
      if (ids.length > 0) {
        return ids;
      }
      final Semaphore semaphore = new Semaphore(0);
      // The forced fetch starts on the main thread, and this thread waits until the listener or
      // onError releases the semaphore. It then rereads the ids, which are still empty if the
      // fetch failed.
      UiThreads.runOnMain(new Runnable() {
        @Override
        public void run() {
          SerialBook.this.fetchDetailThen(true, new ValueCallback2<DkStoreFictionDetail>() {
            @Override
            public void onValue(DkStoreFictionDetail dkStoreFictionDetail) {
              semaphore.release();
            }
          }, new Runnable() {
            @Override
            public void run() {
              semaphore.release();
            }
          });
        }
      });
      semaphore.acquireUninterruptibly();
    }
    return getChapterIds();
  }

  public String[] loadChapterHashes() {
    // Works like loadChapterIds: the lock is required, the result is cached, and an empty array is
    // left on any failure.
    Logger.get().assertTrue(BookLock.isLocked(getBookId()));
    if (this.chapterHashes != null) {
      return this.chapterHashes;
    }
    this.chapterHashes = new String[0];
    if (this.bookType == BookType.SERIAL) {
      Cursor cursor = null;
      try {
        cursor = getDatabase().rawQuery(String.format("SELECT %1$s FROM %2$s WHERE _id IS '%3$s'", Column.SERIAL_SHA1S, "books", Long.valueOf(getBookId())), null);
        if (cursor != null && cursor.moveToFirst()) {
          byte[] blob = cursor.getBlob(0);
          this.chapterHashes = (String[]) new ObjectInputStream(new ByteArrayInputStream(blob)).readObject();
        }
      } catch (Throwable th) {
        // A broken row leaves the list empty.
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return this.chapterHashes;
  }

  public int indexOfChapter(String chapterId) {
    String[] ids;
    int length;
    try {
      getShelf().lockBook(getBookId());
      ids = loadChapterIds();
      // ids holds id/title pairs, so there are length / 2 chapters, and chapter k's id is ids[2k].
      length = ids.length / 2;
    } finally {
      getShelf().unlockBook(getBookId());
    }
    if (length < 1) {
      return -1;
    }
    // Chapter ids are mostly sequential: guess the position, then search outward from it.
    int guess = 0;
    try {
      // The guess is the numeric distance from the first chapter id, clamped to 0..length; a
      // non-numeric id leaves it at 0. For example, a first id of 100 and a chapterId of 105 give
      // guess 5, which is checked against ids[10].
      guess = Math.max(0, Math.min(Integer.parseInt(chapterId) - Integer.parseInt(ids[0]), length));
    } catch (Throwable unused) {
    }
    if (guess >= 0 && guess < length && TextUtils.equals(ids[guess * 2], chapterId)) {
      return guess;
    }
    // The search alternates after and before the guess until both ends are passed. max is the
    // larger distance to either end, so guess 2 among 10 chapters gives max 7.
    int max = Math.max(guess, (length - 1) - guess);
    for (int d = 1; d <= max; d++) {
      int after = guess + d;
      if (after >= 0 && after < length && TextUtils.equals(ids[after * 2], chapterId)) {
        return after;
      }
      int before = guess - d;
      if (before >= 0 && before < length && TextUtils.equals(ids[before * 2], chapterId)) {
        return before;
      }
    }
    return -1;
  }

  public final long getUpdateTime() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getSerialInfo().updateTime;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final long getLimitedFreeDeadline() {
    // Books that are not time-limited do not expire, so the deadline is Long.MAX_VALUE.
    if (isTimeLimited()) {
      return getDrmState().expireTime;
    }
    return Long.MAX_VALUE;
  }

  public final void setAllChaptersDownloaded(boolean downloaded) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // Only a real change is marked dirty, with flag 524288 for the all-downloaded column.
      if (this.allChaptersDownloaded.booleanValue() != downloaded) {
        this.allChaptersDownloaded = downloaded;
        markDirty(524288);
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final DrmInfo getDrmState() {
    // The pending DRM string is parsed under the book lock. The hasValue check inside the lock
    // returns a value that is already parsed.
    if (this.drmCache.isPending()) {
      try {
        getShelf().lockBook(getBookId());
        if (this.drmCache.hasValue()) {
          return this.drmCache.getValue();
        }
        try {
          this.drmCache.setValue(new DrmInfo(this.drmCache.getPending()));
          return this.drmCache.getValue();
        } catch (Throwable th) {
          Logger.get().log(LogLevel.ERROR, "shelf", "an exception occurs", th);
          // An unparsable string is logged and dropped; with no value, this call returns
          // DrmInfo.EMPTY.
          this.drmCache.setPending(null);
        }
      } finally {
        getShelf().unlockBook(getBookId());
      }
    }
    if (this.drmCache.hasValue()) {
      return this.drmCache.getValue();
    }
    return DrmInfo.EMPTY;
  }

  public final void updateLimitedFreeUnlock(boolean z) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // Flag 131072 rewrites the serial detail, which carries limitFreeStatus. It is marked only
      // when the setter reports a change.
      if (getBookType() == BookType.SERIAL && this.serialInfo.limitFreeStatus.setAutoPurchase(z)) {
        markDirty(131072);
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public ChapterDownloader createFileDownloader(String fileUri, FileCache cache, long size, Map<String, String> headers, Filter filter, ProgressListener listener) {
    return new FileDownloader(fileUri, cache, size, headers, filter, listener);
  }

  /**
   * The key the EPUB document is opened with: the book's DRM key carried as a ByteMatrixKey, or a
   * plain key when the book has none (never had one, or it was cleared).
   */
  public final BaseKey getDrmKey() {
    DrmInfo drmInfo = getDrmState();
    if (drmInfo.isEmpty()) {
      return new BaseKey();
    }
    ByteMatrixKey key = new ByteMatrixKey();
    // The DRM key string goes in as its UTF-8 bytes, in a matrix with one row.
    key.data = new byte[][]{drmInfo.key.getBytes(StandardCharsets.UTF_8)};
    return key;
  }

  public void setDrmState(DrmInfo drmInfo) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // Replacing an empty state with another empty one is skipped, so flag 128 (the DRM column)
      // is not marked for that case.
      if (!getDrmState().isEmpty() || !drmInfo.isEmpty()) {
        this.drmCache.setValue(drmInfo);
        markDirty(128);
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final String getFirstCategory() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      if (this.serialInfo == null) {
        return "";
      }
      // Only the first comma-separated category id is returned. With no serial info the result is
      // the empty string.
      return this.serialInfo.categoryId.split(",")[0];
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void setDiscountInfo(ChapterDiscounts chapterDiscounts) {
    // A null argument fails the assertion. An empty set is stored as the empty string by
    // fillContentValues.
    Logger.get().assertTrue(chapterDiscounts != null);
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      this.discountCache.setValue(chapterDiscounts);
      markDirty(512);
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public void loadFromCursor(Cursor cursor) throws Exception {
    super.loadFromCursor(cursor);
    if (this.bookType == BookType.SERIAL) {
      // The serial detail is rebuilt from the SERIAL_DETAIL string, which fillContentValues writes
      // from serialInfo.toString().
      this.serialInfo = new FictionDetailInfo(CursorUtils.readString(cursor, Column.SERIAL_DETAIL.ordinal()));
    }
  }

  public final void setViewedAdFlag(boolean z) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // The ad flag lives in the book extras and is set only for non-serial books; for a serial
      // book the call changes nothing.
      if (getBookType() != BookType.SERIAL) {
        getBookExtras().adFlag = z;
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void updateAdUnlock(boolean z) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // Sets the timeout-hint setting of the limited-free status. Flag 131072 is marked only when
      // the setter reports a change.
      if (getBookType() == BookType.SERIAL && this.serialInfo.limitFreeStatus.setShowTimeoutHint(z)) {
        markDirty(131072);
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final ChapterDiscounts getDiscountInfo() {
    // Parses the pending discount string once under the lock, in the same way getDrmState handles
    // DRM.
    if (this.discountCache.isPending()) {
      try {
        getShelf().lockBook(getBookId());
        if (this.discountCache.hasValue()) {
          return this.discountCache.getValue();
        }
        try {
          this.discountCache.setValue(ChapterDiscounts.parse(this.discountCache.getPending()));
          return this.discountCache.getValue();
        } catch (Throwable th) {
          Logger.get().log(LogLevel.ERROR, "shelf", "an exception occurs", th);
          this.discountCache.setPending(null);
        }
      } catch (Exception unused) {
      } finally {
        getShelf().unlockBook(getBookId());
      }
    }
    return this.discountCache.getValue();
  }

  public final int getChapterCount() {
    try {
      getShelf().lockBook(getBookId());
      // There are two array entries per chapter, so 10 entries mean 5 chapters.
      return loadChapterIds().length / 2;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void updateAutoUnlock(boolean z) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // Sets the local-file-deleted mark of the limited-free status. Flag 131072 is marked only on
      // a change.
      if (getBookType() == BookType.SERIAL && this.serialInfo.limitFreeStatus.setLocalFileDeleted(z)) {
        markDirty(131072);
      }
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final short getChapterPrice(long j) {
    try {
      getShelf().lockBook(getBookId());
      short[] loadChapterPrices = loadChapterPrices();
      // Out-of-range positions give price 0, and so does every position when no prices were
      // loaded.
      if (j < 0 || j >= ((long) loadChapterPrices.length)) {
        return 0;
      }
      return loadChapterPrices[(int) j];
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final String getChapterHash(String chapterId) {
    try {
      getShelf().lockBook(getBookId());
      // Hashes are stored one per chapter, so the chapter's position indexes them directly. An
      // unknown chapter gives the empty string.
      int position = indexOfChapter(chapterId);
      String[] hashes = loadChapterHashes();
      if (position >= 0 && position < hashes.length) {
        return hashes[position];
      }
      return "";
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void initFromDetail(DkStoreFictionDetail dkStoreFictionDetail, BookLimitType bookLimitType) {
    BookRecord2 shelf = getShelf();
    try {
      shelf.lockBook(getBookId());
      // The book file is named by the book uuid, inside the shelf's book directory.
      File file = new File(shelf.getBookDirectory(), dkStoreFictionDetail.getFiction().getBookUuid());
      setBookUuid(dkStoreFictionDetail.getFiction().getBookUuid());
      setBookUri(Uri.fromFile(file).toString());
      setLimitType(bookLimitType);
      setCoverUri(dkStoreFictionDetail.getFiction().getCoverUri());
      setTitle(dkStoreFictionDetail.getFiction().getTitle());
      setAuthorLine(dkStoreFictionDetail.getFiction().getAuthorLine());
      setAddedTime(System.currentTimeMillis());
      setBookContent(BookContent.NORMAL);
      // Free books are priced 0 regardless of the listed price.
      setPrice(dkStoreFictionDetail.getFiction().isFree() ? 0 : dkStoreFictionDetail.getFiction().getPrice());
      // Chapters, prices, hashes and serial info are filled from the same detail while the lock is
      // still held.
      updateChapters(dkStoreFictionDetail);
      DkFictionChapterDiscountInfo[] discountInfo = dkStoreFictionDetail.getDiscountInfo();
      if (discountInfo.length > 0) {
        setDiscountInfo(new ChapterDiscounts(discountInfo));
      }
      // The source fields are emptied and marked changed, so no earlier source information is
      // kept.
      this.sourceInfo.uri = "";
      this.sourceInfo.md5 = "";
      this.sourceInfo.sha1 = "";
      this.sourceInfo.version = "";
      this.sourceInfo.markChanged(1088);
      markDirty(72);
      // Everything set above is written at once.
      flush();
    } finally {
      shelf.unlockBook(getBookId());
    }
  }

  @Override
  public final boolean hasViewedAdFlag() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() != BookType.SERIAL ? getBookExtras().adFlag : false;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void setFictionDetail(DkStoreFictionDetail dkStoreFictionDetail) {
    this.fictionDetail = dkStoreFictionDetail;
  }

  public final String[] getChapterIds() {
    try {
      getShelf().lockBook(getBookId());
      return loadChapterIds();
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public final String getLanguage() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      return getBookType() == BookType.SERIAL ? getSerialInfo().language : "";
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final FictionDetailInfo getSerialInfo() {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      if (this.serialInfo == null) {
        // A missing serial info is replaced by an empty default, without being marked dirty.
        this.serialInfo = new FictionDetailInfo();
      }
      return this.serialInfo;
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  public final void updateChapters(DkStoreFictionDetail detail) {
    try {
      getShelf().lockBook(getBookId());
      ensureLoaded();
      // A null detail clears all chapter data and the serial info. 131088 adds flag 16 to the
      // serial-detail flag 131072.
      if (detail == null) {
        setChapterIds(new String[0]);
        setChapterHashes(new String[0]);
        setChapterPrices(new short[0]);
        this.bookCent = 0;
        this.serialInfo = new FictionDetailInfo();
        markDirty(131088);
        return;
      }
      int addedCount = 0;
      DkCloudFictionChapter[] chapters = detail.getToc();
      if (!detail.getFiction().isOnSale()) {
        // Off-sale books keep only the chapters that can still be read.
        LinkedList<DkCloudFictionChapter> readable = new LinkedList<>();
        for (DkCloudFictionChapter chapter : chapters) {
          if (chapter.isFree()) {
            readable.add(chapter);
          } else if (isChapterAvailable(chapter.getCloudId())) {
            readable.add(chapter);
          }
        }
        chapters = readable.toArray(new DkCloudFictionChapter[0]);
        // Paid chapters stay only if they are already available locally. The detail's own table of
        // contents is replaced by the filtered list, so later readers of the detail see it too.
        detail.setToc(chapters);
      }
      // Builds parallel arrays: entries interleaves id and title, while the others hold one value
      // per chapter.
      String[] entries = new String[(chapters.length * 2)];
      String[] hashes = new String[chapters.length];
      String[] outerIds = new String[chapters.length];
      short[] prices = new short[chapters.length];
      long[] updateTimes = new long[chapters.length];
      long[] durations = new long[chapters.length];
      for (int i = 0; i < chapters.length; i++) {
        entries[i * 2] = chapters[i].getCloudId();
        entries[(i * 2) + 1] = chapters[i].getTitle();
        hashes[i] = chapters[i].getSha1();
        prices[i] = (short) chapters[i].getPrice();
        // Update times, durations and outer ids are filled only for ABK books; for other books
        // they stay 0 or null.
        if (getBookFormat().equals(BookFormat.ABK)) {
          updateTimes[i] = chapters[i].getChapterUpdateTime();
          durations[i] = chapters[i].getChapterDuration();
          outerIds[i] = chapters[i].getOuterId();
        }
      }
      // Each stored array below is replaced only when its length or some element differs, so an
      // unchanged list is not marked dirty.
      String[] storedIds = loadChapterIds();
      if (storedIds.length == 0) {
        setChapterIds(entries);
        // A first fill also clears the all-downloaded mark, as does a change in length further
        // down. A same-length change in ids or titles does not clear it.
        setAllChaptersDownloaded(false);
      } else if (storedIds.length == entries.length) {
        for (int i = 0; i < storedIds.length; i++) {
          if (!TextUtils.equals(storedIds[i], entries[i])) {
            setChapterIds(entries);
            break;
          }
        }
      } else {
        // Newly added books report no new chapters. Otherwise the growth in entries, halved, gives
        // the count: 20 stored entries and 26 fetched give 3, and a shrinking list gives 0.
        if (isNewlyAdded() || storedIds.length <= 0) {
          addedCount = 0;
        } else {
          addedCount = Math.max(0, (entries.length - storedIds.length) / 2);
        }
        setChapterIds(entries);
        setAllChaptersDownloaded(false);
      }
      DkFictionChapterDiscountInfo[] discountInfo = detail.getDiscountInfo();
      if (discountInfo.length != 0) {
        ChapterDiscounts chapterDiscounts = new ChapterDiscounts(discountInfo);
        this.discountCache.setValue(chapterDiscounts);
        markDirty(512);
      }
      String[] storedHashes = loadChapterHashes();
      if (storedHashes.length == 0) {
        setChapterHashes(hashes);
      } else if (storedHashes.length == hashes.length) {
        for (int i = 0; i < storedHashes.length; i++) {
          if (!TextUtils.equals(storedHashes[i], hashes[i])) {
            setChapterHashes(hashes);
            break;
          }
        }
      } else {
        setChapterHashes(hashes);
      }
      // The base getters return empty arrays and the base setters do nothing, so only subclasses
      // that override them keep these values.
      long[] chapterUpdateTimes = getChapterUpdateTimes();
      if (chapterUpdateTimes.length == 0) {
        setChapterUpdateTimes(updateTimes);
      } else if (chapterUpdateTimes.length == updateTimes.length) {
        for (int i = 0; i < chapterUpdateTimes.length; i++) {
          if (chapterUpdateTimes[i] != updateTimes[i]) {
            setChapterUpdateTimes(updateTimes);
            break;
          }
        }
      } else {
        setChapterUpdateTimes(updateTimes);
      }
      long[] chapterDurations = getChapterDurations();
      if (chapterDurations.length == 0) {
        setChapterDurations(durations);
      } else if (chapterDurations.length == durations.length) {
        for (int i = 0; i < chapterDurations.length; i++) {
          if (chapterDurations[i] != durations[i]) {
            setChapterDurations(durations);
            break;
          }
        }
      } else {
        setChapterDurations(durations);
      }
      String[] chapterOuterIds = getChapterOuterIds();
      if (chapterOuterIds.length == 0) {
        setChapterOuterIds(outerIds);
      } else if (chapterOuterIds.length == outerIds.length) {
        for (int i = 0; i < chapterOuterIds.length; i++) {
          if (!TextUtils.equals(chapterOuterIds[i], outerIds[i])) {
            setChapterOuterIds(outerIds);
            break;
          }
        }
      } else {
        setChapterOuterIds(outerIds);
      }
      short[] storedPrices = loadChapterPrices();
      if (storedPrices.length == 0) {
        setChapterPrices(prices);
      } else if (storedPrices.length == prices.length) {
        for (int i = 0; i < storedPrices.length; i++) {
          if (storedPrices[i] != prices[i]) {
            setChapterPrices(prices);
            break;
          }
        }
      } else {
        setChapterPrices(prices);
      }
      int cent = detail.getFiction().getCent();
      if (this.bookCent != cent) {
        this.bookCent = cent;
        markDirty(16);
      }
      // The new serial info keeps the local limited-free settings of the old one, and new chapters
      // add to the update count that has not yet been reset.
      FictionDetailInfo previousInfo = this.serialInfo;
      this.serialInfo = new FictionDetailInfo(detail);
      if (previousInfo != null) {
        this.serialInfo.limitFreeStatus.update(previousInfo.limitFreeStatus);
        this.updateCount = addedCount + this.updateCount;
      } else {
        this.updateCount = addedCount;
      }
      // 393216 is 131072 + 262144, so both the serial detail and the update count are written.
      markDirty(393216);
    } finally {
      getShelf().unlockBook(getBookId());
    }
  }

  @Override
  public void fillContentValues(ContentValues contentValues) throws Exception {
    super.fillContentValues(contentValues);
    // Each dirty flag maps to columns: 131072 the serial detail, 262144 the update count, 65536
    // the chapter arrays, 128 DRM, 512 discounts, 524288 all-downloaded, and 1048576 the viewed-ad
    // value.
    if (isDirty(131072) && this.serialInfo != null) {
      contentValues.put(Column.SERIAL_DETAIL.toString(), this.serialInfo.toString());
    }
    if (isDirty(262144)) {
      contentValues.put(Column.SERIAL_UPDATES.toString(), Integer.valueOf(this.updateCount));
    }
    if (isDirty(65536)) {
      // The arrays are stored Java-serialized, as loadChapterIds, loadChapterPrices and
      // loadChapterHashes read them.
      if (this.chapterIds != null) {
        contentValues.put(Column.SERIAL_CHAPTERS.toString(), toBlob(this.chapterIds));
      }
      if (this.chapterPrices != null) {
        contentValues.put(Column.SERIAL_PRICES.toString(), toBlob(this.chapterPrices));
      }
      if (this.chapterHashes != null) {
        contentValues.put(Column.SERIAL_SHA1S.toString(), toBlob(this.chapterHashes));
      }
    }
    if (isDirty(128)) {
      DrmInfo drmState = this.drmCache.getValue();
      if (drmState != null) {
        try {
          // An empty DRM state is written as the empty string rather than as JSON.
          contentValues.put(Column.DRM.toString(), drmState.isEmpty() ? "" : drmState.toJson().toString());
        } catch (Exception e) {
          Logger.get().log(LogLevel.ERROR, "shelf", "an exception occurs!", e);
        }
      }
    }
    if (isDirty(512)) {
      ChapterDiscounts discounts = this.discountCache.getValue();
      if (discounts != null) {
        try {
          // An empty discount set is written as the empty string.
          contentValues.put(Column.SERIAL_DISCOUNT_INFO.toString(), discounts.discounts.length > 0 ? discounts.toString() : "");
        } catch (Exception e) {
          Logger.get().log(LogLevel.ERROR, "shelf", "an exception occurs!", e);
        }
      }
    }
    if (isDirty(524288)) {
      contentValues.put(Column.ALL_CHAPTERS_DOWNLOADED.toString(), this.allChaptersDownloaded);
    }
    if (isDirty(1048576)) {
      // Unset becomes -1, true becomes 1 and false becomes 0.
      contentValues.put(Column.VIEWED_AD.toString(), Integer.valueOf(this.viewedAd.hasValue() ? this.viewedAd.getValue().booleanValue() ? 1 : 0 : -1));
    }
  }

  private static byte[] toBlob(Serializable value) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Closing the object stream flushes it into the byte buffer before the bytes are taken.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(value);
    }
    return bytes.toByteArray();
  }

  public final float getSerialPrice() {
    return getSerialInfo().entirePrice;
  }

  /**
   * With force true, fetches and always applies the detail. With force false, fetches and compares
   * first: only a changed detail runs refreshTask to fetch again and apply. An unchanged one goes to
   * the listener without being applied. onError is called on failure.
   */
  public final void fetchDetailThen(boolean force, ValueCallback2<DkStoreFictionDetail> listener, Runnable onError) {
    RefreshTask refreshTask = new RefreshTask(this, listener, onError);
    if (force) {
      refreshTask.run();
      return;
    }
    StoreDetailService.getInstance().loadFictionDetailOptions(getFictionId(), true, true, new RefreshCallback(this, refreshTask, listener, onError));
  }

  public SerialBook(BookRecord2 shelf, Cursor cursor) {
    super(shelf, cursor);
    // Columns are read by ordinal. A missing all-downloaded value counts as false, and a viewed-ad
    // value below 0 leaves the flag unset.
    this.allChaptersDownloaded = CursorUtils.getInt(cursor, CommonColumn.ALL_CHAPTERS_DOWNLOADED.ordinal(), 0) == 1;
    int viewedAdValue = CursorUtils.getInt(cursor, CommonColumn.VIEWED_AD.ordinal(), -1);
    if (viewedAdValue >= 0) {
      this.viewedAd.setValue(viewedAdValue == 1);
    }
    this.updateCount = CursorUtils.getInt(cursor, CommonColumn.SERIAL_UPDATES.ordinal(), 0);
    // The DRM and discount strings are kept unparsed until first used.
    this.drmCache.setPending(CursorUtils.getString(cursor, CommonColumn.DRM.ordinal(), null));
    this.discountCache.setPending(CursorUtils.getString(cursor, CommonColumn.SERIAL_DISCOUNT_INFO.ordinal(), null));
  }

  public abstract boolean isChapterAvailable(String chapterId);

  public abstract boolean isChapterPaid(String str);

  /**
   * A chapter is one text resource, kept in the file its url names, so the list is the same on
   * any connection. The sizes come with the chapters' links; this blocks while they are fetched,
   * so it runs off the main thread. A link that gives no size counts 0.
   */
  @Override
  public List<ChapterState> listChapters(boolean onWifi) {
    List<String> missing = new ArrayList<>();
    for (String chapterId : getChapterIdList()) {
      if (!isChapterAvailable(chapterId)) {
        missing.add(chapterId);
      }
    }
    List<ChapterState> chapters = new ArrayList<>();
    if (missing.isEmpty()) {
      return chapters;
    }
    OptionalValue<Map<String, BookMeta>> links = fetchChapterLinksSync(missing, true);
    for (String chapterId : missing) {
      BookMeta link = links.hasValue() ? links.getValue().get(chapterId) : null;
      // The local file is the path part of the chapter's url.
      File file = new File(Uri.parse(getChapterUrl(chapterId)).getPath());
      // The size comes from link.count; a chapter with no link counts 0.
      chapters.add(new ChapterState(new ChapterState.Info(EpubResourceType.TEXT, chapterId), null, file, link == null ? 0 : link.count));
    }
    return chapters;
  }

  public abstract List<String> getPendingChapterIds(String chapterId);

  public abstract FetchResult requestChapterLink(String fileUri, long size, String links, Map<String, String> headers, ValueCallback2<FetchResult> callback, ProgressListener listener);

  public abstract void requestChapterLinks(List<String> chapterIds, ValueCallback2<Map<String, FetchResult>> callback);

  public abstract void setChapterAutoBuy(String str, boolean z);

  public abstract void requestChapterLinksBatch(List<String> list, boolean z, ValueCallback2<Map<String, FetchResult>> valueCallback2);

  public abstract void onChapterEvent(String chapterId);

  /**
   * These three pairs keep nothing in this class: the setters ignore their input and the getters
   * return empty arrays.
   */
  public void setChapterDurations(long[] durations) {
  }

  public long[] getChapterDurations() {
    return new long[0];
  }

  public void setChapterOuterIds(String[] outerIds) {
  }

  public String[] getChapterOuterIds() {
    return new String[0];
  }

  public void setChapterUpdateTimes(long[] updateTimes) {
  }

  public long[] getChapterUpdateTimes() {
    return new long[0];
  }

  public abstract void onSerialChanged();

  public abstract void onChaptersRemoved(List<String> chapterIds);

  public abstract void syncChapters() throws IOException;

  public abstract BookMeta getChapterInfo(String chapterId);

  public abstract String getChapterUrl(String chapterId);

  public abstract void applyChapterInfo(Map<String, BookMeta> chapters);

  /**
   * Downloads one chapter file to a temporary name, checks its length and digest, then renames it
   * into place. It writes through the FileCache when one is given, and otherwise to the file at
   * the url's path.
   */
  public static class FileDownloader implements ChapterDownloader {
    public final String url;
    public final FileCache cache;
    public final long expectedSize;
    public final Map<String, String> headers;
    public final ProgressListener listener;
    public final Filter policy;

    public FileDownloader(String url, FileCache cache, long expectedSize, Map<String, String> headers, Filter policy, ProgressListener listener) {
      this.url = url;
      this.cache = cache;
      this.expectedSize = expectedSize;
      this.headers = headers;
      this.listener = listener;
      this.policy = policy;
    }

    @Override
    public FetchResult download(String link, ReaderOptions options) {
      if (TextUtils.isEmpty(link)) {
        // An empty link gives code 1005, which FetchResult.toString reports as no link.
        return new FetchResult(1005);
      }
      String tempUri = this.url + ".tmp";
      if (this.cache != null) {
        if (this.cache.exists(this.url)) {
          // A file already in place gives code 1, which isSuccess treats as success, without
          // downloading.
          return new FetchResult(1);
        }
        try {
          if (this.expectedSize > 0) {
            // When the size is known, the space is reserved up front.
            this.cache.allocate(tempUri, this.expectedSize);
          }
          CacheOutputStream output = this.cache.openOutput(tempUri);
          try {
            options.setListener(this.listener);
            options.setFilter(this.policy);
            long length = HttpDownloader.downloadToStream(link, output, options);
            // Fewer than one byte, or a known size that is not matched, gives 1007 (bad size). For
            // example, expecting 2048 bytes and receiving 2000 gives 1007.
            if (length < 1 || (this.expectedSize > 0 && length != this.expectedSize)) {
              Logger.get().logf(LogLevel.ERROR, "dkbook", "unexpected file length(length=%d, httpUri=%s, fileUri=%s)", Long.valueOf(length), link, this.url);
              return new FetchResult(1007);
            }
          } finally {
            IoUtils.closeQuietly(output);
          }
          CacheInputStream input = this.cache.openInput(tempUri);
          try {
            // The md5 header takes precedence over sha1. The computed digest only has to start
            // with the header value, so a header may give a prefix. With neither header the file
            // is accepted unchecked.
            if (!TextUtils.isEmpty(this.headers.get("md5"))) {
              if (!DigestUtils.streamDigest(input, "md5").startsWith(this.headers.get("md5"))) {
                return new FetchResult(1008);
              }
            } else if (!TextUtils.isEmpty(this.headers.get("sha1")) && !DigestUtils.streamDigest(input, "sha1").startsWith(this.headers.get("sha1"))) {
              return new FetchResult(1008);
            }
          } finally {
            IoUtils.closeQuietly(input);
          }
          if (this.cache.rename(tempUri, this.url)) {
            return new FetchResult(0);
          }
          // A failed rename still counts as success (1) if the target now exists; otherwise the
          // code is 1006.
          int code = 1006;
          if (this.cache.exists(this.url)) {
            code = 1;
          }
          return new FetchResult(code);
        } catch (Throwable th) {
          // An exception after the target already exists also counts as code 1.
          if (this.cache.exists(this.url)) {
            return new FetchResult(1);
          }
          Logger.get().log(LogLevel.ERROR, "dkbook", String.format("an exception occurs(httpUri=%s, fileUri=%s)", link, this.url), th);
          return new FetchResult(th);
        } finally {
          // The temporary name is deleted on every path; after a successful rename nothing remains
          // under it.
          this.cache.delete(tempUri);
        }
      } else {
        File file = new File(Uri.parse(this.url).getPath());
        if (file.exists()) {
          return new FetchResult(1);
        }
        File tempFile = new File(file.getPath() + ".tmp");
        // Creates the parent directory that the temporary file needs.
        if (!tempFile.getParentFile().exists()) {
          tempFile.getParentFile().mkdirs();
        }
        try {
          options.setListener(this.listener);
          options.setFilter(this.policy);
          long length = HttpDownloader.downloadToFile(link, tempFile, options);
          if (length < 1 || (this.expectedSize > 0 && length != this.expectedSize)) {
            Logger.get().logf(LogLevel.ERROR, "dkbook", "unexpected file length(length=%d, httpUri=%s, fileUri=%s)", Long.valueOf(length), link, this.url);
            return new FetchResult(1007);
          }
          if (!TextUtils.isEmpty(this.headers.get("md5"))) {
            if (!DigestUtils.fileDigest(tempFile, "md5").startsWith(this.headers.get("md5"))) {
              return new FetchResult(1008);
            }
          } else if (!TextUtils.isEmpty(this.headers.get("sha1")) && !DigestUtils.fileDigest(tempFile, "sha1").startsWith(this.headers.get("sha1"))) {
            return new FetchResult(1008);
          }
          if (tempFile.renameTo(file)) {
            return new FetchResult(0);
          }
          return new FetchResult(file.exists() ? 1 : 1006);
        } catch (Throwable th) {
          if (file.exists()) {
            return new FetchResult(1);
          }
          Logger.get().log(LogLevel.ERROR, "dkbook", String.format("an exception occurs(httpUri=%s, fileUri=%s)", link, this.url), th);
          return new FetchResult(th);
        } finally {
          FileCopier.deleteFile(tempFile);
        }
      }
    }
  }

  /**
   * One shared download of a file, together with the callbacks waiting for it. activeCount and
   * throttled are shared by all tasks and decide whether a download starts with the direct links.
   */
  public static class FetchTask {
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static boolean throttled = false;
    public final LinkedList<ValueCallback2<FetchResult>> listeners = new LinkedList<>();
    public final String[] urls;
    public final FutureTask<FetchResult> task;

    public FetchTask(String fileUri, FileCache cache, long size, String links, Map<String, String> headers, ChapterDownloader downloader) {
      // The links arrive as one string, one link per line.
      this.urls = links.split("\n");
      // Alternates between the direct links and a host picked by the store server, two failures at most.
      this.task = new FutureTask<>(() -> {
        // Direct links are tried first unless downloads are throttled or activeCount has gone
        // negative. activeCount drops after a direct pass with a timeout or a bad size or digest,
        // and rises on such failures through the server-picked host.
        boolean useDirect = !throttled && activeCount.get() >= 0;
        int failures = 0;
        while (true) {
          if (useDirect) {
            boolean degraded = false;
            for (int i = 0; i < urls.length; i++) {
              FetchResult result = downloader.download(urls[i], new ReaderOptions().applyTimeout(i == 0 ? 2 : 0));
              // failures counts across both modes, and the second failure is returned as the
              // result. With two direct links, the first failing sets failures to 1 and the second
              // is tried; if that also fails, failures is 2 and its result is returned.
              if (!result.isSuccess() && ++failures < 2) {
                if (result.cause instanceof SocketTimeoutException || result.code == 1008 || result.code == 1007) {
                  degraded = true;
                }
                continue;
              }
              return result;
            }
            if (degraded) {
              activeCount.decrementAndGet();
            }
          } else {
            // Asks the store server config for a source among the links. Its name supplies the
            // Host header and its value is the address downloaded.
            NamedValue source = StoreServerConfig.getInstance().fetchResult(urls);
            // With no source nothing is counted, and the loop switches back to the direct links.
            if (source != null) {
              LinkedList hostHeaders = new LinkedList<>();
              hostHeaders.add(new NamedValue("Host", ReaderUrlUtils.getHostFromUrl(source.getName())));
              FetchResult result = downloader.download((String) source.getValue(), new ReaderOptions().setUrls(hostHeaders));
              if (result.isSuccess() || ++failures >= 2) {
                return result;
              }
              if (result.cause instanceof SocketTimeoutException) {
                activeCount.incrementAndGet();
              } else {
                int code = result.code;
                if (code == 1008 || code == 1007) {
                  activeCount.incrementAndGet();
                }
              }
            }
          }
          // Each pass switches mode, so attempts alternate between direct links and the
          // server-picked host until a result is returned.
          useDirect = !useDirect;
        }
      });
    }

    public static boolean isThrottled() {
      return throttled;
    }

    /**
     * Returns the value just set.
     */
    public static boolean setThrottled(boolean throttled) {
      FetchTask.throttled = throttled;
      return throttled;
    }
  }

  /**
   * Outcome of one download. Codes 0 and 1 count as success, other codes are named by toString,
   * and codes from 2000 up carry a server status plus 2000.
   */
  public static class FetchResult {
    public final int code;
    public final Throwable cause;

    public FetchResult(int code) {
      this.code = code;
      this.cause = null;
    }

    public boolean isSuccess() {
      return code == 0 || code == 1;
    }

    @Override
    public String toString() {
      if (isSuccess()) {
        return "ok";
      }
      if (code >= 2000) {
        return String.format("server error(%d)", Integer.valueOf(code - 2000));
      }
      if (code != 1008) {
        if (code != 1007) {
          if (code != 1006) {
            if (code != 1005) {
              if (code == 1004) {
                return "no auth";
              }
              if (code != 1003) {
                switch (code) {
                  case 1001:
                    return "no network";
                  case 1002:
                    return String.format("exception(%s)", cause != null ? cause.getClass().getSimpleName() : "null");
                  default:
                    return "unknown error";
                }
              } else {
                return "login invalid";
              }
            } else {
              return "no link";
            }
          } else {
            return "flashmem problem";
          }
        } else {
          return "bad size";
        }
      } else {
        return "bad md5";
      }
    }

    public FetchResult(Throwable th) {
      // An input failure while disconnected becomes 1001 (no network) and keeps the inner cause.
      // An output failure becomes 1006, and anything else becomes 1002.
      if ((th instanceof InputException) && !DownloadPolicy.get().isConnected()) {
        this.code = 1001;
        this.cause = th.getCause();
      } else if (th instanceof OutputException) {
        this.code = 1006;
        this.cause = th;
      } else {
        this.code = 1002;
        this.cause = th;
      }
    }
  }

  /**
   * Collects one FetchResult per chapter id and hands the whole map to the callback on the main
   * thread.
   */
  public static class LinkBatch {
    public final LinkedList<String> pendingIds = new LinkedList<>();
    public final Map<String, FetchResult> results = new HashMap<>();
    public final ValueCallback2<Map<String, FetchResult>> callback;

    public LinkBatch(List<String> chapterIds, ValueCallback2<Map<String, FetchResult>> callback) {
      this.pendingIds.addAll(chapterIds);
      this.callback = callback;
      // An empty id list notifies at once, from the constructor.
      if (this.pendingIds.isEmpty()) {
        notifyCallback();
      }
    }

    public void notifyCallback() {
      // Expects one result per pending id before notifying.
      Logger.get().assertTrue(this.results.size() == this.pendingIds.size());
      for (final Map.Entry<String, FetchResult> entry : this.results.entrySet()) {
        Logger.get().record(new RecordFiller<PerfRecord>() {
          @Override
          public void fillRecord(PerfRecord record) {
            FetchResult value = entry.getValue();
          }
        });
      }
      UiThreads.runOnMain(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            // The live results map is passed, not a copy.
            callback.onValue(results);
          }
        }
      });
    }

    public List<String> getPendingIds() {
      return this.pendingIds;
    }

    public Map<String, FetchResult> getResultMap() {
      return this.results;
    }

    public void putResult(String chapterId, FetchResult fetchResult) {
      this.results.put(chapterId, fetchResult);
    }
  }

  /**
   * Chapter links fetched once, on the first lookup, for all chapter ids given to the constructor.
   */
  public static class LazyChapterLinks implements DownloadSourceLookup {
    public OptionalValue<Map<String, BookMeta>> linkBatch = null;
    public final SerialBook serial;
    public final List<String> chapterIds;

    public LazyChapterLinks(SerialBook serial, List<String> chapterIds) {
      this.serial = serial;
      this.chapterIds = chapterIds;
    }

    @Override
    public BookMeta lookup(String fragmentId) {
      try {
        if (this.linkBatch == null) {
          this.linkBatch = this.serial.fetchChapterLinksSync(this.chapterIds, true);
        }
        // An empty map gives null for every fragment, and any throwable also gives null.
        if (this.linkBatch.hasValue() && this.linkBatch.getValue().isEmpty()) {
          return null;
        }
        return this.linkBatch.getValue().get(fragmentId);
      } catch (Throwable th) {
        return null;
      }
    }
  }
}
