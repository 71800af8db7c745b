package app.reader.curl;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;

import org.json.JSONObject;

import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.core.base.util.DkUiUtils;
import app.core.feature.book.render.RenderConfig;
import app.image.render.BitmapCache;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.util3.ui.ManagedStub;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtDocument;
import reader.txt.layout.TxtDocumentInfo;
import reader.txt.layout.TxtLayoutConfig;
import reader.txt.layout.TxtReaderStyle;

/**
 * The reading controller of an open book (the root controller shows it over the shelf). It lays
 * the book out once its reading view has a size, shows the page at the saved position, turns pages
 * on the view's taps and swipes, saves the position after each turn, and lays the menu over the
 * page. Subclasses supply the format's layout, style, menu, document state and reading view.
 * The document is opened here for TXT books; the EPUB and PDF controllers open their own.
 */
public abstract class ReaderPageBase extends ManagedStub {
    public final ReadingBook book;
    public final RenderConfig renderConfig;
    public final ReadingPrefs readingPrefs;
    /** The reading view feature of the host; null while none is registered. */
    public final ReadingPageView readerFeature;
    public final DocumentStateBase documentState;
    public final ReaderPanelHost panelHost;
    public final BitmapCache tiles = new BitmapCache();
    public Document2 document = null;
    public ContentSource currentPage = null;
    public MenuPanelBase menuPanel = null;

    public ReaderPageBase(FeatureHost host, ReadingBook book, RenderConfig renderConfig) {
        super(host);
        this.book = book;
        this.renderConfig = renderConfig;
        readingPrefs = new ReadingPrefs(getContext());
        readerFeature = host.getFeature(ReadingPageView.class);
        documentState = createDocumentState();
        panelHost = createPanelHost();
        setContentView(panelHost);
    }

    /** The first page of the chapter. */
    public abstract ContentSource createContentSource(Chapter chapter);

    public abstract LayoutConfig createLayoutConfig();

    public abstract PageLayoutInfo createPageLayoutInfo();

    public abstract MenuPanelBase createMenuPanel();

    public abstract DocumentStateBase createDocumentState();

    public abstract ReaderPanelHost createPanelHost();

    /** Requests the screen orientation that the reading settings ask for. */
    public abstract void updateOrientation();

    public abstract long getOffset(ContentSource source);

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

    /** Text and page colours of the reading theme. */
    public void applyPageLayout(PageLayoutInfo layoutInfo) {
        ReadingTheme theme = readingPrefs.currentTheme();
        layoutInfo.textColor = readingPrefs.getTextColor(theme);
        layoutInfo.backgroundColor = readingPrefs.getBackgroundColor(theme);
        layoutInfo.drawable = new ColorDrawable(layoutInfo.backgroundColor);
    }

    public Document2 createDocument(LayoutConfig config, PageLayoutInfo layoutInfo) throws Exception {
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
            try {
                document = createDocument(createLayoutConfig(), createPageLayoutInfo());
            } catch (Exception e) {
                Logger.get().log(LogLevel.ERROR, "reader", "can't open " + book.getBookUri(), e);
                requestDetach();
                return;
            }
            showPage(getSavedPage());
        } else if (document instanceof TxtDocument) {
            ((TxtDocument) document).setLayout((TxtLayoutConfig) createLayoutConfig());
            showPage(document.getContentSource(currentPage.getStart()));
        }
    }

    public void showPage(ContentSource page) {
        currentPage = page;
        panelHost.getShowingPageView().setPageDrawable(createPageDrawable(page));
        panelHost.invalidate();
    }

    /**
     * Shows the page delta pages away; there is none before the first page or after the last. The
     * position is saved with each turn.
     */
    public boolean turnPage(int delta) {
        if (document == null || currentPage == null) {
            return false;
        }
        ContentSource next = document.getPageAt(currentPage, delta);
        if (next.isEmpty()) {
            return false;
        }
        showPage(next);
        savePosition();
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
        }
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        if (document != null) {
            savePosition();
            document.close();
        }
    }
}
