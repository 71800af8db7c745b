package app.reader.curl;

import android.view.View;

import com.evlerio.reader.ui.general.PagesView;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.util3.ui.ManagedStub;

public class ReadingMenuPanel extends MenuPanelBase {
    public ReadingMenuView bookMenu;

    public ReadingMenuPanel(FeatureHost hostActivity, ReadingPageView pageView, ReaderPanelHost menuHost) {
        super(hostActivity, pageView, menuHost);
    }

    @Override
    public View getTopBar() {
        return bookMenu.getTopBarView();
    }

    @Override
    public View getBottomBar() {
        return bookMenu.getBottomBarView();
    }

    /**
     * bookMenu is only assigned here. getTopBar, getBottomBar and updateBookState dereference it,
     * so they must run after createBookMenu.
     */
    @Override
    public ManagedStub createBookMenu() {
        bookMenu = new ReadingMenuView(getContext());
        return bookMenu;
    }

    @Override
    public void onItemAdded(PagesView.Page item) {
        super.onItemAdded(item);
    }

    public final void updateBookState() {
        // Assumes the page view already holds a reading book. A null book throws here.
        ReadingBook book = pageView.getReadingBook();
        bookMenu.setAddedToShelf(BookshelfManager.getInstance().containsBook(book.getBookId()));
    }

    @Override
    public void onActive(boolean activating) {
        super.onActive(activating);
    }

    @Override
    public boolean onShowMenu() {
        // Shelf state is refreshed before the base class shows the menu, so the add button matches
        // current shelf membership.
        updateBookState();
        onMenuShowing();
        boolean needShow = super.onShowMenu();
        return needShow;
    }

    public final void onMenuShowing() {
    }
}
