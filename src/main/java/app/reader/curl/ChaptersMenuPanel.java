/*
 * Shows the table-of-contents panel, which slides in from the left over a background that fades in
 * and closes the panel when tapped. The constructor inflates the layout and wraps it in a
 * full-size FrameLayout that becomes the content view. onActive binds the chapter list to the
 * reading presenter with a click listener, runs the show animations and asks the reader feature to
 * refresh the system bars. Between attach and detach the panel is registered as a system-UI
 * conditioner, so the choose* callbacks can set the bar colour, mode and style. hideMenu plays the
 * reverse animations and detaches the panel when the slide-out ends.
 */
package app.reader.curl;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.ui.reading.ChaptersView;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.image.render.Chapter;
import app.bookshelf.model.ReadingBook;
import app.store.feed.FeedService;
import app.util2.OptionalValue;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;

/**
 * ClassName ChaptersMenuPanel
 * Description 目录菜单面板视图
 */
public class ChaptersMenuPanel extends DeferredStubTask implements ReadingMenuDelegate {
    public final ReaderFeature readerFeature;
    public final ReadingPageView presenter;
    public final FrameLayout container;
    public final ChaptersView chaptersView;
    public final View backgroundView;
    /**
     * Built in a field initializer, which runs after super(host), so getContext() already has the
     * host.
     */
    public final ReadingMenuThemeHelper themeHelper = new ReadingMenuThemeHelper(getContext());
    public final PageTrackNode pageTrackNode;

    public ChaptersMenuPanel(FeatureHost host, PageTrackNode pageTrackNode) {
        super(host);
        readerFeature = host.getFeature(ReaderFeature.class);
        presenter = host.getFeature(ReadingPageView.class);
        this.pageTrackNode = pageTrackNode;
        // 实例化视图
        container = (FrameLayout) LayoutInflater.from(getContext()).inflate(getLayoutResId(), null, false);
        chaptersView = container.findViewById(R.id.reading__reading_setting_chaptersview);
        chaptersView.setPageTrackNode(this.pageTrackNode);
        FrameLayout frameLayout = new FrameLayout(getActivity());

        ViewUtils.getNavigationBarHeight(getActivity());
        final int bottomHeight = getResources().getDimensionPixelOffset(R.dimen.reading__reading_menu_bottom_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT in both directions, the container fills the wrapper and the bottom
        // gravity has no visible effect on where it sits.
        layoutParams.gravity = Gravity.BOTTOM;

        frameLayout.addView(container, layoutParams);

        ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(containerLayoutParams);
        setContentView(frameLayout);
        backgroundView = container.findViewById(R.id.reading__reading_setting_menu_view_background);
        // Tapping the dimmed area outside the chapter list closes the panel.
        backgroundView.setOnClickListener(v -> hideMenu());
    }

    public final void hideMenu() {
        // 隐藏
        ViewUtils.slideOutToLeft(chaptersView, this::requestDetach);
        ViewUtils.fadeOut(backgroundView, null);
    }

    public int getLayoutResId() {
        return R.layout.reading__navigation_free_chapter_view;
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> result) {
        // The colour is supplied only while the panel is active; otherwise result is left unset so
        // another conditioner can decide.
        if (isActive()) {
            result.setValue(themeHelper.getColor(R.color.dkcommon__chapters_view_bg));
        }
    }

    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> result) {
        Activity activity = getActivity();
        // When the activity is gone or lacks window focus, result is left unset.
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        if (!activity.hasWindowFocus()) {
            return;
        }
        // DOCK when the presenter can draw and GONE otherwise.
        if (presenter.isReadyToDraw()) {
            result.setValue(SystemUiMode.DOCK);
        } else {
            result.setValue(SystemUiMode.GONE);
        }
    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> result) {
        if (isActive()) {
            // True outside night mode and false in it, set only while the panel is active.
            result.setValue(!presenter.inNightMode());
        }
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // 绑定目录视图
        chaptersView.bind(presenter, themeHelper, new ChaptersView.ChapterListener() {
            @Override
            public void onChapterClick(Chapter chapter) {
                getPageTrackNode(ChaptersMenuPanel.this).click("chapter");
                // A chapter that is not available clears the selection instead of navigating;
                // either way the menu then hides.
                if (chapter.isAvailable()) {
                    getPresenter(ChaptersMenuPanel.this).goToChapter(chapter);
                } else {
                    getPresenter(ChaptersMenuPanel.this).clearSelection();
                }
                hideMenuFromChapter(ChaptersMenuPanel.this);
            }

            @Override
            public void onReadBookClick(ReadingBook book) {
                // A null book is ignored and the menu stays open; otherwise the menu closes before
                // the detail page opens.
                if (book != null) {
                    hideMenuFromChapter(ChaptersMenuPanel.this);
                    FeedService.getInstance().openFictionId(ChaptersMenuPanel.this.getContext(), book.getBookUuid(), getPageTrackNode(ChaptersMenuPanel.this));
                }
            }
        });
        // 显示目录菜单
        ViewUtils.slideInFromLeft(chaptersView, null);
        ViewUtils.fadeIn(backgroundView, null);

        // Runs after the animations start, so the system bars are recomputed with this panel
        // already active.
        readerFeature.updateSystemUi(true);
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // Paired with the removal in onDetachFromStub, so the choose* callbacks are consulted only
        // while the panel is attached.
        readerFeature.addSystemUiConditioner(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        readerFeature.removeSystemUiConditioner(this);
    }

    /**
     * These static helpers let the anonymous listener reach the panel's fields.
     */
    private static void hideMenuFromChapter(ChaptersMenuPanel panel){
        panel.hideMenu();
    }

    private static PageTrackNode getPageTrackNode(ChaptersMenuPanel panel){
        return panel.pageTrackNode;
    }

    private static ReadingPageView getPresenter(ChaptersMenuPanel panel){
        return panel.presenter;
    }
}
