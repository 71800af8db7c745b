/*
 * Keeps a stack of pages, each wrapped in a PageHolder, whose views are layered in one FrameLayout
 * above an optional placeholder view. pushPage adds a holder to the list and container at once and
 * animates it in. The new page is activated, and the previous top deactivated, only after that
 * animation ends. removePages drops every holder above a target, animates them out, then activates
 * the target and destroys the removed holders. PageSwipeHandler, fed through the container's touch
 * interception, lets a rightward drag move the top page and then either snaps it back or slides it
 * off and calls doBack. The skipAnimation flag links these paths, so a page already swiped off is
 * removed without a second animation.
 */
package com.evlerio.reader.common.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.util2.UiThreads;
import app.core.view.GestureDetector;
import app.core.view.RotationDetector;
import app.core.view.ScaleDetector;
import app.core.view.TouchDispatcher;
import app.core.view.ViewUtils;
import app.util3.ui.ManagedStub;

import java.util.ArrayList;

public class PagesController extends ManagedStub {
	public enum AnimationType {
		IN, OUT, UP, DOWN
	}

	/**
	 * Lets the stack own one page: the holder shows the page's content view as its own and
	 * registers the page as its sub-controller.
	 */
	public class PageHolder extends ActivityCallbacks {
		public final ActivityCallbacks page;

		public PageHolder(FeatureHost owner, ActivityCallbacks page) {
			super(owner);
			this.page = page;

			setContentView(page.getContentView());
			addSubController(page);
		}

		public final ActivityCallbacks getPage() {
			return page;
		}

		public final View getPageContentView() {
			return page.getContentView();
		}

		/**
		 * Passes activation on to the wrapped page only when start is true.
		 */
		@Override
		public void onActive(boolean start) {
			if (start) {
				activate(page);
			}
		}
	}

	public class PageSwipeHandler extends GestureDetector {
		public final RotationDetector dragDetector = new RotationDetector();
		public final ScaleDetector flingDetector = new ScaleDetector();
		/**
		 * Horizontal offset the top page is drawn at, clamped at 0 so the page cannot go left of
		 * its resting place.
		 */
		public PointF dragOffset = new PointF(0.0f, 0.0f);
		/**
		 * Sum of x movement reported before dragging began. It is used as the offset if the finger
		 * lifts before any drag movement was recorded.
		 */
		public float dragDistance = 0;
		public boolean dragging = false;
		/**
		 * True while a snap animation runs; onTouch ignores new gestures until the end listener
		 * clears it.
		 */
		public boolean animating = false;

		/**
		 * On each frame whose translation changed, reports translation divided by view width to
		 * onPageSlide; for example, 250 px on a 1000 px page gives 0.25. Fill-after keeps the page
		 * at the end offset, which lets a zero-duration call pin the page under the finger.
		 */
		public final void startSwipeAnimation(final PageHolder holder, int fromXDelta, int toXDelta, long duration, Animation.AnimationListener listener) {
			TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0.0f, 0.0f) {
				// Starts at -1, so the first frame is reported unless its translation is exactly
				// -1.
				public float lastTranslation = -1;

				@Override
				public boolean getTransformation(long currentTime, Transformation outTransformation) {
					boolean ret = super.getTransformation(currentTime, outTransformation);
					float[] m = new float[9];
					outTransformation.getMatrix().getValues(m);
					if (Float.compare(lastTranslation, m[Matrix.MTRANS_X]) != 0) {
						onPageSlide(holder, m[Matrix.MTRANS_X] / holder.getContentView().getWidth());
						lastTranslation = m[Matrix.MTRANS_X];
					}
					return ret;
				}
			};

			animation.setDuration(duration);
			animation.setFillAfter(true);
			animation.setFillEnabled(true);
			animation.setAnimationListener(listener);
			holder.getContentView().startAnimation(animation);
		}

