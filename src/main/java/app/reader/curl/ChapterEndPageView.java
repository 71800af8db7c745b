/*
 * Builds the screen shown after a book's last readable chapter. It shows a status tip, one
 * recommended book with an expandable summary and an "add to shelf" button, and a grid of "others
 * also like" books that rotates four at a time. The constructor wires the views and listeners,
 * then starts two independent web requests whose callbacks can finish in either order. They
 * coordinate through shared fields: listLoaded, detailLoaded, currentBookHolder, similarBooks and
 * errorCount. Whichever callback runs second reveals the related section and keeps the recommended
 * book out of the grid. Exposure and click statistics go through trackNode, and the two inner
 * classes bind batches of books to the fixed grid cells.
 */
package app.reader.curl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.AutoEllipseLineLayout;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.fiction.data.FictionDetailItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;

import account.AccountManager2;
import app.analytics.stat.StatReporter;
import app.util.text.TextEllipsizer;
import app.context.weak.ActivityCallbacks;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.bookshelf.model.FictionDetailInfo;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.fiction.detail.FictionUtils;
import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import app.util2.OptionalValue;
import reader.overlay.TouchFeedbackUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page content inflated from the end-page layout through the ActivityCallbacks base, which also
 * supplies getContext, findViewById and the lifecycle hooks overridden here.
 */
public class ChapterEndPageView extends ActivityCallbacks {
    /**
     * Host reader feature, used for the current book, the parent track node and menu visibility
     * when opening another book.
     */
    public final ReadingPageView readerPage;
    public final PageTrackNode trackNode;
    /**
     * True only when the book's serial detail exists and is marked finished; it picks the track
     * node name, the tip text and the event names.
     */
    public final boolean completed;

    public final TextView paragraphView;
    public final View relatedContainer;
    public final ImageView similarCover;
    public final TextView similarTitle;
    public final TextView similarAuthor;
    public final TextView similarDesc;
    public final AutoEllipseLineLayout similarTags;
    public final TextView similarReads;
    public final TextView similarSummary;
    public final View similarLayout;
    public final View addBookshelfButton;
    public final ImageView expandButton;
    public final NestedScrollView scrollView;
    public final View toTopButton;


    public final ViewStub errorStub;

    public final View loadingView;

    /**
     * A copy-on-write list, so removeCurrentBook can remove while iterating because for-each reads
     * a snapshot.
     */
    public final List<FictionItem> similarBooks = new CopyOnWriteArrayList<>();
    /**
     * Exclusive end index of the batch nextSimilarBatch returned last; starts at 0 so the first
     * call yields indices 0 to 3.
     */
    public int pageIndex = 0;
    /**
     * Stays null until showError inflates the stub for the first time.
     */
    public View errorView;
    /**
     * Set when the similar-books request ends, whether it succeeded or failed; read by the
     * recommendation callback to decide whether it should reveal the related section.
     */
    public boolean listLoaded;
    /**
     * Latched true by the scroll listener at the bottom and reset by bindRecommendBook; it decides
     * which chapter the shelf button opens.
     */
    public boolean scrolledToBottom = false;
    /**
     * Failure counter shared by both requests; showError acts only once it reaches 2, and the
     * retry button resets it.
     */
    public int errorCount = 0;
    /**
     * Holds the recommended book so it can be removed from similarBooks no matter which response
     * arrives first.
     */
    public final OptionalValue<FictionItem> currentBookHolder = new OptionalValue<>();
    public boolean detailLoaded = false;
    public boolean descriptionExpanded = false;
    /**
     * Cached ellipsized summary; it is computed only while still empty and reused when the summary
     * collapses again.
     */
    public String collapsedSummary = "";

