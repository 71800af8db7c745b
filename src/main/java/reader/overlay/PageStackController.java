/*
 * Keeps a stack of pages in which each page is wrapped in a full-screen FrameLayout holding the
 * page content, with a black shade view on top of it. The push methods wrap a page as a sliding,
 * floating or bottom-anchored popup holder. Then revealPage fades in the shade of the page
 * beneath, and hideCoveredPages sets lower pages GONE. While the top page slides,
 * updateCoveredPages makes lower pages visible again; on detach or pop, updateCoverVisibility
 * shows them and fades the shade out. Each holder's ratio decides which lower pages count as
 * covered and how far a tap outside its content pops the stack.
 */
package reader.overlay;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.evlerio.reader.common.ui.PagesController;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;
import app.main.reader.common.pages.BasePageStack;
import app.ui.widget.UiHelper;

public class PageStackController extends BasePageStack {

    /**
     * A sliding holder with no OUT, UP or DOWN animation; because hideCoveredPages compares exact
     * classes, a floating top hides only lower floating pages.
     */
    public class FloatingPage extends SlidingPage {
        public FloatingPage(FeatureHost context, ActivityCallbacks page, float ratio) {
            super(context, page, ratio);
        }
    }

    /**
     * A sliding holder whose content sits at the bottom of the screen; its ratio is recomputed on
     * every measure as content height over screen height, capped at 1.
     */
    public class PopupPage extends SlidingPage {

