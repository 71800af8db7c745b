package app.reader.curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Gravity;

import androidx.core.graphics.ColorUtils;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.app.BrightnessMode;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.statistics.dailystats.StatReadingChapterEvent;
import com.evlerio.reader.domain.bookshelf.AnnotationType;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.ui.reading.DecorDrawableStyle;
import com.evlerio.reader.ui.reading.DocPageLayout;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.evlerio.readerbase.R;

import org.json.JSONObject;

import app.core.view.BitmapUtils;
import app.bookshelf.model.Annotation;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.context.weak.FeatureHost;
import app.core.base.util.DkUiUtils;
import app.core.feature.book.render.RenderConfig;
import app.image.render.BitmapCache;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.JsonDrawable;
import app.image.render.PageCallback;
import app.image.render.PageLayoutInfo;
import app.image.render.Range;
import app.image.render.RangeRequest;
import app.util.CancelableRunnable;
import app.util2.IdleCondition;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.util3.annotation.AnnotationSink;
import app.util2.OptionalValue;
import app.util3.ui.ManagedStub;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtDocument;
import reader.txt.layout.TxtDocumentInfo;
import reader.txt.layout.TxtLayoutConfig;
import reader.txt.layout.TxtReaderStyle;
import reader.cloudconfig.CloudConfigManager;
import reader.cloudconfig.TaskConfig;
import reader.overlay.ThemeColors;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The reading controller of an open book (the root controller shows it over the shelf). It lays
 * the book out once its reading view has a size, shows the page at the saved position, turns pages
 * on the view's taps and swipes, saves the position after each turn, and lays the menu over the
 * page. Subclasses supply the format's layout, style, menu, document state and reading view.
 * The document is opened here for TXT books; the EPUB and PDF controllers open their own.
 */
public abstract class ReaderPageBase extends ManagedStub implements ReadingMenuDelegate {
    public final ReadingBook book;
    public final RenderConfig renderConfig;
    public final ReadingPrefs readingPrefs;
    /** The reading feature of this controller (createCallbacks), found by the views under it. */
    public final BaseCallbacks callbacks;
    /** Where the reader's events are reported from. */
    public final PageTrackNode trackNode = PageTrackNode.createChild(new PageTrackNode(PageTrackNode.PAGE_MAIN), PageTrackNode.PAGE_READING);
    /** The position saved for the book when it was opened; null on its first opening. */
    public JSONObject restoreAnchor = null;
    /** Set once the controller is taken off its host. */
    public boolean closed = false;
    /** The book's type and limit when the controller last looked at them. */
    public BookType bookType;
    public BookLimitType limitType;
    public boolean redrawPending = false;
    public boolean relayoutPending = false;
    /** The chapters reported read (onChapterPageShown). */
    public final HashSet<Long> reportedChapters = new HashSet<>();
    public final DocumentStateBase documentState;
    public final ReaderPanelHost panelHost;
    public final BitmapCache tiles = new BitmapCache();
    public Document2 document = null;
    public ContentSource currentPage = null;
    public MenuPanelBase menuPanel = null;
    /** Set once the document is open and its saved page shown (onDocumentReady). */
    public boolean ready = false;
    public PagesView.PagesListener pagesListener = null;

    public ReaderPageBase(FeatureHost host, ReadingBook book, RenderConfig renderConfig) {
        super(host);
        this.book = book;
        this.renderConfig = renderConfig;
        bookType = book.getBookType();
        limitType = book.getLimitType();
        readingPrefs = new ReadingPrefs(getContext());
        callbacks = createCallbacks();
        getContext().addLocalFeature(callbacks);
        documentState = createDocumentState();
        documentState.page = this;
        panelHost = createPanelHost();
        setContentView(panelHost);
    }

    /** The first page of the chapter. */
    public ContentSource createContentSource(Chapter chapter) {
        return document.getContentSource(chapter.getRange());
    }

    public abstract LayoutConfig createLayoutConfig();

    public abstract PageLayoutInfo createPageLayoutInfo();

    public abstract MenuPanelBase createMenuPanel();

    /** A format with no state of its own beside the document keeps the plain one. */
    public DocumentStateBase createDocumentState() {
        return new DocumentStateBase() {
        };
    }

    public abstract ReaderPanelHost createPanelHost();

    /** Requests the screen orientation that the reading settings ask for. */
    public abstract void updateOrientation();

    /** The page's offset in its document; no format here counts one. */
    public long getOffset(ContentSource source) {
        return 0;
    }

    public ReadingBook getReadingBook() {
        return book;
    }

    public ReaderPanelHost getPanelHost() {
        return panelHost;
    }

    /** Reflowing text may be read in landscape. */
    public boolean allowsLandscape() {
        return true;
    }

    public int getTotalPages() {
        return document == null ? 0 : (int) document.getPageCount();
    }

