/*
 * Builds a bottom sheet with two ways to add books. One imports local files: it first checks
 * storage write permission, then pushes a file explorer page. The other starts the store feed.
 * Tapping the background or the close button calls requestBack, which reaches onBack; while shown
 * is true, onBack plays the hide animation, and that animation detaches the view when it ends.
 * Every activation plays the show animation, which sets shown, and the first activation also
 * reports an exposure event.
 */
package app.bookshelf;

import android.Manifest;
import android.view.View;
import android.view.animation.Animation;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent;
import com.evlerio.reader.domain.statistics.dailystats.StatImportLocalEvent;
import com.mellador.bookshelf.R;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;
import app.util.PermissionUtils;
import com.zalratec.util.permission.PermissionCallback;
import com.zalratec.util.permission.PermissionRequester;
import com.zalratec.util.permission.StoragePermissionInfo;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.bookshelf.fileexplorer.FileExplorerPage;
import app.store.feed.FeedService;
import app.ui.widget.anim.ViewAnimator;

public class LibraryAddBookView extends ActivityCallbacks {
    public final PageTrackNode trackNode;
    public final ReaderFeature readerFeature;

    /**
     * True only from the end of the show animation until the end of the hide animation. While it
     * is false, onBack defers to the superclass instead of animating, so a back press during the
     * slide-in is not absorbed here.
     */
    public boolean shown = false;

    public final View buttonsView;

    public LibraryAddBookView(FeatureHost context, PageTrackNode parentTrackNode) {
        super(context);
        // The child node carries the card's name, and its parent's page name is what the
        // first-activation exposure event reports.
        this.trackNode = PageTrackNode.createChild(parentTrackNode, "float_card_library_add_library", PageTrackNode.class);

        readerFeature = getContext().getFeature(ReaderFeature.class);
        setContentView(R.layout.bookshelf__add_book_dialog_view);
        findViewById(R.id.bookshelf__add_book_action_view__background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });

        buttonsView = findViewById(R.id.bookshelf__add_book_action_view__buttons);

        findViewById(R.id.bookshelf__add_book_dialog_view__import_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is detached before any permission prompt; the callbacks below still
                // use the captured trackNode and readerFeature fields afterwards.
                requestDetach();
                trackNode.click("library_import_local_books");
                // If permission is already held, the explorer opens at once. Otherwise the
                // request's success callback opens the same page, and a denial only reports a
                // failed import event with a fixed reason string.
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

        findViewById(R.id.bookshelf__add_book_dialog_view__go_to_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDetach();
                trackNode.click("discovery_library");
                // This action only initializes the feed service with the current context and
                // reports the discover event against this track node; no page is pushed from this
                // handler.
                FeedService.getInstance().initialize(getContext());
                StatReporter.getInstance().report(new StatGoDiscoverEvent(trackNode, null));
            }
        });

        findViewById(R.id.bookshelf__add_book_dialog_view__close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBack();
            }
        });

        // The bottom padding is taken from the reader theme's page bottom padding, so the sheet's
        // content sits above that reserved space.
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
                // Posted to the buttons view's message queue, so shown is cleared and the view
                // detached after this animation callback has returned rather than inside it.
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
                // shown is only set to true here, so it stays false until the slide-in animation
                // has finished.
                shown = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onActive(boolean first) {
        // The exposure event is reported once per instance, on the first activation, while the
        // show animation runs on every activation.
        if (first) {
            StatReporter.getInstance().report(new StatFloatCardExposureEvent(trackNode.getParent().getPageName(), "float_card_library_add_library"));
        }
        animateShow();
    }

    @Override
    public boolean onBack() {
        // Returning true consumes the back press; detaching is left to the end of the hide
        // animation rather than done here.
        if (shown) {
            animateHide();
            return true;
        }
        return super.onBack();
    }
}