    public ChapterEndPageView(FeatureHost host) {
        super(host, R.layout.reading__chapter_end_page_view);

        readerPage = host.getFeature(ReadingPageView.class);
        // The reading book must be a LocalBook or this cast throws; a missing serial detail counts
        // as not completed.
        FictionDetailInfo detailInfo = ((LocalBook) host.getFeature(ReadingPageView.class).getReadingBook()).getSerialDetail();
        completed = detailInfo != null && detailInfo.finished;
        // The child node is named for the completion state, so all events from this page carry
        // that distinction.
        trackNode = PageTrackNode.createChild(readerPage.getTrackNode(), completed ? "completed_page" : "updated_page");

        View contentView = getContentView();
        paragraphView = contentView.findViewById(R.id.reading__chapter_end_page_view_paragraph);

        relatedContainer = contentView.findViewById(R.id.reading__chapter_end_page_view__related);
        // 同类推荐
        similarCover = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_cover_layout);
        similarTitle = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_title);
        similarAuthor = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_author);
        similarDesc = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_desc);
        similarTags = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_tags);
        similarReads = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_reads);
        similarSummary = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_summary);
        similarLayout = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_layout);
        addBookshelfButton = contentView.findViewById(R.id.reading__chapter_end_page_view_add_bookshelf);
        expandButton = contentView.findViewById(R.id.reading__chapter_end_page_view_similar_expand);
        scrollView = contentView.findViewById(R.id.reading__chapter_end_page_view_scroll_view);
        toTopButton = contentView.findViewById(R.id.reading__chapter_end_page_view_to_top);

        errorStub = contentView.findViewById(R.id.reading__chapter_end_page_error_view);
        loadingView = contentView.findViewById(R.id.reading__chapter_end_page_view_loading);

        TextView tip = contentView.findViewById(R.id.reading__chapter_end_page_view_tip);
        TextView actionBarTitle = contentView.findViewById(R.id.reading__chapter_end_page_view_action_bar_title);
        // Starts fully transparent; the scroll listener fades it in as the tip scrolls away.
        actionBarTitle.setAlpha(0f);
        actionBarTitle.setText(readerPage.getReadingBook().getBookName());

        // When the page is not locked, the off-shelf string wins regardless of completion;
        // otherwise completed chooses between the complete and to-be-continued strings.
        if (!readerPage.isPageLocked()) {
            tip.setText(R.string.general__end_page_book_off_shelf);
        } else {
            if (completed) {
                tip.setText(R.string.general__end_page_book_complete);
            } else {
                tip.setText(R.string.general__end_page_book_to_be_continue);
            }
        }

        ImageView ivBack = contentView.findViewById(R.id.reading__chapter_end_page_view_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });

        View changeButton = contentView.findViewById(R.id.reading__chapter_end_page_view__related_change);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the switch click and then shows the next batch of four from the rotation
                // in nextSimilarBatch.
                trackNode.click("switch");
                showSimilarBooks();
            }
        });

        View goButton = contentView.findViewById(R.id.reading__chapter_end_page_view_go_store);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the go-discover event and the click before handing off to FeedService.
                StatReporter.getInstance().sendEvent(new StatGoDiscoverEvent(trackNode, readerPage.getReadingBook()));
                trackNode.click(completed ? "discovery_completed" : "discovery_updated");
                FeedService.getInstance().initialize(getContext());
            }
        });

        toTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears only after scrolling more than one screen height;
                // INVISIBLE keeps its layout space.
                if (scrollY > ViewUtils.getScreenHeight(getContext())) {
                    toTopButton.setVisibility(View.VISIBLE);
                } else {
                    toTopButton.setVisibility(View.INVISIBLE);
                }

                // Bottom is detected by exact equality of content height with viewport height plus
                // offset; once latched it is not cleared here, only in bindRecommendBook.
                if (scrollView.getChildAt(0).getMeasuredHeight() == scrollView.getHeight() + scrollY) {
                    scrolledToBottom = true;
                }
                // 设置 ActionBar 的透明度
                float alphaValue = (float) scrollY / (tip.getBottom());
                // Alpha grows linearly with scroll relative to the tip's bottom edge; for example,
                // tip bottom 400 px and scrollY 200 gives 0.5.
                actionBarTitle.setAlpha(alphaValue);
            }
        });

        // Both requests start together and their callbacks can arrive in either order, which is
        // why the shared flags exist.
        loadRecommendBook();
        loadSimilarBooks();
    }

    public final String formatWordCount(long wordCount) {
        // bindRecommendBook leaves out the separator when this returns an empty string.
        return FictionUtils.formatWordCount(getContext(), wordCount);
    }

    // Returns the next page of up to four books; at the end, the remainder is rotated to the front.
    public final List<FictionItem> nextSimilarBatch() {
        // Null tells showSimilarBooks to do nothing.
        if (similarBooks.isEmpty()) {
            return null;
        }
        // With 12 books the calls return indices 0–3 and then 4–7. The third call goes to the else
        // branch, because 8 + 4 is not below 12.
        if (pageIndex + 4 < similarBooks.size()) {
            pageIndex += 4;
            return similarBooks.subList(pageIndex - 4, pageIndex);
        } else {
            // The list may have shrunk below pageIndex: removeCurrentBook took a book out of it.
            List<FictionItem> newList = new LinkedList<>(similarBooks.subList(Math.min(pageIndex, similarBooks.size()), similarBooks.size()));
            // Continuing 12 books: the remainder 8–11 is moved to the front, giving order 8–11,
            // 0–7, and pageIndex becomes 4. With 11 books the remainder is three, so the batch
            // wraps to 8, 9, 10, 0. With four or fewer books every call returns the whole list.
            pageIndex = Math.min(4, similarBooks.size());
            similarBooks.removeAll(newList);
            newList.addAll(similarBooks);
            similarBooks.clear();
            similarBooks.addAll(newList);
            return similarBooks.subList(0, pageIndex);
        }
    }

    /**
     * Matches on fiction id, removes at most the first match and reports whether it removed
     * anything. Both callbacks call it so the recommended book leaves the grid whichever finishes
     * last.
     */
    public final boolean removeCurrentBook() {
        if (currentBookHolder.isSet() && currentBookHolder.getValue() != null) {
            for (FictionItem item : similarBooks) {
                if (TextUtils.equals(item.getFictionId(), currentBookHolder.getValue().getFictionId())) {
                    similarBooks.remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public final void showContent() {
        // Called only from the retry listener, after errorView has been inflated.
        errorView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        // Each request hides the spinner when it ends, so it disappears after whichever request
        // completes first.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onActive(boolean active) {
        super.onActive(active);
        if (active) {
            // On each activation an exposure event is sent, with the page name and module
            // parameters of the node two levels above trackNode, or empty values when that node is
            // null.
            StatEvent trackEvent = new StatEvent(completed ? "completed_page_exposure" : "update_page_exposure");
            PageTrackNode node = trackNode.getParent().getParent();
            trackEvent.addEventParams(readerPage.getReadingBook().getStatParams("", node == null ? "" : node.getPageName(), node == null ? null : node.getModuleEventParams()));
            StatReporter.getInstance().sendEvent(trackEvent);
        }
    }

    @Override
    public boolean onBack() {
        // Consumes back by sending the reader home instead of letting the default handling run.
        readerPage.getReaderFeature().goHome(null);
        return true;
    }

    public final void loadSimilarBooks() {
        // onSessionTry fills queryResult and the success callback reads it; open() starts the
        // session.
        loadingView.setVisibility(View.VISIBLE);
        new WebSession() {
            public WebQueryResult<SimDetailBookItem> queryResult;

            @Override
            public void onSessionFailed() {
                // Failure hides only the grid section, counts one error and still marks the list
                // as loaded.
                relatedContainer.setVisibility(View.GONE);
                showError();
                listLoaded = true;
                hideLoading();
            }

            @Override
            public void onSessionSucceeded() {
                // A dead activity returns before any flag is set or the spinner is hidden.
                if (!ActivityChecks.isAlive(getActivity())) {
                    return;
                }
                // A missing, unsuccessful or empty response is handled exactly like a network
                // failure.
                if (queryResult.data == null || !queryResult.data.isSuccess() || queryResult.data.getItems() == null || queryResult.data.getItems().isEmpty()) {
                    relatedContainer.setVisibility(View.GONE);
                    showError();
                    listLoaded = true;
                    hideLoading();
                    return;
                }
                List<FictionItem> books = queryResult.data.getItems();
                // Clearing before refilling keeps a retry from adding duplicates.
                similarBooks.clear();
                int position = 1;
                for (FictionItem item : books) {
                    Map<String, Serializable> nodeParams = new HashMap<>();
                    nodeParams.put("module", getString(R.string.general__end_page_others_like_books_title));
                    nodeParams.put("type", "8");
                    // Positions are 1-based in response order; each book gets its own module node
                    // tagged with the grid title and type "8".
                    nodeParams.put("position", position++);
                    item.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(trackNode, trackNode.getPageName(), nodeParams, ModuleTrackNode.class));
                    similarBooks.add(item);
                }
                // Removes the recommended book if that response already arrived; otherwise the
                // recommendation callback removes it later.
                removeCurrentBook();
                showSimilarBooks();
                listLoaded = true;
                hideLoading();
            }

            @Override
            public void onSessionTry() throws Exception {
                StoreService service = new StoreService(this, AccountManager2.getInstance().getAccount(PersonalAccount.class));
                ReadingBook book = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class).getReadingBook();
                String firstCategory = "";
                // Only a SerialBook supplies a first category; other books send an empty string.
                if (book instanceof SerialBook) {
                    firstCategory = ((SerialBook) book).getFirstCategory();
                }
                queryResult = service.getOthersLikeBooks(book.getBookUuid(), book.getAuthor(), firstCategory, 12);
            }
        }.open();
    }

    public final void loadRecommendBook() {
        loadingView.setVisibility(View.VISIBLE);
        new WebSession() {
            public WebQueryResult<FictionDetailItem> queryResult;

            @Override
            public void onSessionFailed() {
                // Failure hides only the recommended-book block, counts one error and still marks
                // the detail as loaded.
                similarLayout.setVisibility(View.GONE);
                showError();
                detailLoaded = true;
                hideLoading();
            }

            @Override
            public void onSessionSucceeded() {
                if (!ActivityChecks.isAlive(getActivity())) {
                    return;
                }
                // A missing or unsuccessful response, or one with no item, is handled like a
                // failure.
                if (queryResult.data == null || !queryResult.data.isSuccess() || queryResult.data.getItem() == null) {
                    similarLayout.setVisibility(View.GONE);
                    showError();
                    detailLoaded = true;
                    hideLoading();
                    return;
                }
                FictionItem item = queryResult.data.getItem();
                Map<String, Serializable> nodeParams = new HashMap<>();
                nodeParams.put("module", getString(R.string.general__end_page_recommend_books_title));
                // The recommended book's module node uses type "6" and position 1.
                nodeParams.put("type", "6");
                nodeParams.put("position", 1);
                item.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(trackNode, trackNode.getPageName(), nodeParams, ModuleTrackNode.class));
                // Stored before removeCurrentBook so the check below can find it in a list that
                // has already loaded.
                currentBookHolder.setValue(item);

                // bindRecommendBook returns without binding if this is the book being read, but
                // detailLoaded is still set below.
                bindRecommendBook(item);
                detailLoaded = true;
                // On removal the grid is shown again, which moves on to the next batch of the
                // shortened list and, with detailLoaded now true, reveals the section.
                if (removeCurrentBook()) {
                    showSimilarBooks();
                } else if (listLoaded && !similarBooks.isEmpty()) {
                    // When nothing was removed and similar books are present, the related section is revealed here.
                    relatedContainer.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onSessionTry() throws Exception {
                StoreService service = new StoreService(this, AccountManager2.getInstance().getAccount(PersonalAccount.class));
                ReadingBook book = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class).getReadingBook();
                String firstCategory = "";
                if (book instanceof SerialBook) {
                    firstCategory = ((SerialBook) book).getFirstCategory();
                }
                queryResult = service.getRecommendByCategory(book.getBookUuid(), firstCategory, 1);
            }
        }.open();
    }

    // The error view is shown only once both requests have failed.
    public final void showError() {
        errorCount++;
        // A single failure returns silently, so the other request's section can still be shown.
        if (errorCount < 2) {
            return;
        }
        if (errorView == null) {
            // A ViewStub inflates only once, so the inflated view is cached and reused later.
            errorView = errorStub.inflate();
            errorView.findViewById(R.id.general__net_error_view__retry).setOnClickListener(v -> {
                // Retry resets the counter, restarts both requests and shows the scroll content
                // right away while they load.
                errorCount = 0;
                loadSimilarBooks();
                loadRecommendBook();
                showContent();
            });
        }
        errorView.setVisibility(View.VISIBLE);
        // The scroll content is hidden while the error view is up.
        scrollView.setVisibility(View.GONE);
    }

    public final void showSimilarBooks() {
        // This local shadows the field and holds the batch of up to four.
        List<FictionItem> similarBooks = nextSimilarBatch();
        if (similarBooks == null || similarBooks.isEmpty()) {
            return;
        }
        // Without the recommendation loaded the section stays hidden; the recommendation callback
        // reveals it later.
        if (detailLoaded) {
            relatedContainer.setVisibility(View.VISIBLE);
        }
        // A new panel is built on every call and looks up the four cells under the grid container.
        RelatedBooksPanel panel = new RelatedBooksPanel(findViewById(R.id.reading__chapter_end_page_view__others_like));
        panel.bindBooks(similarBooks);

        // Every batch shown, including each switch, reports the grid exposure with fixed module
        // parameters at position 1.
        List<StatEvent> statEventList = new ArrayList<>();
        statEventList.add(new StatEvent("other_readers_like_exposure"));
        StatEvent moduleExposure = new StatEvent("module_exposure");
        moduleExposure.addEventParam("module", getString(R.string.general__end_page_others_like_books_title));
        moduleExposure.addEventParam("type", "8");
        moduleExposure.addEventParam("position", 1);
        statEventList.add(moduleExposure);
        trackNode.report(statEventList);
    }

    public final void bindRecommendBook(FictionItem item) {
        //避免绑定当前书籍
        if (item != null) {
            // Compares against the uuid of the book being read; on a match, and for a null item,
            // the block keeps its previous state.
            String curFictionId = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class).getReadingBook().getBookUuid();
            if (TextUtils.equals(item.getFictionId(), curFictionId)) {
                return;
            }
            // Reset so the shelf button opens from the default start until the user scrolls to the
            // bottom again.
            scrolledToBottom = false;
            similarLayout.setVisibility(View.VISIBLE);

            similarTitle.setText(item.getTitle());
            similarAuthor.setText(item.getAuthors());
            similarDesc.setText(item.getFinishText(getContext()));

            similarTags.removeAllViews();

            List<Category> categories = item.getCategories();
            if (categories != null) {
                // At most the first three categories become tags; the earlier removeAllViews stops
                // tags from a previous bind from piling up.
                for (Category category : categories.subList(0, Math.min(3, categories.size()))) {
                    TextView type = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.store__fiction_detail_view__category, similarTags, false);
                    type.setText(category.getLabel());
                    similarTags.addView(type);
                }
            }


            // The read count is hidden when it is zero or less.
            if (item.getReads() > 0) {
                similarReads.setVisibility(View.VISIBLE);
                similarReads.setText(FictionUtils.formatReadCount(item.getReads()));
            } else {
                similarReads.setVisibility(View.GONE);
            }

            String fullSummary = String.format(getString(R.string.general__end_page_summary), item.getSummary());

            // The flag flips and the arrow animation starts at once, while the text and line limit
            // change 100 ms later through postDelayed.
            expandButton.setOnClickListener(v -> {
                if (descriptionExpanded) {
                    descriptionExpanded = false;
                    expandButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.store__fiction_detail__close));
                    similarSummary.postDelayed(() -> {
                        similarSummary.setMaxLines(3);
                        similarSummary.setText(collapsedSummary);
                    }, 100);
                } else {
                    descriptionExpanded = true;
                    expandButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.store__fiction_detail__open));
                    similarSummary.postDelayed(() -> {
                        similarSummary.setMaxLines(Integer.MAX_VALUE);
                        similarSummary.setText(fullSummary);
                    }, 100);
                }
            });
            // descriptionExpanded survives rebinding, so a new bind keeps the current expanded or
            // collapsed state.
            if (!descriptionExpanded) {
                similarSummary.setMaxLines(3);
                if (TextUtils.isEmpty(collapsedSummary)) {
                    // Computed only while the cache is empty, from the summary view's measured
                    // width and paint, with the expand button also passed in.
                    collapsedSummary = TextEllipsizer.ellipsize(similarSummary.getMeasuredWidth(), 2, 3, expandButton, similarSummary.getPaint(), fullSummary);
                }
                similarSummary.setText(collapsedSummary);
            } else {
                similarSummary.setMaxLines(Integer.MAX_VALUE);
                similarSummary.setText(fullSummary);
            }
            paragraphView.setText(item.getRecommendParagraph());

            StringBuilder builder = new StringBuilder();
            // Status label, then " · " and the word count when it is not empty; if the word count
            // is empty, only the status label is shown.
            builder.append(getString(item.isFinish() ? R.string.store__shared__finish : R.string.store__shared__serialize));
            String wordCount = formatWordCount(item.getWordCount());
            if (!TextUtils.isEmpty(wordCount)) {
                builder.append(" · ");
                builder.append(wordCount);
            }
            similarDesc.setText(builder.toString());

            // The cover is center-cropped and given the transformation that ImageLoader builds
            // from the 20px dimension.
            ImageLoader.loadUrl(item.getCover()).centerCrop()
                    .transform(ImageLoader.createTransformations((int) getContext().getResources().getDimension(R.dimen.dkcommon__20px))).into(similarCover);

            // Exposure for the recommendation module, type "6", reported here with position 2.
            StatEvent moduleExposure = new StatEvent("module_exposure");
            moduleExposure.addEventParam("module", getString(R.string.general__end_page_recommend_books_title));
            moduleExposure.addEventParam("type", "6");
            moduleExposure.addEventParam("position", 2);
            trackNode.report(Collections.singletonList(moduleExposure));


            addBookshelfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
                    // The menu is shown while the book opens; the runnable passed to openBook
                    // hides it again.
                    readerPage.setMenuVisible(true);
                    trackNode.click(completed ? "start_read_completed" : "start_read_updated");
                    Runnable runnable = () -> {
                        readerPage.setMenuVisible(false);
                    };
                    // Not at the bottom: the book opens with a null chapter. At the bottom, the
                    // second TOC entry is used when the TOC has more than one entry.
                    if (!scrolledToBottom) {
                        feature.openBook(item.getFictionId(), null, runnable, item.getModuleTrackNode());
                    } else {
                        if (item.getToc() != null && item.getToc().size() > 1) {
                            feature.openBook(item.getFictionId(), item.getToc().get(1).getChapterId(), false, true, runnable, item.getModuleTrackNode());
                        } else {
                            // Without a usable TOC, one visible or free chapter or fewer falls
                            // back to the default. Otherwise the chapter id is "1" when the start
                            // chapter id is "0", and "2" for any other start id.
                            if (item.getVisibleChapterCount() <= 1 || item.getFreeChapterCount() <= 1){
                                feature.openBook(item.getFictionId(), null, runnable, item.getModuleTrackNode());
                            }else {
                                feature.openBook(item.getFictionId(), TextUtils.equals(item.getStartChapterId(), "0") ? "1" : "2", false, true, runnable, item.getModuleTrackNode());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Collects holders for four fixed cell ids, skipping any cell the container lacks, and binds
     * books to them in order.
     */
    public class RelatedBooksPanel {
        public final View container;
        public List<RelatedBookHolder> holders = new ArrayList<>();

        public RelatedBooksPanel(View container) {
            this.container = container;

            addHolder(findHolder(R.id.reading__chapter_end_page_view__related_item1));
            addHolder(findHolder(R.id.reading__chapter_end_page_view__related_item2));
            addHolder(findHolder(R.id.reading__chapter_end_page_view__related_item3));
            addHolder(findHolder(R.id.reading__chapter_end_page_view__related_item4));
        }

        public void addHolder(RelatedBookHolder holder) {
            if (holder != null) {
                holders.add(holder);
            }
        }

        public final RelatedBookHolder findHolder(int resourceId) {
            View itemView = container.findViewById(resourceId);
            if (itemView == null) {
                return null;
            }
            return new RelatedBookHolder(itemView);
        }

        public void bindBooks(List<FictionItem> books) {
            if (books != null && !books.isEmpty()) {
                int index = 0;
                for (RelatedBookHolder holder : holders) {
                    // Binding stops when books run out, so surplus cells keep whatever they showed
                    // before.
                    if (index >= books.size()) {
                        break;
                    }
                    FictionItem fictionItem = books.get(index);
                    holder.bind(fictionItem);
                    // Each bound book is also reported as a book_exposure to FeedService.
                    FeedService.getInstance().trackEvent("book_exposure", fictionItem);
                    index++;
                }
            }
        }
    }

    public class RelatedBookHolder {
        public final TextView titleView;
        public final ImageView coverView;
        public final TextView detailView;
        public final TextView labelView;
        public final TextView leftTagView;
        public final TextView rightTagView;

        public final View itemView;

        /**
         * Any child view may be null; setTextIfPresent and setSameAuthorLabel guard against that.
         */
        public RelatedBookHolder(View containerView) {
            itemView = containerView;
            titleView = containerView.findViewById(R.id.store__feed_detail_common_title);
            coverView = containerView.findViewById(R.id.store__feed_detail_common_cover);
            detailView = containerView.findViewById(R.id.store__feed_detail_common_detail);
            labelView = containerView.findViewById(R.id.store__feed_detail_common_label);
            leftTagView = containerView.findViewById(R.id.store__feed_detail_left_tag);
            rightTagView = containerView.findViewById(R.id.store__feed_detail_right_tag);

            TouchFeedbackUtils.setupTouchFeedback(containerView);
        }

        public final void setSameAuthorLabel(TextView tagView) {
            if (tagView == null) {
                return;
            }
            tagView.setBackgroundResource(R.drawable.general__end_page_same_authors);
            tagView.setText(getResources().getString(R.string.general__end_page_same_authors));
        }

        public final void setTextIfPresent(TextView tv, String text) {
            if (tv == null) {
                return;
            }
            tv.setText(text);
        }

        public final boolean isSameAuthor(ReadingBook book, FictionItem item) {
            if (book == null || item == null) {
                return false;
            }

            if (TextUtils.isEmpty(book.getAuthor()) || TextUtils.isEmpty(item.getAuthors())) {
                return false;
            }

            // The reading book's author string is split on single spaces, and any token found
            // exactly in the item's author list counts as a match. For example, "A B" matches an
            // item whose list contains "B".
            String[] bookAuthors = book.getAuthor().split(" ");
            List<String> itemAuthors = item.getAuthorList();
            for (String bookAuthor : bookAuthors) {
                if (itemAuthors.contains(bookAuthor)) {
                    return true;
                }
            }

            return false;
        }

        public void bind(FictionItem item) {
            setTextIfPresent(titleView, item.getTitle());

            // The label shows the formatted read count, and the detail shows the first category
            // label or an empty string.
            setTextIfPresent(labelView, FictionUtils.formatReadCount(item.getReads()));
            List<Category> categories = item.getCategories();
            setTextIfPresent(detailView, (categories == null || categories.isEmpty()) ? "" : categories.get(0).getLabel());

            if (isSameAuthor(readerPage.getReadingBook(), item)) {
                leftTagView.setVisibility(View.VISIBLE);
                setSameAuthorLabel(leftTagView);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so cells stay aligned.
                leftTagView.setVisibility(View.INVISIBLE);
            }

            FictionUtils.bindRightTag(rightTagView, item);

            // The cover is loaded through Glide with the transformation built from 4 dp.
            Glide.with(itemView.getContext()).load(item.getCover())
                    .transform(ImageLoader.createTransformations(ViewUtils.dpToPx(getContext(), 4.0f))).into(coverView);

            itemView.setOnClickListener(v -> {
                // The feed click is reported on every tap, but the book opens only if a
                // ReaderFeature is found.
                FeedService.getInstance().trackEvent("book_click", item);

                ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
                if (feature != null) {
                    readerPage.setMenuVisible(true);
                    StatEvent event = new StatEvent("other_readers_like_click");
                    // Names the element "book" plus the item's index.
                    event.addEventParam("page_element_name", "book" + item.getIndex());
                    trackNode.report(Collections.singletonList(event));
                    feature.openBook(item.getFictionId(), null, () -> {
                        readerPage.setMenuVisible(false);
                    }, item.getModuleTrackNode());
                }
            });
        }
    }
}