    /** Page size, margins, font size and line spacing from the reading view and the settings. */
    public void applyLayoutConfig(LayoutConfig config) {
        config.width = panelHost.getWidth();
        config.height = panelHost.getHeight();
        int horizontal = DkUiUtils.dip2px(getContext(), 20);
        int vertical = DkUiUtils.dip2px(getContext(), 36);
        config.padding.set(horizontal, vertical, horizontal, vertical);
        config.fontSize = readingPrefs.getBodyTextSize();
        config.lineGap = readingPrefs.getLineGap();
    }

    /** Text and page colours of the reading theme; the status line with the chapter title. */
    public void applyPageLayout(PageLayoutInfo layoutInfo) {
        ReadingTheme theme = readingPrefs.currentTheme();
        layoutInfo.textColor = readingPrefs.getTextColor(theme);
        layoutInfo.backgroundColor = readingPrefs.getBackgroundColor(theme);
        layoutInfo.drawable = new ColorDrawable(layoutInfo.backgroundColor);
        layoutInfo.statusTextSize = DkUiUtils.dip2px(getContext(), 12);
        layoutInfo.showChapterTitle = true;
    }

    /** A TXT book is laid out here; the book opens a document of another format itself. */
    public Document2 createDocument(LayoutConfig config, PageLayoutInfo layoutInfo) throws Exception {
        if (book.getBookFormat() != BookFormat.TXT) {
            Document2 opened = book.createDocument(new ChapterPayListener(this), null);
            if (opened == null) {
                throw new IOException("no engine lays out " + book.getBookFormat() + " books");
            }
            return opened;
        }
        TxtDocumentInfo info = new TxtDocumentInfo();
        info.filePath = book.getBookFile().getPath();
        return new TxtDocument(info, book.getTitle(), (TxtLayoutConfig) config, (TxtReaderStyle) layoutInfo, null);
    }

    public ImageDrawable createPageDrawable(ContentSource page) {
        return ((TxtDocument) document).createPageDrawable(page, tiles, null);
    }

    /** The saved reading position, or the start of the book. */
    public ContentSource getSavedPage() {
        PageDocumentHolder holder = book.getReadingPosition();
        JSONObject position = holder == null ? null : holder.positionJson;
        return document.getContentSource(position == null ? TxtDocument.createPosition(0) : ByteOffsetPosition.fromJson(position));
    }

    /** Opens the document at the first size of the reading view, and lays it out again on a new size. */
    public void onPanelSizeChanged(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (document == null) {
            PageDocumentHolder saved = book.getReadingPosition();
            restoreAnchor = saved == null ? null : saved.positionJson;
            onStartLoading();
            try {
                document = createDocument(createLayoutConfig(), createPageLayoutInfo());
            } catch (Exception e) {
                Logger.get().log(LogLevel.ERROR, "reader", "can't open " + book.getBookUri(), e);
                callbacks.getReaderFeature().prompt(getContext().getString(R.string.general__shared__invaild_book));
                callbacks.onOpened(false);
                requestDetach();
                return;
            }
            showPage(getSavedPage());
            callbacks.setAnnotations(book.getAnnotations());
            onDocumentReady(book.getReadingPosition());
            callbacks.onOpened(true);
        } else if (document instanceof TxtDocument) {
            ((TxtDocument) document).setLayout((TxtLayoutConfig) createLayoutConfig());
            showPage(document.getContentSource(currentPage.getStart()));
        }
    }

    public void showPage(ContentSource page) {
        currentPage = page;
        PageView pageView = panelHost.getShowingPageView();
        ImageDrawable drawable = createPageDrawable(page);
        pageView.setPageDrawable(drawable);
        callbacks.onPageBound(pageView, drawable);
        panelHost.bindPageDecor(drawable);
        panelHost.applyPageLayout(document.getPageLayoutInfo());
        onSelectionChanged(pageView, pageView);
        onPageSelected(getCurrentPageIndex());
        panelHost.invalidate();
    }

    /**
     * Shows the page delta pages away; there is none before the first page or after the last. The
     * position is saved with each turn.
     */
    public boolean turnPage(int delta) {
        if (document == null || currentPage == null || !documentState.isPageTurnEnabled()) {
            return false;
        }
        ContentSource next = document.getPageAt(currentPage, delta);
        if (next.isEmpty()) {
            if (delta > 0) {
                onPageFinished(null);
            }
            return false;
        }
        onStartTurnPage(panelHost.getShowingPageView());
        showPage(next);
        savePosition();
        onPageTurn(panelHost.getShowingPageView());
        return true;
    }

    public void savePosition() {
        if (currentPage == null || currentPage.getStart() == null) {
            return;
        }
        PageDocumentHolder holder = book.getReadingPosition();
        if (holder == null) {
            holder = new PageDocumentHolder(book.getBookFormat(), null);
        }
        holder.position = currentPage.getStart();
        holder.positionJson = currentPage.getStart().toJson();
        holder.progress = document.getProgress(currentPage);
        book.setReadingPosition(holder);
        book.flush();
    }

