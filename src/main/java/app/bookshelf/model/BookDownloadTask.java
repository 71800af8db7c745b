/*
 * Runs one background download of a book's chapter fragments and records the outcome on the book
 * and its download request. The constructor reads the fragment ids from the fragment part of the
 * request URL. `run` hands off to an inner `FutureTask` whose callable marks the record pending,
 * prepares the chapter list, and passes each fragment through `processFragment` in order. It then
 * makes up to three retry passes over fragments that were queued for later. `processFragment`
 * shares `processIndex`, `retryQueue` and an ad-check flag across calls, and writes progress to
 * `bookService.downloadProgress` on a 0–10000 scale. A `finally` block writes the final state even
 * when the run is cancelled.
 */
package app.bookshelf.model;

import android.net.Uri;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.domain.bookshelf.BookState;

import com.evlerio.core.diagnostic.Logger;
import reader.url.ProgressListener;

import app.net.request.UnlockRequest;
import app.util3.network.DownloadPolicy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BookDownloadTask implements RunnableFuture<Void> {

    private final DownloadStatus request;
    private final SerialBook bookService;
    private final DownloadSourceLookup sourceLookup;
    /**
     * Filled by `processFragment` when downloads are not allowed yet, no metadata is found, or a
     * fetch fails; each retry pass snapshots it and then clears it.
     */
    private final LinkedList<String> retryQueue;
    /**
     * Fixed-size list whose length sets the width of each fragment's progress slice and the count
     * needed for a complete download.
     */
    private final List<String> fragmentIds;

    /**
     * Every `RunnableFuture` method delegates here, so cancellation and completion follow standard
     * `FutureTask` rules.
     */
    private final FutureTask<Void> worker = new FutureTask<>(new Callable<Void>() {
        // Read once when the task is built, then toggled per fragment in `processFragment`.
        boolean checkAdUnlock = DownloadPolicy.getInstance().isAdEnabled();
        // Counts fragments that were already available or fetched successfully, not positions in
        // the list, so requeued fragments that later succeed still count.
        int processIndex = 0;

        @Override
        public Void call() throws Exception {
            boolean cancelled = false;
            try {
                // Cancelling only changes the `FutureTask` state and does not stop the callable,
                // so it is polled here and in `processFragment` and turned into an
                // `InterruptedException`.
                if (isCancelled()) {
                    throw new InterruptedException();
                }
                // A new run: an earlier run's end state gives way, so the first progress shows as running.
                bookService.getRecord().markPending(bookService);

                bookService.getChapterIdsOrFetch();
                bookService.syncChapters();

                for (String fragmentId : fragmentIds) {
                    processFragment(fragmentId);
                }

                // At most three passes; fragments that fail again are requeued for the next pass,
                // and any still queued after the third are left undone. The 500 ms sleep follows
                // every pass, including the last.
                int retries = 3;
                while (retries > 0 && !retryQueue.isEmpty()) {
                    List<String> recovery = new LinkedList<>(retryQueue);
                    retryQueue.clear();
                    for (String fragmentId : recovery) {
                        processFragment(fragmentId);
                    }
                    retries -= 1;
                    Thread.sleep(500);
                }
            } catch (InterruptedException ignore) {
                // 用户强制取消
                cancelled = true;
            } finally {
                // Runs after success, cancellation or any other exception; exceptions other than
                // interruption still propagate after it and reach `get()`.
                try {
                    bookService.getRecord().markDownloading(bookService.getBookId());
                    bookService.finish();
                    bookService.setStatusFlag(268435456);
                    // 取消时只暂停，不更新下载结果
                    if (!cancelled && !request.hasFlag(3)) {
                        bookService.state = BookState.NORMAL;
                        // Example: with 5 fragments and 4 counted, this stores false and the
                        // record is marked partial rather than complete.
                        bookService.setAllChaptersDownloaded(processIndex == fragmentIds.size());
                        request.addFlag(1);
                        bookService.setStatusFlag(8);
                        if (processIndex == fragmentIds.size())
                            bookService.getRecord().markComplete(bookService);
                        else
                            bookService.getRecord().markPartial(bookService);
                        request.removeFlag(240);
                        request.addFlag(64);
                        bookService.setStatusFlag(64);
                    }
                    bookService.save();
                } catch (Throwable ignored) {
                } finally {
                    bookService.getRecord().markFailed(bookService.getBookId());
                    bookService.getRecord().updateRecord(bookService);
                }
            }

            return null;
        }


        private void processFragment(String fragmentId) throws Exception {
            if (isCancelled()) {
                throw new InterruptedException();
            }

            // An already available chapter counts as done without a fetch; progress jumps to the
            // end of its slice, e.g. index 0 of 4 gives round(1/4·10000) = 2500.
            if (bookService.isChapterAvailable(fragmentId)) {
                bookService.downloadProgress = Math.round((processIndex + 1f) / fragmentIds.size() * 10000f);
                processIndex += 1;
                return;
            }

            if (bookService.downloadProgress != 0) bookService.getRecord().updateRecord(bookService);

            // Not counted; the fragment waits for a retry pass.
            if (!DownloadPolicy.getInstance().canDownload()) {
                retryQueue.add(fragmentId);
                return;
            }

            // With ads enabled and required throughout, `markPending` fires on every other
            // fragment that reaches here, because a cleared flag is only set again on the next
            // call.
            if (checkAdUnlock && DownloadPolicy.getInstance().isAdRequired()) {
                bookService.getRecord().markPending(bookService);
                checkAdUnlock = false;
            } else if(DownloadPolicy.getInstance().isAdEnabled()) {
                checkAdUnlock = true;
            }

            final BookMeta bookMeta = sourceLookup.lookup(fragmentId);
            if (bookMeta == null) {
                retryQueue.add(fragmentId);
                return;
            }

            Map<String, String> tag = new HashMap<>();
            tag.put("sha1", bookMeta.url);
            // Freezes the slice start at the value when this fetch began, since the listener may
            // fire while `processIndex` is read elsewhere.
            final int requestIndex = processIndex;
            ProgressListener progressListener = new ProgressListener() {
                @Override
                public void onProgress(int percentage) {
                    // Example: requestIndex 1, 4 fragments, 50% gives (0.25 + 0.25*0.5)*10000 = 3750.
                    bookService.downloadProgress = Math.round((requestIndex / (float) fragmentIds.size() + 1.0f / fragmentIds.size() * percentage / 100f) * 10000f);
                }
            };

            SerialBook.FetchResult result = bookService.requestChapterLink(bookService.getChapterUrl(fragmentId), -1L, bookMeta.subtitle, tag, null, progressListener);

            List<String> chapterIds = bookService.getPendingChapterIds(fragmentId);
            int i = 0;
            for (String chapterId : chapterIds) {
                bookService.setChapterAutoBuy(chapterId, false);
                // `i++` is post-increment, so the first chapter gets the slice start; e.g. 4
                // fragments, `processIndex` 1, 2 chapters gives 2500 then 3750.
                bookService.downloadProgress = Math.round((processIndex / (float) fragmentIds.size() + 1.0f / fragmentIds.size() / chapterIds.size() * (i++)) * 10000f);
            }

            // Set to the end of the slice even when the fetch failed; only success below advances
            // `processIndex`.
            bookService.downloadProgress = Math.round((processIndex + 1f) / fragmentIds.size() * 10000f);
            bookService.getRecord().updateRecord(bookService);

            if (result.isSuccess()) {
                processIndex += 1;
            } else {
                retryQueue.add(fragmentId);
                Logger.getInstance().log(LogLevel.EVENT, "download", bookService.getBookId() + ", " + fragmentId + ", " + result.toString());
            }
        }

    });

    /**
     * `fragmentIds` must be assigned before `createLinkProvider`, which receives the full list.
     */
    public BookDownloadTask(SerialBook bookService, DownloadStatus request) {
        this.bookService = bookService;
        this.request = request;
        this.fragmentIds = Arrays.asList(UnlockRequest.parseFragmentIds(Uri.parse(request.url).getFragment()));
        this.retryQueue = new LinkedList<>();
        this.sourceLookup = bookService.createLinkProvider(fragmentIds);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return worker.cancel(mayInterruptIfRunning);
    }

    @Override
    public Void get() throws InterruptedException, ExecutionException {
        return worker.get();
    }

    @Override
    public Void get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return worker.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return worker.isCancelled();
    }

    @Override
    public boolean isDone() {
        return worker.isDone();
    }

    /**
     * `FutureTask` runs its callable at most once; if the task was cancelled before this call, the
     * callable and its final writes never run.
     */
    @Override
    public void run() {
        worker.run();
    }
}
