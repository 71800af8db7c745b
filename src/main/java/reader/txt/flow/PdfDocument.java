package reader.txt.flow;

import com.evlerio.kernel.pdflib.DkpBook;

import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.JsonDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.RangeSpan;
import app.image.render.Toc;

import java.io.IOException;

/**
 * A PDF book in fixed layout: the kernel opens the file, and each page of the file is one page of
 * the document, drawn whole into the reading view (PdfPageDrawable). The file's outline is not
 * read, so the table of contents has no chapters.
 */
public class PdfDocument extends Document2 {
    public final DkpBook kernelBook;
    public final String title;
    public LayoutConfig layoutConfig = new PageRenderInfo();
    public PageLayoutInfo pageLayoutInfo = new ReaderPageRender();

    public PdfDocument(String filePath, String title) throws IOException {
        this.kernelBook = new DkpBook(filePath);
        this.title = title;
    }

    /** The page size and margins, and how pages are drawn. */
    public void setLayout(LayoutConfig config, PageLayoutInfo layoutInfo) {
        layoutConfig = config;
        pageLayoutInfo = layoutInfo;
    }

    /** The drawable of a page. Main thread only. */
    public PdfPageDrawable createPageDrawable(ContentSource page) {
        return new PdfPageDrawable(this, (Page) page);
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    @Override
    public PageLayoutInfo getPageLayoutInfo() {
        return pageLayoutInfo;
    }

    @Override
    public Toc getToc() {
        return new Toc(title, new Chapter[0]);
    }

    @Override
    public long getPageCount() {
        return kernelBook.getPageCount();
    }

    /** The page that holds the place (or the start of the range); no page when the file has none. */
    @Override
    public ContentSource getContentSource(JsonDrawable anchor) {
        JsonDrawable place = anchor instanceof RangeSpan ? ((RangeSpan) anchor).getStart() : anchor;
        long index = place instanceof TextPosition ? ((TextPosition) place).pageIndex : 0;
        return createPage(Math.max(0, Math.min(index, getPageCount() - 1)));
    }

    @Override
    public ContentSource getStartAnchor() {
        return createPage(0);
    }

    /** There is no page before the first or after the last. */
    @Override
    public ContentSource getPageAt(ContentSource page, long delta) {
        long index = ((Page) page).index;
        return index < 0 ? createPage(-1) : createPage(index + delta);
    }

    /** The page at the index; the empty page when the file has no such page. */
    public Page createPage(long index) {
        return index >= 0 && index < getPageCount() ? new Page(index) : new Page(-1);
    }

    /** The share of the book's pages before the page. */
    @Override
    public float getProgress(ContentSource page) {
        long index = ((Page) page).index;
        return index < 0 ? 0f : (float) index / getPageCount();
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void close() {
        kernelBook.close();
    }

    /** A page of the document: from its start to the next page's start. Index -1 is no page. */
    public static class Page extends FlowRender {
        public final long index;

        public Page(long index) {
            this.index = index;
        }

        @Override
        public long getIndex() {
            return index;
        }

        @Override
        public TextPosition getStart() {
            return index < 0 ? null : new TextPosition(index, 0, 0);
        }

        @Override
        public TextPosition getEnd() {
            return index < 0 ? null : new TextPosition(index + 1, 0, 0);
        }

        @Override
        public boolean isWaiting() {
            return false;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public boolean awaitLoaded() {
            return true;
        }

        @Override
        public boolean awaitLoadedTimeout(long timeoutMs) {
            return true;
        }
    }
}
