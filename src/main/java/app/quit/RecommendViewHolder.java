/*
 * Binds a list of books to a row of up to six book cards inside a RecyclerView item. The
 * constructor looks up each card view by id and wraps every one it finds in a BookCardHolder.
 * bindBooks then pairs cards with books in order. Each card shows the title, read count, first
 * category, tag and cover, and applies the host's reading theme. A click tracks a book_click event
 * and passes the book to the callback, while reportExposure marks every bound card's book as
 * exposed and tracks a book_exposure event.
 */
package app.quit;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;

import app.image.glide.ImageLoader;
import reader.overlay.TouchFeedbackUtils;
import app.store.feed.FeedService;
import app.fiction.detail.FictionUtils;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.util2.ValueCallback2;
import app.core.view.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
  /**
   * Cards are kept in item1 to item6 order, which bindBooks relies on to pair list index with
   * card; an id missing from the layout adds no entry, so later cards move up one slot.
   */
  public final List<BookCardHolder> cardHolders = new ArrayList();

  public final void addCard(BookCardHolder card) {
    if (card != null) {
      this.cardHolders.add(card);
    }

  }

  public final void reportExposure() {
    Iterator iterator = this.cardHolders.iterator();

    while(iterator.hasNext()) {
      BookCardHolder holder = (BookCardHolder)iterator.next();
      holder.reportBookExposure();
    }
  }

  public final RecommendViewHolder.BookCardHolder createCard(int viewId) {
    View cardView = this.itemView.findViewById(viewId);
    // A missing id yields null, which addCard drops.
    return cardView == null ? null : new RecommendViewHolder.BookCardHolder(cardView);
  }

  public final void bindBooks(List<? extends FictionItem> bookList, ValueCallback2<FictionItem> onBookClick) {
    Intrinsics.checkNotNullParameter(onBookClick, "onBookClick");
    // A null or empty list leaves every card showing whatever it was bound to before.
    if (bookList != null && !bookList.isEmpty()) {
      int index = 0;
      Iterator iterator = this.cardHolders.iterator();

      // Stops at the shorter of cards and books: with 6 cards and 4 books, cards 5 and 6 keep
      // their earlier binding; with 8 books, the last 2 are ignored.
      while(iterator.hasNext() && index < bookList.size()) {
        RecommendViewHolder.BookCardHolder holder = (RecommendViewHolder.BookCardHolder)iterator.next();
        holder.bind(bookList.get(index), onBookClick);
        ++index;
      }
    }

  }

  public RecommendViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item1));
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item2));
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item3));
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item4));
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item5));
    this.addCard(this.createCard(R.id.reading__quit_free_recommend_3fiction__item6));
  }

  /**
   * Holds the views of one card and the book bound to it; book, onBookClick and the click listener
   * are only set by bind, so exposure reports and clicks do nothing before the first bind.
   */
  public static final class BookCardHolder extends RecyclerView.ViewHolder {
    public ImageView coverView;
    public TextView tagLabelView;
    public TextView titleView;
    public TextView readsView;
    public TextView categoryView;
    public ReadingMenuThemeHelper themeHelper;
    public FictionItem book;
    public ValueCallback2<FictionItem> onBookClick;

    public final void setTextIfPresent(TextView view, String text) {
      if (view == null) {
        return;
      }
      view.setText(text);
    }

    /**
     * Returns early until a book is bound; after that, every call reaches setExposure and
     * trackEvent for the current book.
     */
    public final void reportBookExposure() {
      FeedItem item = book;
      if (item == null) {
        return;
      }
      if (book != null) {
        book.setExposure();
      }

      FeedService.getInstance().trackEvent("book_exposure", this.book);
    }

    public final TextView getCategoryView() {
      return this.categoryView;
    }
    public final TextView getTitleView() {
      return this.titleView;
    }
    /**
     * The tracked item is the one captured at bind time, while notifyBookClick reads the book
     * field; bind sets both together, so they match.
     */
    private static final void onItemClick(FictionItem data, BookCardHolder holder, View view) {
      Intrinsics.checkNotNullParameter(data, "$data");
      FeedService.getInstance().trackEvent("book_click", data);
      holder.notifyBookClick();
    }

    public final void notifyBookClick() {
      ValueCallback2<FictionItem> callback = this.onBookClick;
      // Needs both a callback and a bound book; a null callback passed to bind disables click
      // delivery without error.
      if (callback != null && this.book != null) {
        callback.onValue(this.book);
      }

    }

    /**
     * Without a theme helper, meaning no FeatureHost was found for the card's context, title and
     * category keep their layout colors and icon.
     */
    public final void applyTheme() {
      ReadingMenuThemeHelper helper = themeHelper;
      if (helper != null) {
        this.getTitleView().setTextColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color));
        this.getCategoryView().setTextColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color));
        this.getCategoryView().setCompoundDrawablesWithIntrinsicBounds(helper.getThemedResId(R.drawable.reading__detail_tag), 0, 0, 0);
      }

    }

    public final void bind(FictionItem data, ValueCallback2<FictionItem> onBookClickValue) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.book = data;
      this.onBookClick = onBookClickValue;
      setTextIfPresent(titleView,data.getTitle());
      setTextIfPresent(readsView,FictionUtils.formatReadCount(data.getReads()));
      String category = "";
      List categories = data.getCategories();
      if (categories != null && !categories.isEmpty()) {
        // Only the first category's label is shown; later categories are ignored.
        category = ((Category) data.getCategories().get(0)).getLabel();
      }
      if (TextUtils.isEmpty(category)) {
        // INVISIBLE keeps the category view's space in the layout, unlike GONE.
        this.categoryView.setVisibility(View.INVISIBLE);
      } else {
        this.categoryView.setVisibility(View.VISIBLE);
        setTextIfPresent(this.categoryView, category);
      }

      FictionUtils.bindRightTag(this.tagLabelView, data);
      applyTheme();
      // The 4 dp value is converted to pixels for the current screen density before it is passed
      // to the cover transformations.
      RequestBuilder request = (RequestBuilder) Glide.with(this.itemView.getContext()).load(data.getCover()).transform(ImageLoader.createTransformations(ViewUtils.dpToPx(this.itemView.getContext(), 4.0F)));
      request.into(this.coverView);
      // Each bind replaces the click listener, so a reused card reports the book it was last bound
      // to.
      this.itemView.setOnClickListener((v) ->{
          onItemClick( data,  this, v);
      });
    }

    public BookCardHolder(View bookCardView) {
      super(bookCardView);
      Intrinsics.checkNotNullParameter(bookCardView, "bookCardView");
      // Every child lookup must succeed; a missing view fails its not-null check and the
      // constructor throws.
      View view = bookCardView.findViewById(R.id.reading__quit_free_recommend_3fiction__title);
      Intrinsics.checkNotNullExpressionValue(view, "bookCardView.findViewByI…ecommend_3fiction__title)");
      titleView = (TextView) view;
      view = bookCardView.findViewById(R.id.reading__quit_free_recommend_card_cover);
      Intrinsics.checkNotNullExpressionValue(view, "bookCardView.findViewByI…ree_recommend_card_cover)");
      coverView = (ImageView) view;
      view = bookCardView.findViewById(R.id.reading__quit_free_recommend_tag_label);
      Intrinsics.checkNotNullExpressionValue(view, "bookCardView.findViewByI…free_recommend_tag_label)");
      tagLabelView = (TextView) view;
      view = bookCardView.findViewById(R.id.reading__quit_free_recommend_card_label);
      Intrinsics.checkNotNullExpressionValue(view, "bookCardView.findViewByI…ree_recommend_card_label)");
      readsView = (TextView) view;
      view = bookCardView.findViewById(R.id.reading__quit_free_recommend_3fiction__category);
      Intrinsics.checkNotNullExpressionValue(view, "bookCardView.findViewByI…mmend_3fiction__category)");
      categoryView = (TextView) view;
      TouchFeedbackUtils.setupTouchFeedback(bookCardView);
      // A theme helper is created only when the card's context leads to a FeatureHost.
      FeatureHost host = FeatureContextWrapper.findHostContext(bookCardView.getContext());
      if (host != null) {
        this.themeHelper = new ReadingMenuThemeHelper((FeatureContextWrapper)host);
      }

    }
  }
}
