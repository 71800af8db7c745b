/*
 * List-row version of the add-book entry. Tapping the cover records a "library_add" click and
 * opens the add-book popup, with no version check. setData hides the row while the shelf is
 * editing. It also adds a full-size translucent overlay the first time it runs and shows that
 * overlay over the row whenever the bound item is checked.
 */
package app.shelf.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.reader.ReaderFeature;
import com.mellador.bookshelf.R;
import com.mellador.globalreader.bookshelf.recyclerview.view.DkShelfCoverView;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import reader.overlay.TouchFeedbackUtils;
import app.bookshelf.fileexplorer.ShelfView;
import app.view.holder.ClickableViewHolder;
import app.bookshelf.LibraryAddBookView;
import bookshelf.data.ToggleItem;

public class ListAddBookViewHolder extends ClickableViewHolder<ToggleItem> {
    /**
     * The constructor reads this when it inflates the row, so changing it only affects holders
     * created afterwards.
     */
    public static int layoutId = R.layout.bookshelf__list_add_book_item_view;
    public View overlay = null;

    public ListAddBookViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false));

        DkShelfCoverView coverView = itemView.findViewById(R.id.bookshelf__inline_item_add_book__image);
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeatureHost host = FeatureContextWrapper.findHostContext(context);
                ShelfView shelf = host.getFeature(ShelfView.class);
                shelf.getTrackNode().click("library_add");

                LibraryAddBookView popup = new LibraryAddBookView(host, shelf.getTrackNode());
                host.getFeature(ReaderFeature.class).showPopup(popup);
            }
        });
        TouchFeedbackUtils.setupTouchFeedback(coverView);
    }

    @Override
    public void setData(ToggleItem item) {
        super.setData(item);

        ShelfView libraryFeature = FeatureContextWrapper.findHostContext(context)
                .getFeature(ShelfView.class);
        // A missing shelf feature counts as not editing, which leaves the row visible.
        if (libraryFeature != null && libraryFeature.isEditing()) {
            itemView.setVisibility(View.INVISIBLE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // The overlay is created once per holder and reused across binds; after that only its
        // visibility changes. Adding it assumes the inflated root is a ViewGroup.
        if(overlay == null) {
            overlay = new View(itemView.getContext());
            overlay.setAlpha(0.7f);
            // The empty listener consumes taps, so while the overlay is shown they do not reach
            // the cover underneath and cannot open the popup.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swallows clicks.
                }
            });
            ((ViewGroup) itemView).addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Checked items show the overlay. Unchecked items set it to GONE, so it no longer blocks
        // the cover.
        if(item.isChecked()) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
    }
}