		/**
		 * A positive x velocity slides the page to its full width and then pops it; any other
		 * velocity returns it to 0. Duration scales the remaining distance against 300 ms per full
		 * width: width 1000, start 400, end 1000 gives 180 ms.
		 */
		public final void snapToEdge(PointF currentOffset, final PointF velocity) {
			final PageHolder holder = getTopHolder();
			if (holder == null) {
				return;
			}

			int width = holder.getContentView().getWidth();
			int start = Math.round(currentOffset.x);
			int end = 0;

			final boolean popOnEnd = velocity.x > 0.0f;

			if (velocity.x > 0.0f) {
				end = width;
			} else {
				end = 0;
			}

			long duration = (long) (Math.abs((float) end - start) / width * 300.0f);

			animating = true;
			startSwipeAnimation(holder, start, end, duration, new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					animating = false;
					if (popOnEnd) {
						// With the flag set, doBack detaches regardless of the view's animation
						// state, and removePages drops the page without an out animation, because
						// it is already off screen.
						skipAnimation = true;
						doBack();
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
		}

		/**
		 * A non-null top page already implies at least one page, so this is true exactly when the
		 * stack is not empty.
		 */
		public final boolean hasPageToSwipe() {
			final ActivityCallbacks top = getTopPage();
			if (top == null) {
				return false;
			}

			if (getPageCount() > 0) {
				return true;
			}

			return false;
		}

		@Override
		public void onTouch(final View view, MotionEvent event, boolean intercept, GestureListener listener) {
			int pageCount = getPageCount();
			// Swiping is off while only root pages remain, so no root page can be swiped away.
			if (pageCount <= rootPageCount) {
				setDetecting(false);
				return;
			}

			if (dragging) {
				flingDetector.detect(view, event, intercept, new ScaleDetector.ScaleListener() {
					@Override
					public void onTouchDown(View view, PointF center) {
					}

					@Override
					public void onTouchCancel(View view, PointF center) {
					}

					@Override
					public void onTouchUp(View view, PointF center) {
					}

					@Override
					public void onScale(GestureDetector detector, View view, PointF center, PointF velocity) {
						snapToEdge(dragOffset, velocity);
						dragging = false;
						setFinished(true);
					}
				});

				if (isFinished()) {
					return;
				}

				// On lift the outcome depends on distance: beyond 20 dp the page goes off with the
				// minimum fling velocity, otherwise it goes back with its negative.
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					int velocityThreshold = dpToPx(view, 20);
					if (Float.compare(dragOffset.x, 0.0f) == 0) {
						dragOffset.x = dragDistance;
					}

					if (dragOffset.x > velocityThreshold) {
						snapToEdge(dragOffset, new PointF(getMinFlingVelocity(view), 0));
					} else {
						snapToEdge(dragOffset, new PointF(getMinFlingVelocity(view) * -1, 0));
					}
					dragging = false;
				} else {
					dragDetector.detect(view, event, intercept, new RotationDetector.RotationListener() {
						@Override
						public void onTouchDown(View view, PointF center) {
						}

						@Override
						public void onTouchCancel(View view, PointF center) {
						}

						@Override
						public void onTouchUp(View view, PointF center) {
						}

						@Override
						public void onRotate(GestureDetector detector, View view, PointF center, PointF rotation) {
							// Offsets accumulate the reported x movement, clamped at 0. A
							// zero-duration animation with equal start and end redraws the page at
							// that offset.
							dragOffset.x = Math.max(0, dragOffset.x + rotation.x);
							PageHolder holder = getTopHolder();
							if (holder != null) {
								startSwipeAnimation(holder, Math.round(dragOffset.x), Math.round(dragOffset.x), 0, null);
							}
						}
					});
				}
				return;
			}

			// Before a drag starts, the gesture needs one pointer, no running snap, a page, and
			// canSwipeBack's consent; any failure calls setDetecting(false).
			if (event.getPointerCount() > 1) {
				setDetecting(false);
				return;
			}

			if (animating) {
				setDetecting(false);
				return;
			}

			if (!hasPageToSwipe()) {
				setDetecting(false);
				return;
			}

			if (!canSwipeBack(getTopHolder())) {
				setDetecting(false);
				return;
			}

			dragDetector.detect(view, event, intercept, new RotationDetector.RotationListener() {
				@Override
				public void onTouchDown(View view, PointF center) {
				}

				@Override
				public void onTouchCancel(View view, PointF center) {
				}

				@Override
				public void onTouchUp(View view, PointF center) {
				}

				@Override
				public void onRotate(GestureDetector detector, View view, PointF center, PointF distance) {
					// Only rightward movement starts a drag and sets intercepting, which makes the
					// container take the touch stream from its children.
					dragDistance += distance.x;
					if (distance.x > 0.0f) {
						dragging = true;
						setIntercepting(true);
					}
				}
			});

			if (dragging) {
				// Re-enters onTouch so the same event is handled by the dragging branch.
				onTouch(view, event, intercept, listener);
			}
		}

		@Override
		public void onTouchContinued(View view, MotionEvent event, boolean intercept, GestureListener listener) {
			onTouch(view, event, intercept, listener);
		}

		@Override
		public void onReset(View view, boolean firstReset) {
			dragDetector.reset(view, firstReset);
			// The start threshold is touch slop times twice the density, rounded: density 2.75
			// gives round(5.5) = 6 slops.
			dragDetector.setStartThreshold(ViewUtils.getTouchSlop(PagesController.this.getContext())
					* Math.round(PagesController.this.getResources().getDisplayMetrics().density * 2));
			dragDetector.setMinDistance(2.0f);
			dragDetector.setMinAngle(135.0f);
			dragDetector.setMaxAngle(225.0f);
			flingDetector.reset(view, firstReset);
			flingDetector.setFlingThreshold(dpToPx(view, 30));

			dragOffset = new PointF(0.0f, 0.0f);
			dragDistance = 0;
			dragging = false;
		}
	}