    /** The menu is laid over the page on a tap in the middle, and taken away by the next. */
    public void toggleMenu() {
        if (menuPanel == null) {
            menuPanel = createMenuPanel();
        }
        if (!dismissPopup(menuPanel)) {
            showPopup(menuPanel, Gravity.FILL, 0);
        }
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        if (first) {
            updateOrientation();
            onStartReading();
            ReaderFeature readerHost = getContext().getFeature(ReaderFeature.class);
            if (readerHost != null) {
                readerHost.addSystemUiConditioner(this);
                readerHost.setScreenTimeout(readingPrefs.getScreenTimeout());
            }
        }
        onResume();
    }

    /** Called each time the reader comes to the front, after its first orientation request. */
    public void onResume() {
    }

    /** Called when the reader is taken off its host, before the document is saved and closed. */
    public void onDetach() {
    }

    /** Called once the document is open and the saved page shown; doc is the book's reading position. */
    public void onDocumentReady(PageDocumentHolder doc) {
        ready = true;
    }

    public void setPagesListener(PagesView.PagesListener listener) {
        pagesListener = listener;
    }

    /** Draws the page shown again. */
    public void refreshIfReady() {
        panelHost.getShowingPageView().invalidate();
        panelHost.bindPageDecor(panelHost.getShowingPageView().getPageDrawable());
        panelHost.invalidate();
    }

    /** The view laid over the page shown (ReaderPanelHost.pageDecor); none by default. */
    public DecorFrameView createPageDecor(Context context) {
        return null;
    }

    /** How far into the book the page starts, in percent. */
    public float calcProgress(ContentSource source) {
        return document.getProgress(source) * 100f;
    }

    /** Opens the document again with another layout, at the page shown. */
    public void reloadLayout(LayoutConfig config, PageLayoutInfo layoutInfo) {
        if (document == null) {
            return;
        }
        ContentSource mark = currentPage;
        document.close();
        try {
            document = createDocument(config, layoutInfo);
        } catch (Exception e) {
            Logger.get().log(LogLevel.ERROR, "reader", "can't lay out " + book.getBookUri(), e);
            document = null;
            requestDetach();
            return;
        }
        showPage(mark == null ? getSavedPage() : document.getContentSource(mark.getStart()));
    }

    /**
     * The page shown, or how it is shown, changed: the position is saved with the book's prefs
     * that go with it (these also before any page is shown, or when the book has no page), and the
     * chrome drawn again.
     */
    public void notifyPageChanged() {
        if (currentPage != null && currentPage.getStart() != null) {
            savePosition();
        } else {
            book.setReadingPosition(book.getReadingPosition());
            book.flush();
        }
        panelHost.invalidate();
    }

    public ContentSource getPageMark() {
        return currentPage;
    }

    public void addBookmark(ContentSource mark) {
        if (mark == null) {
            return;
        }
        Annotation bookmark = Annotation.createBookmark(null);
        bookmark.startPoint = mark.getStart();
        bookmark.endPoint = mark.getEnd();
        book.addAnnotation(bookmark);
    }

