/*
 * Shows up to four recommended-book cards and a detail panel (title, author, summary, category
 * tags) for whichever card is selected. The constructor finds each card view by id and wraps it in
 * a RecommendCardHolder. bindItems then pairs items with cards in order, marks the first card
 * selected and fills the panel from the first item. A click on a card reports tracking events. If
 * that card is already selected, the click opens its book; otherwise the mark moves to it and the
 * panel is rebound, so it takes two clicks on a new card to open a book. Selection state exists
 * only as each card's mark visibility.
 */
package app.quit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.AutoEllipseLineLayout;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import app.core.scope.PageTrackNode;
import reader.overlay.TouchFeedbackUtils;
import app.reader.curl.ReadingPageView;
import app.fiction.detail.FictionUtils;

import java.util.ArrayList;
import java.util.List;

public class QuitRecommendHolder extends RecyclerView.ViewHolder {
    public final AutoEllipseLineLayout categoryLayout;
    public final PageTrackNode trackNode;
    public final ThemeTextView summaryView;
    public final ThemeTextView titleView;
    public final ThemeTextView authorView;
    public final ReadingMenuThemeHelper themeHelper;
    /**
     * Filled in id order by the constructor with only those cards whose view exists in the layout,
     * so it may hold fewer than four entries; bindItems pairs items with cards in this order.
     */
    public List<RecommendCardHolder> cards = new ArrayList<>();

    public QuitRecommendHolder(View view, ReadingMenuThemeHelper helper, PageTrackNode trackNode) {
        super(view);
        // createCard returns null when an id is not in the inflated layout, and addCard drops
        // null, so an absent slot is skipped instead of failing.
        addCard(createCard(R.id.reading__quit_recommend_3fiction__item1));
        addCard(createCard(R.id.reading__quit_recommend_3fiction__item2));
        addCard(createCard(R.id.reading__quit_recommend_3fiction__item3));
        addCard(createCard(R.id.reading__quit_recommend_3fiction__item4));
        titleView = (ThemeTextView) view.findViewById(R.id.reading__quit_recommend__item_title);
        authorView = (ThemeTextView) view.findViewById(R.id.reading__quit_recommend__item_author);
        summaryView = (ThemeTextView) view.findViewById(R.id.reading__quit_recommend__item_summary);
        categoryLayout = (AutoEllipseLineLayout) view.findViewById(R.id.reading__quit_recommend__item_category);
        this.trackNode = trackNode;
        themeHelper = helper;
    }

    public void addCard(RecommendCardHolder cardHolder) {
        if (cardHolder != null) {
            cards.add(cardHolder);
        }
    }