	public final FrameLayout container;
	public final TouchDispatcher pageTouchHandler;
	public final ArrayList<PageHolder> pages = new ArrayList<PageHolder>();
	private View placeholderView = null;
	/**
	 * Visibility given to the view beneath a newly pushed page.
	 */
	public int hiddenVisibility = View.GONE;
	/**
	 * At or below this page count, doBack, swiping and onRequestDetach pop nothing; popToRoot does
	 * not check it.
	 */
	public int rootPageCount = 0;
	/**
	 * Set by a completed swipe. While it is set, onBack consumes back presses, and the next
	 * removePages skips animations, clearing the flag after its first removed page.
	 */
	public boolean skipAnimation = false;

	public PagesController(FeatureHost owner) {
		super(owner);

		final PageSwipeHandler handler = new PageSwipeHandler();
		pageTouchHandler = new TouchDispatcher();
		pageTouchHandler.addDetector(handler);

		// Touches go through the dispatcher, and the container steals them from its children only
		// once the swipe handler intercepts.
		container = new FrameLayout(getContext()) {
			@Override
			public boolean onInterceptTouchEvent(MotionEvent event) {
				pageTouchHandler.interceptTouch(this, event);
				return handler.isIntercepting();
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return pageTouchHandler.onTouch(this, event);
			}
		};

		setContentView(container);
	}

