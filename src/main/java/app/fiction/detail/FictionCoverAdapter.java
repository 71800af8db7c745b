/*
 * Binds fiction covers into a RecyclerView. Each cell loads the cover image, shows the book's
 * right tag when there is one, and forwards cover taps to an optional click listener. setItems
 * copies the given list into the adapter's own list and redraws everything. reportExposure on a
 * holder logs a "book_exposure" event for its item unless the item is already marked as exposed.
 */
package app.fiction.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import app.util2.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

public class FictionCoverAdapter extends RecyclerView.Adapter<FictionCoverAdapter.CoverViewHolder> {

    /**
     * Starts empty and is never set to null inside this class, so getItemCount always works.
     */
    public List<FictionItem> items = new ArrayList<>();
    /**
     * This field is read at tap time, so a listener set after binding still receives taps.
     */
    public ValueCallback2<FictionItem> clickListener;

    public final Context context;

    public FictionCoverAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    public List<FictionItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        // A null entry leaves the holder's previous content and listener in place.
        if (items != null && items.get(position) != null) {
            holder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_cover_view, parent, false);
        return new CoverViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null argument is ignored and keeps the current items; any other list replaces the contents
     * with a copy, so later changes by the caller do not reach the adapter.
     */
    public void setItems(List<FictionItem> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ValueCallback2<FictionItem> listener) {
        clickListener = listener;
    }

    public class CoverViewHolder extends RecyclerView.ViewHolder {

        public final View coverView;
        public FictionItem item;

        public CoverViewHolder(View coverView) {
            super(coverView);
            this.coverView = coverView;
        }

        /**
         * The item is stored so that reportExposure can refer to the last bound book.
         */
        public void bind(FictionItem item) {
            this.item = item;
            // This local ImageView shadows the coverView field, which holds the whole cell view;
            // the click listener below goes on the image only.
            ImageView coverView = (ImageView) itemView.findViewById(R.id.store__fiction_detail_cover_image_view);
            ImageLoader.loadUrl(item.getCover())
                    .placeholder(R.drawable.bookshelf__loading_recommend_book)
                    .centerCrop()
                    .transform(ImageLoader.createTransformations((int) itemView.getResources().getDimension(R.dimen.dkcommon__12px)))
                    .into(coverView);

            View tagView = itemView.findViewById(R.id.store__fiction_tag);
            ImageView tagImg = (ImageView) itemView.findViewById(R.id.store__fiction_tag_img);
            TextView tagText = (TextView) itemView.findViewById(R.id.store__fiction_tag_label);
            BookTag tag = BookTag.getRightBookTag(item);
            if (tag != null) {
                tagImg.setImageResource(tag.drawableId);
                tagText.setText(tag.tagId);
                tagView.setBackgroundResource(tag.bgId);
                tagView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so cells stay the same size
                // with or without a tag.
                tagView.setVisibility(View.INVISIBLE);
            }
            coverView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onValue(item);
                }
            });
        }

        /**
         * This method only logs the event and does not set the exposure flag itself, so repeated
         * calls log again unless something else sets the flag.
         */
        public void reportExposure() {
            if (item != null && !item.getExposure()) {
                FeedService.getInstance().trackEvent("book_exposure", item);
            }
        }

    }

}
