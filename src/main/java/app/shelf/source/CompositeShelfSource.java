/*
 * Chooses between the basic and extended shelf builders on every request, by the extended-shelf
 * flag on BookshelfManager. When the result has no collapsible entry, it is padded with an empty
 * item. Both builders share the same book store and ShelfView.
 */
package app.shelf.source;

import android.content.Context;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.track.model.BaseTrackItem;
import app.track.model.TrackLoader;

import java.util.List;

public class CompositeShelfSource implements TrackLoader<BaseTrackItem> {

    public final BaseShelfItemBuilder simpleSource;

    public final BaseShelfItemBuilder richSource;
    public final PresetShelfSource extraSource;

    public CompositeShelfSource(Context context, DownloadTaskTracker bookStore, ShelfView stateStore) {
        this.simpleSource = new BasicShelfSource(context, bookStore, stateStore);
        this.richSource = new ExtendedShelfSource(context, bookStore, stateStore);
        this.extraSource = new PresetShelfSource();
    }


    @Override
    public List<BaseTrackItem> getItemsInRange(int start, int count) {
        return selectItems(start, count);
    }


    /**
     * Loads with start 0 and count equal to position. If no item reports collapsible, the single
     * EmptyItem from PresetShelfSource is appended.
     */
    @Override
    public List<BaseTrackItem> getItemsFrom(int position) {
        List<BaseTrackItem> result = selectItems(0, position);

        boolean hasManagerView = false;
        for (BaseTrackItem item : result) {
            if (item.isCollapsible()) {
                hasManagerView = true;
                break;
            }
        }
        if (!hasManagerView) {
            result.addAll(extraSource.getItems(0, 1));
        }
        return result;
    }

    /**
     * The flag is read on each call, so a change takes effect on the next load; when true the
     * basic builder is used, otherwise the extended one.
     */
    public final List<BaseTrackItem> selectItems(int start, int count) {
        BaseShelfItemBuilder currentSource;
        if (BookshelfManager.getInstance().isExtendedShelfEnabled()) {
            currentSource = this.simpleSource;
        } else {
            currentSource = this.richSource;
        }
        return currentSource.getItems(start, count);
    }
}
