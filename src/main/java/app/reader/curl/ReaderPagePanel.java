/*
 * Reads a PDF-backed book page by page on top of ReaderPageBase. The position is kept in the
 * book's prefs as a page index that counts from 1: getStoredPageIndex reads it, or seeds it with a
 * default, getSavedPage turns it into a 0-based position, and savePosition writes the shown page
 * back. createLayoutConfig and createPageLayoutInfo build fresh config objects and fill them
 * through applyLayoutConfig and applyPageLayout, which branch on whether the full-page document
 * state is enabled. PageDocumentState holds that flag, starting from the prefs' full-page setting;
 * toggling it unbinds the document, reloads the layout and rebinds at the same page. Factory
 * methods supply the page view host, the PDF menu panel and the document state.
 */
package app.reader.curl;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evlerio.reader.ui.general.PageScaleType;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.ReadingOrientation;
import com.evlerio.reader.ui.reading.ReadingPrefs;

import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.image.render.ContentSource;
import app.image.render.Chapter;
import app.image.render.Document2;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.core.feature.book.render.RenderConfig;
import app.ui.widget.UiHelper;
import app.util2.OptionalValue;
import reader.txt.flow.FlowRender;
import reader.txt.flow.PageNavigationListener;
import reader.txt.flow.PageRenderInfo;
import reader.txt.flow.PdfDocument;
import reader.txt.flow.TextPosition;
import reader.txt.flow.ReaderPageRender;

/**
 * ClassName ReaderPagePanel
 * Description 分页阅读的面板视图
 */
public class ReaderPagePanel extends ReaderPageBase implements PageNavigationListener {

    public ReaderPagePanel(FeatureHost host, ReadingBook book, RenderConfig renderConfig) {
        super(host, book, renderConfig);
    }

    @Override
    public void setPagesListener(PagesView.PagesListener listener) {
        super.setPagesListener(listener);
    }

    @Override
    public void refreshIfReady() {
        // Until the panel is ready, refresh requests are dropped instead of reaching the base
        // class.
        if (!ready) {
            return;
        }
        super.refreshIfReady();
    }

