/*
 * Shows views in extra application windows layered over an activity, with an optional black dim
 * that fades in and out, enter and exit animations, and a layer of views placed beside anchor
 * views. Each Overlay builds a RootView holding its content view and an OverlayLayout. show()
 * finds or creates the WindowHost for its activity, which puts that root into one of two
 * OverlayGroup windows, a touchable one and a pass-through one for floating overlays, and
 * recomputes window flags from the activity and the overlays' optional states. Static lists track
 * overlays weakly and hosts most recent first, and one static tint applies to every host. hide()
 * defers the detach until animations end, through a runnable that RootView posts after drawing.
 */
package app.core.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.evlerio.core.ui.BoxView;

import app.context.weak.ActivityChecks;
import app.util2.DeviceFlags;
import app.util2.OptionalValue;
import app.util2.UiThreads;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class Overlay {
  /**
   * Weak references to every constructed overlay, so the list does not keep them alive; hideNow
   * prunes entries whose overlay has been collected.
   */
  public static final LinkedList<WeakReference<Overlay>> overlays = new LinkedList<WeakReference<Overlay>>();
  /**
   * One host per activity that has overlays showing, most recently shown first;
   * findHostForActivity returns the first match, and a host leaves the list once its last overlay
   * is detached.
   */
  public static final LinkedList<WindowHost> activeHosts = new LinkedList<WindowHost>();
  /**
   * Tint multiplied over every host window by DimView; white leaves the windows unchanged, so
   * nothing is drawn for it.
   */
  public static int overlayColor = Color.WHITE;
  /**
   * Unset until set; once set, refreshFlags uses it to decide whether the navigation bar stays
   * visible.
   */
  public final OptionalValue<Boolean> visibleState = new OptionalValue<Boolean>();
  /**
   * Once set, it decides the FLAG_FORCE_NOT_FULLSCREEN choice in refreshFlags, with true meaning
   * not fullscreen.
   */
  public final OptionalValue<Boolean> keepShownState = new OptionalValue<Boolean>();
  /**
   * Once set, it decides the light status bar choice in refreshFlags.
   */
  public final OptionalValue<Boolean> blockingState = new OptionalValue<Boolean>();
  public final Context context;

  public final Activity activity;

  /**
   * Floating overlays go into the pass-through window that takes no touches.
   */
  public final boolean floating;

  public final RootView rootView;

  public final OverlayLayout overlayLayout;

  public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  /**
   * Read only through anyFocusable: while any overlay in the normal window is focusable, that
   * window may take focus.
   */
  public boolean focusable;

  public View contentView = null;

  public int gravity = Gravity.CENTER;

  public float dimAmount = 0.0f;

  public AlphaAnimation fadeInAnimation = null;

  public Animation enterAnimation = null;

  public Animation exitAnimation = null;

  /**
   * Non-null only while a hide waits for animations to end; it takes effect once, run by the post
   * from dispatchDraw or directly by dismiss.
   */
  public Runnable pendingHide = null;

  /**
   * True from the end of show() until hide, dismiss or scheduleDismiss; while false, RootView
   * draws no steady dim.
   */
  public boolean shown = false;

  /**
   * When true, key events that nothing else handled are swallowed instead of going on to the
   * activity.
   */
  public boolean consumeKeys = true;

  /**
   * When true, unhandled touches are swallowed; when false, the touchable window passes them on to
   * the activity.
   */
  public boolean consumeTouches = false;

  /**
   * Armed by a BACK press seen by this overlay, so onBackPressed runs only on the release that
   * follows it.
   */
  public boolean backPressed = false;

  public Overlay(Context context) {
    this(context, false);
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public Overlay(Context context, boolean floating) {
    this.context = context;
    // The activity owning the context; its window manager, application and lifecycle are used by
    // show and hide.
    this.activity = ActivityChecks.findActivity(context);
    this.floating = floating;
    // Non-floating overlays take focus by default.
    this.focusable = !this.floating;
    this.rootView = new RootView(this.getContext());
    this.overlayLayout = new OverlayLayout(context);
    // Anchored children may draw outside the layout's bounds.
    this.overlayLayout.setClipChildren(false);
    this.rootView.addView(this.overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Registered by show and unregistered by hideNow. onActivityResumed forwards every resumed
    // activity of the app, not only this overlay's own, while onActivityDestroyed dismisses only
    // when the destroyed activity is this overlay's.
    this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
        Overlay.this.onActivityResumed(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        if (activity == Overlay.this.activity) {
          Overlay.this.dismiss();
        }
      }
    };
    // Every overlay is registered at construction, whether or not it is ever shown.
    Overlay.overlays.add(new WeakReference(this));
  }

  public static final void setOverlayRgb(float r, float g, float b) {
    // Components are fractions from 0 to 1, scaled to 0 to 255 and rounded; for example (1, 0.5,
    // 0) gives 255, 128, 0 at full alpha. Hosts are invalidated so their DimViews redraw with the
    // new tint.
    Overlay.overlayColor = Color.argb(255, Math.round(r * 255.0f), Math.round(g * 255.0f), Math.round(b * 255.0f));
    for (WindowHost host : Overlay.activeHosts) {
      host.invalidateHosts();
    }
  }

  /**
   * Recomputes window flags for every host, since the overlays' optional states feed into each
   * host's flags.
   */
  public static final void relayoutAll() {
    for (WindowHost host : Overlay.activeHosts) {
      host.refreshFlags();
    }
  }

  /**
   * Tests a point in root view coordinates against the content view's bounds, left and top
   * inclusive, right and bottom exclusive; with no content view every point counts as outside. The
   * rectangle is borrowed from a pool and handed back in the finally block on every path.
   */
  public boolean isTouchOutside(int x, int y) {
    if (this.contentView != null) {
      android.graphics.Rect tempRect = ViewUtils.RECT_POOL.acquire();
      tempRect.set(this.contentView.getLeft(), this.contentView.getTop(), this.contentView.getRight(), this.contentView.getBottom());
      try {
        if (tempRect.contains(x, y)) {
          return false;
        }
      } finally {
        ViewUtils.RECT_POOL.release(tempRect);
      }
      return true;
    }
    return true;
  }

  public final Activity getActivity() {
    return this.activity;
  }

  public final View getRoot() {
    return this.rootView;
  }

  public final View getContentView() {
    return this.contentView;
  }

  public final <T extends View> T findViewById(int id) {
    return this.rootView.findViewById(id);
  }

  public final int getLayoutChildCount() {
    return this.overlayLayout.getChildCount();
  }

  public final void removeFromLayout(AnchoredView child) {
    this.overlayLayout.removeView(child);
  }

  public final void setLayoutPadding(int left, int top, int right, int bottom) {
    this.overlayLayout.setPadding(left, top, right, bottom);
  }

  public final void setConsumeTouches(boolean value) {
    this.consumeTouches = value;
  }

  public final OptionalValue<Boolean> getVisibleState() {
    return this.visibleState;
  }

  /**
   * True while the dim fade runs or the content view has an animation that has not ended; with no
   * fade and no content view it is false.
   */
  public final boolean isAnimating() {
    if (this.fadeInAnimation == null) {
      if (this.contentView != null) {
        if (this.contentView.getAnimation() != null) {
          if (this.contentView.getAnimation().hasEnded()) {
          } else {
            return true;
          }
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
    return false;
  }

  /**
   * Hook for subclasses; returning true consumes the BACK release, false leaves the decision to
   * consumeKeys.
   */
  public boolean onBackPressed() {
    return false;
  }

  public final Context getContext() {
    return this.context;
  }

  public final void setContentLayoutRes(int id) {
    // Inflated against the root view so the layout's own parameters are kept, without attaching it
    // there.
    this.setContentView(LayoutInflater.from(this.context).inflate(id, this.rootView, false));
  }

  public final void setContentView(View view) {
    android.view.ViewGroup.LayoutParams lp;
    if (view.getLayoutParams() != null) {
      lp = view.getLayoutParams();
    } else {
      // Without parameters the content fills the root; the gravity is set again in attachContent
      // either way.
      lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, this.gravity);
    }
    this.attachContent(view, lp);
  }

  /**
   * Replaces the current content view; the same view again does nothing, and null only removes the
   * old one. Parameters of another kind are copied into FrameLayout.LayoutParams, which setGravity
   * relies on when it casts.
   */
  public final void attachContent(View view, android.view.ViewGroup.LayoutParams lp) {
    if (this.contentView == view) {
      return;
    }
    if (this.contentView != null) {
      this.rootView.removeView(this.contentView);
      this.contentView = null;
    }
    if (view != null) {
      this.contentView = view;
      FrameLayout.LayoutParams params;
      if (lp instanceof FrameLayout.LayoutParams) {
        params = (FrameLayout.LayoutParams)lp;
      } else {
        params = new FrameLayout.LayoutParams(lp);
      }
      params.gravity = this.gravity;
      // Inserted as the first child, ahead of the anchored-view layer added in the constructor, so
      // that layer draws over the content.
      this.rootView.addView(this.contentView, 0, params);
    }
  }

  public final void setDimAmount(float amount) {
    this.dimAmount = amount;
    // Redraws so the steady dim shows the new amount at once; it takes effect only while shown and
    // no fade is running.
    this.rootView.invalidate();
  }

  public final void setEnterAnimationRes(int id) {
    this.setEnterAnimation(android.view.animation.AnimationUtils.loadAnimation(this.getContext(), id));
  }

  public final void setEnterAnimation(Animation animation) {
    this.enterAnimation = animation;
  }

  public final void setExitAnimationRes(int id) {
    this.setExitAnimation(android.view.animation.AnimationUtils.loadAnimation(this.getContext(), id));
  }

  public final void setExitAnimation(Animation animation) {
    this.exitAnimation = animation;
  }

  public final void setGravity(int gravity) {
    // The early return skips a needless relayout; the cast below holds because attachContent
    // always gives the content FrameLayout.LayoutParams.
    if (this.gravity == gravity) {
      return;
    }
    this.gravity = gravity;
    if (this.contentView != null) {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
      params.gravity = this.gravity;
      this.contentView.requestLayout();
    }
  }

  public final void setVisibleState(Boolean value) {
    this.visibleState.setValue(value);
    // Host flags depend on this value only while the overlay is attached to a group, so a relayout
    // is needed only when shown.
    if (!this.shown) {
      return;
    }
    Overlay.relayoutAll();
  }

  public final void bindKeepShownState(OptionalValue<Boolean> value) {
    // As with setVisibleState, the new state changes window flags only once the overlay is shown,
    // so the relayout is skipped before that.
    this.keepShownState.copyFrom(value);
    if (!this.shown) {
      return;
    }
    Overlay.relayoutAll();
  }

  public void onShow() {
  }

  /**
   * Called for every activity of the application that resumes while the callbacks are registered.
   */
  public void onActivityResumed(Activity activity) {
  }

  /**
   * Called for a touch-down outside the content that no child took; returning true consumes it.
   */
  public boolean onTouchOutside() {
    return false;
  }

  public void onHide() {
  }

  public final boolean isShown() {
    return this.shown;
  }

  public final void addAnchoredView(AnchoredView child, View anchor) {
    this.addAnchoredViewWith(child, anchor, child.getLayoutParams());
  }

  /**
   * A child already present is removed first, so it moves to the end of the layer with the new
   * parameters. Without parameters the child wraps its content. The anchor is stored weakly after
   * addView; layoutChildren reads it later, in the next pre-draw pass.
   */
  public final void addAnchoredViewWith(AnchoredView child, View anchor, android.view.ViewGroup.LayoutParams lp) {
    OverlayLayout.LayoutParams params;
    if (lp == null) {
      params = this.overlayLayout.generateDefaultLayoutParams();
    } else {
      params = this.overlayLayout.generateLayoutParams(lp);
    }
    this.removeFromLayout(child);
    this.overlayLayout.addView(child, params);
    params.anchorView = new WeakReference<>(anchor);
  }

  public final void scheduleDismiss() {
    // Cleared first so the root stops drawing the steady dim and a later show is not skipped.
    // While an animation runs the detach waits in pendingHide, created at most once; otherwise it
    // happens now.
    this.shown = false;
    if (this.isAnimating()) {
      if (this.pendingHide == null) {
        // Posted from RootView.dispatchDraw once the animations have ended.
        this.pendingHide = new Runnable() {
          @Override
          public void run() {
            // The same runnable may be posted from several draws; only the first run, while it is
            // still the pending one, detaches.
            if (Overlay.this.pendingHide != this) {
              return;
            }
            Overlay.this.pendingHide = null;
            Overlay.this.hideNow();
          }
        };
      }
    } else {
      this.hideNow();
    }
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public void show() {
    if (this.shown) {
      return;
    }
    // Runs any pending hide at once, so an overlay still animating out is detached before it is
    // attached again.
    this.dismiss();
    // An existing host moves to the front of activeHosts, keeping the list ordered by most recent
    // show.
    WindowHost host = this.findHostForActivity();
    if (host == null) {
      host = new WindowHost(this.activity);
      Overlay.activeHosts.addFirst(host);
    } else {
      Overlay.activeHosts.remove(host);
      Overlay.activeHosts.addFirst(host);
    }
    host.attachOverlay(this);
    if (this.lifecycleCallbacks != null) {
      this.activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }
    // A fade from zero to the dim amount, started by RootView on its next draw and dropped there
    // once ended; with dimAmount 0.5 the dim reaches black at alpha 128.
    if (Float.compare(this.dimAmount, 0.0f) > 0) {
      this.fadeInAnimation = new AlphaAnimation(0.0f, this.dimAmount);
      this.fadeInAnimation.setDuration(ViewUtils.getScaledDuration(1));
      this.fadeInAnimation.initialize(0, 0, 0, 0);
    }
    if (this.contentView != null) {
      // Made visible again in case an earlier hide left it INVISIBLE.
      this.contentView.setVisibility(View.VISIBLE);
      if (this.enterAnimation != null) {
        this.contentView.startAnimation(this.enterAnimation);
      }
    }
    // Set last, so onShow runs with the overlay attached and marked shown.
    this.shown = true;
    this.onShow();
  }

  /**
   * Animates out: the dim fades from its amount to zero, and the content turns INVISIBLE while its
   * exit animation plays, since a ViewGroup still draws a child that has an animation set. The
   * detach waits for both through scheduleDismiss.
   */
  public void hide() {
    if (!this.shown) {
      return;
    }
    if (Float.compare(this.dimAmount, 0.0f) > 0) {
      this.fadeInAnimation = new AlphaAnimation(this.dimAmount, 0.0f);
      this.fadeInAnimation.setDuration(ViewUtils.getScaledDuration(1));
      this.fadeInAnimation.initialize(0, 0, 0, 0);
      // The reverse fade only advances when the root draws, so a redraw is requested to start it.
      this.rootView.invalidate();
    }
    if (this.contentView != null) {
      this.contentView.setVisibility(View.INVISIBLE);
      if (this.exitAnimation != null) {
        this.contentView.startAnimation(this.exitAnimation);
      }
    }
    this.scheduleDismiss();
  }

  /**
   * Detaches at once without exit animations. A pending hide is run directly, which also clears
   * it, instead of waiting for the next draw.
   */
  public void dismiss() {
    if (this.pendingHide != null) {
      this.pendingHide.run();
      return;
    }
    if (!this.shown) {
      return;
    }
    this.shown = false;
    this.hideNow();
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public final void hideNow() {
    // onHide and the pruning run only if this overlay's activity still has a host; the lifecycle
    // callbacks are unregistered either way.
    WindowHost host = this.findHostForActivity();
    if (host != null) {
      this.onHide();
      host.detachOverlay(this);
      // An empty host has already removed both its windows, so it leaves the list too.
      if (host.getOverlayCount() < 1) {
        Overlay.activeHosts.remove(host);
      }
      // Drops weak references whose overlays have been collected.
      ListIterator<WeakReference<Overlay>> it = Overlay.overlays.listIterator();
      while (it.hasNext()) {
        WeakReference<Overlay> current = it.next();
        if (current.get() == null) {
          it.remove();
        }
      }
    }
    if (this.lifecycleCallbacks != null) {
      this.activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }
  }

  public final WindowHost findHostForActivity() {
    Iterator<WindowHost> it = Overlay.activeHosts.iterator();
    while (it.hasNext()) {
      WindowHost host = it.next();
      if (host.activity == this.activity) {
        return host;
      }
    }
    return null;
  }

  /**
   * Window root for one OverlayGroup; after drawing its children it multiplies the whole area by
   * the static tint.
   */
  public static class DimView extends FrameLayout {
    public static Paint dimPaint = new Paint();

    public DimView(Context context) {
      super(context);
      // The paint is static and shared, so each new DimView sets the same multiply mode on it.
      Overlay.DimView.dimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
      this.setWillNotDraw(false);
      this.setDrawingCacheEnabled(false);
      this.setAnimationCacheEnabled(false);
    }

    @Override
    public void draw(Canvas canvas) {
      super.draw(canvas);
      // Multiplying by white changes nothing, so that case is skipped.
      if (Overlay.overlayColor != Color.WHITE) {
        Overlay.DimView.dimPaint.setColor(Overlay.overlayColor);
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), Overlay.DimView.dimPaint);
      }
    }
  }

  /**
   * Root of one overlay, added full size to a group window; it draws the dim behind its children
   * and routes keys and touches to the overlay's hooks.
   */
  public class RootView extends BoxView {
    public RootView(Context context) {
      super(context);
      this.setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
      float dimAmount;
      final boolean[] transformed = { false };
      // While a fade exists its current alpha is the dim, and once it has ended it is dropped so
      // the steady value is used from the next draw. With no fade the dim is dimAmount while shown
      // and zero after hide.
      if (Overlay.this.fadeInAnimation != null) {
        if (!Overlay.this.fadeInAnimation.hasStarted()) {
          Overlay.this.fadeInAnimation.start();
        }
        Transformation transformation = ViewUtils.TRANSFORMATION_POOL.acquire();
        Overlay.this.fadeInAnimation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), transformation);
        dimAmount = transformation.getAlpha();
        ViewUtils.TRANSFORMATION_POOL.release(transformation);
        if (!Overlay.this.fadeInAnimation.hasEnded()) {
          transformed[0] = true;
        } else {
          Overlay.this.fadeInAnimation = null;
          transformed[0] = false;
        }
      } else {
        Overlay.this.fadeInAnimation = null;
        if (Overlay.this.shown) {
          dimAmount = Overlay.this.dimAmount;
        } else {
          dimAmount = 0.0f;
        }
      }
      if (Float.compare(dimAmount, 0.0f) > 0) {
        // Drawn before the children so the dim sits behind the content; for example 0.5 becomes
        // alpha round(127.5) = 128 on black.
        canvas.drawColor(Color.argb(Math.round(dimAmount * 255), 0, 0, 0));
      }
      super.draw(canvas);
      // Keeps requesting frames until the fade has ended.
      if (transformed[0]) {
        this.invalidate();
      }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      // Once no animation remains, the pending hide is posted rather than run, so the detach does
      // not happen during drawing. Several draws may post it; its own check lets only one run take
      // effect.
      if (Overlay.this.pendingHide != null && !Overlay.this.isAnimating()) {
        UiThreads.postToMain(Overlay.this.pendingHide);
      }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
      // A BACK down arms backPressed and any other key disarms it, so onBackPressed needs a BACK
      // down and up with no other key between.
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          Overlay.this.backPressed = true;
        }
      } else {
        Overlay.this.backPressed = false;
      }
      // Children get the key first; if they consume it, the BACK state is reset.
      if (super.dispatchKeyEvent(event)) {
        Overlay.this.backPressed = false;
        return true;
      }
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
          if (Overlay.this.backPressed) {
            Overlay.this.backPressed = false;
            if (Overlay.this.onBackPressed()) {
              return true;
            }
          }
        }
      }
      // Anything left over is swallowed by default, so it never reaches the window below.
      if (Overlay.this.consumeKeys) {
        return true;
      }
      return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
      // Children get the touch first; an ACTION_DOWN they did not take that lands outside the
      // content goes to onTouchOutside.
      if (super.dispatchTouchEvent(event)) {
        return true;
      }
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        if (Overlay.this.isTouchOutside((int)(event.getX()), (int)(event.getY()))) {
          if (Overlay.this.onTouchOutside()) {
            return true;
          }
        }
      }
      // Returning false lets the touchable window forward the touch to the activity.
      if (Overlay.this.consumeTouches) {
        return true;
      }
      return false;
    }
  }
  /**
   * Values refreshFlags computes for one host, which applyWindowFlags turns into window flags and
   * system UI bits.
   */
  public static class WindowFlags {
    public boolean showsOverStatus;

    public boolean layoutNoLimits;

    public boolean forceNotFullscreen;

    public boolean lightStatusBar;

    public boolean translucentStatus;

    /**
     * Defaults to visible; cleared only when an overlay's visibleState says false.
     */
    public boolean navigationVisible = true;

    public WindowFlags() {
    }
  }
  /**
   * Holds the two windows for one activity: a normal window whose root forwards unhandled input to
   * the activity, and a floating window that touches pass through. Both are created and added on
   * the first attach and removed together when the last overlay leaves.
   */
  public static class WindowHost extends HostBase {
    public final Activity activity;
    public final WindowManager windowManager;
    public OverlayGroup floatingHost = null;
    public OverlayGroup normalHost = null;

    public WindowHost(Activity activity) {
      this.activity = activity;
      this.windowManager = activity.getWindowManager();
    }

    /**
     * Both groups exist whenever any overlay is attached. Flags are computed before the windows
     * are added, so applyWindowFlags stores them in the still unattached views and addView uses
     * them; the normal window is added before the floating one.
     */
    public void attachOverlay(Overlay overlay) {
      if (this.normalHost == null) {
        DimView hostView = this.createFocusView();
        this.normalHost = new OverlayGroup(hostView);
      }
      if (this.floatingHost == null) {
        DimView hostView = this.createPassThroughView();
        this.floatingHost = new OverlayGroup(hostView);
      }
      if (overlay.floating) {
        this.floatingHost.addOverlay(overlay);
      } else {
        this.normalHost.addOverlay(overlay);
      }
      this.refreshFlags();
      if (this.normalHost.view.getParent() == null) {
        this.addWindowView(this.normalHost.view);
      }
      if (this.floatingHost.view.getParent() == null) {
        this.addWindowView(this.floatingHost.view);
      }
    }

    public final DimView createFocusView() {
      WindowManager.LayoutParams params = this.createLayoutParams();
      DimView view = new DimView(this.activity) {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
          // Keys go to the group's roots from the top-most down. When none takes one, an unfocused
          // window hands it to the activity's dispatchKeyEvent, and a focused one dispatches it to
          // the activity's key callbacks.
          for (int i = this.getChildCount() - 1; i >= 0; i--) {
            View child = this.getChildAt(i);
            if (child.dispatchKeyEvent(event)) {
              return true;
            }
          }
          if (!this.hasFocus()) {
            return WindowHost.this.activity.dispatchKeyEvent(event);
          }
          // KeyEvent.dispatch calls the activity's onKeyDown, onKeyUp and related methods,
          // tracking long presses with this view's dispatcher state.
          return event.dispatch(WindowHost.this.activity, this.getKeyDispatcherState(), WindowHost.this.activity);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
          if (super.dispatchTouchEvent(event)) {
            return true;
          }
          // Touches no overlay handled go on to the activity's window.
          MotionEvent motionEvent = ViewUtils.transformMotionEvent(event, this, WindowHost.this.activity.getWindow().getDecorView());
          boolean result = WindowHost.this.activity.getWindow().getDecorView().dispatchTouchEvent(motionEvent);
          // The mapped copy is recycled once dispatched; the original event stays with the caller.
          motionEvent.recycle();
          return result;
        }
      };
      view.setLayoutParams(params);
      // Hidden until OverlayGroup.addOverlay shows it.
      view.setVisibility(View.GONE);
      view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      return view;
    }

    public final DimView createPassThroughView() {
      WindowManager.LayoutParams params = this.createLayoutParams();
      params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN ;
      // FLAG_NOT_TOUCHABLE sends every touch to the windows below this one.
      params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE ;
      DimView view = new DimView(this.activity);
      view.setVisibility(View.GONE);
      view.setLayoutParams(params);
      return view;
    }

    public final WindowManager.LayoutParams createLayoutParams() {
      // Common attributes of both windows: an application window over the activity, translucent so
      // the activity shows through, keeping only the fullscreen pair of flags from the activity's
      // window after a fixed set of default bits is cleared.
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
      // Left null; the activity's window manager fills in the activity's token when the view is
      // added.
      layoutParams.token = null;
      layoutParams.format = PixelFormat.TRANSLUCENT;
      layoutParams.flags &= ~0x878f18;
      layoutParams.flags |= this.activity.getWindow().getAttributes().flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        layoutParams.layoutInDisplayCutoutMode = this.activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
      }
      // Draw the system bar backgrounds.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      }
      // The windows are not resized when the soft keyboard opens.
      layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
      return layoutParams;
    }

    public void detachOverlay(Overlay overlay) {
      if (overlay.floating) {
        this.floatingHost.removeOverlay(overlay);
      } else {
        this.normalHost.removeOverlay(overlay);
      }
      // Once both groups are empty, both windows are removed and the groups dropped, so the next
      // attach builds fresh ones; otherwise flags are recomputed for the overlays that remain.
      if (this.getOverlayCount() < 1) {
        if (this.floatingHost != null) {
          this.removeWindowView(this.floatingHost.view);
          this.floatingHost = null;
        }
        if (this.normalHost != null) {
          this.removeWindowView(this.normalHost.view);
          this.normalHost = null;
        }
      } else {
        this.refreshFlags();
      }
    }

    public final void addWindowView(DimView view) {
      // Any failure of the window manager is printed and ignored, so attach carries on and the
      // view stays without a parent.
      try {
        this.windowManager.addView(view, (WindowManager.LayoutParams)view.getLayoutParams());
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    public final void removeWindowView(DimView view) {
      // Removes synchronously; failures are printed and ignored, as in addWindowView.
      try {
        this.windowManager.removeViewImmediate(view);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void applyWindowFlags(DimView view, WindowFlags wflags) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams)view.getLayoutParams();
      // The five bits this method manages are cleared first, so each call sets them from wflags
      // alone. The normal window with a focusable overlay gets only FLAG_FULLSCREEN or
      // FLAG_FORCE_NOT_FULLSCREEN, plus FLAG_TRANSLUCENT_STATUS if translucent. Without a focusable
      // overlay it also gets FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM. The floating window gets
      // FLAG_NOT_FOCUSABLE.
      params.flags = params.flags & ~(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
          | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
          | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (wflags.forceNotFullscreen) {
        params.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
      } else {
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      }
      if (wflags.translucentStatus) {
        params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      }
      if (wflags.showsOverStatus) {
        if (!wflags.layoutNoLimits) {
          params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        }
      } else {
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (wflags.layoutNoLimits) {
          params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        }
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Both branches leave LIGHT_NAVIGATION_BAR set; only the status bar bit follows
        // lightStatusBar.
        if (wflags.lightStatusBar) {
          view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
          view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
      }
      DeviceFlags.setLightStatusBar(view, wflags.lightStatusBar);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Hiding the navigation bar also sets sticky immersive mode, so a swipe shows the bar only
        // for a while.
        if (wflags.navigationVisible) {
          view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
          view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
      }
      // An unattached view just keeps the parameters for its later addView; an attached one
      // updates its window now, with failures printed and ignored.
      if (view.getParent() == null) {
        view.setLayoutParams(params);
      } else {
        try {
          this.windowManager.updateViewLayout(view, params);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }

    public void refreshFlags() {
      // Starts from the activity's window and lets the overlays override it, normal group first
      // and floating group second, so a floating overlay's set value wins. For example the
      // activity has FLAG_FULLSCREEN, giving false; a normal overlay with keepShownState true
      // makes it true, and a floating overlay with it false turns it back to false.
      WindowFlags wflags = new WindowFlags();
      wflags.forceNotFullscreen = true;
      // The activity's flags seed the state: forceNotFullscreen stays true unless the activity has
      // FLAG_FULLSCREEN without FLAG_FORCE_NOT_FULLSCREEN.
      int currentWflags = this.activity.getWindow().getAttributes().flags;
      if ((currentWflags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) {
        wflags.forceNotFullscreen = true;
      } else if ((currentWflags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
        wflags.forceNotFullscreen = false;
      }
      if (this.normalHost != null) {
        wflags.forceNotFullscreen = this.normalHost.resolveVisible(wflags.forceNotFullscreen);
      }
      if (this.floatingHost != null) {
        wflags.forceNotFullscreen = this.floatingHost.resolveVisible(wflags.forceNotFullscreen);
      }
      // Translucent status comes from the activity on KitKat and later; no overlay state changes
      // it.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        wflags.translucentStatus = false;
      } else if ((currentWflags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
        wflags.translucentStatus = true;
      } else {
        wflags.translucentStatus = false;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        wflags.lightStatusBar = (this.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      } else {
        wflags.lightStatusBar = DeviceFlags.isLightStatusBar(this.activity);
      }
      if (this.normalHost != null) {
        wflags.lightStatusBar = this.normalHost.resolveBlockingState(wflags.lightStatusBar);
        wflags.navigationVisible = this.normalHost.resolveKeepShown(wflags.navigationVisible);
      }
      if (this.floatingHost != null) {
        wflags.lightStatusBar = this.floatingHost.resolveBlockingState(wflags.lightStatusBar);
        wflags.navigationVisible = this.floatingHost.resolveKeepShown(wflags.navigationVisible);
      }
      // Only the normal window's focusability depends on its overlays; the floating window always
      // gets the fixed pair set below.
      if (this.normalHost != null) {
        wflags.showsOverStatus = this.normalHost.anyFocusable();
        wflags.layoutNoLimits = true;
        this.applyWindowFlags(this.normalHost.view, wflags);
      }
      if (this.floatingHost != null) {
        wflags.showsOverStatus = false;
        wflags.layoutNoLimits = false;
        this.applyWindowFlags(this.floatingHost.view, wflags);
      }
    }

    /**
     * Counts overlays in both groups; zero when neither group exists.
     */
    public int getOverlayCount() {
      int count = 0;
      if (this.floatingHost != null) {
        count += this.floatingHost.size();
      }
      if (this.normalHost != null) {
        count += this.normalHost.size();
      }
      return count;
    }

    public void invalidateHosts() {
      if (this.floatingHost != null) {
        this.floatingHost.invalidateView();
      }
      if (this.normalHost != null) {
        this.normalHost.invalidateView();
      }
    }
  }

  /**
   * Common base of WindowHost and OverlayGroup; it has no members.
   */
  public abstract static class HostBase {
    public HostBase() {
    }
  }

  /**
   * One window's overlays in attach order, each shown by its root view filling the group's
   * DimView.
   */
  public static class OverlayGroup extends HostBase {
    public final DimView view;
    public final LinkedList<Overlay> overlays = new LinkedList<Overlay>();

    public OverlayGroup(DimView view) {
      this.view = view;
    }

    public void addOverlay(Overlay overlay) {
      // Duplicates are ignored, so a root is never added to the view twice.
      if (this.overlays.contains(overlay)) {
        return;
      }
      this.overlays.add(overlay);
      this.view.addView(overlay.rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      this.view.setVisibility(View.VISIBLE);
    }

    public int size() {
      return this.overlays.size();
    }

    public void removeOverlay(Overlay overlay) {
      if (!this.overlays.contains(overlay)) {
        return;
      }
      this.view.removeView(overlay.rootView);
      this.overlays.remove(overlay);
      // The window view is hidden once the group is empty.
      if (this.overlays.size() < 1) {
        this.view.setVisibility(View.GONE);
      }
    }

    /**
     * Folds the overlays' keepShownState over the given value in list order: each set value
     * replaces the current one and unset ones leave it, so the last set value wins. For example
     * true with states unset, false, unset returns false.
     */
    public boolean resolveVisible(boolean visible) {
      for (Overlay overlay : this.overlays) {
        if (overlay.keepShownState.isSet()) {
          visible = overlay.keepShownState.getValue().booleanValue();
        }
      }
      return visible;
    }

    /**
     * Same fold over visibleState; refreshFlags uses the result for whether the navigation bar
     * stays visible.
     */
    public boolean resolveKeepShown(boolean keepShown) {
      for (Overlay overlay : this.overlays) {
        if (overlay.visibleState.isSet()) {
          keepShown = overlay.visibleState.getValue().booleanValue();
        }
      }
      return keepShown;
    }

    /**
     * Same fold over blockingState; refreshFlags uses the result for the light status bar.
     */
    public boolean resolveBlockingState(boolean blocking) {
      for (Overlay overlay : this.overlays) {
        if (overlay.blockingState.isSet()) {
          blocking = overlay.blockingState.getValue().booleanValue();
        }
      }
      return blocking;
    }

    /**
     * True as soon as one overlay is focusable; false for an empty group.
     */
    public boolean anyFocusable() {
      for (Overlay overlay : this.overlays) {
        if (overlay.focusable) {
          return true;
        }
      }
      return false;
    }

    public void invalidateView() {
      this.view.invalidate();
    }
  }

  /**
   * Places each child beside its anchor view, trying the child's gravity, then the opposite side,
   * then centred, and keeping the best fit. Measuring and placing happen in layoutChildren, posted
   * for a pre-draw pass after each layout, not in onMeasure or onLayout.
   */
  public static class OverlayLayout extends ViewGroup {
    /**
     * True while layoutChildren runs; it blocks the layout requests raised by measuring or
     * changing children there.
     */
    public boolean inLayout = false;

    public OverlayLayout(Context context) {
      super(context);
    }

    @Override
    public void forceLayout() {
      if (this.inLayout) {
        return;
      }
      super.forceLayout();
    }

    @Override
    public void requestLayout() {
      if (this.inLayout) {
        return;
      }
      super.requestLayout();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
      // The bounds are captured now and the children placed later, in a pre-draw pass posted
      // through ViewUtils.
      ViewUtils.postRunOnPreDraw(this, new Runnable() {
        @Override
        public void run() {
          OverlayLayout.this.layoutChildren(changed, left, top, right, bottom);
        }
      });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Takes the full size of both specs whatever their mode; children are measured later, in
      // arrangeChild.
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      this.setMeasuredDimension(width, height);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
      return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
      // Margins are kept when the source has them.
      if (p instanceof MarginLayoutParams) {
        return new LayoutParams((MarginLayoutParams)p);
      } else {
        return new LayoutParams(p);
      }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(this.getContext(), attrs);
    }

    /**
     * Measures the child at most the layout's size with the given gravity and works out the room
     * left on that side after padding, margins and the child's size. A negative result is the
     * shortfall; a fit returns offset. For example width 1000, anchor right 700, no padding,
     * margins 10 and 10, child 300 wide: LEFT leaves 1000 − 700 − 20 − 300 = −20, so −20 is
     * returned.
     */
    public final int computeGravityOffset(AnchoredView child, int gravity, int offset) {
      LayoutParams lp = (LayoutParams)child.getLayoutParams();
      child.setGravity(gravity);
      this.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.AT_MOST), 0, MeasureSpec.makeMeasureSpec(this.getHeight(), MeasureSpec.AT_MOST), 0);
      int distance;
      switch (gravity) {
      // LEFT places the child to the right of the anchor, so its room lies right of the anchor;
      // RIGHT is the mirror, and TOP and BOTTOM do the same below and above.
      case Gravity.LEFT:
        distance = this.getWidth() - lp.anchorRect.right - this.getPaddingRight() - lp.leftMargin - lp.rightMargin - child.getMeasuredWidth();
        break;
      case Gravity.RIGHT:
        distance = lp.anchorRect.left - this.getPaddingLeft() - lp.leftMargin - lp.rightMargin - child.getMeasuredWidth();
        break;
      case Gravity.TOP:
        distance = this.getHeight() - lp.anchorRect.bottom - this.getPaddingBottom() - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight();
        break;
      case Gravity.BOTTOM:
        distance = lp.anchorRect.top - this.getPaddingTop() - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight();
        break;
      default:
        // Centred over the anchor, the child must fit inside the anchor rectangle in both
        // directions.
        distance = Math.min(lp.anchorRect.width() - this.getPaddingLeft() - this.getPaddingRight() - lp.leftMargin - lp.rightMargin - child.getMeasuredWidth(),
            lp.anchorRect.height() - this.getPaddingTop() - this.getPaddingBottom() - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight());
        break;
      }
      return distance < 0 ? distance : offset;
    }

    /**
     * Scores each gravity with a rank counting down from the list's length, so any fitting side
     * beats any overflowing one, earlier sides win among fits, and the smallest shortfall wins
     * among overflows. For example LEFT, RIGHT, CENTER with LEFT short by 20 scores −20, 2, 1 and
     * picks RIGHT. The child is then measured again with the space up to the anchor's far side
     * counted as used.
     */
    public final void arrangeChild(AnchoredView child, int[] preferredGravities) {
      LayoutParams lp = (LayoutParams)child.getLayoutParams();
      final int[] gravityOffsets = new int[preferredGravities.length];
      for (int i = 0; i < preferredGravities.length; i++) {
        gravityOffsets[i] = this.computeGravityOffset(child, preferredGravities[i], preferredGravities.length - i);
      }
      int maxOffsetIndex = 0;
      for (int i = 0; i < preferredGravities.length; i++) {
        // Strictly greater, so ties keep the earlier gravity.
        if (gravityOffsets[i] > gravityOffsets[maxOffsetIndex]) {
          maxOffsetIndex = i;
        }
      }
      int usedWidth = 0;
      int usedHeight = 0;
      int selectedGravity = preferredGravities[maxOffsetIndex];
      // The used space runs from the layout's edge to the anchor's far side, leaving only the room
      // beside it; a centred child loses the room outside the anchor in both directions.
      switch (selectedGravity) {
      case Gravity.LEFT:
        usedWidth = lp.anchorRect.right;
        usedHeight = 0;
        break;
      case Gravity.RIGHT:
        usedWidth = this.getWidth() - lp.anchorRect.left;
        usedHeight = 0;
        break;
      case Gravity.TOP:
        usedWidth = 0;
        usedHeight = lp.anchorRect.bottom;
        break;
      case Gravity.BOTTOM:
        usedWidth = 0;
        usedHeight = this.getHeight() - lp.anchorRect.top;
        break;
      default:
        usedWidth = this.getWidth() - lp.anchorRect.width();
        usedHeight = this.getHeight() - lp.anchorRect.height();
        break;
      }
      child.setGravity(selectedGravity);
      this.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.AT_MOST), usedWidth, MeasureSpec.makeMeasureSpec(this.getHeight(), MeasureSpec.AT_MOST), usedHeight);
    }

    /**
     * Places every child, each of which must be an AnchoredView: the anchor's rectangle is mapped
     * into this layout's coordinates, a gravity is chosen and measured, the child is placed, and
     * its indicator is pointed at the anchor's centre.
     */
    public final void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
      this.inLayout = true;
      for (int i = 0; i < this.getChildCount(); i++) {
        AnchoredView child = (AnchoredView)this.getChildAt(i);
        final LayoutParams lp = (LayoutParams)child.getLayoutParams();
        final Rect anchorRect = lp.anchorRect;
        View anchorView = lp.anchorView == null ? null : lp.anchorView.get();
        // With the anchor collected or never set, the last stored rectangle is used.
        if (anchorView != null) {
          anchorRect.set(0, 0, anchorView.getWidth(), anchorView.getHeight());
          ViewUtils.mapRectBetweenViews(anchorRect, anchorView, this);
        }
        int[] preferredGravities;
        // The preference changes only when the child's gravity differs from what the last layout
        // applied, so a fallback side chosen here does not replace the gravity the caller asked
        // for.
        if (lp.appliedGravity == null || child.getGravity() != lp.appliedGravity.intValue()) {
          lp.preferredGravity = child.getGravity();
        }
        switch (lp.preferredGravity) {
        case Gravity.LEFT:
          preferredGravities = new int[] {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER};
          break;
        case Gravity.RIGHT:
          preferredGravities = new int[] {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER};
          break;
        case Gravity.TOP:
          preferredGravities = new int[] {Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER};
          break;
        case Gravity.BOTTOM:
          preferredGravities = new int[] {Gravity.BOTTOM, Gravity.TOP, Gravity.CENTER};
          break;
        default:
          preferredGravities = new int[] {Gravity.CENTER};
          break;
        }
        this.arrangeChild(child, preferredGravities);
        lp.appliedGravity = child.getGravity();
        int childLeft;
        int childTop;
        // Bounds that keep the child inside the padding and its margins on the cross axis.
        final int minLeft = this.getPaddingLeft() + lp.leftMargin;
        final int maxLeft = this.getWidth() - this.getPaddingRight() - lp.rightMargin - child.getMeasuredWidth();
        final int minTop = this.getPaddingTop() + lp.topMargin;
        final int maxTop = this.getHeight() - this.getPaddingBottom() - lp.bottomMargin - child.getMeasuredHeight();
        switch (child.getGravity()) {
        case Gravity.LEFT:
          childLeft = anchorRect.right + lp.leftMargin;
          // Centres the child on the anchor's vertical middle, then clamps it into range, with
          // minTop winning when the child is too tall. For example anchor top 100 and bottom 140,
          // child 60 high, margins 0: (240 − 60) / 2 = 90.
          childTop = Math.max(minTop,
              Math.min(lp.topMargin + (anchorRect.top + anchorRect.bottom - child.getMeasuredHeight()) / 2 - lp.bottomMargin, maxTop));
          break;
        case Gravity.RIGHT:
          childLeft = anchorRect.left - lp.rightMargin - child.getMeasuredWidth();
          childTop = Math.max(minTop,
              Math.min(lp.topMargin + (anchorRect.top + anchorRect.bottom - child.getMeasuredHeight()) / 2 - lp.bottomMargin, maxTop));
          break;
        case Gravity.TOP:
          childLeft = Math.max(minLeft,
              Math.min(lp.leftMargin + (anchorRect.left + anchorRect.right - child.getMeasuredWidth()) / 2 - lp.rightMargin, maxLeft));
          childTop = anchorRect.bottom + lp.topMargin;
          break;
        case Gravity.BOTTOM:
          childLeft = Math.max(minLeft,
              Math.min(lp.leftMargin + (anchorRect.left + anchorRect.right - child.getMeasuredWidth()) / 2 - lp.rightMargin, maxLeft));
          childTop = anchorRect.top - lp.bottomMargin - child.getMeasuredHeight();
          break;
        default:
          // Centred children are not clamped.
          childLeft = lp.leftMargin + (anchorRect.left + anchorRect.right - child.getMeasuredWidth()) / 2 - lp.rightMargin;
          childTop = lp.topMargin + (anchorRect.top + anchorRect.bottom - child.getMeasuredHeight()) / 2 - lp.bottomMargin;
          break;
        }
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        switch (child.getGravity()) {
        case Gravity.LEFT:
        case Gravity.RIGHT:
          // Distance from the child's indicator point, in layout coordinates, to the anchor's
          // centre along the side's axis, so the indicator can point at the anchor.
          child.setIndicatorOffset(anchorRect.centerY() - (child.getIndicatorPosition().y + child.getTop()));
          break;
        case Gravity.TOP:
        case Gravity.BOTTOM:
          child.setIndicatorOffset(anchorRect.centerX() - (child.getIndicatorPosition().x + child.getLeft()));
          break;
        }
        child.invalidate();
      }
      this.inLayout = false;
    }

    public static class LayoutParams extends MarginLayoutParams {
      /**
       * Anchor bounds in this layout's coordinates, refreshed on each layout while the anchor is
       * alive.
       */
      public final Rect anchorRect = new Rect();
      /**
       * Weak, so an anchored child does not keep its anchor alive.
       */
      public WeakReference<View> anchorView = null;
      public int preferredGravity = Gravity.CENTER;
      /**
       * Gravity the last layout gave the child; null before the first layout.
       */
      public Integer appliedGravity = null;

      public LayoutParams(int width, int height) {
        super(width, height);
      }

      public LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
      }

      public LayoutParams(MarginLayoutParams source) {
        super(source);
      }

      public LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
      }
    }
  }
}
