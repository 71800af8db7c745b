package app.reader.curl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.evlerio.reader.ui.general.DkSimulationInterpolator;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.PageAnimationMode;

import java.util.ArrayList;

import app.image.render.ContentSource;
import app.image.render.ImageDrawable;

/**
 * The paging view of a reading view: the page view of the page shown, and a second page view for
 * the other page of a turn. A turn moves the page shown into the second view, shows the new page
 * and animates the two as the page animation mode says: HSCROLL slides both sideways, VSCROLL
 * slides both up or down, OVERLAP slides the upper page off (forward) or on (back) over the other,
 * FADE_IN fades the new page in; NONE shows it at once. The page curl (THREE_DIMEN) turns the page
 * itself (CurlPageTurner) and switches the animation here off.
 */
public class FlowPagesView extends PagesView {
    public static final long TURN_DURATION = 300;

    public final ReaderPanelHost host;
    /** The other page of a turn, or the page next to the one shown that the page curl asked for. */
    public final PageView turningView;
    public boolean animationEnabled = true;
    public ValueAnimator turnAnimator = null;

    public FlowPagesView(Context context, ReaderPanelHost host) {
        super(context);
        this.host = host;
        turningView = new PageView(context);
        turningView.setVisibility(View.INVISIBLE);
        addView(turningView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(host.pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public PagesView.Page getCurrentPagePresenter() {
        return host.getShowingPageView();
    }

    public void setPagesVisible(boolean visible) {
        host.pageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The views of the pages shown: those that hold a page. */
    @Override
    public View[] getPageViews() {
        ArrayList<View> views = new ArrayList<>();
        for (PageView view : new PageView[]{host.pageView, turningView}) {
            if (view.getPageDrawable() != null) {
                views.add(view);
            }
        }
        return views.toArray(new View[0]);
    }

    /** Shows the page offset pages from the page shown in the second view (no page: an empty one). */
    public PageView loadPage(int offset) {
        endTurn();
        ReaderPageBase page = host.page;
        ImageDrawable drawable = null;
        if (page.document != null && page.currentPage != null) {
            ContentSource source = page.document.getPageAt(page.currentPage, offset);
            drawable = source.isEmpty() ? null : page.createPageDrawable(source);
        }
        turningView.setPageDrawable(drawable);
        return turningView;
    }

    /** Turns delta pages with the animation of the mode; false when there is no page there. */
    public boolean turnPage(int delta, PageAnimationMode mode, Runnable onComplete, Runnable onCancel) {
        endTurn();
        PageView current = host.pageView;
        boolean animate = animationEnabled && mode != PageAnimationMode.NONE && getWidth() > 0
                && host.getShowingPageView() == current && current.getPageDrawable() != null;
        ImageDrawable shown = current.getPageDrawable();
        if (animate) {
            // The page shown moves to the second view, kept, so that it can leave the screen.
            current.pageDrawable = null;
            turningView.setPageDrawable(shown);
        }
        if (!host.page.turnPage(delta)) {
            if (animate) {
                turningView.pageDrawable = null;
                current.setPageDrawable(shown);
            }
            if (onCancel != null) {
                onCancel.run();
            }
            return false;
        }
        if (animate) {
            startTurn(delta > 0, mode, onComplete);
        } else if (onComplete != null) {
            onComplete.run();
        }
        return true;
    }

    public void startTurn(final boolean forward, final PageAnimationMode mode, final Runnable onComplete) {
        final PageView newPage = host.pageView;
        final PageView oldPage = turningView;
        oldPage.setVisibility(View.VISIBLE);
        // The page that moves over the other is drawn above it.
        boolean newOnTop = mode == PageAnimationMode.FADE_IN || (mode == PageAnimationMode.OVERLAP && !forward);
        newPage.setTranslationZ(newOnTop ? 1 : 0);
        oldPage.setTranslationZ(newOnTop ? 0 : 1);
        final float size = mode == PageAnimationMode.VSCROLL ? getHeight() : getWidth();
        final float sign = forward ? -1 : 1;
        turnAnimator = ValueAnimator.ofFloat(0f, 1f);
        turnAnimator.setDuration(TURN_DURATION);
        turnAnimator.setInterpolator(new DkSimulationInterpolator(DkSimulationInterpolator.Mode.DECELERATE));
        turnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                switch (mode) {
                    case HSCROLL:
                        oldPage.setTranslationX(sign * size * progress);
                        newPage.setTranslationX(sign * size * (progress - 1));
                        break;
                    case VSCROLL:
                        oldPage.setTranslationY(sign * size * progress);
                        newPage.setTranslationY(sign * size * (progress - 1));
                        break;
                    case OVERLAP:
                        if (forward) {
                            oldPage.setTranslationX(sign * size * progress);
                        } else {
                            newPage.setTranslationX(sign * size * (progress - 1));
                        }
                        break;
                    default:
                        newPage.setAlpha(progress);
                        break;
                }
            }
        });
        turnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                turnAnimator = null;
                for (PageView view : new PageView[]{newPage, oldPage}) {
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    view.setTranslationZ(0);
                    view.setAlpha(1);
                }
                oldPage.setVisibility(View.INVISIBLE);
                oldPage.setPageDrawable(null);
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        turnAnimator.start();
    }

    /** Ends the turn running, if any: the pages stand where it takes them. */
    public void endTurn() {
        if (turnAnimator != null) {
            turnAnimator.end();
        }
    }

    public boolean isTurning() {
        return turnAnimator != null;
    }
}