        public PopupPage(FeatureHost context, ActivityCallbacks page, float ratio,
                         final ViewGroup.LayoutParams params) {
            super(context, page, ratio);

            this.ratio = ratio;
            // Detaches the content view and shade from the container SlidingPage built, since a
            // view can have only one parent and both are added again to the new container below.
            this.container.removeAllViews();

            // This container replaces SlidingPage's, so no left margin derived from the ratio is
            // applied to a popup.
            this.container = new FrameLayout(getContext()) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The first pass measures the content so its height is known, and the second
                    // super.onMeasure call applies the top margin set in between. Example: a 2000
                    // px screen and 800 px content give ratio 0.4 and a 1200 px top margin;
                    // content taller than the screen gives ratio 1 and margin 0.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                    // Maintain the vertical position of the page content.
                    final View contentView = PopupPage.this.getPageContentView();
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    int pageHeight = contentView.getMeasuredHeight();
                    PopupPage.this.ratio = Math.min(1.f, (float) pageHeight / screenHeight);
                    final FrameLayout.LayoutParams params =
                            (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    final int topMargin = Math.max(0, screenHeight - pageHeight);
                    if (params.topMargin != topMargin) {
                        params.setMargins(0, topMargin, 0, 0);
                    }

                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {
                    super.onSizeChanged(w, h, oldw, oldh);

                    // On a width change, for example after rotation, the popup re-runs revealPage
                    // when it is the top holder, so the page below is shaded again.
                    if (w != oldw) {
                        final PopupPage page = PopupPage.this;
                        if (getTopHolder() == page) {
                            page.getOwner().revealPage(page.getPage());
                        }
                    }
                }
            };
            this.container.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // params are the content view's own layout params, read before wrapping; a null value
            // makes the content fill the container instead.
            if (params != null) {
                // Keep the original page size, anchored to the bottom.
                this.container.addView(
                        getPageContentView(),
                        new FrameLayout.LayoutParams(
                                params.width,
                                params.height,
                                Gravity.BOTTOM));
            } else {
                this.container.addView(
                        getPageContentView(),
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.BOTTOM));
            }
            // The shade is added after the content so that FrameLayout draws it on top.
            this.container.addView(
                    getShade(),
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            setContentView(this.container);

            // Make the container able to detect taps above the popup.
            ViewUtils.postRunOnPreDraw(container, new Runnable() {
                @Override
                public void run() {
                    // Only a popup shorter than its container gets the tap listener, judged by the
                    // measured heights when this runnable runs.
                    if (getPageContentView().getMeasuredHeight() < container.getMeasuredHeight()) {
                        container.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // On release, scans down from the top for the first holder whose
                                // ratio differs from this popup's and pops back to it; if every
                                // ratio matches, only the top page is popped. Returning true for
                                // every action, ACTION_DOWN included, is what lets the ACTION_UP
                                // reach this listener.
                                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                                    for (int i = getPageCount() - 1; i >= 0; --i) {
                                        PagesController.PageHolder page = getPageHolderAt(i);
                                        // Casts every holder to SlidingPage, so the stack must
                                        // hold only SlidingPage subclasses when this runs.
                                        if (Float.compare(((SlidingPage) page).getRatio(),
                                                PopupPage.this.ratio) != 0) {
                                            popToPage(page.getPage(), null);
                                            return true;
                                        }
                                    }
                                    popPage(null);
                                }
                                return true;
                            }
                        });
                    }
                }
            });
        }

        /**
         * Gives the resize handler the enclosing controller so it can call revealPage.
         */
        final PageStackController getOwner() {
            return PageStackController.this;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Returns false for every key, unlike SlidingPage, which reports every key except back
            // and volume as handled.
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return false;
        }
    }

    public class SlidingPage extends PagesController.PageHolder {
        /**
         * Share of the screen this page covers; it sets the left margin of sliding content,
         * decides which lower pages count as covered, and decides where a tap outside pops back
         * to.
         */
        public float ratio;
        /**
         * Full-screen wrapper set as the holder's content view; PopupPage swaps in its own.
         */
        public FrameLayout container;
        /**
         * Opaque black view over the content, kept invisible until another page covers this one.
         */
        public final View shade;

        public SlidingPage(FeatureHost context, ActivityCallbacks page, float ratio) {
            super(context, page);

            this.ratio = ratio;
            this.container = new FrameLayout(getContext()) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The margin is recomputed from the display width on every measure so it
                    // follows size changes; it is set before super.onMeasure so this pass already
                    // uses it.
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int leftMargin = UiHelper.computeMarginForRatio(getContext(), width,
                            SlidingPage.this.ratio);
                    final FrameLayout.LayoutParams params =
                            (FrameLayout.LayoutParams) getPageContentView().getLayoutParams();
                    if (params.leftMargin != leftMargin) {
                        params.setMargins(leftMargin, 0, 0, 0);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {
                    super.onSizeChanged(w, h, oldw, oldh);

                    // On a width change, the top page re-runs revealPage, shading the page below
                    // and hiding covered pages again.
                    if (w != oldw) {
                        final SlidingPage page = SlidingPage.this;
                        if (getTopHolder() == page) {
                            page.getStack().revealPage(page.getPage());
                        }
                    }
                }
            };
            this.container.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            this.container.addView(
                    getPageContentView(),
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            this.shade = new View(getContext());
            this.shade.setBackgroundColor(0xFF000000);
            this.shade.setVisibility(View.INVISIBLE);
            // Because the shade is disabled but clickable, it still consumes touches while
            // visible, so a covered page does not react to taps; while invisible, it receives
            // none.
            this.shade.setEnabled(false);
            this.shade.setClickable(true);
            this.container.addView(
                    this.shade,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            this.setContentView(container);

            // Only pages with a ratio below 1 get the tap-outside listener; the push methods in
            // this class all pass 1.
            if (Float.compare(ratio, 1.f) < 0) {
                // Make the page able to detect taps outside the page content.
                this.container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Example: ratios 1, 0.5, 0.5 from bottom to top scan past both 0.5
                        // holders, so popToPage returns to the ratio-1 page. Returning true for
                        // every action keeps the gesture here, so the ACTION_UP arrives.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            for (int i = getPageCount() - 1; i >= 0; --i) {
                                PagesController.PageHolder page = getPageHolderAt(i);
                                if (Float.compare(((SlidingPage) page).getRatio(),
                                        SlidingPage.this.ratio) != 0) {
                                    popToPage(page.getPage(), null);
                                    return true;
                                }
                            }
                            popPage(null);
                        }
                        return true;
                    }
                });
            }
        }

        public final View getShade() {
            return this.shade;
        }

        public final float getRatio() {
            return this.ratio;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back and volume keys are reported as unhandled so they pass on; every other key is
            // reported as handled.
            if (keyCode == KeyEvent.KEYCODE_BACK ||
                    keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                    keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK ||
                    keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                    keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return false;
            }
            return true;
        }

        @Override
        public void onDetachFromStub() {
            super.onDetachFromStub();
            // Empties the container on detach, so the content view and shade lose this parent.
            container.removeAllViews();
        }

        final PageStackController getStack() {
            return PageStackController.this;
        }
    }

    public PageStackController(FeatureHost host) {
        super(host);
        setHiddenVisibility(View.VISIBLE);
    }

    /*
     * Page operation.
     */

    public boolean pushFloatingPage(final ActivityCallbacks page) {
        // Each push returns false without change when the page already has a holder, so a page is
        // on the stack at most once.
        if (findPageHolder(page) != null) {
            return false;
        }
        // With ratio 1, updateCoveredPages stops at this page when it lies below the top.
        FloatingPage p = new FloatingPage(getContext(), page, 1.f);
        pushPage(p, null, 0, null);
        // The new page is now on top, so revealPage shades the page just under it and then hides
        // covered ones.
        revealPage(getTopPage());
        return true;
    }

    public boolean pushFloatingPageSmoothly(final ActivityCallbacks page, Runnable postRunnable) {
        if (findPageHolder(page) != null) {
            return false;
        }
        FloatingPage p = new FloatingPage(getContext(), page, 1.f);
        // For a FloatingPage, the IN animation falls through to the base class; only OUT, UP and
        // DOWN differ.
        pushPage(p,
                createTransitionAnimation(PagesController.AnimationType.IN, p),
                ViewUtils.getScaledDuration(1), postRunnable);
        revealPage(getTopPage());
        return true;
    }

    public boolean pushPage(final ActivityCallbacks page) {
        if (findPageHolder(page) != null) {
            return false;
        }
        SlidingPage p = new SlidingPage(getContext(), page, 1.f);
        pushPage(p, null, 0, null);
        revealPage(getTopPage());
        return true;
    }

    public boolean pushPageSmoothly(final ActivityCallbacks page, Runnable postRunnable) {
        if (findPageHolder(page) != null) {
            return false;
        }
        SlidingPage p = new SlidingPage(getContext(), page, 1.f);
        pushPage(p,
                createTransitionAnimation(PagesController.AnimationType.IN, p),
                ViewUtils.getScaledDuration(1), postRunnable);
        revealPage(getTopPage());
        return true;
    }

    public boolean pushPopupPage(final ActivityCallbacks page) {
        if (findPageHolder(page) != null) {
            return false;
        }

        // The content's layout params are read before PopupPage is built, because its constructor
        // re-adds the content with new params.
        ViewGroup.LayoutParams params = page.getContentView().getLayoutParams();
        PopupPage p = new PopupPage(getContext(), page, 1.f, params);
        pushPage(p, null, 0, null);
        revealPage(getTopPage());
        return true;
    }

    public boolean pushPopupPageSmoothly(final ActivityCallbacks page, Runnable postRunnable) {
        if (findPageHolder(page) != null) {
            return false;
        }
        ViewGroup.LayoutParams params = page.getContentView().getLayoutParams();
        PopupPage p = new PopupPage(getContext(), page, 1.f, params);
        // A popup's IN animation slides it up from one full height below its final place.
        pushPage(p,
                createTransitionAnimation(PagesController.AnimationType.IN, p),
                ViewUtils.getScaledDuration(1), postRunnable);
        revealPage(getTopPage());
        return true;
    }

    /*
     * Revealing operation.
     */

    public final void updateCoverVisibility(ActivityCallbacks page) {
        // Walks from the page's index down to the bottom, showing each sliding page whose ratio is
        // greater than every ratio seen so far. Example: ratios 0.5, 0.5, 1, 0.8 from the page
        // downward show the first 0.5 and the 1 only.
        int i = indexOfPage(page);
        float maxRatio = 0.f;
        for (; i >= 0; --i) {
            ActivityCallbacks pageAtIndex = this.findPageHolder(
                    getPageAt(i));
            if (pageAtIndex instanceof SlidingPage) {
                float ratio = ((SlidingPage) pageAtIndex).getRatio();
                if (Float.compare(ratio, maxRatio) > 0) {
                    pageAtIndex.getContentView().setVisibility(View.VISIBLE);
                    maxRatio = ratio;
                }
            }
        }
        // Then fades out the shade of the page just below and makes it invisible, undoing
        // revealPage.
        ActivityCallbacks prevPage = getPreviousPage(page);
        if (prevPage == null) {
            return;
        }
        PagesController.PageHolder p = this.findPageHolder(prevPage);
        if (p == null || !(p instanceof SlidingPage)) {
            return;
        }
        final View shade = ((SlidingPage) p).getShade();
        ViewUtils.startFade(shade, 0.7f, 0.f, ViewUtils.getScaledDuration(1), false, null);
        shade.setVisibility(View.INVISIBLE);
    }

    public final void revealPage(ActivityCallbacks page) {
        // Returns early when nothing is below or the page below is not a SlidingPage, since only
        // SlidingPage has a shade.
        ActivityCallbacks prevPage = getPreviousPage(page);
        if (prevPage == null) {
            return;
        }
        PagesController.PageHolder p = this.findPageHolder(prevPage);
        if (p == null || !(p instanceof SlidingPage)) {
            return;
        }
        final View shade = ((SlidingPage) p).getShade();
        shade.setVisibility(View.VISIBLE);
        // The opaque shade fades toward 0.7 alpha, and hideCoveredPages is handed to startFade as
        // the runnable to run with it.
        ViewUtils.startFade(shade, 0.f, 0.7f, ViewUtils.getScaledDuration(1), true,
                new Runnable() {
                    @Override
                    public void run() {
                        hideCoveredPages();
                    }
                });
    }

    public final void updateCoveredPages(float ratio) {
        // Called with the top page's slide progress; a floating or popup top leaves the lower
        // pages as they are.
        PagesController.PageHolder top = getTopHolder();
        if (top == null) {
            return;
        }
        if (top instanceof FloatingPage || top instanceof PopupPage) {
            return;
        }

        // Lower pages are shown from the top down when their ratio reaches the running minimum,
        // which then rises to that ratio; the walk stops at the first shown page with ratio 1.
        // Example: progress 0.3 and top ratio 1 give a minimum of 0.7, so lower ratios 0.5, 0.8
        // and 1 skip 0.5, show 0.8, then show 1 and stop.
        float minRatio = Math.min(1.f - ratio, ((SlidingPage) top).getRatio());
        for (int i = getPageCount() - 2; i >= 0; --i) {
            ActivityCallbacks page = getPageHolderAt(i);
            if (page instanceof SlidingPage) {
                float thisRatio = ((SlidingPage) page).getRatio();
                if (Float.compare(thisRatio, minRatio) >= 0) {
                    page.getContentView().setVisibility(View.VISIBLE);
                    minRatio = thisRatio;
                    if (Float.compare(1.f, thisRatio) == 0) {
                        return;
                    }
                }
            }
        }
    }

    public final void hideCoveredPages() {
        PagesController.PageHolder top = getTopHolder();
        if (top == null) {
            return;
        }

        // The top is cast to SlidingPage, so it must be one. Only lower holders of exactly the
        // top's class, with a ratio no larger than the top's, become GONE; a FloatingPage on top
        // hides lower FloatingPages but leaves plain SlidingPages visible.
        float ratio = ((SlidingPage) top).getRatio();
        for (int i = 0; i < getPageCount() - 1; ++i) {
            ActivityCallbacks page = getPageHolderAt(i);
            if (page instanceof SlidingPage) {
                if (page.getClass().equals(top.getClass())) {
                    if (Float.compare(((SlidingPage) page).getRatio(), ratio) <= 0) {
                        page.getContentView().setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /*
     * Override.
     */

    @Override
    public void onPageSlide(PagesController.PageHolder page, float progress) {
        super.onPageSlide(page, progress);

        // With no page below, onNoPreviousPage is called and no cover update runs.
        ActivityCallbacks prevPage = getPreviousPage(page.getPage());
        if (prevPage == null) {
            onNoPreviousPage();
            return;
        }
        updateCoveredPages(progress);
        prevPage.getContentView();
        // At a progress of exactly 0, the lower pages shown during the slide are hidden again.
        if (Float.compare(progress, 0.f) == 0) {
            hideCoveredPages();
        }
    }

    @Override
    public boolean onRequestDetach(ActivityCallbacks page) {
        // The holder arrives as ActivityCallbacks; for a sliding holder, lower pages are shown and
        // the shade faded out before the base onRequestDetach runs.
        if (page instanceof SlidingPage) {
            updateCoverVisibility(((PagesController.PageHolder) page).getPage());
        }
        return super.onRequestDetach(page);
    }

    @Override
    public boolean popToPage(ActivityCallbacks page, Runnable postRunnable) {
        // Visibility is refreshed only when the base pop succeeded, starting from the page
        // getNextPage returns for the target.
        if (super.popToPage(page, postRunnable)) {
            updateCoverVisibility(getNextPage(page));
            return true;
        }
        return false;
    }

    @Override
    public Animation createTransitionAnimation(PagesController.AnimationType animationType,
                                               PagesController.PageHolder page) {
        // Popups slide vertically by their own height, and floating pages get no OUT animation. UP
        // and DOWN shift other pages by a third of their width, for example 356 px of a 1080 px
        // page.
        switch (animationType) {
            case IN:
                if (page instanceof PopupPage) {
                    return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 1.f,
                            Animation.RELATIVE_TO_SELF, 0.f);
                } else {
                    return super.createTransitionAnimation(animationType, page);
                }
            case OUT:
                if (page instanceof FloatingPage) {
                    return null;
                } else if (page instanceof PopupPage) {
                    return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 1.f);
                } else {
                    return super.createTransitionAnimation(animationType, page);
                }
            case UP:
                if (page instanceof FloatingPage || page instanceof PopupPage) {
                    return null;
                } else {
                    return new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.33f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f);
                }
            case DOWN:
                if (page instanceof FloatingPage || page instanceof PopupPage) {
                    return null;
                } else {
                    return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, -0.33f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f);
                }
            default:
                return null;
        }
    }

    @Override
    public Animation createEnterAnimation(PagesController.AnimationType animationType,
                                          PagesController.PageHolder page) {
        Animation animation;
        // UP fades from 0.3 to full alpha while moving a sliding page from a third of its width to
        // the left back into place; DOWN does the reverse. Fill-after keeps the end state, so a
        // DOWN page stays dimmed and shifted.
        switch (animationType) {
            case UP:
                animation = new AnimationSet(true);
                ((AnimationSet) animation).addAnimation(new AlphaAnimation(0.3f, 1.f));
                if (!(page instanceof PopupPage) && !(page instanceof FloatingPage)) {
                    ((AnimationSet) animation).addAnimation(new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -0.33f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f));
                }
                ((AnimationSet) animation).setFillEnabled(true);
                ((AnimationSet) animation).setFillAfter(true);
                break;
            case DOWN:
                animation = new AnimationSet(true);
                ((AnimationSet) animation).addAnimation(new AlphaAnimation(1.f, 0.3f));
                if (!(page instanceof PopupPage) && !(page instanceof FloatingPage)) {
                    ((AnimationSet) animation).addAnimation(new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, -0.33f,
                            Animation.RELATIVE_TO_SELF, 0.f,
                            Animation.RELATIVE_TO_SELF, 0.f));
                }
                ((AnimationSet) animation).setFillEnabled(true);
                ((AnimationSet) animation).setFillAfter(true);
                break;
            default:
                animation = null;
        }
        return animation;
    }
}
