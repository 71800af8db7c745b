/*
 * Builds the plain shelf list: an optional banner at the top, one ShelfItem per ReadingBook from
 * start on, and a trailing ToggleItem whose checked state mirrors edit mode.
 */
package app.shelf.source;

import android.content.Context;

import app.bookshelf.model.BookTask;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.track.model.BaseTrackItem;
import bookshelf.data.BannerSection;
import bookshelf.data.ShelfItem;
import bookshelf.data.ToggleItem;

import java.util.LinkedList;
import java.util.List;

public class BasicShelfSource extends BaseShelfItemBuilder {

    public final Context context;

    public BasicShelfSource(Context context, DownloadTaskTracker bookStore, ShelfView stateStore) {
        super(bookStore, stateStore);
        this.context = context;
    }

    @Override
    public List<BaseTrackItem> getItems(int start, int count) {
        List<BookTask> tasks = bookStore.getAllItems();
        boolean isEditing = stateStore.isEditing();

        List<BaseTrackItem> result = new LinkedList<>();
        // The banner appears only on the first page outside edit mode, and is added before the
        // range check so it survives the early return.
        if (start == 0
                && !isEditing) {
            // 展示banner
            BannerSection left = new BannerSection();
            result.add(left);
        }

        // Example: start 0 with no books returns the banner plus a toggle; start 5 with 3 books
        // returns an empty list, since the toggle is added here only when start is 0 or below.
        if (start < 0
                || count <= 0
                || tasks.size() <= start) {
            if (start <= 0) {
                ToggleItem button = new ToggleItem();
                button.setChecked(isEditing);
                result.add(result.size(), button);
            }
            return result;
        }

        // count does not limit the loop: every book from start to the end is built.
        // Non-ReadingBook tasks are skipped, but i still gives the position createItem uses for
        // highlighting.
        for (int i = start, size = tasks.size(); i < size; i++) {
            BookTask task = tasks.get(i);
            if (task instanceof ReadingBook) {
                ReadingBook readingBook = (ReadingBook) task;
                ShelfItem item = createItem(context, readingBook, i);

                item.setExpanded(isEditing);
                if (isEditing) {
                    item.setSelectable(stateStore.getBookshelfManager().isSelectable(item.kind));
                } else {
                    item.setSelectable(true);
                }
                boolean selected = false;
                if (isEditing) {
                    selected = stateStore.isSelected(item.kind);
                }

                item.setSelected(selected);
                result.add(item);
            }
        }

        // Any non-empty result gets the toggle last, a banner-only one included.
        if (result.size() > 0) {
            ToggleItem button = new ToggleItem();
            button.setChecked(isEditing);
            result.add(result.size(), button);
        }

        return result;
    }
}
