/*
 * Holder for the empty-shelf placeholder, whose button leads to the store. The instance
 * initializer runs after the super constructor, so itemView is already set when the click listener
 * is attached. A click records a "go_to_discover" click when the shelf feature exists, then
 * navigates to the store through the reader feature. reset reports a no-book exposure event.
 */
package app.shelf.grid;

import android.view.View;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.statistic.event.StatEvent;
import com.mellador.bookshelf.R;

import app.context.weak.FeatureContextWrapper;
import app.analytics.stat.StatReporter;
import app.bookshelf.fileexplorer.ShelfView;
import app.view.holder.ClickableViewHolder;
import bookshelf.data.EmptyItem;

public class EmptyShelfViewHolder extends ClickableViewHolder<EmptyItem> {
    {
        itemView.findViewById(R.id.bookshelf__empty_view__go_to_store)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShelfView shelf = FeatureContextWrapper.findHostContext(context)
                                .getFeature(ShelfView.class);
                        // Without a shelf feature the track click is skipped, but navigation still
                        // happens.
                        if (shelf != null) {
                            shelf.getTrackNode().click("go_to_discover");
                        }
                        FeatureContextWrapper.findHostContext(context)
                                .getFeature(ReaderFeature.class)
                                .navigate("wonderfic://store", null, false, null);
                    }
                });
    }


    public EmptyShelfViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void reset() {
        // Each call to reset reports one exposure event, so the count follows how often the holder
        // is reset.
        StatEvent statEvent = new StatEvent("library_no_book_exposure");
        StatReporter.getInstance().report(statEvent);
    }
}
