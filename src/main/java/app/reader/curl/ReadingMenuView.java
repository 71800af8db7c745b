/*
 * Bottom reading menu with an add-to-shelf button, a feedback entry and a top-up banner icon,
 * wired in the constructor against readerView. While active it is the page's touch handler and a
 * bookshelf listener, and onDeactive removes both. Shelf button visibility is recomputed by
 * setAddedToShelf, which ReadingMenuPanel.updateBookState calls with the shelf manager's current
 * membership.
 */
package app.reader.curl;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.reading.feedback.ReadingFeedbackActivity;
import com.evlerio.readerbase.R;

import account.UserSettings;
import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.context.weak.FeatureHost;
import app.core.scope.StatTracker;
import app.image.render.ContentSource;
import app.ui.widget.MessageToast;

public class ReadingMenuView extends ReadingBase implements LocalBookshelf.BookshelfListener, PageListener, TouchHandler {
    public final LinearLayout addShelfButton;
    /**
     * Whether the current book is on the shelf; together with isCloudBook it decides the button
     * state in updateShelfButtonVisibility.
     */
    public boolean addedToShelf;

    public ReadingMenuView(FeatureHost featureHost) {
        super(featureHost);
        addShelfButton =
                (LinearLayout) this.readerView.findViewById(R.id.reading__reading_menu_bottom_view__add_bookshelf);

        // A book that cannot go on the shelf never shows the button.
        if (!pageView.getReadingBook().isAddableToShelf()) {
            // This GONE is only the starting state: any later updateShelfButtonVisibility call
            // sets VISIBLE or INVISIBLE from addedToShelf and isCloudBook alone.
            addShelfButton.setVisibility(View.GONE);
        }
        addShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTracker.click("add_library_reader");
                StatReporter.getInstance().reportEvent("menu_add_library_click");
                // The add runs through runWhenReady, so it waits until the page view can execute
                // it; the book is read inside the runnable, not at click time.
                pageView.runWhenReady(new Runnable() {
                    @Override
                    public void run() {
                        final ReadingBook book = pageView.getReadingBook();
                        if (book == null) {
                            return;
                        }

                        // Only serial books not yet on the shelf are added, and the stat params
                        // are set only when the add reports success.
                        if (book.isSerial() && !BookshelfManager.getInstance().containsBook(book.getBookId())) {
                            // 记录添加书架来源
                            pageView.addToBookshelf(success -> {
                                if (success)
                                    StatTracker.getInstance().setCommonParams(((SerialBook) book).getStatParams("reader_menu", "", null));
                            });
                        }

                        // The toast is shown after the branch whatever its outcome; it does not
                        // wait on the success flag.
                        Toast toast = MessageToast.makeText(ReadingMenuView.this.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT);
                        new ReadingMenuThemeHelper(getContext()).applyToast(toast);
                        toast.show();
                    }
                }, null);
            }
        });

        // A problem with the chapter read is reported on its own page.
        this.readerView.findViewById(R.id.reading__reading_menu_feedback_entry).setOnClickListener((v) -> {
            clickTracker.click("feedback");
            // The feedback screen is started from this view's context via an explicit Intent.
            getContext().startActivity(new Intent(getContext(), ReadingFeedbackActivity.class));
        });

        ImageView topUpIcon = (ImageView) this.readerView.findViewById(R.id.reading__menu_attached_tips_view);
        topUpIcon.setOnClickListener((v) -> {
            pageView.reportShown("reading_menu_tips", clickTracker);
            StatReporter.getInstance().reportEvent("reader_first_top_up_banner_click");
        });
        // The same UserSettings flag gates the banner exposure event in onActive, so the icon and
        // its exposure report stay in step.
        if (UserSettings.getInstance().isVisible()) {
            topUpIcon.setVisibility(View.VISIBLE);
        } else {
            topUpIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public View createBodyView() {
        return inflate(R.layout.reading__reading_menu_view_epub, null);
    }

    @Override
    public void onActive(boolean activating) {
        super.onActive(activating);
        // Touch handler and bookshelf listener are set here and cleared in onDeactive; without
        // that pairing the menu would keep getting touches and shelf callbacks while hidden.
        pageView.setTouchHandler(this);
        BookshelfManager.getInstance().addListener(this);
        StatReporter.getInstance().reportEvent("reader_menu_exposure");
        if (UserSettings.getInstance().isVisible()) {
            StatReporter.getInstance().reportEvent("reader_first_top_up_banner_exposure");
        }
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        this.pageView.setTouchHandler(null);
        BookshelfManager.getInstance().removeListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
    }

    public final void refreshShelfButton() {
        this.updateShelfButtonVisibility();
    }

    public void updateShelfButtonVisibility() {
        // A book imported from the device is held as a local copy.
        if (!this.addedToShelf && pageView.getReadingBook().isCloudBook()) {
            this.addShelfButton.setVisibility(View.VISIBLE);
            StatReporter.getInstance().reportEvent("menu_add_library_exposure");
        } else {
            this.addShelfButton.setVisibility(View.INVISIBLE);
        }

    }

    public void setAddedToShelf(boolean addedToShelf) {
        this.addedToShelf = addedToShelf;
        this.updateShelfButtonVisibility();
    }

    /**
     * The page and book listener callbacks are empty here.
     */
    @Override
    public void onPageAnchorChanged(ReadingPageView pageView, ContentSource oldChapter, ContentSource newChapter) {
    }

    @Override
    public void onReadingBookChanged(ReadingBook book) {
    }

    @Override
    public void onPageSelectionChanged(ReadingPageView pageView, int oldCount, int newCount) {
    }
}
