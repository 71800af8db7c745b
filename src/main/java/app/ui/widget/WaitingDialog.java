/*
 * Shows a centred, undimmed waiting view with a spinning loading icon. show opens the dialog at
 * once but reveals the content only after a delay. dismiss fades the content out and then closes.
 * The pending reveal and close are held in showTask and hideTask. Each runnable runs only while it
 * is still the current task, so clearing or replacing a field cancels it. The factory methods
 * build, configure and open the dialog, and opening starts the delayed show.
 */
package app.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.evlerio.common.R;

import app.context.weak.Cancelable;
import app.core.view.BackDismissView;
import app.core.view.ViewUtils;
import com.evlerio.core.diagnostic.Logger;
import app.util2.UiThreads;

public class WaitingDialog extends BackDismissView {
    public final View rootView;

    public Animation enterAnimation = null;
    public Animation exitAnimation = null;

    public Runnable showTask = null;
    public Runnable hideTask = null;

    public final View contentView;

    public Animation rotateAnimation = null;

    public static WaitingDialog createDialog(Context context, CharSequence message,
                                             CharSequence closeText) {
        return createDialog(context, message, closeText, false);
    }

    public static WaitingDialog createDialog(Context context, CharSequence message,
                                             CharSequence closeText,
                                             boolean cancelable) {
        return createDialog(context, message, closeText, cancelable, false, null);
    }

    /**
     * Applies the message and back-close option, turns off swipe, and opens with the listener,
     * which leads to show().
     */
    public static WaitingDialog createDialog(Context context, CharSequence message,
                                             CharSequence closeText, boolean cancelable, boolean backCloseAllowed,
                                             Cancelable.CloseListener listener) {
        WaitingDialog waitingDialog = new WaitingDialog(context);
        waitingDialog.setMessage(message);
        waitingDialog.setBackCloseAllowed(backCloseAllowed);
        waitingDialog.setSwipeAllowed(false);
        waitingDialog.open(listener);
        return waitingDialog;
    }

    public WaitingDialog(Context context) {
        super(context);

        // Inflated without a parent, so its layout params are set by hand on the next line.
        rootView = LayoutInflater.from(context).inflate(R.layout.dkcommon__waiting_dialog_view, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setEnterAnimation(android.R.anim.fade_in);
        setExitAnimation(android.R.anim.fade_out);
        setGravity(Gravity.CENTER);
        setDimAmount(0);
        setContentView(rootView);

        setSwipeAllowed(false);

        // Only this inner view is faded and hidden; rootView stays as the dialog content.
        contentView = rootView.findViewById(R.id.dkcommon__waiting_dialog_content_view);
    }

    @Override
    public void setEnterAnimation(int id) {
        enterAnimation = AnimationUtils.loadAnimation(getDialogContext(), id);
    }

    @Override
    public void setExitAnimation(int id) {
        exitAnimation = AnimationUtils.loadAnimation(getDialogContext(), id);
        // Fill-after keeps the faded-out state, so the content does not flash back before the
        // close runs.
        exitAnimation.setFillAfter(true);
    }

    public void setMessage(CharSequence message) {
    }

    @Override
    public void open(Cancelable.CloseListener listener) {
        super.open(listener);
        show();
    }

    @Override
    public void show() {
        showAfterDelay(ViewUtils.getScaledDuration(2));
    }

    public void showAfterDelay(int delay) {
        // Clearing hideTask makes a close already queued by dismiss do nothing, so a show during
        // the fade-out keeps the dialog.
        hideTask = null;
        // A reveal is already queued, so the dialog must be showing and nothing more is needed.
        if (showTask != null) {
            Logger.get().assertTrue(isShowing());
            return;
        }

        super.show();

        showTask = new Runnable() {
            @Override
            public void run() {
                // A dismiss or a newer show replaced or cleared showTask, so this reveal is stale.
                if (showTask != this) {
                    return;
                }

                if (rotateAnimation != null) {
                    // A spinner from an earlier show is still attached; it is replaced below.
                    ((ImageView) findView(R.id.dkcommon__waiting_dialog_view__loading)).clearAnimation();
                }

                ImageView imgLoading = findView(R.id.dkcommon__waiting_dialog_view__loading);

                // One full turn about the icon's centre every 500 ms, repeated for as long as it
                // lasts, at constant speed.
                rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                imgLoading.setAnimation(rotateAnimation);

                contentView.setVisibility(View.VISIBLE);
                if (enterAnimation != null) {
                    contentView.startAnimation(enterAnimation);
                }

                // Marks the reveal as done, so dismiss takes the animated path.
                showTask = null;
            }
        };
        UiThreads.postToMainDelayed(showTask, delay);
    }

    @Override
    public void dismiss() {
        // A closed dialog should have nothing queued.
        if (!isShowing()) {
            Logger.get().assertTrue(showTask == null);
            Logger.get().assertTrue(hideTask == null);
            return;
        }
        // A close is already running, so a repeated dismiss is ignored.
        if (hideTask != null) {
            Logger.get().assertTrue(showTask == null);
            return;
        }

        // The content is visible, so it fades out and the real close runs after the animation.
        if (showTask == null) {
            contentView.setVisibility(View.INVISIBLE);

            hideTask = new Runnable() {
                @Override
                public void run() {
                    // A show after this dismiss cleared hideTask, so the dialog stays open.
                    if (hideTask != this) {
                        return;
                    }
                    if (rotateAnimation != null) {
                        ImageView imgLoading = findView(R.id.dkcommon__waiting_dialog_view__loading);
                        imgLoading.clearAnimation();
                        rotateAnimation = null;
                    }

                    // Calls the base dismiss directly, because this class's own dismiss would only
                    // queue another close.
                    WaitingDialog.super.dismiss();

                    hideTask = null;
                }
            };
            if (exitAnimation != null) {
                exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The close runs once the fade has finished.
                        UiThreads.postToMain(hideTask);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                contentView.startAnimation(exitAnimation);
            } else {
                UiThreads.postToMain(hideTask);
            }
        } else {
            // The content was never revealed: dropping showTask makes the queued reveal do
            // nothing, and the dialog closes at once with no fade.
            showTask = null;
            super.dismiss();
        }
    }
}
