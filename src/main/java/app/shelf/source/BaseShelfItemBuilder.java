/*
 * Turns a ReadingBook into a ShelfItem for the grid. Each item gets status text (finished, serial
 * or local), progress text (unread, chapter n of m, or percent), a format mode, tags and edit-mode
 * selection state. The reading position comes from the BookshelfManager record when one exists,
 * and otherwise from the book's own page document. The instance field finished is shared state:
 * formatProgress sets it and createItem reads it, so calls for different books must not
 * interleave. Subclasses supply getItems and call createItem once per book.
 */
package app.shelf.source;

import android.content.Context;

import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.mellador.bookshelf.R;

import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.PresetBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.epub.render.EpubPosition;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.track.model.TrackEntry;
import bookshelf.data.ShelfItem;

abstract public class BaseShelfItemBuilder implements ShelfSource {

    /**
     * Source of the BookTask list that subclasses page through.
     */
    public final DownloadTaskTracker bookStore;
    /**
     * Supplies the edit mode and selection state applied to each built item.
     */
    public final ShelfView stateStore;
    /**
     * Whether the last position formatted was at 100 percent; set by formatProgress, read by
     * createItem.
     */
    public boolean finished;

    public BaseShelfItemBuilder(DownloadTaskTracker bookStore, ShelfView stateStore) {
        this.bookStore = bookStore;
        this.stateStore = stateStore;
    }

    /**
     * Placeholder books get an empty string. Serial books show finished only when serial info
     * exists and says so, and missing info counts as ongoing. Non-serial books show the local
     * label.
     */
    public final String getStatusText(Context context, ReadingBook book) {
        String statusText = "";

        if (book.isPlaceholder()) {
            return statusText;
        } else {
            if (book.isSerial()) {
                boolean finished = false;
                if (book instanceof SerialBook
                        && ((SerialBook) book).getSerialInfo() != null) {
                    finished = ((SerialBook) book).getSerialInfo().finished;
                }
                if (finished) {
                    statusText = context.getString(R.string.bookshelf__bookshelf_item_view__finish);
                } else {
                    statusText = context.getString(R.string.bookshelf__bookshelf_item_view__serial);
                }
            } else {
                statusText = context.getString(R.string.bookshelf__bookshelf_item_view__local);
            }
        }
        return statusText;
    }

    public final String getProgressText(Context context, ReadingBook book) {
        // The shelf record's last position takes priority over the position stored on the book
        // itself.
        BookRecord bookRecord = BookshelfManager.getInstance().getBookRecord(book.getBookId());

        String statusText = "";
        if (bookRecord != null) {
            statusText = formatProgress(context, bookRecord.lastReadingPosition, book);
        } else {
            statusText = formatProgress(context, book.getPageDocument(), book);
        }
        return statusText;
    }

    /**
     * Side effect: sets finished for the following createItem step. holder must be non-null.
     * Example: chapter index 4, 20 serial chapters and 18 total chapters gives max 20, shown as
     * chapter 5 of 20.
     */
    public final String formatProgress(Context context, PageDocumentHolder holder, ReadingBook book) {
        this.finished = isFinished(holder);

        String statusText = "";
        // Unread wins over everything, so a book never opened shows unread even when its chapter
        // count is known.
        if (holder.isUnread()) {
            statusText = context.getString(R.string.bookshelf__bookshelf_item_view__unread);
        } else {
            if (book.isSerial()) {
                // Positions that are not EpubPosition count as chapter index 0, shown as chapter
                // 1.
                long chapterPosition = 0;
                if (holder.position instanceof EpubPosition) {
                    chapterPosition = ((EpubPosition) holder.position).getChapterIndex();
                }
                long chapterCount = holder.totalChapters;

                if (book.hasSerialInfo()) {
                    long serialChapterCount = ((SerialBook) book).getChapterCount();

                    chapterCount = Math.max(serialChapterCount, chapterCount);
                }

                // With no chapter count from either source, the text falls back to the percent
                // form.
                if (chapterCount > 0) {
                    statusText = context.getString(R.string.bookshelf__bookshelf_item_view__read_chapter, chapterPosition + 1, chapterCount);
                } else {
                    statusText = getPercentText(context, holder);
                }

            } else {
                statusText = getPercentText(context, holder);
            }
        }
        return statusText;
    }

