package app.epub.render;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.epublib.DkeBook;
import com.evlerio.kernel.epublib.DkePage;
import com.evlerio.reader.domain.document.epub.EpubResourceType;
import com.evlerio.reader.ui.store.StoreService;

import app.bookshelf.model.FictionBook;
import app.bookshelf.model.ReadingBook;
import app.image.render.BitmapCache;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.image.render.JsonDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.Range;
import app.image.render.RangeSpan;
import app.image.render.Toc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A serial fiction read as an EPUB_OPF package: its chapters are the book's chapter list, each
 * chapter's text the file the store's link gave (the JSONP the store decodes with
 * StoreService.buildRecommendParagraph: a title and paragraphs). The kernel lays the decoded text
 * out into pages. A chapter whose file is not on the device yet is one empty page; its text
 * resource is what the reader loads (or, for a paid chapter, unlocks) before it lays the chapter
 * out again (reload). A local EPUB file is read the same way (EpubFileDocument), its chapters
 * taken from the file.
 */
public class FictionDocument extends EpubDocument {
    public final ReadingBook book;
    public DkeBook kernelBook;
    public String[] chapterIds = new String[0];
    public String[] chapterTitles = new String[0];
    public ChapterState[] chapterStates = new ChapterState[0];
    public BaseKey currentKey;
    public long tocRevision = 0;
    public LayoutConfig layoutConfig = new LayoutConfig();
    public PageLayoutInfo pageLayoutInfo = new PageOptions();

    public FictionDocument(ReadingBook book, BaseKey key) {
        this.book = book;
        this.currentKey = key;
        loadChapters();
    }

    /** Reads the chapter list and the text of each chapter on the device. */
    public void loadChapters() {
        FictionBook book = (FictionBook) this.book;
        String[] entries = book.getChapterIds();
        int count = entries.length / 2;
        chapterIds = new String[count];
        chapterTitles = new String[count];
        chapterStates = new ChapterState[count];
        kernelBook = new DkeBook(count);
        for (int i = 0; i < count; i++) {
            chapterIds[i] = entries[i * 2];
            chapterTitles[i] = entries[i * 2 + 1];
            File file = book.getChapterFile(chapterIds[i]);
            chapterStates[i] = new ChapterState(new ChapterState.Info(EpubResourceType.TEXT, chapterIds[i]), null, file, 0);
            chapterStates[i].locked = book.getChapterPrice(i) > 0 && !file.exists();
            if (file.exists()) {
                kernelBook.setChapterContent(i, readChapterText(file));
            }
        }
        tocRevision = book.getUpdateTime();
        applyLayout();
    }