    /** A light status bar (dark icons) over a light page. */
    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> result) {
        result.setValue(ColorUtils.calculateLuminance(documentState.getBackgroundColor()) > 0.5);
    }

    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> holder) {
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> holder) {
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        closed = true;
        getContext().removeLocalFeature(callbacks);
        onDetach();
        ReaderFeature readerHost = getContext().getFeature(ReaderFeature.class);
        if (readerHost != null) {
            readerHost.removeSystemUiConditioner(this);
        }
        if (document != null) {
            savePosition();
            document.close();
        }
    }

    /** The reading feature of this controller; its views find it as their ReadingPageView. */
    public BaseCallbacks createCallbacks() {
        return new BaseCallbacks();
    }

    /** Called when the document starts to open, before it is laid out. */
    public void onStartLoading() {
    }

    /** Called when the reader first comes to the front. */
    public void onStartReading() {
    }

    /** Called when the reader goes to the back; the position is saved. */
    public void onReadingPause() {
        if (document != null) {
            savePosition();
        }
    }

    /** Called before the page shown turns. */
    public void onStartTurnPage(PageView page) {
    }

    /** Called when another page is shown in the page view; the text selected on the page before ends. */
    public void onSelectionChanged(PageView oldPage, PageView newPage) {
        panelHost.selection.clearSelection();
    }

    /** Called once a page has been turned to. */
    public void onPageTurn(PagesView.Page page) {
        if (pagesListener != null) {
            pagesListener.onPageTurn(page);
        }
    }

    /** Called when a page shown is drawn for the first time. */
    public void onPageDrawn(PagesView.Page page) {
        if (pagesListener != null) {
            pagesListener.onPageDrawn(page);
        }
    }

    /** Called when a turn finds no page after the last one; view is null without a paging view. */
    public void onPageFinished(PagesView view) {
        if (pagesListener != null) {
            pagesListener.onPageFinished(view);
        }
    }

    /**
     * Called when a page of a chapter is drawn: the chapter read is reported once, as paid unless
     * it is free (isStart: status 0) or still locked.
     */
    public void onChapterPageShown(long chapterIndex, String chapterId, boolean isStart, boolean isLock) {
        if (isLock || !reportedChapters.add(chapterIndex)) {
            return;
        }
        PageTrackNode source = trackNode.getParent();
        StatTracker.getInstance().sendEvent(new StatReadingChapterEvent(chapterIndex, book, source.getPageName(), source.getModuleEventParams(), !isStart));
    }

    /** Called with the index of the page shown. */
    public void onPageSelected(int index) {
    }

    /** The index of the page shown among the pages of the book. */
    public int getCurrentPageIndex() {
        if (document == null || currentPage == null) {
            return 0;
        }
        return Math.round(document.getProgress(currentPage) * Math.max(0, getTotalPages() - 1));
    }

    /** Shows the page of the given index. */
    public void showPageIndex(int index) {
        if (document == null || currentPage == null) {
            return;
        }
        ContentSource page = document.getPageAt(currentPage, index - getCurrentPageIndex());
        if (!page.isEmpty()) {
            showPage(page);
            savePosition();
        }
    }

    /** Asks for the pages to be drawn again (or, with relayout, laid out again) at the next flush. */
    public void requestRedraw(boolean relayout) {
        redrawPending = true;
        relayoutPending |= relayout;
    }

    /** Applies the redraw asked for; returns true when the pages were laid out again. */
    public boolean flushPendingRedraw() {
        boolean relayout = relayoutPending;
        boolean redraw = redrawPending;
        redrawPending = false;
        relayoutPending = false;
        if (relayout) {
            reloadLayout(createLayoutConfig(), createPageLayoutInfo());
            return true;
        }
        if (redraw) {
            refreshIfReady();
        }
        return false;
    }

    /** Makes the drawables of the pages shown again (relayout: from their start, in the layout now in force). */
    public void refreshCurrentPages(boolean relayout) {
        if (document == null || currentPage == null) {
            return;
        }
        showPage(relayout ? document.getContentSource(currentPage.getStart()) : currentPage);
    }

    /** Runs the tasks of the quit flow; onFinished takes the reader away. */
    public void startTaskQueue(CancelableRunnable onFinished) {
        onFinished.run();
    }

    /** Back leaves the reader through the quit flow once no popup is left to close. */
    @Override
    public boolean onBack() {
        if (super.onBack()) {
            return true;
        }
        startTaskQueue(new CancelableRunnable() {
            public boolean canceled = false;

            @Override
            public void cancel() {
                canceled = true;
            }

            @Override
            public void run() {
                if (!canceled) {
                    requestDetach();
                }
            }
        });
        return true;
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        onReadingPause();
    }

    public BookType getBookType() {
        return bookType;
    }

    public BookLimitType getLimitType() {
        return limitType;
    }

    /**
     * The reading feature of the controller: what the views, menus and dialogs of the reader ask
     * of the book being read and of its reading view.
     */
    public class BaseCallbacks implements ReadingPageView {
        public PageCallback pageCallback = null;
        public PageListener pageListener = null;
        public TouchHandler touchHandler = null;
        public Annotation[] annotations = new Annotation[0];
        public final ArrayList<Object> pageListeners = new ArrayList<>();
        public final ArrayList<Runnable> openTasks = new ArrayList<>();
        public final ArrayList<Runnable> openFailedTasks = new ArrayList<>();
        public TaskConfig.ReadingTask readingTask = null;
        public boolean leftHandMode = false;
        /** The reading-task chip states reported shown (onTaskStateShown). */
        public final HashSet<String> shownTaskStates = new HashSet<>();

        /** Runs the task once the document is open (now if it is). */
        public void runAfterOpen(Runnable task) {
            if (ready) {
                task.run();
            } else {
                openTasks.add(task);
            }
        }

        /** The document opened: the tasks waiting for it run. */
        public void onOpened(boolean success) {
            ArrayList<Runnable> tasks = new ArrayList<>(success ? openTasks : openFailedTasks);
            openTasks.clear();
            openFailedTasks.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }

        /** Runs the task when the main thread has nothing else to do (callable from any thread). */
        public void runWhenIdle(final Runnable task) {
            UiThreads.addMainIdleCallback(new IdleCondition() {
                @Override
                public boolean shouldRepeat() {
                    task.run();
                    return false;
                }
            });
        }

        /** Lays the book out again at the page shown; resetGesture lets pages turn again. */
        public void reloadPages(boolean resetGesture) {
            if (resetGesture) {
                documentState.setPageTurnEnabled(true);
            }
            reloadLayout(createLayoutConfig(), createPageLayoutInfo());
        }

        /** A page's drawable was made for the page view. */
        public void onPageBound(PageView page, ImageDrawable drawable) {
        }

        public boolean isPageTurnable() {
            return documentState.canFlipPage();
        }

        /** Whether reading time counts toward the reward task (PaymentStore.check on each page drawn). */
        public boolean isPageRewardEnabled() {
            return DkEnv.get().hasRewardTask();
        }

        public boolean isVerticalScroll() {
            return getPageAnimationMode() == PageAnimationMode.VSCROLL;
        }

        @Override
        public ThemeColors getTheme() {
            return getReaderFeature().getTheme();
        }

        @Override
        public Document2 getDocument() {
            return document;
        }

        @Override
        public void bindDocument(Document2 newDocument, PageCallback callback) {
            document = newDocument;
            pageCallback = callback;
            refreshCurrentPages(true);
        }

        @Override
        public RangeRequest getSelection() {
            return panelHost.selection.getSelection();
        }

        @Override
        public void runWhenReady(Runnable whenReady, Runnable whenFailed) {
            if (ready) {
                whenReady.run();
                return;
            }
            openTasks.add(whenReady);
            if (whenFailed != null) {
                openFailedTasks.add(whenFailed);
            }
        }

        @Override
        public Map<Drawable, List<RangeRequest>> getHighlights() {
            return panelHost.selection.getHighlights();
        }

        @Override
        public Drawable getSelectionDrawable() {
            return null;
        }

        @Override
        public void setCallback(PageCallback callback) {
            pageCallback = callback;
        }

        @Override
        public Drawable getDecorDrawable(DecorDrawableStyle decorDrawableStyle) {
            return null;
        }

        /** This reading view has no popup over a point of the page. */
        @Override
        public void showPopupAt(PointF pointF, Runnable whenReady, Runnable whenFailed) {
            if (whenFailed != null) {
                whenFailed.run();
            }
        }

        @Override
        public void showMenuAt(PointF pointF, Runnable whenReady, Runnable whenFailed) {
            requestShowMenu();
            if (whenReady != null) {
                whenReady.run();
            }
        }

        @Override
        public void setAnnotations(Annotation[] annotations) {
            this.annotations = annotations == null ? new Annotation[0] : annotations;
            panelHost.invalidate();
            panelHost.selection.invalidate();
        }

        @Override
        public void runOnLayout(Runnable onLayout, Runnable runnable2) {
            if (panelHost.getWidth() > 0 && !panelHost.isLayoutRequested()) {
                onLayout.run();
            } else {
                panelHost.post(onLayout);
            }
        }

        @Override
        public void setPageListener(PageListener pageListener) {
            this.pageListener = pageListener;
        }

        /** Goes to the page at the anchor (a place, or a page of the document); the progress seek bar's jump. */
        @Override
        public void goToAnchor(JsonDrawable anchor) {
            if (document == null || anchor == null) {
                return;
            }
            showPage(anchor instanceof ContentSource ? (ContentSource) anchor : document.getContentSource(anchor));
            savePosition();
        }

        @Override
        public void removePageListener(TouchHandler listener) {
            pageListeners.remove(listener);
        }

        /** Whether eye-saving mode is on (the settings' eye-care switch and CurlPageTurner ask this). */
        @Override
        public boolean isEyeSavingMode() {
            return getReaderFeature().getEyesSavingModeDensity()[1] < 1f;
        }

        @Override
        public void stopAutoScroll() {
        }

        @Override
        public boolean isLayoutReady() {
            return document != null;
        }

        @Override
        public int getPageCount() {
            return getTotalPages();
        }

        @Override
        public void turnPage() {
            ReaderPageBase.this.turnPage(1);
        }

        @Override
        public int getCurrentPageIndex() {
            return ReaderPageBase.this.getCurrentPageIndex();
        }

        /** A page is shown at once, with no turning animation. */
        @Override
        public boolean isPageTurning() {
            return false;
        }

        @Override
        public void stopAnimation() {
        }

        @Override
        public boolean isReadyToDraw() {
            return currentPage != null;
        }

        @Override
        public void exportAnnotation(String uuid, Map<String, Serializable> bgColors, AnnotationSink sink) {
        }

        @Override
        public PageView getPageView(int offset) {
            return offset == 0 ? panelHost.getShowingPageView() : panelHost.getFlowPagesView().loadPage(offset);
        }

        @Override
        public void pageUp(PointF point, Runnable onComplete, Runnable onCancel) {
            panelHost.pageUp(point, onComplete, onCancel);
        }

        @Override
        public void pageDown(PointF point, Runnable onComplete, Runnable onCancel) {
            panelHost.pageDown(point, onComplete, onCancel);
        }

        @Override
        public void onPageSettled() {
            notifyPageChanged();
        }

        @Override
        public void postOnUi(Runnable task) {
            panelHost.post(task);
        }

        /** Turns left-hand mode on or off (the settings' left-hand switch). */
        @Override
        public void setLeftHandMode(boolean leftHand) {
            leftHandMode = leftHand;
        }

        @Override
        public ReadingBook getReadingBook() {
            return book;
        }

        @Override
        public boolean isSelectionActive() {
            return getSelection() != null;
        }

        @Override
        public float getScreenBrightness() {
            return getReaderFeature().getScreenBrightness();
        }

        @Override
        public BrightnessMode getScreenBrightnessMode() {
            return getReaderFeature().getScreenBrightnessMode();
        }

        @Override
        public float[] getScreenBrightnessRange() {
            return getReaderFeature().getScreenBrightnessRange();
        }

        @Override
        public void setScreenBrightness(float brightness) {
            getReaderFeature().setScreenBrightness(brightness);
        }

        @Override
        public void setScreenBrightnessMode(BrightnessMode mode) {
            getReaderFeature().setScreenBrightnessMode(mode);
        }

        /** Whether left-hand mode is on: taps on either side turn pages forward (ClickTurnPageGesture). */
        @Override
        public boolean isLeftHandMode() {
            return leftHandMode;
        }

        @Override
        public boolean isScrollingY() {
            return false;
        }

        @Override
        public boolean isZooming() {
            return false;
        }

        @Override
        public boolean isPageMoving() {
            return false;
        }

        /** The pages are laid out again: PaidChapterView calls this after a retry or a new login. */
        @Override
        public void setKeepScreenOn(boolean resetGesture) {
            reloadPages(resetGesture);
        }

        @Override
        public Rect getVisibleBounds() {
            return new Rect(0, 0, panelHost.getWidth(), panelHost.getHeight());
        }

        @Override
        public void refreshSelection() {
            panelHost.selection.invalidate();
        }

        @Override
        public void clearSelection() {
            panelHost.selection.clearSelection();
        }

        @Override
        public void selectAll() {
        }

        @Override
        public void startTouchTracking() {
        }

        @Override
        public void stopTouchTracking() {
        }

        @Override
        public ReaderFeature getReaderFeature() {
            return getContext().getFeature(ReaderFeature.class);
        }

        /** Goes to the first page of the chapter. */
        @Override
        public void goToChapter(Chapter chapter) {
            if (document == null) {
                return;
            }
            showPage(createContentSource(chapter));
            savePosition();
        }

        @Override
        public void scrollToPage(int pageIndex) {
            showPageIndex(pageIndex);
        }

        @Override
        public void setCurrentPage(int pageIndex) {
            showPageIndex(pageIndex);
        }

        @Override
        public PageTrackNode getTrackNode() {
            return trackNode;
        }

        @Override
        public int getFirstVisiblePage() {
            return getCurrentPageIndex();
        }

        @Override
        public int getLastVisiblePage() {
            return getCurrentPageIndex();
        }

        @Override
        public int getPageIndexAtY(float y) {
            return getCurrentPageIndex();
        }

        @Override
        public boolean isPageSelected(int pageIndex) {
            return pageIndex == getCurrentPageIndex();
        }

        @Override
        public boolean isPageVisible(int pageIndex) {
            return pageIndex == getCurrentPageIndex();
        }

        @Override
        public int getPageWidth() {
            return panelHost.getWidth();
        }

        /** Turns by pageOffset pages from the page shown; the mode is how the page is reached, all alike here. */
        @Override
        public void seekToOffset(long pageOffset, int mode) {
            showPageIndex(getCurrentPageIndex() + (int) pageOffset);
        }

        @Override
        public void setReadingTheme(ReadingTheme theme) {
            readingPrefs.setTheme(theme);
            reloadLayout(createLayoutConfig(), createPageLayoutInfo());
        }

        @Override
        public ReadingTheme getReadingTheme() {
            return readingPrefs.currentTheme();
        }

        /** Whether there is a page offset pages away from the page shown (direction 1 forward, else back). */
        @Override
        public boolean hasPageAt(int direction, int offset) {
            if (document == null || currentPage == null) {
                return false;
            }
            long delta = direction > 0 ? offset + 1 : -(offset + 1);
            return !document.getPageAt(currentPage, delta).isEmpty();
        }

        /** Goes to the chapter of the table of contents with the given title. */
        @Override
        public void jumpToAnchor(String href) {
            if (document == null) {
                return;
            }
            for (Chapter chapter : document.getToc().getChapters()) {
                if (TextUtils.equals(chapter.getTitle(), href)) {
                    goToChapter(chapter);
                    return;
                }
            }
        }

        /** Whether the page is in night colours (PagesFrameView and the reading toasts ask this). */
        @Override
        public boolean isTextSelectable() {
            return inNightMode();
        }

        /** This reading view selects no text. */
        @Override
        public void setTextSelectable(boolean value) {
        }

        /** Reports that the reader showed the named element. */
        @Override
        public void reportShown(String id, PageTrackNode node) {
            node.exposure(id);
        }

        @Override
        public PageAnimationMode getPageAnimationMode() {
            return readingPrefs.getPageAnimationMode();
        }

        @Override
        public PageAnimationMode getPageTurnMode() {
            return readingPrefs.getPageAnimationMode();
        }

        @Override
        public void setPageSwipeEnabled(boolean canSwipe) {
            documentState.setPageTurnEnabled(canSwipe);
        }

        /**
         * The pages are laid out again: the pay and unlock views call this (with false) once a
         * chapter's purchase or wait state changed, so that the page shows the chapter as it is now.
         */
        @Override
        public void setPageTurnEnabled(boolean resetGesture) {
            reloadPages(resetGesture);
        }

        @Override
        public boolean isPageTurnEnabled() {
            return documentState.isPageTurnEnabled();
        }

        @Override
        public boolean isPageLocked() {
            return !documentState.isPageTurnEnabled();
        }

        @Override
        public DocPageLayout getPageLayout() {
            return getPageAnimationMode() == PageAnimationMode.VSCROLL ? DocPageLayout.TOP_TO_BOTTOM : DocPageLayout.LEFT_TO_RIGHT;
        }

        @Override
        public ContentSource getPageMark() {
            return ReaderPageBase.this.getPageMark();
        }

        @Override
        public void addBookmark(ContentSource content) {
            ReaderPageBase.this.addBookmark(content);
        }

        @Override
        public boolean removeBookmark(ContentSource content) {
            Annotation bookmark = findBookmark(content);
            if (bookmark == null) {
                return false;
            }
            book.removeAnnotation(bookmark);
            return true;
        }

        @Override
        public boolean isPageBookmarked(ContentSource content) {
            return findBookmark(content) != null;
        }

        @Override
        public boolean isBookmarkVisible() {
            return isPageBookmarked(getPageMark());
        }

        /** The bookmark that starts on the page, or null. */
        public Annotation findBookmark(ContentSource content) {
            if (content == null) {
                return null;
            }
            for (Annotation annotation : book.getAnnotations()) {
                if (annotation.getType() == AnnotationType.BOOKMARK && annotation.getStartPoint() instanceof Range
                        && content.contains((Range) annotation.getStartPoint())) {
                    return annotation;
                }
            }
            return null;
        }

        /** Vertical scrolling reads the book as one seamless strip. */
        @Override
        public boolean isSeamlessMode() {
            return getPageAnimationMode() == PageAnimationMode.VSCROLL;
        }

        /** Whether the reader is closed: late results (PaidChapterView, ReadingProgressView) are dropped then. */
        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public void relayoutPages() {
            reloadLayout(createLayoutConfig(), createPageLayoutInfo());
        }

        /** Stores the body font size and lays the pages out with it. */
        @Override
        public void setFontSize(int fontSize) {
            readingPrefs.setFontSize(fontSize);
            readingPrefs.save();
            relayoutPages();
        }

        /** The reading prefs changed (font, page animation, screen-off time): lays the pages out with them. */
        @Override
        public void onReadingPrefsChanged() {
            relayoutPages();
        }

        /** Whether pages run right to left (the tap zones and the page curl turn the other way). */
        @Override
        public boolean isRightToLeft() {
            return getPageLayout() == DocPageLayout.RIGHT_TO_LEFT;
        }

        /** Whether the page shown is the first of its chapter. */
        @Override
        public boolean isChapterStart() {
            if (document == null || currentPage == null) {
                return false;
            }
            Chapter chapter = document.getToc().findChapter(currentPage);
            return chapter != null && currentPage.contains(chapter.getContent().getStart());
        }

        /** Whether the reading frame draws (PagesFrameView draws nothing, pages included, before): once the document is open. */
        @Override
        public boolean isDocumentOpen() {
            return document != null;
        }

        @Override
        public void refreshPages() {
            refreshIfReady();
        }

        @Override
        public void resetPages() {
            refreshCurrentPages(true);
        }

        /** The index of the page that holds the byte offset. */
        @Override
        public int pageIndexOf(long anchor) {
            if (document == null || getTotalPages() <= 0) {
                return 0;
            }
            ContentSource page = document.getContentSource(new ByteOffsetPosition(anchor));
            return Math.round(document.getProgress(page) * Math.max(0, getTotalPages() - 1));
        }

        /** The reading task whose progress the page shows, or null when no task is pending. */
        @Override
        public TaskConfig.ReadingTask getReadingTask(boolean isNext) {
            if (readingTask == null || !readingTask.isPending()) {
                readingTask = CloudConfigManager.getInstance().getTaskConfig().getActiveReadingTask();
            }
            return readingTask;
        }

        @Override
        public void setReadingTask(TaskConfig.ReadingTask task, boolean settle) {
            readingTask = task;
            if (settle) {
                panelHost.invalidate();
            }
        }

        @Override
        public PageView getCurrentPageView() {
            return panelHost.getShowingPageView();
        }

        @Override
        public void releasePages() {
            panelHost.getShowingPageView().setPageDrawable(null);
        }

        @Override
        public void requestShowMenu() {
            setMenuVisible(true);
        }

        @Override
        public void hideMenu() {
            setMenuVisible(false);
        }

        @Override
        public boolean isMenuVisible() {
            return menuPanel != null && popups.contains(menuPanel);
        }

        @Override
        public void setMenuVisible(boolean visible) {
            if (visible != isMenuVisible()) {
                toggleMenu();
            }
        }

        /**
         * Puts the book being read on the shelf (the menu's add button, the quit prompt, an unlock
         * of a book not on the shelf yet), then tells whether it is there.
         */
        @Override
        public void addToBookshelf(ValueCallback2<Boolean> callback) {
            boolean added = BookshelfManager.getInstance().addBook(book) != null;
            if (callback != null) {
                callback.onValue(added);
            }
        }

        /** Whether the page shown is the first of the book. */
        @Override
        public boolean isCoverPage() {
            return document != null && currentPage != null && document.getPageAt(currentPage, -1).isEmpty();
        }

        /** Turns eye-saving mode on or off (the settings' eye-care switch). */
        @Override
        public void setEyeSavingMode(boolean eyeSaving) {
            getReaderFeature().switchEyesSavingMode(eyeSaving);
        }

        @Override
        public void setStatusBarVisible(boolean visible) {
            ReaderFeature readerHost = getReaderFeature();
            if (readerHost != null) {
                readerHost.updateSystemUi(visible);
            }
        }

        @Override
        public void setTouchHandler(TouchHandler handler) {
            touchHandler = handler;
        }

        /** Whether the table of contents has a chapter with the given title. */
        @Override
        public boolean containsText(String text) {
            if (document == null) {
                return false;
            }
            for (Chapter chapter : document.getToc().getChapters()) {
                if (TextUtils.equals(chapter.getTitle(), text)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public double getProgress() {
            return document == null || currentPage == null ? 0 : document.getProgress(currentPage);
        }

        @Override
        public ReadingPrefs getReadingPrefs() {
            return readingPrefs;
        }

        /** The view of a page the reading view inserts between the book's pages; none here. */
        @Deprecated
        @Override
        public View createPageView(Context context) {
            return null;
        }

        /** Whether text is shown in traditional Chinese characters. */
        @Override
        public boolean isTraditionalChinese() {
            return document != null && document.getPageLayoutInfo().chsToCht;
        }

        @Override
        public boolean inNightMode() {
            return getReadingTheme() == ReadingTheme.NIGHT;
        }

        /** Drops the bitmap cached for the page shown; it is drawn anew. */
        @Override
        public void clearCache() {
            ImageDrawable drawable = getCurrentPageDrawable();
            if (drawable != null) {
                drawable.recycleCachedBitmap();
                drawable.invalidateSelf();
            }
        }

        /**
         * The reading-task chip over the page shows the state named by the key (PagesFrameView);
         * each state is reported shown once.
         */
        @Override
        public void onTaskStateShown(String taskStatusKey) {
            if (shownTaskStates.add(taskStatusKey)) {
                trackNode.exposure(taskStatusKey);
            }
        }

        /**
         * The margins of the middle of the page, where a tap opens the menu: a third of the width
         * and of the height from each edge (ClickTurnPageGesture turns pages on taps outside it).
         */
        @Override
        public Rect getContentBounds() {
            int horizontal = panelHost.getWidth() / 3;
            int vertical = panelHost.getHeight() / 3;
            return new Rect(horizontal, vertical, horizontal, vertical);
        }

        @Override
        public Rect getContentRect() {
            if (document == null) {
                return getVisibleBounds();
            }
            Rect padding = document.getLayoutConfig().getPadding();
            return new Rect(padding.left, padding.top, panelHost.getWidth() - padding.right, panelHost.getHeight() - padding.bottom);
        }

        @Override
        public Drawable getPageBackground() {
            Bitmap bitmap = BitmapUtils.createBitmap(panelHost.getWidth(), panelHost.getHeight(), Bitmap.Config.RGB_565);
            bitmap.eraseColor(documentState.getBackgroundColor());
            return new BitmapDrawable(panelHost.getResources(), bitmap);
        }

        @Override
        public ImageDrawable getCurrentPageDrawable() {
            return panelHost.getShowingPageView().getPageDrawable();
        }

        /** The store serial's chapters can be unlocked by watching an ad. */
        @Override
        public boolean supportAdUnlock() {
            return book.supportsAdUnlock();
        }

        /** The store serial's chapters wait to unlock for free. */
        @Override
        public boolean supportWaitToUnlock() {
            return book instanceof SerialBook && book.isStoreBook() && book.canWaitToUnlock();
        }

        /** The books recommended at the end of the chapter; none here. */
        @Override
        public List<FictionItem> getChapterItems(long chapterIndex) {
            return new ArrayList<>();
        }
    }
}
