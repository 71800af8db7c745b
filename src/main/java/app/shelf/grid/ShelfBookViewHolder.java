/*
 * Binds one book row on the shelf and routes taps on it. setData fills the cover, title, subtitle,
 * badges and selection checkbox from the item. The holder registers itself as both the click and
 * the long-click listener. In expanded mode a tap toggles the book in the shelf feature's
 * selection; otherwise a tap reloads the shelf and opens the book. A long press outside editing
 * selects the book and calls the shelf's open. reset reports an exposure event for the bound book.
 */
package app.shelf.grid;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.ReaderFeature;
import com.mellador.bookshelf.R;
import com.mellador.globalreader.bookshelf.recyclerview.view.DkShelfCoverView;

import app.context.weak.FeatureContextWrapper;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;
import reader.overlay.TouchFeedbackUtils;
import app.store.feed.FeedService;
import app.bookshelf.fileexplorer.ShelfView;
import app.view.holder.ClickableViewHolder;
import bookshelf.data.ShelfItem;

import java.io.Serializable;
import java.util.Map;

public class ShelfBookViewHolder extends ClickableViewHolder<ShelfItem> implements ClickableViewHolder.OnItemClickListener2,
        ClickableViewHolder.OnItemLongClickListener {
    public final ShelfView libraryFeature;
    public DkShelfCoverView coverView;

    /**
     * The constructor reads this when it inflates the row, so changing it only affects holders
     * created afterwards.
     */
    public static int listLayoutId = R.layout.shelf__list_book_item_view;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView presetSubtitleView;
    public final View continueReadView;
    public final View updateBubbleView;
    public final View selectedIconView;
    public final ImageView downloadedIcon;

    public ShelfBookViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(listLayoutId,
                parent, false));
        // Registering itself means onItemClick and onItemLongClick below receive the row's taps.
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        TouchFeedbackUtils.setupTouchFeedback(itemView);

        // Resolved once at construction. All selection and open calls go through this instance.
        libraryFeature = FeatureContextWrapper.findHostContext(context)
                .getFeature(ShelfView.class);

        coverView = itemView.findViewById(R.id.shelf__list_cover_view);
        downloadedIcon = itemView.findViewById(R.id.shelf__list_book_downloaded);
        titleView = itemView.findViewById(R.id.shelf__list_book_name);
        subtitleView = itemView.findViewById(R.id.shelf__list_subtitle);
        presetSubtitleView = itemView.findViewById(R.id.shelf__list_preset_book_subtitle);
        continueReadView = itemView.findViewById(R.id.shelf__list_continue_read);
        selectedIconView = itemView.findViewById(R.id.shelf__list_selected_icon);
        updateBubbleView = itemView.findViewById(R.id.shelf__list_chapter_update_bubble);
    }

    @Override
    public void reset() {
        // Nothing is reported before the first bind or while the item reports itself visible; only
        // items that are not visible produce a "book_exposure" event.
        if (data == null) {
            return;
        }
        if (data.isVisible()) {
            return;
        }
        PageTrackNode trackNode = data.getTrackNode();
        // The stat parameters come from the book kind, combined with the page name, source and
        // module parameters of the item's track node.
        Map<String, Serializable> params =
                data.kind.getStatParams(trackNode.getPageName(),
                        trackNode.getSource(),
                        trackNode.getModuleEventParams());
        FeedService.getInstance().trackShelfBookEvent("book_exposure", data.kind, params);
    }

    @Override
    public void setData(ShelfItem item) {
        super.setData(item);
        // A null item returns early and leaves every view as the previous bind left it.
        if (item == null) {
            return;
        }
        coverView.bindBook(item.kind);
        titleView.setText(item.name);

        // The downloaded icon only applies to serial books whose chapters are all downloaded.
        if ((item.kind instanceof SerialBook) && ((SerialBook) item.kind).isAllChaptersDownloaded()) {
            downloadedIcon.setVisibility(View.VISIBLE);
        } else {
            downloadedIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.author)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            // For example, title "X" and author "Y" on a non-free item give "X · Y". A free item
            // or a blank title gives just "Y".
            String subTitle = item.author;
            if (!item.free && !TextUtils.isEmpty(item.title)) {           //if a book not preset book and has category
                subTitle = item.title + " · " + item.author;
            }
            subtitleView.setText(subTitle);
        }
        if (item.highlighted) {
            continueReadView.setVisibility(View.VISIBLE);
        } else {
            continueReadView.setVisibility(View.GONE);
        }
        if (item.free) {
            // Free items show their sourceId in the preset subtitle in place of the usual one.
            presetSubtitleView.setVisibility(View.VISIBLE);
            presetSubtitleView.setText(item.sourceId);
        } else {
            presetSubtitleView.setVisibility(View.GONE);
        }
        // The checkbox needs both isExpanded() and isSelectable(). Its drawable follows
        // isSelected().
        if (item.isExpanded() && item.isSelectable()) {
            selectedIconView.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                selectedIconView.setBackgroundResource(R.drawable.general__shared__multi_checkbox_checked2);
            } else {
                selectedIconView.setBackgroundResource(R.drawable.general__shared__multi_checkbox_normal2);
            }
        } else {
            selectedIconView.setVisibility(View.GONE);
        }
        // In expanded mode the update bubble is always hidden. Otherwise it appears only when
        // columnCount is above zero.
        if (item.isExpanded()) {
            updateBubbleView.setVisibility(View.GONE);
        } else {
            if (item.columnCount > 0) {
                updateBubbleView.setVisibility(View.VISIBLE);
            } else {
                updateBubbleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(View view, Object item) {
        ShelfItem shelfItem = (ShelfItem) item;
        // The selection state is read from the shelf feature rather than the item. Both are then
        // updated, so the checkbox drawn on the next bind matches the feature.
        if (shelfItem.isExpanded()) {
            if (libraryFeature.isSelected(shelfItem.kind)) {
                shelfItem.setSelected(false);
                libraryFeature.deselect(shelfItem.kind);
            } else {
                shelfItem.setSelected(true);
                libraryFeature.select(shelfItem.kind);
            }
        } else {
            ReaderFeature feature = AppWrapper.get().getFeature(ReaderFeature.class);
            // Without a reader feature the tap does nothing, not even the reload.
            if (feature == null) {
                return;
            }
            // The shelf reloads before the book opens. The callback passed to openBook clears the
            // shelf's selection.
            libraryFeature.reload();
            feature.openBook(shelfItem.kind, null, false,
                    () -> libraryFeature.clearSelection(),
                    new PageTrackNode("library"));
        }
    }

    @Override
    public boolean onItemLongClick(View view, Object item) {
        // While editing, the method returns false and leaves the long press unconsumed. Otherwise
        // it consumes the press after selecting the book.
        if (libraryFeature.isEditing()) {
            return false;
        }
        libraryFeature.select(((ShelfItem) item).kind);
        libraryFeature.open();
        return true;
    }
}
