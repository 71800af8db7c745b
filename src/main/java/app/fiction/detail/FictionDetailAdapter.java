/*
 * Feeds a fiction detail page's RecyclerView from a list of FictionDetailListItem rows, choosing a
 * view holder by each row's type: intro, divider, recommend title, single recommendation,
 * horizontal recommendation strip, or rights statement. getItemCount, getItemViewType and
 * onBindViewHolder all read the list passed to the constructor, and each holder's bind fills its
 * views from that row. Taps on recommendations log "book_click" and push a new FictionDetailView
 * through ReaderFeature. The intro row's chapters button opens a FictionChaptersPopup, loading the
 * table of contents first when needed. The intro's expand state and collapsed text are stored on
 * the row item, so they survive view recycling.
 */
package app.fiction.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.statistic.BookTrackNode;
import com.evlerio.reader.ui.general.AutoEllipseLineLayout;
import com.evlerio.reader.ui.store.data.FictionDetailListItem;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import app.util.text.TextEllipsizer;

import reader.overlay.TouchFeedbackUtils;

import java.util.LinkedList;
import java.util.List;

public class FictionDetailAdapter extends PagedListAdapter<FictionDetailListItem, FictionDetailAdapter.FictionDetailViewHolder> {

    /**
     * Used for inflating layouts and reading resources, and passed as the feature host to new
     * popups and detail pages.
     */
    public FeatureContextWrapper context;
    public ReaderFeature readerFeature;
    /**
     * The adapter keeps a reference to the caller's list, not a copy, and every count, type and
     * bind call reads it.
     */
    public List<FictionDetailListItem> items;

    /**
     * Forwarded to each FictionDetailView opened from a FeedBookViewHolder row.
     */
    public int moduleType;
    /**
     * Receives the click names "fold", "unfold" and "contents_detail". The chapters button casts
     * it to BookTrackNode, so it must be one whenever an intro row can be tapped.
     */
    public PageTrackNode statistics;

