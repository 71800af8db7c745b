/*
 * Runs a 3D page-curl animation over a paged reader. When the mode is THREE_DIMEN, drags and
 * programmatic turns go to a curl view that animates page bitmaps, and the flow pages view turns
 * underneath it with no animation of its own. A flip starts in startForwardFlip, startBackwardFlip
 * or the touch handler. Each stores a pendingFlip runnable and calls beginFlip, which marks the
 * turner busy, prefetches bitmaps into PageCache and runs pendingFlip now or leaves it for
 * onFlipStarted. The curl view pulls bitmaps and neighbour pages through the PageProvider, and
 * onFlipReset returns everything to idle.
 */
package app.reader.curl;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.util2.UiThreads;
import app.core.view.BitmapUtils;
import app.core.view.GestureDetector;
import app.core.view.PointerTracker;
import app.core.view.RotationDetector;
import app.core.view.ScaleDetector;
import app.core.view.ViewUtils;
import app.image.render.ContentSource;
import app.image.render.ImageDrawable;
import app.image.render.PageSpread;

import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.PageAnimationMode;

import engine.curl.page.CurlPage;
import engine.curl.page.PageProvider;

import fi.harism.curl.CurlDirection;
import fi.harism.curl.CurlPageView;
import fi.harism.curl.CurlViewMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Extends ActivityCallbacks so it receives attach, detach and trim-memory events from the feature
 * host; almost every public entry point and the touch handler first check isCurlShowing and do
 * nothing when it is false.
 */
public class CurlPageTurner extends ActivityCallbacks {
    private final PageCache pageCache;
    private final ReadingPageView reader;
    private final ReaderPanelHost host;
    private final FlowPagesView flowPagesView;
    private final CurlPageView curlView;

    private PageAnimationMode animationMode;
    private PagesView.PageTurnListener pageTurnListener;
    private PagesView.PageTurnGuard pageTurnGuard;

    /**
     * Action that starts the curl view's own drag or turn. It is set before beginFlip, runs once
     * either there or from onFlipStarted, and is cleared after running; while it is non-null the
     * curl has not started moving, so touch moves are not forwarded to it.
     */
    private Runnable pendingFlip;
    /**
     * Run when the curl view finishes a flip; setFlipCompletion(0) sets it to hide the flow pages
     * under the curl.
     */
    private Runnable pendingCallback;
    /**
     * True from beginFlip until resetFlip; while it is set, new programmatic flips and new touch
     * drags are ignored.
     */
    private boolean busy;


