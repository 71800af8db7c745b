/*
 * A process-wide forwarder, kept in a TypedRegistry, that passes popup view calls and reward popup
 * calls on to two replaceable targets. install wraps a PopupView and a PopupListener in a new
 * instance and registers it, and get and getInstance both return whatever the registry holds. Each
 * call reads its target field once and skips or falls back when that target is null: view calls do
 * nothing or return null, and reward calls answer onError("").
 */
package app.reward.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

public class DelegatingPopupListener implements Payload, PopupView, PopupListener {
    /**
     * install registers a new instance on each call, and both static accessors read back from this
     * registry.
     */
    public static final TypedRegistry<DelegatingPopupListener> holder = new TypedRegistry<>();
    /**
     * Both targets are public and mutable, so either can be swapped or set to null after install.
     * Each method copies its field to a local before the null check, so a single call uses one
     * target throughout.
     */
    public PopupListener popupListener;
    public PopupView viewListener;

    public static DelegatingPopupListener getInstance() {
        return holder.get();
    }

    public static DelegatingPopupListener get() {
        return holder.get();
    }

    public static void install(PopupView viewListener, PopupListener popupListener) {
        holder.register(new DelegatingPopupListener(viewListener, popupListener));
    }

    public DelegatingPopupListener(PopupView viewListener, PopupListener popupListener) {
        this.viewListener = viewListener;
        this.popupListener = popupListener;
    }

    @Override // app.reward.popup.PopupView
    public void reset(boolean oldLandscape, boolean newLandscape) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.reset(oldLandscape, newLandscape);
        }
    }

    @Override // app.reward.popup.PopupView
    public void onChapterShown(Context context, int chapterIndex) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.onChapterShown(context, chapterIndex);
        }
    }

    @Override // app.reward.popup.PopupView
    public void setBackground(Drawable drawable, boolean nightMode) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.setBackground(drawable, nightMode);
        }
    }

    @Override // app.reward.popup.PopupView
    public void clear() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.clear();
        }
    }

    @Override // app.reward.popup.PopupView
    public void recycle(View view) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.recycle(view);
        }
    }

    /**
     * With no popupListener the caller still gets an answer, onError(""), so actionListener must
     * not be null. showExtraReward and showRewardVideo follow the same rule.
     */
    @Override // app.reward.popup.PopupListener
    public void show(Context context, int beans, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.show(context, beans, actionListener);
        } else {
            actionListener.onError("");
        }
    }

    @Override // app.reward.popup.PopupListener
    public void showExtraReward(Context context, int beans, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.showExtraReward(context, beans, actionListener);
        } else {
            actionListener.onError("");
        }
    }

    @Override // app.reward.popup.PopupListener
    public void showRewardVideo(Context context, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.showRewardVideo(context, actionListener);
        } else {
            actionListener.onError("");
        }
    }

    /**
     * The view is cleared before the listener hears onClose, so the listener sees the view already
     * cleared.
     */
    @Override // app.reward.popup.PopupListener
    public void onClose() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.clear();
        }
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onClose();
        }
    }

    /**
     * Unlike the reward calls, a missing popupListener leaves the callback with no call at all.
     */
    @Override // app.reward.popup.PopupListener
    public void showSplashAd(Context context, long initTime, TaskCallback taskCallback) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.showSplashAd(context, initTime, taskCallback);
        }
    }

    @Override // app.reward.popup.PopupView
    public View createView(Context context, long id) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            return popupView.createView(context, id);
        }
        return null;
    }
}
