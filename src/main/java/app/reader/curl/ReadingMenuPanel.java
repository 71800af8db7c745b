package app.reader.curl;

import android.view.View;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.util3.ui.ManagedStub;

public class ReadingMenuPanel extends MenuPanelBase {
    public ReadingMenuView bookMenu;

    public ReadingMenuPanel(FeatureHost host, ReadingPageView pageView, ReaderPanelHost panelHost) {
        super(host, pageView, panelHost);
    }

    @Override
    public View getTopView() {
        return bookMenu.getTopView();
    }

    @Override
    public View getBottomView() {
        return bookMenu.getBottomView();
    }

    /**
     * bookMenu is only assigned here. getTopView, getBottomView and updateBookState dereference it,
     * so they must run after createContentView.
     */
    @Override
    public ManagedStub createContentView() {
        bookMenu = new ReadingMenuView(getContext());
        return bookMenu;
    }

    public final void updateBookState() {
        // Assumes the page view already holds a reading book. A null book throws here.
        ReadingBook book = pageView.getReadingBook();
        bookMenu.setAddedToShelf(BookshelfManager.getInstance().containsBook(book.getBookId()));
    }

    /**
     * Shelf state is refreshed each time the menu shows, so the add button matches current shelf
     * membership.
     */
    @Override
    public void onActive(boolean activating) {
        updateBookState();
        onMenuShowing();
        super.onActive(activating);
    }

    public final void onMenuShowing() {
    }
}
