/*
 * Binds the grid tile for adding a book and handles taps on it. setData hides the tile's container
 * while the shelf is in editing mode, and onClick only acts when that container is visible, so
 * taps during editing do nothing. A tap records a "library_add" click on the shelf's track node.
 * It then takes one of two paths based on the first installed version code: either it initializes
 * the feed service and reports a discover event, or it shows the add-book popup through the reader
 * feature.
 */
package app.shelf.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent;
import com.mellador.bookshelf.R;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.analytics.stat.StatReporter;
import app.store.feed.FeedService;
import app.bookshelf.fileexplorer.ShelfView;
import app.view.holder.ClickableViewHolder;
import app.bookshelf.LibraryAddBookView;
import bookshelf.data.SpacerItem;

public class AddBookViewHolder extends ClickableViewHolder<SpacerItem> {
    public final FrameLayout container;

    /**
     * Resolved once per holder from the host context. Both setData and onClick read the editing
     * state and the track node from this one instance.
     */
    public final ShelfView libraryFeature = FeatureContextWrapper.findHostContext(context)
            .getFeature(ShelfView.class);

    public AddBookViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf__grid_add_book_item_view,
                parent, false));
        container = itemView.findViewById(R.id.bookshelf__inline_item_add_book__container);
    }

    @Override
    public void setData(SpacerItem item) {
        super.setData(item);
        if (libraryFeature.isEditing()) {
            // INVISIBLE rather than GONE keeps the tile's space in the grid while editing, so the
            // other tiles do not shift.
            container.setVisibility(View.INVISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The visibility check ties clicks to the state set by the last setData, so a tile bound
        // during editing ignores taps.
        if (null != container && container.getVisibility() == View.VISIBLE) {
            FeatureHost host = FeatureContextWrapper.findHostContext(context);
            libraryFeature.getTrackNode().click("library_add");
            // The code compares the threshold with the version code recorded when the app was
            // first installed, not with the running one, so an old install that has since updated
            // stays on the popup path.
            if (DkReaderEnv.get().getFirstVersionCode() >= 1_17_00_00_00) {
                FeedService.getInstance().initialize(host);
                StatReporter.getInstance().report(new StatGoDiscoverEvent(libraryFeature.getTrackNode(), null));
            } else {
                /*
                 * Installs that began on an older version still get the add-book popup.
                 * */
                LibraryAddBookView popup = new LibraryAddBookView(host, libraryFeature.getTrackNode());
                host.getFeature(ReaderFeature.class).showPopup(popup);
            }
        }
    }
}