    /**
     * Each text view is set to GONE when its value is null or empty, so an item without, say, a
     * summary collapses that row instead of showing text left from the previously selected item.
     */
    public final void bindFiction(FictionItem fiction) {
        if (!TextUtils.isEmpty(fiction.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(fiction.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fiction.getAuthors())) {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(fiction.getAuthors());
        } else {
            authorView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fiction.getSummary())) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(fiction.getSummary());
        } else {
            summaryView.setVisibility(View.GONE);
        }
        if (fiction.getCategories() != null && !fiction.getCategories().isEmpty()) {
            categoryLayout.setVisibility(View.VISIBLE);
            // Tags from the previous selection are cleared before one tag view is inflated per
            // category; without this, switching cards would append tags to the old ones.
            categoryLayout.removeAllViews();
            for (Category tag : fiction.getCategories()) {
                // attachToRoot is false so the view takes the layout's params but is added only by
                // the explicit addView below.
                TextView tagView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.store__fiction_detail_view__category, categoryLayout, false);
                tagView.setText(tag.getLabel());
                tagView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
                tagView.setCompoundDrawablesWithIntrinsicBounds(
                        themeHelper.getThemedResId(R.drawable.reading__detail_tag), 0, 0, 0);
                categoryLayout.addView(tagView);
            }
        } else {
            categoryLayout.setVisibility(View.GONE);
        }
    }

    public void reportExposure() {
        for (RecommendCardHolder cardHolder : cards) {
            cardHolder.reportExposure();
        }
    }

    /**
     * Searches under itemView and returns null when the id is absent, so every caller must accept
     * null, as addCard does.
     */
    public final RecommendCardHolder createCard(int viewId) {
        View view = itemView.findViewById(viewId);
        if (view == null) {
            return null;
        }
        return new RecommendCardHolder(view);
    }

    /**
     * Opens the first card whose mark is visible and does nothing when the list is empty or no
     * card is selected; after bindItems exactly one bound card carries the mark.
     */
    public void openSelectedCard() {
        if (cards.isEmpty()) {
            return;
        }
        for (RecommendCardHolder card : cards) {
            if (card.isSelected()) {
                card.openBook();
                return;
            }
        }
    }

    public final void applyThemeColors() {
        titleView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
        authorView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
        summaryView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
    }

    /**
     * A null or empty list returns at once and leaves the earlier binding in place. Extra items
     * beyond the card count are ignored, and cards beyond the item count keep whatever they showed
     * before.
     */
    public void bindItems(List<FictionItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        int i = 0;
        for (RecommendCardHolder cardHolder : cards) {
            if (i >= items.size()) {
                break;
            }
            final FictionItem item = items.get(i);
            cardHolder.bind(item, new Runnable() {
                @Override
                public void run() {
                    // The tracking label comes from the item's own index, not the card position;
                    // any index other than 2, 3 or 4 reports rec_book1.
                    switch (item.getIndex()) {
                        case 2:
                            trackNode.click("rec_book2");
                            break;
                        case 3:
                            trackNode.click("rec_book3");
                            break;
                        case 4:
                            trackNode.click("rec_book4");
                            break;
                        default:
                            trackNode.click("rec_book1");
                    }
                    // A second click on the selected card opens it, since openSelectedCard finds
                    // this same card by its visible mark; the return keeps the selection and panel
                    // unchanged.
                    if (cardHolder.isSelected()) {
                        openSelectedCard();
                        return;
                    }
                    // Otherwise this card becomes the only marked one and the panel switches to
                    // its item.
                    for (RecommendCardHolder holder : cards) {
                        if (holder == cardHolder) {
                            holder.setSelectedMark(true);
                        } else {
                            holder.setSelectedMark(false);
                        }
                    }
                    bindFiction(item);
                }
            });
            // Only the first card gets the mark, matching the panel bound from items.get(0) below;
            // with 3 items and 4 cards, cards 0 to 2 are bound, card 0 is marked and card 3 is
            // left untouched.
            cardHolder.setSelectedMark(i == 0);
            i++;
        }
        bindFiction(items.get(0));
        // Theme text colors are reapplied after every binding.
        applyThemeColors();
    }

    /**
     * Holds one card's views, its bound item and its click callback; the click listener reads
     * clickAction when the click happens, so a later bind replaces the action without adding
     * another listener.
     */
    public static class RecommendCardHolder extends RecyclerView.ViewHolder {
        public FictionItem fiction;
        public TextView labelView;
        public Runnable clickAction;
        public TextView tagView;
        public ImageView coverView;
        public View selectedMark;

        public RecommendCardHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.reading__quit_recommend_card_cover);
            labelView = view.findViewById(R.id.reading__quit_recommend_card_label);
            tagView = view.findViewById(R.id.reading__quit_recommend_tag_label);
            selectedMark = view.findViewById(R.id.reading__quit_recommend_card_selected);
            TouchFeedbackUtils.setupTouchFeedback(view);
        }

        /**
         * Returns early when the label is null, which findViewById gives if the card layout lacks
         * that id.
         */
        public final void setTextSafe(TextView labelView, String text) {
            if (labelView == null) {
                return;
            }
            labelView.setText(text);
        }

        public void reportExposure() {
            if (fiction == null) {
                return;
            }
            FeedService.getInstance().trackEvent("book_exposure", fiction);
        }

        /**
         * Selection is read from the mark; setSelectedMark hides it with INVISIBLE rather than
         * GONE, so the card keeps its size either way.
         */
        public boolean isSelected() {
            return selectedMark.getVisibility() == View.VISIBLE;
        }

        /**
         * Walks from the view's context to the host, the reading page and its reader feature, and
         * returns silently when any link is missing; fiction must already have been set by bind.
         */
        public void openBook() {
            FeatureHost host = FeatureContextWrapper.findHostContext(itemView.getContext());
            if (host == null) {
                return;
            }
            ReadingPageView readingFeature = host.getFeature(ReadingPageView.class);
            if (readingFeature == null) {
                return;
            }
            ReaderFeature readerFeature = readingFeature.getReaderFeature();
            if (readerFeature == null) {
                return;
            }
            readerFeature.openBook(fiction.getFictionId(), null, fiction.getModuleTrackNode());
        }

        public void setSelectedMark(boolean selected) {
            if (selected) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The cover is loaded with a transformation built from 4 dp converted to pixels for this
         * context.
         */
        public void bind(FictionItem fiction, Runnable clickAction) {
            this.fiction = fiction;
            this.clickAction = clickAction;
            setTextSafe(labelView, FictionUtils.formatReadCount(fiction.getReads()));
            Glide.with(itemView.getContext()).load(fiction.getCover())
                    .transform(ImageLoader.createTransformations(ViewUtils.dpToPx(itemView.getContext(), 4F))).into(coverView);
            FictionUtils.bindRightTag(tagView, fiction);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedService.getInstance().trackEvent("book_click", fiction);
                    Runnable action = RecommendCardHolder.this.clickAction;
                    if (action == null) {
                        return;
                    }
                    action.run();
                }
            });
        }
    }
}