    /** The chapter's text decoded as the store decodes it; null when the file can't be read. */
    public static CharSequence readChapterText(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new StoreService(null, null).buildRecommendParagraph(text);
        } catch (Exception e) {
            Logger.get().log(LogLevel.ERROR, "epub", "can't read the chapter " + file, e);
            return null;
        }
    }

    /** Lays the chapters out for a page size and margins, and draws them with the page options. */
    public void setLayout(LayoutConfig config, PageLayoutInfo layoutInfo) {
        layoutConfig = new LayoutConfig(config);
        pageLayoutInfo = layoutInfo;
        applyLayout();
    }

    public void applyLayout() {
        LayoutConfig config = layoutConfig;
        kernelBook.setPageLayout(config.width, config.height,
                new DkBox(config.padding.left, config.padding.top, config.width - config.padding.right, config.height - config.padding.bottom),
                config.fontSize, config.lineGap);
    }

    /** The drawable of a page. Main thread only. */
    public FictionPageDrawable createPageDrawable(ContentSource page, BitmapCache tiles, DrawableListener listener) {
        return new FictionPageDrawable(this, (Page) page, listener);
    }

    public DkeBook getKernelBook() {
        return kernelBook;
    }

    /** The character of its chapter's text at the place. */
    public int charOffsetOf(EpubPosition position) {
        return kernelBook.charOffsetOf(position.chapterIndex, position.paraIndex, position.atomIndex);
    }

    /** The place of a character of the chapter's text. */
    public EpubPosition positionOf(long chapterIndex, int charOffset) {
        DkFlowPosition position = kernelBook.positionOf(chapterIndex, charOffset);
        return new EpubPosition(chapterIndex, getChapterId(chapterIndex), position.mParaIndex, position.mAtomIndex);
    }

    /** The text between two places of one chapter. */
    public String getText(EpubPosition start, EpubPosition end) {
        return kernelBook.getText(start.chapterIndex, charOffsetOf(start), charOffsetOf(end));
    }

    @Override
    public long getChapterCount() {
        return chapterIds.length;
    }

    @Override
    public String getChapterId(long chapterIndex) {
        return chapterIndex >= 0 && chapterIndex < chapterIds.length ? chapterIds[(int) chapterIndex] : "";
    }

    @Override
    public long getChapterIndex(String chapterId) {
        for (int i = 0; i < chapterIds.length; i++) {
            if (chapterIds[i].equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getChapterFileName(long chapterIndex) {
        ChapterState state = getChapterResource(chapterIndex);
        return state == null ? "" : state.file.getName();
    }

    @Override
    public ChapterState getChapterResource(long chapterIndex) {
        return chapterIndex >= 0 && chapterIndex < chapterStates.length ? chapterStates[(int) chapterIndex] : null;
    }

    /** A book never read opens at its first chapter. */
    @Override
    public EpubPosition getCurrentAnchor() {
        return getChapterAnchor(0, 0);
    }

    @Override
    public BaseKey getCurrentKey() {
        return currentKey;
    }

    @Override
    public void reload(BaseKey key) {
        if (key != null) {
            currentKey = key;
        }
        loadChapters();
    }

    @Override
    public long getTocRevision() {
        return tocRevision;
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
        Chapter[] chapters = new Chapter[chapterIds.length];
        for (int i = 0; i < chapters.length; i++) {
            chapters[i] = new TocEntry(i);
        }
        return new Toc(book.getTitle(), chapters);
    }

    @Override
    public long getPageCount() {
        long count = 0;
        for (int i = 0; i < chapterIds.length; i++) {
            count += getPageCountOf(i);
        }
        return count;
    }

    /**
     * The pages of a chapter: those of its text, and one more after them while the layout keeps
     * room for the chapter's end recommendations (a reward count in LayoutConfig.chapterRewards).
     */
    @Override
    public long getPageCountOf(long chapterIndex) {
        Integer rewards = layoutConfig.chapterRewards.get(chapterIndex);
        return kernelBook.getPageCountOfChapter(chapterIndex) + (rewards != null && rewards > 0 ? 1 : 0);
    }

    /** The page that holds the place (or the start of the range); no page when the book has no chapters. */
    @Override
    public ContentSource getContentSource(JsonDrawable anchor) {
        JsonDrawable place = anchor instanceof RangeSpan ? ((RangeSpan) anchor).getStart() : anchor;
        if (chapterIds.length == 0 || !(place instanceof EpubPosition)) {
            return new Page(-1, -1, null, null);
        }
        EpubPosition position = (EpubPosition) place;
        long chapterIndex = Math.max(0, Math.min(position.chapterIndex, chapterIds.length - 1));
        DkFlowPosition flowPosition = new DkFlowPosition(chapterIndex, position.paraIndex, position.atomIndex);
        return createPage(chapterIndex, kernelBook.findPageOfChapter(chapterIndex, flowPosition));
    }

    /** Pages run on from one chapter into the next; there is none before the first or after the last. */
    @Override
    public ContentSource getPageAt(ContentSource page, long delta) {
        Page from = (Page) page;
        long chapterIndex = from.chapterIndex;
        long pageIndex = from.pageIndex + delta;
        if (chapterIndex < 0) {
            return new Page(-1, -1, null, null);
        }
        while (pageIndex < 0) {
            chapterIndex--;
            if (chapterIndex < 0) {
                return new Page(-1, -1, null, null);
            }
            pageIndex += getPageCountOf(chapterIndex);
        }
        while (chapterIndex < chapterIds.length && pageIndex >= getPageCountOf(chapterIndex)) {
            pageIndex -= getPageCountOf(chapterIndex);
            chapterIndex++;
        }
        if (chapterIndex >= chapterIds.length) {
            return new Page(-1, -1, null, null);
        }
        return createPage(chapterIndex, pageIndex);
    }

    /**
     * A page from where its text starts to where the next page's starts; the last page of a
     * chapter ends at the chapter's end (paragraph Long.MAX_VALUE).
     */
    public Page createPage(long chapterIndex, long pageIndex) {
        String chapterId = getChapterId(chapterIndex);
        if (pageIndex >= kernelBook.getPageCountOfChapter(chapterIndex)) {
            // the page after the chapter's text
            EpubPosition chapterEnd = new EpubPosition(chapterIndex, chapterId, Long.MAX_VALUE, 0);
            return new Page(chapterIndex, pageIndex, chapterEnd, chapterEnd);
        }
        DkePage page = kernelBook.getPageOfChapterEx(chapterIndex, pageIndex);
        DkFlowPosition begin = page.getBeginPosition();
        EpubPosition start = new EpubPosition(chapterIndex, chapterId, begin.mParaIndex, begin.mAtomIndex);
        EpubPosition end;
        if (pageIndex + 1 < kernelBook.getPageCountOfChapter(chapterIndex)) {
            DkFlowPosition next = page.getEndPosition();
            end = new EpubPosition(chapterIndex, chapterId, next.mParaIndex, next.mAtomIndex);
        } else {
            end = new EpubPosition(chapterIndex, chapterId, Long.MAX_VALUE, 0);
        }
        return new Page(chapterIndex, pageIndex, start, end);
    }

    /** How far into the book the page is: chapters before it, and its share of its own chapter. */
    @Override
    public float getProgress(ContentSource page) {
        Page at = (Page) page;
        if (at.chapterIndex < 0 || chapterIds.length == 0) {
            return 0f;
        }
        float inChapter = (float) at.pageIndex / kernelBook.getPageCountOfChapter(at.chapterIndex);
        return Math.min(1f, (at.chapterIndex + inChapter) / chapterIds.length);
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void close() {
        kernelBook.close();
    }

    /** A page of the document: a chapter's page by index, and where its text starts and ends. */
    public static class Page extends ContentSource {
        public final long chapterIndex;
        public final long pageIndex;
        public final EpubPosition start;
        public final EpubPosition end;

        public Page(long chapterIndex, long pageIndex, EpubPosition start, EpubPosition end) {
            this.chapterIndex = chapterIndex;
            this.pageIndex = pageIndex;
            this.start = start;
            this.end = end;
        }

        @Override
        public Range getStart() {
            return start;
        }

        @Override
        public Range getEnd() {
            return end;
        }

        /** No page before the first chapter or after the last; the page after a chapter's text (start and end one place) is a page. */
        @Override
        public boolean isEmpty() {
            return chapterIndex < 0 || start != end && super.isEmpty();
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

    /** A chapter of the table of contents: one level, no children. */
    public class TocEntry extends Chapter {
        public final int index;

        public TocEntry(int index) {
            this.index = index;
        }

        @Override
        public JsonDrawable getRange() {
            return getChapterAnchor(index, 0);
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public ContentSource getContent() {
            return getContentSource(getRange());
        }

        @Override
        public String getTitle() {
            return chapterTitles[index];
        }

        @Override
        public int getChildCount() {
            return 0;
        }

        @Override
        public Chapter[] getChildren() {
            return new Chapter[0];
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isLeaf() {
            return true;
        }
    }
}
