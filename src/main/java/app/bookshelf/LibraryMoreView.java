/*
 * Builds the bookshelf's More sheet with three actions: importing local books behind a storage
 * write permission check, opening the shelf's edit mode, and pushing the reading history page.
 * Each action first detaches the sheet, then records a click on its own track node, then acts.
 * Background taps go through requestBack to onBack, which plays the hide animation while shown is
 * true and detaches the view when that animation ends. The view is also a system UI conditioner:
 * it registers with the reader feature on its first activation, removes itself on detach, and
 * supplies a navigation bar color in between.
 */
package app.bookshelf;

import android.Manifest;
import android.view.View;
import android.view.animation.Animation;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.reader.domain.statistics.dailystats.StatImportLocalEvent;
import com.mellador.bookshelf.R;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.util2.OptionalValue;
import app.core.view.ViewUtils;
import app.history.ui.ReadHistoryView;
import app.util.PermissionUtils;
import com.zalratec.util.permission.PermissionCallback;
import com.zalratec.util.permission.PermissionRequester;
import com.zalratec.util.permission.StoragePermissionInfo;
import app.analytics.stat.StatReporter;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import app.core.scope.PageTrackNode;
import app.bookshelf.fileexplorer.FileExplorerPage;
import app.bookshelf.fileexplorer.ShelfView;
import app.ui.widget.anim.ViewAnimator;

public class LibraryMoreView extends ActivityCallbacks implements ReadingMenuDelegate {
    public final PageTrackNode trackNode;
    public final ReaderFeature readerFeature;

    /**
     * True only from the end of the show animation until the end of the hide animation. While it
     * is false, onBack falls through to the superclass, so a back press during the slide-in is not
     * absorbed here.
     */
    public boolean shown = false;

    public final View buttonsView;

    public LibraryMoreView(FeatureHost context, PageTrackNode parentTrackNode) {
        super(context);
        // The child node carries this card's name; its parent's page name is what the
        // first-activation exposure event reports.
        this.trackNode = PageTrackNode.createChild(parentTrackNode, "float_card_library_more", PageTrackNode.class);

        readerFeature = getContext().getFeature(ReaderFeature.class);
        setContentView(R.layout.bookshelf__more_view);
        findViewById(R.id.bookshelf__more_view__background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });

        buttonsView = findViewById(R.id.bookshelf__more_view__buttons);

        findViewById(R.id.bookshelf__more_view__import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDetach();
                trackNode.click("library_import_local_books");
                // If permission is already held, the file explorer opens immediately. Otherwise
                // the success callback opens the same page, and a denial only reports a failed
                // import event with a fixed reason string.
                if(!PermissionUtils.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PermissionRequester.requestWithSettings(new StoragePermissionInfo(), trackNode, new PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            FileExplorerPage page = new FileExplorerPage(getContext(), null, trackNode);
                            readerFeature.pushPageSmoothly(page, null);
                        }

                        @Override
                        public void onDenied() {
                            StatReporter.getInstance().report(new StatImportLocalEvent(false, "权限问题"));
                        }
                    });
                } else {
                    FileExplorerPage page = new FileExplorerPage(getContext(), null, trackNode);
                    readerFeature.pushPageSmoothly(page, null);
                }
            }
        });

        findViewById(R.id.bookshelf__more_view__edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDetach();
                trackNode.click("library_edit");
                // ShelfView is looked up as a feature and may be absent. In that case the edit tap
                // only detaches the sheet and records the click.
                ShelfView shelfView = getContext().getFeature(ShelfView.class);
                if (shelfView != null) {
                    shelfView.open();
                }
            }
        });

        findViewById(R.id.bookshelf__more_view__history).setOnClickListener(v -> {
            requestDetach();
            trackNode.click("history_read");
            // The reader feature is fetched again here through the same getFeature call that
            // filled the readerFeature field, and the history page shares this sheet's track node.
            getContext().getFeature(ReaderFeature.class).pushPageSmoothly(new ReadHistoryView(getContext(), trackNode), null);
        });

        // The bottom padding comes from the reader theme's page bottom padding, so the buttons sit
        // above that reserved space.
        getContentView().setPadding(0, 0, 0, getContext().getFeature(ReaderFeature.class).getTheme().getPagePaddingBottom());
    }

    // Slides the buttons out, then detaches this view
    public final void animateHide() {
        // This is the same call as in animateShow, with the fourth and fifth float arguments
        // swapped, over the duration that ViewUtils scales from 1.
        ViewAnimator.animate(buttonsView, 1, 0.0f, 0.0f, 0.0f, 1.0f, ViewUtils.getScaledDuration(1), Boolean.TRUE, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted to the buttons view's queue, so shown is cleared and the view detached
                // after the animation callback returns rather than inside it.
                buttonsView.post(new Runnable() {
                    @Override
                    public void run() {
                        shown = false;
                        requestDetach();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // Slides the buttons in and marks the view as shown once done
    public final void animateShow() {
        ViewAnimator.animate(buttonsView, 1, 0.0f, 0.0f, 1.0f, 0.0f, ViewUtils.getScaledDuration(1), Boolean.TRUE, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the only place shown becomes true, which is what lets onBack start the
                // hide animation.
                shown = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> statusBarColor) {
        // The parameter is named statusBarColor, but this is the navigation bar hook; it receives
        // a fixed color resource.
        statusBarColor.setValue(getResources().getColor(R.color.dkcommon__202129));
    }

    /**
     * Left empty, so this conditioner does not set a status bar style value; the same holds for
     * the navigation bar mode below.
     */
    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> statusBarStyle) {

    }

    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> mode) {

    }

    @Override
    public void onActive(boolean first) {
        if (first) {
            StatReporter.getInstance().report(new StatFloatCardExposureEvent(trackNode.getParent().getPageName(), "float_card_library_more"));
            // Registration happens only on the first activation, together with the exposure event,
            // while the show animation runs on every activation.
            readerFeature.addSystemUiConditioner(this);
        }
        animateShow();
    }

    @Override
    public boolean onBack() {
        // Returning true consumes the back press; the detach waits for the end of the hide
        // animation.
        if (shown) {
            animateHide();
            return true;
        }
        return super.onBack();
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        // Runs after the superclass detach, so this view stops supplying system UI choices once it
        // is detached.
        readerFeature.removeSystemUiConditioner(this);
    }
}