    /**
     * Rows match, and also count as unchanged, when their TocItem chapter ids are equal. This
     * requires every compared row to have a TocItem with a non-null chapter id.
     */
    public static DiffUtil.ItemCallback<FictionDetailListItem> diffCallback = new DiffUtil.ItemCallback<FictionDetailListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FictionDetailListItem oldItem, @NonNull FictionDetailListItem newItem) {
            return oldItem.getTocItem().getChapterId().equals(newItem.getTocItem().getChapterId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FictionDetailListItem oldItem, @NonNull FictionDetailListItem newItem) {
            return oldItem.getTocItem().getChapterId().equals(newItem.getTocItem().getChapterId());
        }
    };

    public FictionDetailAdapter(String listName, FeatureContextWrapper context, List<FictionDetailListItem> items, int moduleType, PageTrackNode statistics) {
        super(diffCallback);
        this.context = context;
        this.items = items;
        // ReaderFeature is looked up once here and used for every page push and popup.
        this.readerFeature = context.getFeature(ReaderFeature.class);
        this.moduleType = moduleType;
        this.statistics = statistics;
    }

    public List<FictionDetailListItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull FictionDetailViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FictionDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_DIVIDER gets the base holder and TYPE_RECOMMEND_TITLE gets DividerViewHolder. Both
        // have empty bind methods, so those rows show only their inflated layout.
        switch (viewType) {
            case FictionDetailListItem.TYPE_INTRO: {
                View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__intro, parent, false);
                return new IntroViewHolder(view);
            }
            case FictionDetailListItem.TYPE_DIVIDER: {
                View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__divider, parent, false);
                return new FictionDetailViewHolder(view);
            }
            case FictionDetailListItem.TYPE_RECOMMEND_TITLE: {
                View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__recommend_title, parent, false);
                return new DividerViewHolder(view);
            }
            case FictionDetailListItem.TYPE_RECOMMEND_ITEM: {
                View view = LayoutInflater.from(context).inflate(R.layout.store__feed_fiction_item_horizontal, parent, false);
                return new FeedBookViewHolder(view);
            }
            case FictionDetailListItem.TYPE_HORIZONTAL_RECOMMEND_ITEM: {
                // The cast requires the root of this layout to be a RecyclerView, which
                // RecommendListViewHolder then configures.
                RecyclerView view = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__recommend_fiction, parent, false);
                return new RecommendListViewHolder(view);
            }
            case FictionDetailListItem.TYPE_STATEMENT: {
                View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__statement, parent, false);
                return new StatementViewHolder(view);
            }
        }
        return new FictionDetailViewHolder(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type decides which branch onCreateViewHolder takes for this position.
        return items.get(position).getType();
    }

    public class StatementViewHolder extends FictionDetailViewHolder {

        public TextView content;

        public StatementViewHolder(View itemView) {
            super(itemView);
            this.content = itemView.findViewById(R.id.store__fiction_detail_view__statement__content);
        }

        @Override
        public void bind(FictionDetailListItem data) {
            if (data == null) {
                return;
            }
            FictionItem item = data.getItem();
            if (item == null) {
                return;
            }
            // The book's rights value is inserted into a formatted string resource.
            this.content.setText(context.getString(R.string.store__fiction_detail_right, item.getRights()));

        }

    }

    public class RecommendListViewHolder extends FictionDetailViewHolder {

        public final RecommendAdapter adapter;

        /**
         * Each strip gets its own horizontal LinearLayoutManager and a single inner adapter, which
         * is reused on every rebind.
         */
        public RecommendListViewHolder(RecyclerView itemView) {
            super(itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            itemView.setLayoutManager(linearLayoutManager);

            this.adapter = new RecommendAdapter();
            itemView.setAdapter(adapter);
        }

        @Override
        public void bind(FictionDetailListItem data) {
            if (data == null) {
                return;
            }
            List<FictionItem> items = data.getItems();
            // A null or empty list clears the inner adapter, so it shows no items from before.
            if (items == null || items.isEmpty()) {
                adapter.setItems(new LinkedList<>());
                return;
            }
            adapter.setItems(items);
        }

    }

    /**
     * Keeps its own LinkedList, so the strip's contents change only through setItems.
     */
    public class RecommendAdapter extends RecyclerView.Adapter<RecommendFictionViewHolder> {

        public final List<FictionItem> items = new LinkedList<>();

        @NonNull
        @Override
        public RecommendFictionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecommendFictionViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.store__fiction_detail_view__recommend_fiction_item, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendFictionViewHolder holder, int position) {
            holder.bind(items, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The list must be non-null. RecommendListViewHolder passes an empty list in place of null
         * or empty data.
         */
        public void setItems(List<FictionItem> items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

    }

    public class RecommendFictionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView cover;
        public TextView category;
        public TextView reads;

        public RecommendFictionViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.store__feed_detail_common_title);
            this.cover = itemView.findViewById(R.id.store__feed_detail_common_cover);
            this.category = itemView.findViewById(R.id.store__feed_detail_common_detail);
            this.reads = itemView.findViewById(R.id.store__feed_detail_common_label);

            TouchFeedbackUtils.setupTouchFeedback(itemView);
        }

        /**
         * Tolerates a missing view, so layouts without one of these ids still bind the rest.
         */
        public final void setText(TextView label, String text) {
            if (label == null) {
                return;
            }
            label.setText(text);
        }

        /**
         * A position at or past the end of the list is ignored, which leaves the holder's previous
         * content in place.
         */
        public void bind(List<FictionItem> items, int position) {
            if (items.size() <= position) {
                return;
            }
            FictionItem item = items.get(position);
            setText(this.title, item.getTitle());
            setText(this.reads, FictionUtils.formatReadCount(item.getReads()));
            List<Category> categories = item.getCategories();
            if (this.category != null) {
                // Only the first category's label is shown. With no categories or an empty label
                // the view becomes INVISIBLE and keeps its space.
                String text = "";
                if (categories != null && !categories.isEmpty()) {
                    text = categories.get(0).getLabel();
                }
                if (TextUtils.isEmpty(text)) {
                    category.setVisibility(View.INVISIBLE);
                } else {
                    category.setVisibility(View.VISIBLE);
                    setText(this.category, text);
                }
            }

            // The transformation size is 4dp converted to pixels for this context.
            Glide.with(itemView.getContext())
                    .load(item.getCover())
                    .transform(ImageLoader.createTransformations(ViewUtils.dpToPx(context, 4.0f)))
                    .into(cover);

            itemView.setOnClickListener(v -> {
                FeedService.getInstance().trackEvent("book_click", item);

                // Passes the fixed value 2 in the position where FeedBookViewHolder passes
                // moduleType, along with the item's own module track node.
                FictionDetailView detailView = new FictionDetailView(context, 2, item, item.getModuleTrackNode());
                readerFeature.pushPageSmoothly(detailView, null);
            });
        }
    }

    public class DividerViewHolder extends FictionDetailViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(FictionDetailListItem data) {

        }
    }

    public class FictionDetailViewHolder extends RecyclerView.ViewHolder {

        public FictionDetailViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(FictionDetailListItem data) {

        }

    }

    public class IntroViewHolder extends FictionDetailViewHolder {

        public final ImageView expandIcon;
        public final TextView introText;

        public final TextView chapterLength;
        public final AutoEllipseLineLayout tagsLayout;
        public final TextView description;
        public final View chaptersView;

        public IntroViewHolder(View itemView) {
            super(itemView);
            introText = itemView.findViewById(R.id.store__fiction_detail_view_intro__tv_intro);
            tagsLayout = itemView.findViewById(R.id.store__fiction_detail_view__header_tags);
            expandIcon = itemView.findViewById(R.id.store__fiction_detail_view_intro__iv_expand);
            chapterLength = itemView.findViewById(R.id.store__fiction_detail_view__chapter_length);
            chaptersView = itemView.findViewById(R.id.store__fiction_detail_view__chapters);
            description = itemView.findViewById(R.id.store__fiction_detail_view__desc);
        }

        @Override
        public void bind(FictionDetailListItem data) {
            if (data == null) {
                return;
            }
            FictionItem item = data.getItem();
            if (item == null) {
                return;
            }

            // This is the line limit when the intro is collapsed, and it is used both for the
            // initial layout and when folding.
            int maxIntroLines = 4;

            String summary = item.getSummary();
            // The current state is read from the row at tap time, so each tap flips it. The state
            // lives on the row rather than the holder, so a recycled view picks up the right state
            // on rebind.
            expandIcon.setOnClickListener(v -> {
                if (data.isExpand()) {
                    statistics.click("fold");
                    data.setExpand(false);
                    Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.store__fiction_detail__close);
                    expandIcon.startAnimation(anim);
                    // The icon animation starts at once, and the text and line limit change 100 ms
                    // later. The collapsed text comes from the row's cached value.
                    introText.postDelayed(() -> {
                        introText.setMaxLines(maxIntroLines);
                        introText.setText(data.getPackUpText());
                    }, 100L);
                } else {
                    data.setExpand(true);
                    statistics.click("unfold");
                    Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.store__fiction_detail__open);
                    expandIcon.startAnimation(anim);
                    introText.postDelayed(() -> {
                        introText.setMaxLines(Integer.MAX_VALUE);
                        introText.setText(summary);
                    }, 100L);
                }
            });

            // The initial layout follows the stored state: collapsed rows use the cached shortened
            // text and expanded rows show the full summary with no line limit.
            if (!data.isExpand()) {
                introText.setMaxLines(maxIntroLines);
                if (data.getPackUpText() == null) {
                    // Collapsed text is computed once from the available width and cached on the item
                    String collapsedText = TextEllipsizer.ellipsize((int) (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimension(R.dimen.dkcommon__50px) * 2), 2, maxIntroLines, expandIcon, introText.getPaint(), summary);
                    data.setPackUpText(collapsedText);
                    introText.setText(collapsedText);
                } else {
                    introText.setText(data.getPackUpText());
                }
            } else {
                introText.setMaxLines(Integer.MAX_VALUE);
                introText.setText(summary);
            }

            // Tags from a previous bind are removed first, so rebinding does not stack duplicate
            // labels.
            tagsLayout.removeAllViews();

            List<Category> categories = item.getCategories();
            if (categories != null) {
                // At most the first three categories are shown. For example, five categories give
                // three tags, two give two, and none gives no tags.
                List<Category> labels = categories.subList(0, Math.min(3, categories.size()));
                for (Category label : labels) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__category, tagsLayout, false);
                    textView.setText(label.getLabel());
                    tagsLayout.addView(textView);
                }
            }
            description.setText(item.getFinishText(context));
            chapterLength.setText(item.getChapterInfo(context));
            chaptersView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statistics.click("contents_detail");
                    // A table of contents with more than one entry is treated as already loaded,
                    // and the popup opens at once.
                    if (item.getToc() != null && item.getToc().size() > 1) {
                        readerFeature.showPopup(new FictionChaptersPopup(context, item, (BookTrackNode) statistics));
                    } else {
                        // The loaded entries are stored on the item, so a later tap can skip the
                        // load. loadToc calls back only on a successful, non-empty result;
                        // otherwise no popup appears.
                        FictionUtils.loadToc(item.getFictionId(), tocItems -> {
                            item.setToc(tocItems);
                            readerFeature.showPopup(new FictionChaptersPopup(context, item, (BookTrackNode) statistics));
                        });
                    }
                }

            });
        }

    }

    public class FeedBookViewHolder extends FictionDetailViewHolder {

        public ImageView cover;
        public TextView title;
        public TextView score;
        public TextView summary;
        public TextView detail;

        public FeedBookViewHolder(View itemView) {
            super(itemView);
            this.cover = itemView.findViewById(R.id.store__feed_book_common_cover);
            this.title = itemView.findViewById(R.id.store__feed_book_common_title);
            this.score = itemView.findViewById(R.id.store__feed_book_score);
            this.summary = itemView.findViewById(R.id.store__feed_book_common_summary);
            this.detail = itemView.findViewById(R.id.store__feed_book_common_detail);
        }

        @Override
        public void bind(FictionDetailListItem data) {
            if (data == null) {
                return;
            }
            FictionItem item = data.getItem();
            if (item == null) {
                return;
            }

            Glide.with(itemView.getContext())
                    .load(item.getCover())
                    .transform(ImageLoader.createTransformations(ViewUtils.dpToPx(context, 4.0f)))
                    .into(cover);
            title.setText(item.getTitle());
            summary.setText(item.getSummary());

            // The result reads "category · authors · word count", and the category part appears
            // only when there is one. For example, [Fantasy], authors A and "12K" give "Fantasy ·
            // A · 12K".
            StringBuilder builder = new StringBuilder();
            List<Category> categories = item.getCategories();
            if (categories != null && !categories.isEmpty()) {
                builder.append(categories.get(0).getLabel());
                builder.append(" · ");
            }
            builder.append(item.getAuthors()).append(" · ").append(item.getWordCountText(itemView.getContext()));
            detail.setText(builder.toString());

            itemView.setOnClickListener(v -> {
                FeedService.getInstance().trackEvent("book_click", item);
                // Passes this adapter's moduleType, unlike the recommendation strip's cells.
                FictionDetailView detailView = new FictionDetailView(context, moduleType, data.getItem(), item.getModuleTrackNode());
                readerFeature.pushPageSmoothly(detailView, null);
            });
        }
    }

}