    /**
     * Exactly 100 shows the finished text; any other value, 99.99 included, is formatted into the
     * percent template.
     */
    public final String getPercentText(Context context, PageDocumentHolder holder) {
        String statusText;
        if (isFinished(holder)) {
            statusText = context.getString(R.string.bookshelf__bookshelf_item_view__read_finished);
        } else {
            statusText = String.format(context.getString(R.string.bookshelf__bookshelf_item_view__read_s), holder.progress);
        }
        return statusText;
    }

    /**
     * Presets report presetRank, serials their update count, and any other book 0. The result
     * becomes columnCount, and a positive value makes the grid show the NEW tag.
     */
    public final int getChapterCount(ReadingBook book) {
        int chapterCount = 0;
        if (book instanceof PresetBook) {
            chapterCount = ((PresetBook) book).presetRank;
        } else if (book instanceof SerialBook) {
            chapterCount = ((SerialBook) book).getUpdateCount();
        }
        return chapterCount;
    }

    /**
     * A missing position, from the record and the book alike, counts as unread.
     */
    public final boolean isUnread(ReadingBook book) {
        BookRecord bookRecord = BookshelfManager.getInstance().getBookRecord(book.getBookId());

        PageDocumentHolder holder;
        if (bookRecord != null) {
            holder = bookRecord.lastReadingPosition;
        } else {
            holder = book.getPageDocument();
        }

        boolean unread = true;
        if (holder != null) {
            unread = holder.isUnread();
        }
        return unread;
    }

    /**
     * Exact float equality, so 99.999 is not finished.
     */
    public final boolean isFinished(PageDocumentHolder holder) {
        return holder.progress ==  100f;
    }

    public ShelfItem createItem(Context context, ReadingBook readingBook, int position) {
        String description = getProgressText(context, readingBook);

        String title = getStatusText(context, readingBook);

        // PDF maps to MODE_MAX, EPUB to MODE_DEFAULT, and any other format to MODE_MIN.
        int mode = TrackEntry.MODE_MIN;
        if (readingBook.getFormat() == BookFormat.PDF) {
            mode = TrackEntry.MODE_MAX;
        } else if (readingBook.getFormat() == BookFormat.EPUB) {
            mode = TrackEntry.MODE_DEFAULT;
        }


        boolean unread = isUnread(readingBook);

        // Reads finished as set by getProgressText above. If that ran after this line, the value
        // would belong to the previously built book.
        boolean highlighted = position == 0
                && !unread
                && !finished
                && (readingBook.isSerial() || readingBook.isDownloadable());


        int columnCount = getChapterCount(readingBook);

        // The progress text is stored through setAuthor and the status text through setTitle. The
        // score is page progress scaled to 0..1, so 45 becomes 0.45. Preset books are flagged
        // free, which sends their grid clicks down the preset-book path.
        ShelfItem item = new ShelfItem.ShelfItemBuilder()
                .setBookId(readingBook.getBookId())
                .setUuid(readingBook.getUuid())
                .setFileName(readingBook.getFileName())
                .setCoverUri(readingBook.getCoverUri())
                .setCategory(readingBook.getCategory())
                .setAuthor(description)
                .setScore(readingBook.getPageDocument().progress / 100f)
                .setTitle(title)
                .setMode(mode)
                .setFree(readingBook instanceof PresetBook)
                .setSerial(readingBook.isSerial())
                .setColumnCount(columnCount)
                .setShowPrice(unread)
                .setPinned(finished)
                .setHighlighted(highlighted)
                .setKind(readingBook).build();


        // Outside edit mode every item is selectable and none is selected.
        boolean editing = stateStore.isEditing();
        item.setExpanded(editing);
        if (editing) {
            item.setSelectable(stateStore.getBookshelfManager().isSelectable(readingBook));
        } else {
            item.setSelectable(true);
        }
        boolean selected = false;
        if (editing) {
            selected = stateStore.isSelected(readingBook);
        }

        item.setSelected(selected);
        return item;
    }


}