	/**
	 * A null animation becomes a zero-duration translate, so the callback still arrives through
	 * the end listener, posted to the main thread.
	 */
	public final void startViewAnimation(View view, Animation animation, int duration, final Runnable callback) {
		if (animation == null) {
			animation = new TranslateAnimation(0, 0, 0, 0);
			animation.setDuration(0);
		} else {
			animation.setDuration(duration);
		}
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				UiThreads.postToMain(callback);
			}
		});
		view.startAnimation(animation);
	}

	/**
	 * With no pages the callback runs at once. Otherwise everything above the holder below the top
	 * is removed; with one page that holder is null, so the stack empties.
	 */
	public boolean popPage(Runnable callback) {
		if (getTopPage() == null) {
			if (callback != null) {
				callback.run();
			}
			return false;
		}

		int duration = ViewUtils.getScaledDuration(1);
		removePage(getPreviousHolder(getTopHolder()), duration, callback);
		return true;
	}

	public final void removePage(PageHolder page, int duration, Runnable callback) {
		removePages(page, true, duration, callback);
	}

	/**
	 * Walks from the top down to page, so removed.get(0) is the top. A null page, or one not in
	 * the list, collects every holder. If nothing lies above page, the method returns without
	 * running the callback.
	 */
	public final void removePages(final PageHolder page, final boolean pushBack, int duration, final Runnable callback) {
		final ArrayList<PageHolder> removed = new ArrayList<PageHolder>(pages.size());
		for (int index = pages.size() - 1; index >= 0; --index) {
			PageHolder p = pages.get(index);
			if (p == page) {
				break;
			}
			removed.add(p);
		}

		if (removed.size() < 1) {
			return;
		}

		final PageHolder last = removed.get(0);
		final View lastView = last.getContentView();
		View pageView = (page == null ? placeholderView : page.getContentView());
		if (pageView != null) {
			// The page being returned to is made visible to accessibility again before any removal animation starts.
			ViewCompat.setImportantForAccessibility(pageView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
		}

		final Runnable finishRemoval = new Runnable() {
			@Override
			public void run() {
				if (page != null) {
					activate(page);
				}

				for (int index = 0; index < removed.size(); ++index) {
					PageHolder p = removed.get(index);
					destroyPage(p);
				}
				onPagePopped(pages.size());

				if (callback != null) {
					callback.run();
				}
			}
		};

		// A pushBack of false, as from popToRoot, forces the no-animation path.
		skipAnimation |= !pushBack;
		boolean hasTransitionAnimation = false;
		for (int index = 0; index < removed.size(); ++index) {
			PageHolder removedPage = removed.get(index);
			Animation animation = createPageAnimation(AnimationType.OUT, removedPage);
			// Whether any removed page really animates decides if the revealed view animates UP or
			// is simply shown.
			hasTransitionAnimation = hasTransitionAnimation || (animation != null && !skipAnimation);
			if (!skipAnimation) {
				// Only the top page's animation carries finishRemoval, so activation and destruction
				// happen once, after that animation ends.
				startViewAnimation(removedPage.getContentView(), animation, duration,
						index == 0 ? finishRemoval : null);
			} else {
				// skipAnimation is used up by the first removed page: finishRemoval runs at once and
				// the flag is cleared.
				finishRemoval.run();
				skipAnimation = false;
			}
		}

		if (pageView != null) {
			pageView.setVisibility(View.VISIBLE);
			if (hasTransitionAnimation) {
				Animation animation = (pageView == placeholderView ?
						createBackgroundAnimation(AnimationType.UP, page) : createPageAnimation(AnimationType.UP, page));
				startViewAnimation(pageView, animation, duration, null);
			} else {
				startViewAnimation(pageView, null, 0, null);
			}
		}
	}

	/**
	 * Returns false without running the callback when page is already on top or is not found.
	 */
	public boolean popToPage(final ActivityCallbacks page, Runnable callback) {
		if (getTopPage() == page) {
			return false;
		}

		PageHolder holder = findPageHolder(page);
		if (holder == null) {
			return false;
		}

		int duration = ViewUtils.getScaledDuration(1);
		removePage(holder, duration, callback);
		return true;
	}

	/**
	 * Clears every page, root pages included, with no animation or callback.
	 */
	public boolean popToRoot() {
		if (getTopPage() == null) {
			return false;
		}

		removePages(null, false, 0, null);
		return true;
	}

	/**
	 * Returns true even when a running animation on the top view prevents the detach request, so
	 * the back press is still consumed.
	 */
	public final boolean doBack() {
		if (getPageCount() <= rootPageCount) {
			return false;
		}

		final PageHolder last = getTopHolder();
		if (last == null) {
			return false;
		}

		View contentView = last.getContentView();
		if (skipAnimation || contentView.getAnimation() == null ||
				contentView.getAnimation().hasEnded()) {
			last.requestDetach();
		}

		return true;
	}

	public Animation createBackgroundAnimation(AnimationType type, PageHolder page) {
		return null;
	}

	public Animation createPageAnimation(AnimationType type, PageHolder page) {
		return null;
	}

	/**
	 * Returning false stops every swipe before a drag starts.
	 */
	public boolean canSwipeBack(PageHolder page) {
		return false;
	}

	public void onPageSlide(PageHolder page, float fraction) {
	}

	public void onPagePushed(int pageCount) {
	}

	public void onPagePopped(int pageCount) {
	}

	public final View getPlaceholderView() {
		return placeholderView;
	}

	public final ActivityCallbacks getNextPage(ActivityCallbacks page) {
		int index = indexOfPage(page);
		if (index < 0 || index >= getPageCount() - 1) {
			return null;
		}
		return pages.get(index + 1).getPage();
	}

	public final ActivityCallbacks getPageAt(int index) {
		if (index < 0 || index >= getPageCount()) {
			return null;
		}
		return pages.get(index).getPage();
	}

	public final int getPageCount() {
		return pages.size();
	}

	/**
	 * A top from the base class wins; the top page is the fallback.
	 */
	@Override
	public ActivityCallbacks getTop() {
		ActivityCallbacks top = super.getTop();
		return (top == null ? getTopPage() : top);
	}

	public final ActivityCallbacks getTopPage() {
		if (getPageCount() < 1) {
			return null;
		}
		return getPageAt(getPageCount() - 1);
	}

	public final PageHolder getPageHolderAt(int index) {
		if (index < 0 || index >= pages.size()) {
			return null;
		}
		return pages.get(index);
	}

	public final PageHolder findPageHolder(ActivityCallbacks page) {
		for (PageHolder p : pages) {
			if (p.containsDirectly(page)) {
				return p;
			}
		}
		return null;
	}

	public final int indexOfHolder(PageHolder holder) {
		return pages.indexOf(holder);
	}

	public final int indexOfPage(ActivityCallbacks page) {
		for (int index = 0; index < pages.size(); ++index) {
			if (pages.get(index).containsDirectly(page)) {
				return index;
			}
		}
		return -1;
	}

	public final ActivityCallbacks getPreviousPage(ActivityCallbacks page) {
		int index = indexOfPage(page);
		if (index < 1) {
			return null;
		}
		return pages.get(index - 1).getPage();
	}

	public final PageHolder getPreviousHolder(PageHolder holder) {
		int index = indexOfHolder(holder);
		if (index < 1) {
			return null;
		}
		return pages.get(index - 1);
	}

	public final PageHolder getTopHolder() {
		if (pages.size() < 1) {
			return null;
		}
		return pages.get(pages.size() - 1);
	}

	@Override
	public boolean onBack() {
		if (super.onBack()) {
			return true;
		} else if (skipAnimation) {
			return true;
		} else if (doBack()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * For a holder above the root count, removing down to its predecessor also drops every holder
	 * above it. For the bottom holder the predecessor is null, so the stack empties.
	 */
	@Override
	public boolean onRequestDetach(ActivityCallbacks page) {
		if (page instanceof PageHolder) {
			if (getPageCount() <= rootPageCount) {
				return super.onRequestDetach(page);
			} else {
				PageHolder last = (PageHolder) page;
				removePage(getPreviousHolder(last), ViewUtils.getScaledDuration(1), null);
			}
			return true;
		}
		return super.onRequestDetach(page);
	}

	/**
	 * The holder joins the list and container at once, so getTopHolder returns it during the
	 * animation, while activation waits for finishPush.
	 */
	public final void pushPage(final PageHolder holder, Animation animation, int duration,
			final Runnable callback) {
		final PageHolder last = getTopHolder();
		View lastView = (last == null ? placeholderView : last.getContentView());

		if (lastView != null) {
			// The covered view and its descendants stay hidden from accessibility until
			// removePages reveals it again.
			ViewCompat.setImportantForAccessibility(lastView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
		}

		final View contentView = holder.getContentView();
		if (contentView.getLayoutParams() == null) {
			container.addView(contentView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		} else {
			container.addView(contentView);
		}

		if (getTopPopup() == null) {
			adjustTopLayerFocusState(false);
		} else {
			holder.getPage().changeLayerFocusState(false);
		}

		pages.add(holder);
		addSubController(holder);

		final Runnable finishPush = new Runnable() {
			@Override
			public void run() {
				activate(holder);
				if (last != null) {
					deactivate(last);
				}
				onPagePushed(pages.size());

				if (callback != null) {
					callback.run();
				}
			}
		};

		contentView.setVisibility(View.VISIBLE);
		startViewAnimation(contentView, animation, duration, finishPush);
		if (lastView != null) {
			// The covered view is hidden at once; it gets a DOWN animation only when the push
			// itself is animated.
			lastView.setVisibility(hiddenVisibility);
			if (animation != null) {
				Animation lastAnimation = (lastView == placeholderView ?
						createBackgroundAnimation(AnimationType.DOWN, last) :
						createPageAnimation(AnimationType.DOWN, last));
				startViewAnimation(lastView, lastAnimation, duration, null);
			} else {
				startViewAnimation(lastView, null, 0, null);
			}
		}
	}

	/**
	 * Deactivates before removing the view, unregistering and delisting, then refocuses the top
	 * layer unless a popup is open.
	 */
	public final void destroyPage(PageHolder page) {
		deactivate(page);
		container.removeView(page.getContentView());
		removeSubController(page);
		pages.remove(page);
		if (getTopPopup() == null) {
			adjustTopLayerFocusState(true);
		}
	}

	public final void setHiddenVisibility(int hiddenVisibility) {
		this.hiddenVisibility = hiddenVisibility;
	}

	/**
	 * Inserted at index 0, so the placeholder sits behind every page and is the covered or
	 * revealed view when the stack is empty.
	 */
	public final void setPlaceholderView(View view) {
		if (placeholderView != null) {
			container.removeView(placeholderView);
			placeholderView = null;
		}

		if (view != null) {
			placeholderView = view;
			container.addView(placeholderView, 0, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	public final void setRootPageCount(int count) {
		this.rootPageCount = count;
	}
}