    @Override
    public void updateOrientation() {
        // Landscape uses the user-controlled landscape setting through UiHelper, while portrait is
        // requested on the activity directly.
        if (book.getPrefsHolder().getPrefs().getOrientation() == ReadingOrientation.LANDSCAPE) {
            UiHelper.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
        // The refresh runs before the base class resumes, and refreshIfReady skips it until the
        // panel is ready.
        refreshIfReady();
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDocumentReady(PageDocumentHolder doc) {
        super.onDocumentReady(doc);
        // getPrefs here also writes the current zoom, and in full-page mode the visible offset,
        // into the prefs before the orientation is set from the document state.
        doc.prefs = documentState.getPrefs();
        doc.prefs.setOrientation(documentState.isLandscape() ? ReadingOrientation.LANDSCAPE : ReadingOrientation.PORTRAIT);
    }

    /** The book opens its PDF document; it is laid out here. */
    @Override
    public Document2 createDocument(LayoutConfig config, PageLayoutInfo layoutInfo) throws Exception {
        // The base document is cast to PdfDocument and then laid out with the given config.
        PdfDocument opened = (PdfDocument) super.createDocument(config, layoutInfo);
        opened.setLayout(config, layoutInfo);
        return opened;
    }

    @Override
    public ImageDrawable createPageDrawable(ContentSource page) {
        return ((PdfDocument) document).createPageDrawable(page);
    }

    /** The page kept in the book's prefs (its page index counts from 1). */
    @Override
    public ContentSource getSavedPage() {
        // The stored index counts from 1, so a stored 1 opens the page at index 0.
        return document.getContentSource(new TextPosition(getStoredPageIndex() - 1, 0, 0));
    }

    /** The page shown is kept in the book's prefs, saved with the position. */
    @Override
    public void savePosition() {
        if (currentPage != null && !currentPage.isEmpty()) {
            // The render index counts from 0, so page index 4 is stored as 5; an empty or missing
            // page leaves the stored value as it was.
            book.getPrefsHolder().getPrefs().setPageIndex((int) ((FlowRender) currentPage).getIndex() + 1);
        }
        super.savePosition();
    }

    @Override
    public ContentSource createContentSource(Chapter chapter) {
        return document.getContentSource(chapter.getRange());
    }

    @Override
    public float calcProgress(ContentSource source) {
        // Page index 4 in a 10-page document gives (4 + 1) / 10 * 100 = 50; the result is clamped
        // to 0–100.
        float newProgress = (float) (((FlowRender) source).getIndex() + 1L) / (float) document.getPageCount() * 100;
        return Math.max(0.0f, Math.min(newProgress, 100.0f));
    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> result) {
        if (documentState.isEnabled()) {
            // In full-page mode the status-bar style is true only when the page is scaled to match
            // width.
            result.setValue(getPageView().getPageScaleType() == PageScaleType.MATCH_WIDTH);
        } else {
            super.chooseStatusBarStyle(result);
        }
    }

    @Override
    public void applyLayoutConfig(LayoutConfig config) {
        PageRenderInfo renderInfo = (PageRenderInfo) config;
        super.applyLayoutConfig(renderInfo);

        // Runs after the base class has applied its settings, so the stored index replaces any
        // page index that super set.
        renderInfo.pageIndex = getStoredPageIndex();

        if(documentState.isEnabled()) {
            // In full-page mode, left and top are both set to -1 and the zoom is not computed.
            renderInfo.left = -1;
            renderInfo.top = -1;
        } else {
            // Float division: page index 5 with font size 10 gives 5 / 10 * 2.6 = 1.3.
            renderInfo.zoom = (float) renderInfo.pageIndex / documentState.getReadingPrefs().currentFontSize() * 2.6f;
        }
        renderInfo.highlightRects = getHighlightRects();
    }

    @Override
    public void applyPageLayout(PageLayoutInfo pageLayout) {
        super.applyPageLayout(pageLayout);
        if (documentState.isEnabled()) {
            // In full-page mode the page layout carries no bounds.
            pageLayout.bounds = null;
        }
    }

    @Override
    public long getOffset(ContentSource source) {
        // Every page reports an offset of 0.
        return 0L;
    }

    public final RectF[] getHighlightRects() {
        return book.getPrefsHolder().getPrefs().getHighlightRects();
    }

    public final ReaderPageView getPageView() {
        // The cast holds as long as the host comes from createPanelHost, which builds a
        // ReaderPageView.
        return (ReaderPageView) panelHost;
    }

    public final int getStoredPageIndex() {
        ReadingPrefs preference = book.getPrefsHolder().getPrefs();
        int index = preference.getPageIndex();
        // A stored 0 counts as unset: the default index is used and written back, so later reads
        // return the same value.
        if (index == 0) {
            index = readingPrefs.getDefaultPageIndex();
            preference.setPageIndex(index);
        }
        return index;
    }

    @Override
    public LayoutConfig createLayoutConfig() {
        LayoutConfig config = new PageRenderInfo();
        // The index is set before applyLayoutConfig, which casts the config and sets pageIndex
        // again.
        config.pageIndex = getStoredPageIndex();
        applyLayoutConfig(config);
        return config;
    }

    @Override
    public PageLayoutInfo createPageLayoutInfo() {
        ReaderPageRender info = new ReaderPageRender();
        applyPageLayout(info);
        return info;
    }

    @Override
    public MenuPanelBase createMenuPanel() {
        return new TopBottomMenuPdfPanel(getContext(), callbacks, panelHost);
    }

    @Override
    public DocumentStateBase createDocumentState() {
        return new PageDocumentState();
    }

    @Override
    public ReaderPanelHost createPanelHost() {
        return new ReaderPageView(getContext(), this);
    }

    public class PageDocumentState extends DocumentStateBase {
        /**
         * The instance initializer below replaces this true with the book's full-page setting when
         * the state is created.
         */
        public boolean enabled = true;

        {
            final ReadingPrefs prefs = book.getPrefsHolder().getPrefs();
            enabled = prefs.isFullPage();
        }

        @Override
        public ReadingPrefs getPrefs() {
            // Has side effects: each call writes the view's zoom into the prefs, and in full-page
            // mode also the visible rect's left and top offset.
            final ReaderPageView pageView = (ReaderPageView) panelHost;
            final ReadingPrefs prefs = getReadingBook().getPrefsHolder().getPrefs();
            prefs.setZoom(pageView.getZoomFactor());
            if (isEnabled()) {
                Rect rect = pageView.getCurrentPageVisiableRect();
                prefs.setOffset(rect.left, rect.top);
            }
            return prefs;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public int getBackgroundColor() {
            // Full-page mode paints a black background; the normal view leaves it transparent.
            return isEnabled() ? Color.BLACK : Color.TRANSPARENT;
        }

        @Override
        public void setEnabled(boolean e) {
            // Setting the current value again does nothing, which avoids a needless reload.
            if (enabled == e)
                return;
            // The page mark is taken before the document is unbound, so the reader returns to the
            // same page after the reload.
            final ContentSource mark = getPageMark();

            // The document is unbound before the view changes mode and the layout reloads with the
            // new flag.
            getPresenter(ReaderPagePanel.this).getShowingDocPresenter().bindDocument(null, null);
            enabled = e;
            if (e) {
                getPresenter(ReaderPagePanel.this).showDocument();
            } else {
                getPresenter(ReaderPagePanel.this).hideDocument();
            }
            ReaderPagePanel.this.reloadLayout(ReaderPagePanel.this.createLayoutConfig(), ReaderPagePanel.this.createPageLayoutInfo());

            // If nothing rebound the document during the reload, it is bound again at the saved
            // position with its annotations; otherwise the rebound document is set to that position.
            if (getPresenter(ReaderPagePanel.this).getShowingDocPresenter().getDocument() == null) {
                getPresenter(ReaderPagePanel.this).getShowingDocPresenter().bindDocument(document, mark);
                getPresenter(ReaderPagePanel.this).getShowingDocPresenter().setAnnotations(book.getAnnotations());
            } else {
                getPresenter(ReaderPagePanel.this).getShowingDocPresenter().bindDocument(
                        getPresenter(ReaderPagePanel.this).getShowingDocPresenter().getDocument(), mark);
            }

            // The new mode is saved to the prefs only after the rebind, and page turning is
            // switched off after the change is announced.
            book.getPrefsHolder().getPrefs().setFullPage(e);
            ReaderPagePanel.this.notifyPageChanged();
            setPageTurnEnabled(false);
        }

        @Override
        public boolean isAnimating() {
            return false;
        }

        @Override
        public boolean isPageDrawn() {
            return false;
        }

        @Override
        public boolean isTextSelectable() {
            return false;
        }
    }

    /**
     * Lets the inner state class reach the page view through the outer panel.
     */
    private static ReaderPageView getPresenter(ReaderPagePanel panel){
        return panel.getPageView();
    }
}
