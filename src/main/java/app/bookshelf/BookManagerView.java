/*
 * Runs the bookshelf management screen, with a header cancel button and a bottom toolbar to select
 * every item in the current folder or delete the selected books. The constructor takes its
 * collaborators from the FeatureHost and wires the buttons. It registers as shelf listener and
 * system UI conditioner only between attach and detach, and detach also clears any remaining
 * selection. Activation slides the toolbar in and sets editMode once the slide ends, while
 * hideManager slides it out, clears editMode and requests detach.
 */
package app.bookshelf;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.mellador.bookshelf.R;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.bookshelf.model.BookFolder;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.ui.widget.anim.ViewAnimator;
import app.util2.OptionalValue;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import reader.overlay.PageOverlay;
import reader.overlay.ThemeProvider;
import reader.overlay.TouchFeedbackUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BookManagerView extends ActivityCallbacks implements ShelfView.ShelfViewListener, ReadingMenuDelegate {

    private final ViewGroup contentRoot;
    /**
     * Supplies the item list of each folder, which isAllSelected compares against the shelf view's
     * selected count.
     */
    protected final DownloadTaskTracker shelfItems;
    protected final ShelfView shelfView;
    protected final ReaderFeature readerFeature;
    /**
     * Click events "cancel", "select" and "remove" are reported through this node.
     */
    private final PageTrackNode bookManagerScope;
    // 管理模式（底部工具栏显示完成后为 true）
    private boolean editMode = false;

    private final LinearLayout footerButtons;
    private final TextView selectAllView;
    private final ThemeTextView deleteView;

    public BookManagerView(FeatureHost context) {
        super(context);

        // 初始化上下文相关扩展
        shelfItems = getContext().getFeature(DownloadTaskTracker.class);
        shelfView = getContext().getFeature(ShelfView.class);
        readerFeature = getContext().getFeature(ReaderFeature.class);
        // Must run after shelfView is assigned, because the node is created as a child of the
        // shelf view's own track node.
        bookManagerScope = PageTrackNode.createChild(shelfView.getTrackNode(), "book_manager", PageTrackNode.class);

        // 初始化视图
        setContentView(R.layout.bookshelf__book_manager_view);

        // The cast requires the inflated layout's root to be a ViewGroup.
        contentRoot = (ViewGroup) getContentView();

        // The inset listener API exists only from API 20, so older devices get no extra bottom
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getContentView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    // Only the bottom padding changes, set to the system window bottom inset so
                    // the footer clears the navigation bar.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                            insets.getSystemWindowInsetBottom());
                    // The insets are returned unconsumed, so other views still receive them.
                    return insets;
                }
            });
        }

        {
            View header = findViewById(R.id.bookshelf__book_manager_view__header);
            FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) header.getLayoutParams();
            // Pushes the header below the status bar. The cast requires the header to sit in a
            // FrameLayout.
            headerParams.topMargin = context
                    .getFeature(ThemeProvider.class)
                    .getTheme()
                    .getStatusBarHeight();
            header.setLayoutParams(headerParams);

            // 初始化头部按钮
            TextView cancelView = (TextView) findViewById(R.id.bookshelf__book_manager_view__cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookManagerScope.click("cancel");
                    // Cancel closes the shelf view instead of detaching this view directly.
                    shelfView.close();
                }
            });
        }

        // 初始化底部按钮
        footerButtons = (LinearLayout) findViewById(R.id.bookshelf__book_manager_view__footer_buttons);

        selectAllView = (TextView) findViewById(R.id.bookshelf__book_manager_view__select_all);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookManagerScope.click("select");
                // Acts as a toggle. For an empty folder isAllSelected is false, so the click calls
                // selectAll.
                if (isAllSelected(getCurrentFolder())) {
                    shelfView.deselectAll();
                } else {
                    shelfView.selectAll();
                }
            }
        });

        deleteView = (ThemeTextView) findViewById(R.id.bookshelf__book_manager_view__delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookManagerScope.click("remove");
                deleteSelected();
            }
        });

        TouchFeedbackUtils.releaseTouch(selectAllView);
        TouchFeedbackUtils.releaseTouch(deleteView);

        // Sets the initial labels, since updateToolbar otherwise runs only on item add or remove
        // callbacks.
        updateToolbar();
    }

    @Override
    public void onAttachToStub() {
        // The superclass runs first, then the overlay is hidden and both registrations are made.
        super.onAttachToStub();

        // 隐藏页面覆盖层
        getContext().getFeature(PageOverlay.class).hide();
        // 注册系统界面控制
        readerFeature.addSystemUiConditioner(this);
        // 监听书架管理器回调
        shelfView.addListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();

        // 显示页面覆盖层
        getContext().getFeature(PageOverlay.class).show();
        // 移除系统界面控制
        readerFeature.removeSystemUiConditioner(this);
        // 停止监听书架管理器回调
        shelfView.removeListener(this);
        // Clears the leftover selection so the shelf view keeps no selected items after this
        // screen goes away.
        shelfView.deselect(shelfView.getSelectedItems().toArray(new BookTask[0]));
    }

    @Override
    public void onActive(boolean isFirst) {
        // Runs on every activation, not only the first, so each reopen slides the toolbar in
        // again.
        showManager();

        // The choose* callbacks below give values only while isActive() is true.
        readerFeature.updateSystemUi(true);
    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> result) {
        // When inactive, the result is left unset so other conditioners decide.
        if (isActive()) {
            result.setValue(false);
        }
    }

    /**
     * Sets no mode, leaving the navigation bar mode to others.
     */
    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> result) {
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> result) {
        if (isActive()) {
            result.setValue(getResources().getColor(R.color.dkcommon__2a2936));
        }
    }

    @Override
    public boolean onBack() {
        // editMode is true only from the end of the show slide until the hide slide ends. A back
        // press during either animation goes to the superclass.
        if (editMode) {
            shelfView.close();
            return true;
        }
        return super.onBack();
    }

    /**
     * No-op.
     */
    @Override
    public void onReset() {

    }

    /**
     * No-op.
     */
    public void onLoaded() {

    }

    /**
     * No-op, since the toolbar reacts to item add and remove events instead.
     */
    @Override
    public void onSelectModeChanged(ShelfView controller, boolean managing) {

    }

    @Override
    public void onItemsAdded(ShelfView controller, List<BookTask> items) {
        // Refreshes the delete count and select-all state after selection grows.
        updateToolbar();
    }

    @Override
    public void onItemsRemoved(ShelfView controller, List<BookTask> items) {
        // Refreshes the delete count and select-all state after selection shrinks.
        updateToolbar();
    }

    /**
     * 获取当前文件夹
     *
     * @return 当前文件夹
     */
    private BookFolder getCurrentFolder() {
        // Read from the BookshelfManager singleton on each call, so the buttons always use the
        // manager's current folder.
        return BookshelfManager.getInstance().getCurrentFolder();
    }

    /**
     * 隐藏管理工具栏
     */
    public void hideManager() {
        // The vertical pair runs 0 to 1, the reverse of showManager's 1 to 0.
        ViewAnimator.slide(footerButtons, 1,
                0f, 0f,
                0f, 1f,
                ViewUtils.getScaledDuration(1),
                Boolean.TRUE,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Posting moves the state change and detach out of the animation-end
                        // callback to a later turn of the message loop.
                        footerButtons.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before detaching, so a back press arriving afterwards no
                                // longer closes the shelf view.
                                editMode = false;
                                requestDetach();
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /// Helpers

    private boolean isAllSelected(BookFolder folder) {
        int count = shelfItems.getFolderItems(folder).size();
        // Example: 3 items with 3 selected gives true. An empty folder gives false even though 0
        // equals 0.
        return count == shelfView.getSelectedCount(folder) && count != 0;
    }

    private void deleteSelected() {
        Map<String, String> ids = new HashMap<>();

        StringBuilder idsBuilder = new StringBuilder();
        List<ReadingBook> removedBooks = new LinkedList<>();
        // Only ReadingBook entries are collected. Other BookTask types in the selection are not
        // passed to removeBooks.
        for (BookTask item : shelfView.getSelectedItems()) {
            if (item instanceof ReadingBook) {
                ReadingBook readingBook = (ReadingBook) item;
                removedBooks.add(readingBook);
                idsBuilder.append(readingBook.getBookId()).append(",");
            }
        }
        // 去掉末尾的逗号
        ids.put("ids", idsBuilder.length() > 0 ? idsBuilder.substring(0, idsBuilder.length() - 1) : "");

        // The shelf view closes through the callback after removal, not right away.
        shelfView.removeBooks(removedBooks, new Runnable() {
            @Override
            public void run() {
                shelfView.close();
            }
        }, null);
    }

    /**
     * Called at construction and whenever items are added or removed, so the labels follow
     * getSelectedCount and the current folder.
     */
    private void updateToolbar() {
        // 更新删除按钮
        if (shelfView.getSelectedCount() > 0) {
            // With a selection, the button turns on in the theme color. Its label is the count
            // format, e.g. 2 selected gives delete_count formatted with 2.
            deleteView.setEnabled(true);
            deleteView.setTextColor(getResources().getColor(R.color.dkcommon__theme_color));
            deleteView.setText(String.format(
                    getString(R.string.bookshelf__general_shared__delete_count),
                    shelfView.getSelectedCount()));
            Iterator<BookTask> iterator = shelfView.getSelectedItems().iterator();
            BookTask item;
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                item = iterator.next();
            } while (!(item instanceof ReadingBook) || !((ReadingBook) item).isMarked());
        } else {
            // With nothing selected, the button turns off and shows the plain label in a dim
            // color.
            deleteView.setEnabled(false);
            deleteView.setTextColor(getResources().getColor(R.color.dkcommon__ffffff_60));
            deleteView.setText(getString(R.string.bookshelf__general_shared__delete));
        }

        // Shown in both branches.
        deleteView.setVisibility(View.VISIBLE);

        //  更新全选按钮
        updateSelectAllButton(getCurrentFolder());
    }

    /**
     * 显示管理工具栏
     */
    private void showManager() {
        // Starts with the vertical value at 1 and ends at 0, the reverse of hideManager.
        ViewAnimator.slide(footerButtons, 1,
                0f, 0f,
                1f, 0f,
                ViewUtils.getScaledDuration(1),
                Boolean.TRUE,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Manage mode starts only once the slide-in has finished.
                        editMode = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    private void updateSelectAllButton(BookFolder folder) {
        // When all items are selected, the button offers unselect in the theme color at full
        // opacity.
        if (isAllSelected(folder)) {
            selectAllView.setText(R.string.general__shared__unselect_all);
            selectAllView.setTextColor(getResources().getColor(R.color.dkcommon__theme_color));
            selectAllView.setEnabled(true);
            selectAllView.setAlpha(1.f);
        } else {
            selectAllView.setText(R.string.general__shared__select_all);
            // An empty folder disables the button and dims it to 0.6 alpha. A partly selected
            // folder stays enabled at full opacity.
            boolean empty = shelfItems.getFolderItems(folder).isEmpty();
            selectAllView.setTextColor(getResources().getColor(R.color.dkcommon__ffffff));
            selectAllView.setEnabled(!empty);
            selectAllView.setAlpha(empty ? 0.6f : 1.f);
        }
    }
}