    /**
     * The flow and curl views are taken from the panel host, so the host must already hold them.
     * The page provider is installed before the view mode and eye-saving density are applied, and
     * the touch handler is registered with the host's gesture handling.
     */
    public CurlPageTurner(FeatureHost featureHost, ReadingPageView readingPageView, ReaderPanelHost readerPanelHost) {
        super(featureHost);
        pageCache = new PageCache();
        animationMode = PageAnimationMode.NONE;
        pageTurnListener = null;
        pageTurnGuard = null;
        pendingFlip = null;
        pendingCallback = null;
        busy = false;
        reader = readingPageView;
        host = readerPanelHost;
        flowPagesView = readerPanelHost.getFlowPagesView();
        curlView = readerPanelHost.getCurlView();
        setupPageProvider();
        updateCurlViewMode(readingPageView.isPageTurning());
        applyEyeSavingDensity(readingPageView.isEyeSavingMode());
        readerPanelHost.addGestureDetector(new CurlTouchHandler());
        readingPageView.setPageListener(new PageListener() {
        	@Override
        	public void onPageSelectionChanged(ReadingPageView page, int flags, int old) {
				// When isPageSelected(4) is true the curl view is hidden, and its visibility is
				// only changed when it is not already INVISIBLE.
				if (reader.isPageSelected(4)) {
					if (curlView.getVisibility() != View.INVISIBLE) {
						curlView.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void onPageAnchorChanged(ReadingPageView page, ContentSource old, ContentSource anchor) {
				
			}
        });
    }

    public void setPageTurnListener(PagesView.PageTurnListener listener) {
        pageTurnListener = listener;
    }

    /**
     * Entering THREE_DIMEN turns off the flow view's own animation, snapshots the current page as
     * the curl's first bitmap and shows the curl. Any other mode restores flow animation, frees
     * every cached bitmap and hides the curl. Setting the mode that is already current does
     * nothing.
     */
    public void setAnimationMode(PageAnimationMode animationMode) {
        if (this.animationMode == animationMode) {
            return;
        }
        // The field is assigned before renderCurrentBitmap because setCurlBitmap checks
        // isCurlShowing, which reads this mode; in the other order the first snapshot would be
        // dropped.
        this.animationMode = animationMode;
        if (animationMode == PageAnimationMode.THREE_DIMEN) {
            getFlowPagesView().setPageAnimationEnabled(false);
            renderCurrentBitmap();
            curlView.setVisibility(View.VISIBLE);
        } else {
            getFlowPagesView().setPageAnimationEnabled(true);
            pageCache.releaseAll();
            curlView.setVisibility(View.INVISIBLE);
        }
        updateCurlViewMode(reader.isPageTurning());
    }

    /**
     * The curl shows two pages when the reader shows spreads and one page otherwise.
     */
    private void updateCurlViewMode(boolean isPageTurning) {
        curlView.setViewMode(isPageTurning
            ? CurlViewMode.SHOW_TOW_PAGE : CurlViewMode.SHOW_ONE_PAGE);
    }

    /**
     * True only in THREE_DIMEN mode while the host is showing this turner's flow pages view.
     */
    private boolean isCurlShowing() {
        return animationMode == PageAnimationMode.THREE_DIMEN
            && host.getShowingPagesView() == getFlowPagesView();
    }

    /**
     * Reads three density levels from the reader feature and passes them unchanged to the curl
     * view, so the array must hold at least three values.
     */
    public void applyEyeSavingDensity(boolean eyeSaving) {
    	float[] levels = reader.getReaderFeature().getEyesSavingModeDensity();
        this.curlView.setEyeSavingDensity(levels[0], levels[1], levels[2]);
    }

    /**
     * Rebuilds curl state from scratch. The curl view is reset, every cached bitmap freed, the
     * current page snapshotted again, quality and view mode recomputed, and the flow pages shown
     * again.
     */
    public void resetCurl() {
        if (!isCurlShowing()) {
            return;
        }
        curlView.reset();
        pageCache.releaseAll();
        renderCurrentBitmap();
        updateAnimationQuality();
        updateCurlViewMode(reader.isPageTurning());
        setFlipCompletion(4);
    }

    /**
     * Returns the turner to idle after a flip ends or is abandoned. releaseFlags reads
     * PageCache.currentEntry, so a current bitmap must have been stored before this runs.
     */
    private void resetFlip() {
        pendingFlip = null;
        pendingCallback = null;
        setFlipCompletion(4);
        pageCache.releaseFlags();
        busy = false;
    }

    private FlowPagesView getFlowPagesView() {
        return flowPagesView;
    }

    /**
     * Returns false with no side effects when the curl is not showing, so the caller can turn the
     * page its own way. True means the request was taken, even when startForwardFlip then ignores
     * it because a flip is busy.
     */
    public boolean onDragNext(PointF from, Runnable onComplete, Runnable onCancel) {
        if (!isCurlShowing()) {
            return false;
        }
        startForwardFlip(from, onComplete, onCancel);
        return true;
    }

    /**
     * Same contract as onDragNext, for the backward direction.
     */
    public boolean onDragPrevious(PointF from, Runnable onComplete, Runnable onCancel) {
        if (!isCurlShowing()) {
            return false;
        }
        startBackwardFlip(from, onComplete, onCancel);
        return true;
    }

    public void setRtlEnabled(boolean enabled) {
        curlView.setRtlMode(enabled);
    }

    /**
     * With no page mark nothing is prefetched, and every page lookup falls back to the current
     * bitmap in PageCache.getBitmap.
     */
    private void prefetchAround(int direction) {
        if (reader.getPageMark() == null) {
            return;
        }
        pageCache.prefetchPages(direction);
    }

    private void setupPageProvider() {
        curlView.setPageProvider(new PageProvider() {
            @Override
            public void onViewportChanged(int width, int height) {
                
            }

            @Override
            public Bitmap getPageBitmap(CurlPage page) {
                // Looks up the cached bitmap for this page's content; on a miss the current page
                // bitmap is returned instead.
                return pageCache.getBitmap(page.content);
            }

            @Override
            public Bitmap getCurrentBitmap() {
                // currentEntry must already exist; marking it in use keeps it from being recycled
                // while the curl view draws it.
                return pageCache.acquireCurrent().bitmap;
            }

            @Override
            public CurlPage getNextPage(final CurlPage value) {
                // The neighbour is read on the main thread through callOnMainUninterruptibly and
                // handed back to the curl view. A spread contributes only its first page, and a
                // next page whose content is the same object as the given page's comes back with
                // null content.
                return UiThreads.callOnMainUninterruptibly(new Callable<CurlPage>() {
                    @Override
                    public CurlPage call() throws Exception {
                        CurlPage curlPage = new CurlPage();
                        ImageDrawable content = reader.getPageView(1).getContent();
                        if (content instanceof PageSpread) {
                            curlPage.content = ((PageSpread) content).getFirstPage();
                        } else {
                            curlPage.content = content;
                        }
                        if (curlPage.content == value.content) {
                            curlPage.content = null;
                        }
                        return curlPage;
                    }
                });
            }

            @Override
            public CurlPage getPreviousPage(final CurlPage value) {
                // Same lookup as getNextPage one page back, but without the check for content
                // identical to the given page's.
                return UiThreads.callOnMainUninterruptibly(new Callable<CurlPage>() {
                    @Override
                    public CurlPage call() throws Exception {
                        CurlPage curlPage = new CurlPage();
                        ImageDrawable content = reader.getPageView(-1).getContent();
                        if (content instanceof PageSpread) {
                            curlPage.content = ((PageSpread) content).getFirstPage();
                        } else {
                            curlPage.content = content;
                        }
                        return curlPage;
                    }
                });
            }

            @Override
            public void onFlipStarted() {
                // When the curl view signals that the flip has started, the stored start action
                // runs if it is still pending.
                UiThreads.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingFlip != null) {
                            pendingFlip.run();
                            pendingFlip = null;
                        }
                    }
                });
            }

            @Override
            public void onFlipFinished() {
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // One-shot: the callback is cleared after running, so a second finish
                        // event does nothing.
                        if (pendingCallback != null) {
                            pendingCallback.run();
                            pendingCallback = null;
                        }
                    }
                });
            }

            @Override
            public void onPageTurned(final CurlDirection direction) {
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The flow pages turn under the curl, with no animation of their own.
                        getFlowPagesView().turnPage(direction == CurlDirection.PAGE_DOWN ? 1 : -1, animationMode, null, null);
                    }
                });
            }

            @Override
            public void onFlipReset(boolean success) {
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The success flag is not consulted; the turner goes back to idle either
                        // way.
                        resetFlip();
                    }
                });
            }
        });
        // Computed once here after the provider is installed; resetCurl recomputes it later.
        updateAnimationQuality();
    }

    /**
     * Without a guard every forward turn is allowed; with one, the guard decides from the flow
     * view and its current page presenter.
     */
    private boolean canFlipNext() {
        PagesView.PageTurnGuard guard = pageTurnGuard;
        if (guard != null) {
            return guard.allowNextPage(getFlowPagesView(), getFlowPagesView().getCurrentPagePresenter());
        }
        return true;
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
    }

    @Override
    public void onDetachFromStub() {
        // Frees the current bitmap as well as the prefetched ones; entries the curl view still
        // holds are queued for a later recycle rather than recycled now.
        pageCache.releaseAll();
        super.onDetachFromStub();
    }

    @Override
    public void onTrimMemory(int level) {
        // From TRIM_MEMORY_BACKGROUND up the prefetched page bitmaps are freed, while recycleAll
        // leaves the current page bitmap in place.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            pageCache.recycleAll();
        }
        super.onTrimMemory(level);
    }

    private void notifyNoPreviousPage() {
        PagesView.PageTurnListener listener = pageTurnListener;
        // Reports nothing when no listener is set.
        if (listener != null) {
            listener.onNoPreviousPage(getFlowPagesView());
        }
    }

    private void notifyNoNextPage() {
        PagesView.PageTurnListener listener = pageTurnListener;
        // Reports nothing when no listener is set.
        if (listener != null) {
            listener.onNoNextPage(getFlowPagesView());
        }
    }

    /**
     * Programmatic forward turn from a start point, ignored while busy. With isMenuVisible true
     * the turn is refused and onNoNextPage reported; a guard refusal runs cancellation instead.
     * Otherwise turnToNextPage is wrapped in pendingFlip and beginFlip(1) decides when it runs.
     */
    private void startForwardFlip(final PointF start, final Runnable completion, final Runnable cancellation) {
        if (busy) {
            return;
        }
        if (!reader.isMenuVisible()) {
            if (!canFlipNext()) {
                if (cancellation != null) {
                    cancellation.run();
                }
                return;
            }
            pendingFlip = new Runnable() {
                 @Override
                 public void run() {
                     curlView.turnToNextPage(start, completion, cancellation);
                     pendingFlip = null;
                 }
            };
            beginFlip(1);
        } else {
            notifyNoNextPage();
        }
    }

    /**
     * Mirror of startForwardFlip. On a cover page onNoPreviousPage is reported, a guard refusal
     * runs cancellation, and otherwise turnToPreviousPage is queued and beginFlip(-1) is called.
     */
    private void startBackwardFlip(final PointF start, final Runnable completion, final Runnable cancellation) {
        if (busy) {
            return;
        }
        if (reader.isCoverPage()) {
            notifyNoPreviousPage();
        } else {
            if (!canFlipPrevious()) {
                if (cancellation != null) {
                    cancellation.run();
                }
                return;
            }
            pendingFlip = new Runnable() {
                @Override
                public void run() {
                	curlView.turnToPreviousPage(start, completion, cancellation);
                     pendingFlip = null;
                }
            };
            beginFlip(-1);
        }
    }

    private void beginFlip(int direction) {
        // Order matters. busy is set first so touches arriving meanwhile are dropped, the anchor
        // tells the curl which page is current, prefetching draws neighbour bitmaps before the
        // curl asks for them, and setFlipCompletion(0) comes last because it may run pendingFlip
        // at once.
        busy = true;
        applyPageAnchor();
        reader.hasPageAt(1, 0);
        prefetchAround(direction);
        setFlipCompletion(0);
    }

    private boolean canFlipPrevious() {
        PagesView.PageTurnGuard guard = pageTurnGuard;
        if (guard != null) {
            return guard.allowPreviousPage(getFlowPagesView(), getFlowPagesView().getCurrentPagePresenter());
        }
        return true;
    }
    
    /**
     * A spread is anchored by its first page, the same content key getNextPage and PageCache use.
     * With no current drawable the previous anchor is left in place.
     */
    private void applyPageAnchor() {
        ImageDrawable content = reader.getCurrentPageDrawable();
        if (content == null) {
            return;
        }
        CurlPage curlPage = new CurlPage();
        if (content instanceof PageSpread) {
            curlPage.content = ((PageSpread) content).getFirstPage();
        } else {
            curlPage.content = content;
        }
        curlView.setCurrentPageAnchor(curlPage);
    }

    /**
     * Recomputes the curl's animation quality from the display size and heap figures. In two-page
     * mode four screens of RGB_565 bitmaps are counted, otherwise two.
     */
    private void updateAnimationQuality() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        int screens = reader.isPageTurning() ? 4 : 2;

        // Integer arithmetic: the product is taken before the divisions, and each division
        // truncates to whole megabytes.
        int bitmapMegabytes = BitmapUtils.byteCount(w, h, Bitmap.Config.RGB_565) * screens / 1024 / 1024;

        float maxMegabytes = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        float totalMegabytes = (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
        int freeMegabytes = (int) (Runtime.getRuntime().freeMemory() / 1024 / 1024);
        float bitmapShare = bitmapMegabytes / maxMegabytes;
        float unallocatedShare = 1.0f - totalMegabytes / maxMegabytes;
        float freeShare = freeMegabytes / totalMegabytes;

        int quality = Math.round((float) Math.pow(bitmapShare * freeShare * unallocatedShare, 0) * 12f + 8f);
        curlView.setAnimationQuality(quality);
    }

    /**
     * getPageBackground must return a BitmapDrawable here; any other drawable fails the cast.
     */
    private void renderCurrentBitmap() {
        Object drawable = reader.getPageBackground();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        setCurlBitmap(bitmap);
    }

    /**
     * Ignored when the curl is not showing. A private copy is stored so the cache can recycle it
     * later without touching the caller's bitmap, and the previous current bitmap is recycled now,
     * or queued for recycling while it is still in use.
     */
    public void setCurlBitmap(Bitmap bitmap) {
        if (!isCurlShowing()) {
            return;
        }
        Bitmap b = bitmap.copy(bitmap.getConfig(), false);
        pageCache.setCurrentBitmap(b);
    }

    /**
     * 0 means a flip is starting. A finish callback that hides the flow pages is stored, and if
     * the curl view is already visible pendingFlip runs at once, so it must be set by then. Any
     * other value, such as the 4 passed by resetFlip and resetCurl, shows the flow pages again.
     */
    private void setFlipCompletion(int result) {
        if (result == 0) {
            pendingCallback = new Runnable() {
                @Override
                public void run() {
                    getFlowPagesView().setPagesVisible(false);
                    pendingCallback = null;
                }
            };
            if (curlView.getVisibility() == View.VISIBLE) {
                pendingFlip.run();
                pendingFlip = null;
            }
        } else {
            getFlowPagesView().setPagesVisible(true);
        }
    }

    /**
     * Turns horizontal drags over the flow pages into page curl gestures.
     */
    class CurlTouchHandler extends GestureDetector {
        /**
         * Detects the first horizontal drag, then tracks its movement once captured; onReset
         * configures it.
         */
        final RotationDetector dragDetector;
        /**
         * Detects a fling once a drag has been captured; onReset sets its threshold to 20 dp.
         */
        final ScaleDetector flingDetector;
        /**
         * Where the captured drag began, kept for pendingFlip to start the curl drag from.
         */
        PointF startPoint;
        /**
         * Only x is used: the sum of horizontal deltas received after capture.
         */
        PointF endPoint;
        /**
         * Net horizontal movement gathered before capture, used on release when endPoint.x is
         * still 0.
         */
        float offset;
        /**
         * True from the moment a drag direction is chosen until release or fling; it selects which
         * branch of onTouch handles each event.
         */
        boolean dragging;

        CurlTouchHandler() {
            dragDetector = new RotationDetector();
            flingDetector = new ScaleDetector();
            startPoint = new PointF(0f, 0f);
            endPoint = new PointF(0f, 0f);
            offset = 0f;
            dragging = false;
        }

        @Override
        public void onTouch(final View view, MotionEvent event, boolean longPressed, GestureListener listener) {
            if (!isCurlShowing()) {
                setDetecting(false);
                return;
            }
            if (dragging) {
                setCapturing(true);
                // A fling ends the gesture. If the curl never started, because pendingFlip is
                // still set, the turner is reset; otherwise the curl is released with the fling's
                // start and end points.
                flingDetector.detect(view, event, longPressed, new ScaleDetector.ScaleListener() {
                    @Override
                    public void onScaleBegin(View view, PointF pointF) {

                    }

                    @Override
                    public void onScale(GestureDetector gestureDetector, View view, PointF start, PointF end) {
                        if (pendingFlip != null) {
                            resetFlip();
                        } else {
                            curlView.releaseDrag(start, end);
                        }
                        dragging = false;
                        CurlTouchHandler.this.setFinished(true);
                    }

                    @Override
                    public void onScaleEnd(View view, PointF pointF) {

                    }

                    @Override
                    public void onScaleCancel(View view, PointF pointF) {

                    }
                });
                // The fling callback set this, so no release or move handling follows it.
                if (isFinished()) {
                    return;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Context context = view.getContext();
                    // Release threshold for the direction checks below.
                    int threshold = dpToPx(view, 10);
                    // endPoint.x stays 0 when no captured move arrived; the distance gathered
                    // before capture is used instead.
                    endPoint.x = (Float.compare(endPoint.x, 0f) == 0 ? offset : endPoint.x);
                    // A finger lifted before the curl started leaves nothing to release, so the
                    // turner is reset.
                    if (pendingFlip != null) {
                        resetFlip();
                    } else {
                    	// On release the flip goes on at the minimum fling velocity when the
                    	// finger ended more than 10 dp along the direction that started it, and
                    	// falls back the other way otherwise. isRightToLeft swaps which horizontal
                    	// sign starts each direction, so it swaps the signs here as well.
                    	if (curlView.getDirection() == CurlDirection.PAGE_UP) {
                    		if (reader.isRightToLeft()) {
    	            			if (-endPoint.x > threshold) {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(-ViewUtils.getMinFlingVelocity(context), 0f));
    	            			} else {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(ViewUtils.getMinFlingVelocity(context), 0f));
    	            			}
                    		} else {
    	            			if (endPoint.x > threshold) {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(ViewUtils.getMinFlingVelocity(context), 0f));
    	            			} else {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(-ViewUtils.getMinFlingVelocity(context), 0f));
    	            			}                    			
                    		}
                    	} else if (curlView.getDirection() == CurlDirection.PAGE_DOWN) {
                    		if (reader.isRightToLeft()) {
    	            			if (endPoint.x > threshold) {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(ViewUtils.getMinFlingVelocity(context), 0f));
    	            			} else {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(-ViewUtils.getMinFlingVelocity(context), 0f));
    	            			}
                    		} else {
    	            			if (-endPoint.x > threshold) {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(-ViewUtils.getMinFlingVelocity(context), 0f));
    	            			} else {
    	            				PointF point = new PointF();
    	            				new PointerTracker(view, event).getPoint(0, point);
    	            				curlView.releaseDrag(point, new PointF(ViewUtils.getMinFlingVelocity(context), 0f));
    	            			}                    			
                    		}
                    	}
                    }
                    // The gesture ends on release whichever way the curl was sent.
                    dragging = false;
                    return;
                }
                // Captured moves: each delta is added to endPoint.x and the point is shifted by
                // it, but the curl only follows once pendingFlip has run and the curl drag exists.
                dragDetector.detect(view, event, longPressed, new RotationDetector.RotationListener() {
                    @Override
                    public void onRotateBegin(View view, PointF pointF) {

                    }

                    @Override
                    public void onRotate(GestureDetector gesture, View view, PointF point, PointF delta) {
                        dragging = true;
                        endPoint.x += delta.x;
                        point.offset(delta.x, delta.y);
                        if (pendingFlip == null) {
                            curlView.moveDrag(point);
                        }
                    }

                    @Override
                    public void onRotateEnd(View view, PointF pointF) {

                    }

                    @Override
                    public void onRotateCancel(View view, PointF pointF) {

                    }
                });
                return;
            }
            // A gesture with more than one pointer never starts a curl drag.
            if (event.getPointerCount() > 1) {
                setDetecting(false);
                return;
            }
            // While the curl is still dragging or a flip is busy, this gesture is ignored until it
            // ends.
            if (curlView.isDragging() || busy) {
                setDetecting(false);
                setFinished(true);
                return;
            }
            dragDetector.detect(view, event, longPressed, new RotationDetector.RotationListener() {
                @Override
                public void onRotateBegin(View view, PointF pointF) {

                }

                @Override
                public void onRotate(GestureDetector gesture, View view, PointF point, PointF delta) {
                	// offset keeps the net horizontal movement before capture, for the release
                	// fallback.
                	offset += delta.x;
                	// With isRightToLeft a leftward drag turns backward and a rightward one forward;
                	// without it, the other way round.
                	if ((reader.isRightToLeft() && delta.x < 0) || (!reader.isRightToLeft() && delta.x > 0)) {
                        // A backward drag is only taken when the page mark is not bookmarked. On a
                        // bookmarked page, or on a cover page, the event passes with no flip and
                        // detection stays on.
                        if (!reader.isPageBookmarked(reader.getPageMark())) {
                            if (reader.isCoverPage()) {
                                return;
                            }
                            // A guard refusal stops detection for the rest of this gesture.
                            if (!canFlipPrevious()) {
	                            setDetecting(false);
	                            setFinished(true);
	                            return;
	                        }
                            dragging = true;
                            // The point is kept so pendingFlip starts the curl drag where capture
                            // happened, even when it runs later from onFlipStarted.
                            startPoint = point;
                            setCapturing(true);
                            pendingFlip = new Runnable() {
                                @Override
                                 public void run() {
                                     curlView.startDrag(startPoint, CurlDirection.PAGE_UP);
                                     pendingFlip = null;
                                }
                            };
                            beginFlip(-1);
                            return;
                        }
                    } else if ((reader.isRightToLeft() && delta.x > 0) || (!reader.isRightToLeft() && delta.x < 0)) {
	                    // With isMenuVisible true a forward drag only reports onNoNextPage and is
	                    // not captured.
	                    if (reader.isMenuVisible()) {
	                        notifyNoNextPage();
	                    } else {
                            if (!canFlipNext()) {
	                            setDetecting(false);
	                            setFinished(true);
	                            return;
	                        }
                            dragging = true;
                            startPoint = point;
                            setCapturing(true);
	                        pendingFlip = new Runnable() {
	                             @Override
	                             public void run() {
	                                 curlView.startDrag(startPoint, CurlDirection.PAGE_DOWN);
	                                 pendingFlip = null;
	                            }
	                        };
	                        beginFlip(1);
	                    }
	                    return;
                	}
                }

                @Override
                public void onRotateEnd(View view, PointF pointF) {

                }

                @Override
                public void onRotateCancel(View view, PointF pointF) {

                }
            });
            // Re-entering lets the event that captured the drag also go through the captured
            // branch.
            if (dragging) {
                onTouch(view, event, longPressed, listener);
            }
        }

        @Override
        public void onTouchAlternate(final View view, MotionEvent event, boolean longPressed, GestureListener listener) {
            // Alternate touches get the same handling as primary ones.
            onTouch(view, event, longPressed, listener);
        }

        @Override
        public void onReset(View view, boolean done) {
            dragDetector.reset(view, done);
            dragDetector.setStartThreshold(ViewUtils.getTouchSlop(view.getContext()));
            dragDetector.setMinDistance(0f);
            dragDetector.setMinAngle(-50f);
            dragDetector.setMaxAngle(50f);
            dragDetector.setMinSteps(2);

            flingDetector.reset(view, done);
            flingDetector.setFlingThreshold(dpToPx(view, 20));

            endPoint = new PointF(0f, 0f);
            startPoint = new PointF(0f, 0f);
            offset = 0;
        }
    }

    /**
     * Bitmaps drawn from the flow page views, handed to the curl view while it animates.
     */
    final class PageCache {
        /**
         * Recycle actions held back because their entry was still in use.
         */
        private final Queue<PendingTask> pendingTasks;
        /**
         * Prefetched bitmaps keyed by page content; access is guarded by synchronizing on the map
         * itself.
         */
        private final Map<ImageDrawable, CacheEntry> pageEntries;
        /**
         * Entries that prefetchPages took out of pageEntries, kept with their bitmaps for reuse
         * until recycleAll recycles them.
         */
        private final Queue<CacheEntry> recycledEntries;
        private final Object cacheLock;
        /**
         * Bitmap of the page shown when the flip starts, and the fallback for any content without
         * a prefetched entry; guarded by cacheLock.
         */
        private CacheEntry currentEntry;

        PageCache() {
            pendingTasks = new LinkedList<PendingTask>();
            pageEntries = new HashMap<ImageDrawable, CacheEntry>();
            recycledEntries = new LinkedList<CacheEntry>();
            cacheLock = new Object();
            currentEntry = null;
        }

        /**
         * Called when a flip resets, so the curl view's bitmaps can be recycled again;
         * currentEntry must not be null.
         */
        public void releaseFlags() {
            synchronized (cacheLock) {
                currentEntry.inUse = false;
            }
            synchronized (pageEntries) {
                Set<Map.Entry<ImageDrawable, CacheEntry>> entries = pageEntries.entrySet();
                for (Map.Entry<ImageDrawable, CacheEntry> entry : entries) {
                    entry.getValue().inUse = false;
                }
            }
        }

        public void releaseAll() {
            recycleCurrent();
            recycleAll();
        }

        /**
         * Draws content into entry from a ready flow page view that shows it. Returns false when
         * no such view exists, leaving entry unchanged. A bitmap already in the entry is drawn
         * over in place, and a new one is only allocated when the entry has none.
         */
        private boolean renderPage(ImageDrawable content, CacheEntry entry) {
        	View[] pageUiViews = getFlowPagesView().getPageViews();

            for (int i = 0; i < pageUiViews.length; i++) {
            	// Every non-null page view must be a PageView.
            	PageView pageView = (PageView) pageUiViews[i];
            	if (pageView == null) {
                    continue;
                }
            	ImageDrawable drawable = pageView.getPageDrawable();
                if (!drawable.isReady()) {
                    continue;
                }
                // In two-page mode each view draws a whole spread, so a page is half the view
                // wide. For a 1600 px view the bitmap is 800 px, and translating by -800 puts the
                // right half, x 800 to 1599, at the origin. Without isRightToLeft the first page is
                // the left half; with it the halves swap.
                if (reader.isPageTurning()) {
            		// In two-page mode every ready drawable must be a PageSpread.
            		PageSpread spread = (PageSpread) drawable;
            		int bitmapWidth = pageView.getWidth() / 2;
            		if (spread.getFirstPage() == content) {
            			if (entry.bitmap == null) {
            				entry.bitmap = BitmapUtils.createBitmap(bitmapWidth, pageView.getHeight(),
	                            Bitmap.Config.RGB_565);
            			}
            			if (reader.isRightToLeft()) { 
            				Canvas canvas = new Canvas(entry.bitmap);
	                        canvas.save();
	                        canvas.translate(-bitmapWidth, 0f);
	                        pageView.draw(canvas);
	                        canvas.restore();
            			} else {
            				pageView.draw(new Canvas(entry.bitmap));
            			}
            			return true;
            		} else if (spread.getSecondPage() == content) {
		                if (entry.bitmap == null) {
		                    entry.bitmap = BitmapUtils.createBitmap(bitmapWidth, pageView.getHeight(),
		                            Bitmap.Config.RGB_565);
		                }
		                if (reader.isRightToLeft()) {
		                	pageView.draw(new Canvas(entry.bitmap));
		                } else {
		                	Canvas canvas = new Canvas(entry.bitmap);
	            			canvas.save();
	            			canvas.translate(-bitmapWidth, 0f);
	            			pageView.draw(canvas);
	            			canvas.restore();
		            	}
                        return true;
                    }
            	} else {
            		// In single-page mode the whole view is drawn at its full size.
            		if (drawable == content) {
            			if (entry.bitmap == null) {
        		            entry.bitmap = BitmapUtils.createBitmap(pageView.getWidth(), pageView.getHeight(),
    				                        Bitmap.Config.RGB_565);
            			}
	                	Canvas canvas = new Canvas(entry.bitmap);
	                	pageView.draw(canvas);
	                    return true;
                	}
            	}
            }
            return false;
        }

        /**
         * currentEntry must be set before this is called.
         */
        public CacheEntry acquireCurrent() {
            CacheEntry entry = currentEntry;
            entry.inUse = true;
            return entry;
        }

        /**
         * Matches by identity, scanning every entry instead of using the map's own lookup. The
         * entry found, or the current entry on a miss, is marked in use.
         */
        public Bitmap getBitmap(ImageDrawable content) {
            synchronized (pageEntries) {
                Set<Map.Entry<ImageDrawable, CacheEntry>> entries = pageEntries.entrySet();
                for (Map.Entry<ImageDrawable, CacheEntry> entry : entries) {
                    ImageDrawable key = entry.getKey();
                    CacheEntry value = entry.getValue();
                    if (key == content) {
                        value.inUse = true;
                        return value.bitmap;
                    }
                }
            }
            synchronized (cacheLock) {
               currentEntry.inUse = true;
               return currentEntry.bitmap;
            }
        }

        /**
         * Runs on the main thread and lists the contents to cache. In two-page mode both halves of
         * the current spread are always listed; both halves of the target follow unless there is
         * no target, the current anchor is bookmarked and the direction is -1, or the page shown
         * is the last one and the direction is 1. In single-page mode those same exits return an
         * empty list. The target content must be a PageSpread whenever the current one is.
         */
        private List<ImageDrawable> collectPages(final int direction) {
            return UiThreads.callOnMainUninterruptibly(new Callable<List<ImageDrawable>>() {
                @Override
                public List<ImageDrawable> call() throws Exception {
                    List<ImageDrawable> result = new LinkedList<ImageDrawable>();
                    PageView current = reader.getCurrentPageView();
                    PageView target = reader.getPageView(direction);

                    if (current.getContent() instanceof PageSpread) {
                        PageSpread spread = (PageSpread) current.getContent();
                        result.add(spread.getFirstPage());
                        result.add(spread.getSecondPage());
                        if (target == null) {
                            return result;
                        }
                        boolean bookmark = reader.isPageBookmarked(current.getAnchor());
                        if (bookmark && direction == -1) {
                            return result;
                        }
                        boolean empty = !reader.hasPageAt(1, 0);
                        if (empty && direction == 1) {
                            return result;
                        }
                        spread = (PageSpread) target.getContent();
                        result.add(spread.getFirstPage());
                        result.add(spread.getSecondPage());
                    } else {
                        if (target == null) {
                            return result;
                        }
                        boolean bookmark = reader.isPageBookmarked(current.getAnchor());
                        if (bookmark && direction == -1) {
                            return result;
                        }
                        boolean empty = !reader.hasPageAt(1, 0);
                        if (empty && direction == 1) {
                            return result;
                        }
                        result.add(current.getContent());
                        result.add(target.getContent());
                    }
                    return result;
                }
            });
        }

        /**
         * currentEntry keeps pointing at the same entry afterwards, now with a null bitmap.
         */
        private void recycleCurrent() {
            synchronized (cacheLock) {
               recycleEntry(currentEntry);
            }
        }

        /**
         * Null entries and entries without a live bitmap are skipped, so calling this again on the
         * same entry does nothing.
         */
        private void recycleEntry(final CacheEntry entry) {
            if (entry == null) {
                return;
            }
            if (entry.bitmap == null || entry.bitmap.isRecycled()) {
                return;
            }
            // A bitmap still handed to the curl view is recycled on a later pass.
            if (entry.inUse) {
                // The queued task calls this method again, so the entry is requeued on each pass
                // until releaseFlags clears inUse.
                enqueueTask(new PendingTask() {
                    @Override
                    public void run() {
                        recycleEntry(entry);
                    }
                });
                return;
            }
            entry.bitmap.recycle();
            entry.bitmap = null;
        }

        /**
         * Recycles every prefetched and pooled entry, empties both collections, then runs the
         * postponed recycles; currentEntry is left alone.
         */
        public void recycleAll() {
            synchronized (pageEntries) {
                Set<Map.Entry<ImageDrawable, CacheEntry>> entries = pageEntries.entrySet();
                for (Map.Entry<ImageDrawable, CacheEntry> entry : entries) {
                    recycleEntry(entry.getValue());
                }
                pageEntries.clear();
                for (CacheEntry previous : recycledEntries) {
                    recycleEntry(previous);
                }
                recycledEntries.clear();
            }
            runPendingTasks();
        }

        private void runPendingTasks() {
            // The count is read once before the loop, so tasks added during the pass are not
            // counted in it.
            for (int count = pendingTasks.size(), i = 0; i < count; i++) {
                pendingTasks.poll().run();
            }
        }

        /**
         * Each new postponed task first gives the already queued ones another try.
         */
        private void enqueueTask(PendingTask task) {
            runPendingTasks();
            pendingTasks.offer(task);
        }

        /**
         * Replaces the current entry with a fresh one that is not in use; the old bitmap is
         * recycled now, or queued while it is still in use.
         */
        public void setCurrentBitmap(Bitmap bitmap) {
            synchronized (cacheLock) {
                recycleEntry(currentEntry);
                CacheEntry entry = new CacheEntry();
                entry.bitmap = bitmap;
                currentEntry = entry;
            }
        }

        /**
         * Collects the pages on the main thread, then, under the pageEntries lock, moves every
         * entry not in use to the pool and draws each listed page, reusing the pool's head entry
         * when there is one. Entries still in use stay in the map under their old keys.
         */
        public void prefetchPages(int direction) {
            List<ImageDrawable> pages = collectPages(direction);
            synchronized (pageEntries) {
                Iterator<Map.Entry<ImageDrawable, CacheEntry>> iterator = pageEntries.entrySet().iterator();
                while (iterator.hasNext()) {
                    CacheEntry value = iterator.next().getValue();
                    if (value.inUse) {
                        continue;
                    }
                    recycledEntries.offer(value);
                    iterator.remove();
                }
                for (ImageDrawable key : pages) {
                    // Example: with pooled entries A and B and pages p1, p2, p3, p1 is drawn into
                    // A and A leaves the pool, p2 into B, and p3 gets a new entry. If a page
                    // cannot be drawn, the head stays pooled for the next page.
                    CacheEntry entry = recycledEntries.size() > 0 ? recycledEntries.peek() : new CacheEntry();
                    if (!renderPage(key, entry)) {
                        continue;
                    }
                    pageEntries.put(key, entry);
                    // A new entry is never in the pool, and a pooled one is the head, so remove()
                    // drops exactly that entry.
                    boolean pooled = recycledEntries.contains(entry);
                    if (!pooled) {
                        continue;
                    }
                    recycledEntries.remove();
                }
            }
        }

        /**
         * inUse is set when the bitmap is given to the curl view and cleared only by releaseFlags;
         * recycling waits while it is set.
         */
        final class CacheEntry {
            Bitmap bitmap;
            boolean inUse;

            CacheEntry() {
                bitmap = null;
                inUse = false;
            }
        }
    }

    /**
     * Runnable type for the recycle actions that PageCache holds back.
     */
    abstract class PendingTask implements Runnable {
    }
}
