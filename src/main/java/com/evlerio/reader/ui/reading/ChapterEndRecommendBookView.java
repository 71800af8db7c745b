/*
 * A card view that shows one recommended fiction item (cover, tag, title, summary and up to two
 * category chips) and lets the reader open the book or add it to the bookshelf. bindBook fills the
 * views, builds the chips and sets the card click. updateAddLibraryButton switches the add button
 * between an enabled state and a dimmed state according to BookshelfManager, and it runs again
 * after a successful add. A card click reaches the reader through the FeatureHost found from the
 * view's context, shows the menu, opens the book and hides the menu from the open callback.
 * applyTheme recolors the texts and swaps drawables, and it themes only the chips that already
 * exist, so it takes effect on them only after bindBook.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.AutoEllipseLineLayout;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;
import com.google.gson.Gson;

import app.util.LocaleUtils;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.util2.ValueCallback2;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.SerialBook;
import app.core.scope.StatTracker;
import app.reader.curl.ReadingPageView;
import app.ui.widget.MessageToast;
import app.fiction.detail.FictionUtils;
import app.store.feed.FeedService;
import app.image.glide.ImageLoader;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChapterEndRecommendBookView extends FrameLayout {

    /**
     * Child views are looked up once in the constructor from the inflated layout and never
     * reassigned.
     */
    public final ImageView cover;
    public final ThemeTextView tag;
    public final ThemeTextView title;
    public final ThemeTextView summary;
    public final AutoEllipseLineLayout categoryLayout;
    public final ThemeTextView addLibraryButton;

    public ChapterEndRecommendBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent and attaching it is what lets the findViewById calls below
        // resolve the children.
        LayoutInflater.from(context).inflate(R.layout.reading__chapter_end_recommend_item_view, this, true);
        this.cover = (ImageView) findViewById(R.id.reading__chapter_end_recommend_book_cover);
        this.tag = (ThemeTextView) findViewById(R.id.reading__chapter_end_recommend_book_tag);
        this.title = (ThemeTextView) findViewById(R.id.reading__chapter_end_recommend_book_title);
        this.summary = (ThemeTextView) findViewById(R.id.reading__chapter_end_recommend_book_summary);
        this.categoryLayout = (AutoEllipseLineLayout) findViewById(R.id.reading__chapter_end_recommend_book_category);
        this.addLibraryButton = (ThemeTextView) findViewById(R.id.reading__chapter_end_recommend_book_add_library);
        // Only Indonesian or Tagalog locales get the overridden add-button text size; other
        // locales keep the size set by the layout.
        if (LocaleUtils.isIndonesianOrTagalog()) {
            // Pixel units, since getDimension already returns a pixel value.
            this.addLibraryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__30sp));
        }
    }

    /**
     * Clears the toc on the caller's own item, serializes the item with Gson, wraps the JSON in a
     * DkStoreFictionDetail and adds it through BookshelfManager. The callback fires only when the
     * added book is a SerialBook and its detail fetch delivers a value, so other book types never
     * report back. On a JSONException the error is only printed, and neither the callback nor
     * setAddedTime runs.
     */
    public final void fetchAndAddToShelf(FictionItem fictionItem, final ValueCallback2<SerialBook> callback) {
        try {
            fictionItem.setToc(null);
            JSONObject json = new JSONObject(new Gson().toJson(fictionItem));
            ReadingBook book = BookshelfManager.get().addBook(new DkStoreFictionDetail(json));
            if (book instanceof SerialBook) {
                ((SerialBook) book).fetchDetailThen(false, new ValueCallback2() {
                    @Override
                    public final void onValue(Object detail) {
                        ChapterEndRecommendBookView.onFictionDetailFetched(callback, book, (DkStoreFictionDetail) detail);
                    }
                }, null);
            }
            // Runs right after the detail fetch is started, whether or not the book is a
            // SerialBook.
            book.setAddedTime(System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the book to the caller first and then sets common stat params built from the book with
     * the "chapter_recommend" source. The fetched detail itself is not read here.
     */
    public static final void onFictionDetailFetched(ValueCallback2 callback, ReadingBook book, DkStoreFictionDetail detail) {
        callback.onValue(book);
        Map<String, Serializable> params = book.getStatParams("chapter_recommend", "", null);
        StatTracker.getInstance().setCommonParams(params);
    }

    /**
     * Loads the cover from its URL, sets the right-hand tag, title and summary, adds the category
     * chips, refreshes the add button and then sets the card click. Each chip is inflated without
     * being attached and is then added to categoryLayout.
     */
    public final void bindBook(final FictionItem item) {
        ImageLoader.loadUrl(item.getCover()).into(this.cover);
        FictionUtils.bindRightTag(this.tag, item);
        this.title.setText(item.getTitle());
        this.summary.setText(item.getSummary());
        Iterable<?> categories = item.getCategories();
        if (categories != null) {
            int index = 0;
            // Here index counts the chips already added. With two categories added, index is 2
            // when the third entry arrives, so the loop stops before inflating it.
            for (Object entry : categories) {
                int next = index + 1;
                Category category = (Category) entry;
                // at most two categories are shown
                if (index > 1) {
                    break;
                }
                View chip = LayoutInflater.from(getContext()).inflate(R.layout.store__fiction_detail_view__category, this.categoryLayout, false);
                // Only a TextView root gets a label, and the chip is added either way.
                TextView textView = chip instanceof TextView ? (TextView) chip : null;
                if (textView != null) {
                    textView.setText(category.getLabel());
                }
                this.categoryLayout.addView(chip);
                index = next;
            }
        }
        // The add button is evaluated only against the current shelf state and is not watched for
        // later shelf changes made elsewhere.
        updateAddLibraryButton(item);
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChapterEndRecommendBookView.onBookClick(ChapterEndRecommendBookView.this, item, view);
            }
        });
    }

    /**
     * If no FeatureHost is found, nothing happens, and no stats are recorded either. Stats are
     * recorded before the ReadingPageView lookup. The book opens only when both ReadingPageView
     * and ReaderFeature are present, and if ReaderFeature is missing the menu stays visible after
     * being shown.
     */
    public static final void onBookClick(ChapterEndRecommendBookView chapterEndRecommendBookView, FictionItem fictionItem, View view) {
        FeatureHost host = FeatureContextWrapper.findHostContext(chapterEndRecommendBookView.getContext());
        if (host != null) {
            StatTracker.getInstance().recordEventParams("module_click", fictionItem.statParams());
            FeedService.getInstance().trackEvent("book_click", fictionItem);
            ReadingPageView readingPageView = host.getFeature(ReadingPageView.class);
            if (readingPageView != null) {
                readingPageView.setMenuVisible(true);
                ReaderFeature readerFeature = host.getFeature(ReaderFeature.class);
                if (readerFeature != null) {
                    // The Runnable passed to openBook hides the menu that was made visible just
                    // above.
                    readerFeature.openBook(fictionItem.getFictionId(), null, new Runnable() {
                        @Override
                        public final void run() {
                            ChapterEndRecommendBookView.onBookOpened(readingPageView);
                        }
                    }, fictionItem.getModuleTrackNode());
                }
            }
        }
    }

    public static final void onBookOpened(ReadingPageView readingPageView) {
        readingPageView.setMenuVisible(false);
    }

    /**
     * Not in the shelf: enabled, full alpha, and a click adds the book. In the shelf: disabled,
     * alpha 0.6, and the click handler only records stats and shows a toast. Each call replaces
     * the previous listener, so calling it again after an add flips the button to the dimmed
     * state.
     */
    public final void updateAddLibraryButton(final FictionItem item) {
        if (!BookshelfManager.get().isInBookshelf(item.getFictionId())) {
            this.addLibraryButton.setEnabled(true);
            this.addLibraryButton.setAlpha(1.0f);
            this.addLibraryButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChapterEndRecommendBookView.onAddLibraryClick(item, ChapterEndRecommendBookView.this, view);
                }
            });
            return;
        }
        this.addLibraryButton.setEnabled(false);
        this.addLibraryButton.setAlpha(0.6f);
        this.addLibraryButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChapterEndRecommendBookView.onAddedLibraryClick(item, ChapterEndRecommendBookView.this, view);
            }
        });
    }

    /**
     * Records module_click and chapter_end_click_addlibrary, then checks shelf membership again at
     * click time. If the book is already in the shelf it only shows the "added" toast, and
     * otherwise it starts the add.
     */
    public static final void onAddLibraryClick(final FictionItem fictionItem, final ChapterEndRecommendBookView chapterEndRecommendBookView, View view) {
        fictionItem.getModuleTrackNode().click("add_library_chapter_recommend");
        StatTracker.getInstance().recordEventParams("module_click", fictionItem.statParams());
        StatTracker.getInstance().recordEventParams("chapter_end_click_addlibrary", fictionItem.statParams());
        if (BookshelfManager.get().isInBookshelf(fictionItem.getFictionId())) {
            MessageToast.makeText(chapterEndRecommendBookView.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT).show();
        } else {
            chapterEndRecommendBookView.fetchAndAddToShelf(fictionItem, new ValueCallback2() {
                @Override
                public final void onValue(Object book) {
                    ChapterEndRecommendBookView.onBookAdded(chapterEndRecommendBookView, fictionItem, (SerialBook) book);
                }
            });
        }
    }

    /**
     * A null book means no toast and no refresh. Otherwise the button is evaluated again and dims
     * if BookshelfManager now reports the book as shelved.
     */
    public static final void onBookAdded(ChapterEndRecommendBookView chapterEndRecommendBookView, FictionItem fictionItem, SerialBook serialBook) {
        if (serialBook != null) {
            MessageToast.makeText(chapterEndRecommendBookView.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT).show();
            chapterEndRecommendBookView.updateAddLibraryButton(fictionItem);
        }
    }

    /**
     * Unlike onAddLibraryClick, it records no module_click event and never touches the shelf. It
     * only shows the "added" toast.
     */
    public static final void onAddedLibraryClick(FictionItem fictionItem, ChapterEndRecommendBookView chapterEndRecommendBookView, View view) {
        fictionItem.getModuleTrackNode().click("add_library_chapter_recommend");
        StatTracker.getInstance().recordEventParams("chapter_end_click_addlibrary", fictionItem.statParams());
        MessageToast.makeText(chapterEndRecommendBookView.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each base color or drawable id goes through ReadingMenuThemeHelper, and whatever color or
     * resource id it returns is applied. The add button's icon is placed on its left side with its
     * intrinsic bounds.
     */
    public final void applyTheme(ReadingMenuThemeHelper readingMenuThemeHelper) {
        this.title.setTextColor(readingMenuThemeHelper.getThemedColor(R.color.dkcommon__reading_chapter_end_primary_color));
        this.summary.setTextColor(readingMenuThemeHelper.getThemedColor(R.color.dkcommon__reading_chapter_end_secondary_color));
        this.addLibraryButton.setBackground(ResourcesCompat.getDrawable(getResources(), readingMenuThemeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_book_add_library), null));
        Drawable icon = ResourcesCompat.getDrawable(getResources(), readingMenuThemeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_book_add_library_icon), null);
        this.addLibraryButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        this.addLibraryButton.setTextColor(readingMenuThemeHelper.getThemedColor(R.color.reading__chapter_end_recommend_book_add_library_text));
        // Without chips there is nothing more to theme, so the method returns after styling the
        // texts and the button.
        if (this.categoryLayout.getChildCount() <= 0) {
            return;
        }
        int childCount = this.categoryLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = this.categoryLayout.getChildAt(index);
            // Non-TextView children are left as they are. Each TextView chip gets a themed
            // background, the secondary text color and a themed tag icon on its left side.
            TextView textView = child instanceof TextView ? (TextView) child : null;
            if (textView != null) {
                textView.setBackground(ResourcesCompat.getDrawable(getResources(), readingMenuThemeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_book_category), null));
            }
            if (textView != null) {
                textView.setTextColor(readingMenuThemeHelper.getThemedColor(R.color.dkcommon__reading_chapter_end_secondary_color));
            }
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), readingMenuThemeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_book_category_tag), null), null, null, null);
            }
        }
    }
}
