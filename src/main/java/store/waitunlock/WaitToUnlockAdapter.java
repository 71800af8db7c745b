/*
 * Feed adapter for wait-to-unlock book rows. Each holder looks up the host's WaitUnlockFeature,
 * WaitUnlockActions and ReaderFeature once, when it is built, and looks up its child views through
 * runWhenBound. Each setItemData fills the cover, title, chapter, edit checkbox and countdown. In
 * edit mode a click toggles selection; otherwise it opens the book and records a stat event. When
 * a countdown ends, the chapter is reported unlocked and the pages are refreshed. Edit mode and
 * the ready flag are read only during a bind, so a change appears only after the rows are bound
 * again.
 */
package store.waitunlock;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import app.reader.payment.FictionManager;
import store.feed.holder.FeedAdapter;
import store.feed.holder.FeedViewHolder;
import store.feed.holder.ImageHolder;

public final class WaitToUnlockAdapter extends FeedAdapter<WaitToUnlockBook> {

    /**
     * Shared by every holder this adapter creates; passed to the reader when a book opens and used
     * as the stat page name.
     */
    public final PageTrackNode trackNode;

    public WaitToUnlockAdapter(PageTrackNode trackNode) {
        this.trackNode = trackNode;
    }

    @Override
    public FeedViewHolder<?> createItemHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout; viewType is not used.
        return new WaitToUnlockViewHolder(trackNode, new FeedViewHolder.ContainerView(parent,
                R.layout.store__wait_to_unlock_view_list_item));
    }

    public static final class WaitToUnlockViewHolder  extends ImageHolder<WaitToUnlockBook> {

        public final PageTrackNode trackNode;

        public final WaitUnlockFeature feature;

        public final WaitUnlockActions actions;

        // 阅读器操作接口
        public final ReaderFeature readerFeature;

        // 封面图
        public ImageView coverImage;

        public TextView titleView;

        public TextView chapterView;

        public CountdownView countdownView;

        public ImageView editIcon;

        public FeatureHost host;

        public WaitToUnlockViewHolder(PageTrackNode trackNode, View view) {
            super(view);
            this.trackNode = trackNode;

            // The host is found once from the holder's context, so the three features below stay
            // fixed for the holder's life.
            host = FeatureContextWrapper.findHostContext(context);

            feature = host.getFeature(WaitUnlockFeature.class);
            actions = host.getFeature(WaitUnlockActions.class);
            readerFeature = host.getFeature(ReaderFeature.class);

            // View lookup and the long-press listener are handed to runWhenBound. The view fields
            // stay null until it runs, and setItemData checks each one for null.
            runWhenBound(() -> bindViews(WaitToUnlockViewHolder.this, view));
        }

        private static void bindViews(final WaitToUnlockViewHolder holder, View view) {
            holder.coverImage = view.findViewById(R.id.store__wait_unlock_item_view_cover_image);
            holder.titleView = view.findViewById(R.id.store__wait_unlock_item_book_title);
            holder.chapterView = view.findViewById(R.id.store__wait_unlock_item_book_chapter);
            holder.countdownView = view.findViewById(R.id.store__wait_unlock_item_book_countdown_view);
            holder.editIcon = view.findViewById(R.id.store__wait_unlock_item_book_edit_icon);

            // Outside selection, a long press adds this book at its position, then calls
            // enterEditMode. During selection it returns false, so the long press is not consumed.
            view.setOnLongClickListener(v -> {
                if (!holder.feature.isEditMode()) {
                    holder.feature.selectBooks(holder.getLayoutPosition(), holder.item);
                    holder.feature.enterEditMode();
                    return true;
                }
                return false;
            });
        }

        /**
         * In edit mode a click flips the selection: the book's own flag and the feature's
         * selection change together, with the row's layout position. Outside edit mode the click
         * opens the book's chapter in the reader.
         */
        private void onItemClick(final WaitToUnlockBook book, View v) {
            if (feature.isEditMode()) {
                if (feature.isSelected(item)) {
                    if (item != null) {
                        item.setSelected(false);
                    }
                    feature.deselectBooks(getLayoutPosition(), item);
                } else {
                    if (item != null) {
                        item.setSelected(true);
                    }
                    feature.selectBooks(getLayoutPosition(), item);
                }
            } else {
                readerFeature.openBook(book.getBookUuid(), book.getChapterId(), false, true,
                        null, trackNode);
                // The event carries the feature's ready flag, the book's stat params and the track
                // node's page name.
                StatTracker.getInstance().recordBoolEvent(feature.isReadyForReading(),
                        book.statParams(), trackNode.getPageName());
            }
        }

        @Override
        public void setItemData(final WaitToUnlockBook book) {
            super.setItemData(book);
            // A null book still goes to the base class, but no view is touched.
            if (book == null)
                return;

            // set cover image
            if (TextUtils.isEmpty(book.getCoverUri())) {
                if (coverImage != null) {
                    coverImage.setImageResource(R.drawable.general__shared__default_cover);
                }
            } else {
                String coverImageUrl = book.getCoverUri();
                // The transformation is sized by 1 dp converted to pixels for this context.
                loadImageWithBackground(coverImageUrl, coverImage,
                        ImageLoader.createTransformations(ViewUtils.dpToPx(context, 1.0f)));
            }

            // The checkbox shows only in edit mode and reflects the book's own selected flag,
            // which onItemClick keeps in step with the feature.
            if (feature.isEditMode()) {
                if (editIcon != null) {
                    editIcon.setVisibility(View.VISIBLE);
                }
                if (book.isSelected()) {
                    assert editIcon != null;
                    editIcon.setImageResource(R.drawable.general__shared__multi_checkbox_checked2);
                } else {
                    assert editIcon != null;
                    editIcon.setImageResource(R.drawable.general__shared__multi_checkbox_normal2);
                }
            } else {
                if (editIcon != null) {
                    editIcon.setVisibility(View.GONE);
                }
            }

            if (titleView != null) {
                titleView.setText(book.getTitle());
            }

            if (chapterView != null) {
                chapterView.setText(book.getChapterTitle());
            }

            // Listeners are set again on every bind, so they capture the current book and not the
            // one this reused holder showed before.
            itemView.setOnClickListener(
                    v -> onItemClick(book, v));

            if (countdownView != null) {
                countdownView.setOnCountdownEndListener(cv -> onCountdownEnd(book, this));
                // Stopping first clears any timer left from an earlier bind before deciding
                // whether to start a new one.
                countdownView.stop();
            }
            if (feature.isReadyForReading()) {
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
            } else {
                if (countdownView != null) {
                    countdownView.setVisibility(View.VISIBLE);
                }
                // The duration is the time left until the wait end: an end time 90000 ms from now
                // starts a 90-second countdown. An end time already past gives a negative value.
                if (countdownView != null) {
                    // 剩余等待时间
                    countdownView.start(book.getWaitEndTime() - System.currentTimeMillis());
                }

            }
        }

        /**
         * Reports this book and chapter unlocked, then calls refreshPages on the host's actions.
         */
        private static void onCountdownEnd(WaitToUnlockBook book, WaitToUnlockViewHolder holder) {
            FictionManager.sWrapper.get().notifyBookUnlocked(book.getBookUuid(), book.getChapterId());
            holder.actions.refreshPages();
        }

    }
}
