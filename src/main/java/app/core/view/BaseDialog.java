package app.core.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A dialog drawn in an Overlay window over its activity. The dialog itself fills the window; its
 * content view sits inside with the chosen gravity, and the area around the content is dimmed.
 * Back and touches outside the content reach onBackPressed and onTouchOutside; by default they
 * dismiss the dialog when it is cancelable that way. Dismiss listeners hear when the dialog has
 * left the screen, after which onReset runs.
 */
public class BaseDialog extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public final Overlay overlay;
    public final CopyOnWriteArrayList<OnDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    public View contentView = null;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.5f;
    public boolean dimEnabled = true;
    public Animation enterAnimation = null;
    public Animation exitAnimation = null;
    public boolean animationEnabled = true;
    public boolean backCancelable = true;
    public boolean touchOutsideCancelable = true;
    public boolean showing = false;
    public OnShowListener showListener = null;
    public float touchDownY = -1;

    public BaseDialog(Context context) {
        super(context);
        overlay = new Overlay(context) {
            @Override
            public boolean onBackPressed() {
                return BaseDialog.this.onBackPressed();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                BaseDialog.this.onActivityResumed(activity);
            }
        };
        overlay.setContentView(this);
        applyDim();
    }

    public Activity getActivity() {
        return overlay.getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getDialogContext() {
        return getContext();
    }

    // content

    public void setContentLayout(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    public void setContentView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        setContentView(view, lp != null ? lp
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp : new FrameLayout.LayoutParams(lp.width, lp.height);
        params.gravity = gravity;
        addView(view, params);
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.gravity = gravity;
            contentView.requestLayout();
        }
    }

    // look

    public void setEnterAnimation(int id) {
        enterAnimation = AnimationUtils.loadAnimation(getContext(), id);
    }

    public void setExitAnimation(int id) {
        exitAnimation = AnimationUtils.loadAnimation(getContext(), id);
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setDimAmount(float amount) {
        this.dimAmount = amount;
        applyDim();
    }

    public void setDimEnabled(boolean enabled) {
        this.dimEnabled = enabled;
        applyDim();
    }

    public final void applyDim() {
        overlay.setDimAmount(dimEnabled ? dimAmount : 0.0f);
    }

    public void setBackCancelable(boolean cancelable) {
        this.backCancelable = cancelable;
    }

    /** Whether back and a tap outside dismiss the dialog. */
    public void setCancelable(boolean cancelable) {
        setBackCancelable(cancelable);
        setTouchOutsideCancelable(cancelable);
    }

    public void setTouchOutsideCancelable(boolean cancelable) {
        this.touchOutsideCancelable = cancelable;
    }

    /**
     * Lays the buttons out again after their texts or visibility changed, and shows the dialog:
     * callers make it their last call when they open a dialog.
     */
    public void adjustButtonLayout() {
        if (contentView != null) {
            contentView.requestLayout();
        }
        show();
    }

    // listeners

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.addIfAbsent(listener);
    }

    public void removeOnDismissListener(OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    /**
     * Hears each show, after onShow.
     */
    public void setOnShowListener(OnShowListener listener) {
        showListener = listener;
    }

    // showing and hiding

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        overlay.show();
        if (animationEnabled && enterAnimation != null && contentView != null) {
            contentView.startAnimation(enterAnimation);
        }
        onShow();
        if (showListener != null) {
            showListener.onShow(this);
        }
        onStart();
    }

    public void dismiss() {
        hideDialog(animationEnabled);
    }

    public void close() {
        hideDialog(animationEnabled);
    }

    /**
     * Removes the dialog at once, without the exit animation.
     */
    public void detach() {
        hideDialog(false);
    }

    public final void hideDialog(boolean animated) {
        if (!showing) {
            return;
        }
        showing = false;
        if (animated && exitAnimation != null && contentView != null) {
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeFromScreen();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentView.startAnimation(exitAnimation);
        } else {
            removeFromScreen();
        }
    }

    public final void removeFromScreen() {
        if (showing || !overlay.isShown()) {
            return;
        }
        overlay.dismiss();
        for (OnDismissListener listener : dismissListeners) {
            listener.onDismiss(this);
        }
        onReset();
    }

    // hooks

    public void onShow() {
    }

    public void onStart() {
    }

    /**
     * Runs when the user closes the dialog, before it leaves the screen.
     */
    public void onDismiss() {
    }

    /**
     * Runs after the dialog has left the screen.
     */
    public void onReset() {
    }

    public void onActivityResumed(Activity activity) {
    }

    public boolean onSwipe() {
        return false;
    }

    public boolean onBackPressed() {
        if (showing && backCancelable) {
            onDismiss();
            dismiss();
            return true;
        }
        return false;
    }

    public boolean onTouchOutside() {
        if (showing && touchOutsideCancelable) {
            onDismiss();
            dismiss();
            return true;
        }
        return false;
    }

    public boolean shouldApplyWindowInsets() {
        return true;
    }

    /**
     * A downward drag of four touch slops over the content is a swipe; onSwipe decides what it
     * does.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchDownY >= 0 && event.getY() - touchDownY
                        > 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    touchDownY = -1;
                    return onSwipe();
                }
                break;
            default:
                touchDownY = -1;
                break;
        }
        return false;
    }

    /**
     * A touch that starts outside the content counts as a touch outside; everything else is
     * consumed here, so it does not reach the windows below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && contentView != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < contentView.getLeft() || x >= contentView.getRight()
                    || y < contentView.getTop() || y >= contentView.getBottom()) {
                onTouchOutside();
            }
        }
        return true;
    }
}
