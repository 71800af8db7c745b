package app.reward.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

/**
 * Forwards every PopupView call to viewListener and every PopupListener call to popupListener.
 * Either delegate may be null, and the fields are public, so they can be swapped at any time.
 */
public class DelegatingPopupListener implements Payload, PopupView, PopupListener {
    public static final TypedRegistry<DelegatingPopupListener> holder = new TypedRegistry<>();
    public PopupListener popupListener;
    public PopupView viewListener;

    public static DelegatingPopupListener getInstance() {
        return holder.get();
    }

    /**
     * Each call builds a fresh instance and registers it in holder. getInstance reads from that
     * same holder.
     */
    public static void install(PopupView viewListener, PopupListener popupListener) {
        DelegatingPopupListener delegatingPopupListener = new DelegatingPopupListener(viewListener, popupListener);
        holder.register(delegatingPopupListener);
    }

    public DelegatingPopupListener(PopupView viewListener, PopupListener popupListener) {
        this.viewListener = viewListener;
        this.popupListener = popupListener;
    }

    @Override // app.reward.popup.PopupView
    public void onShow() {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field is reassigned in between.
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.onShow();
        }
    }

    @Override // app.reward.popup.PopupView
    public void onDismiss() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.onDismiss();
        }
    }

    @Override // app.reward.popup.PopupView
    public void onResume() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.onResume();
        }
    }

    @Override // app.reward.popup.PopupView
    public void onPause() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.onPause();
        }
    }

    @Override // app.reward.popup.PopupView
    public void setCustomView(View view) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.setCustomView(view);
        }
    }

    @Override // app.reward.popup.PopupView
    public void setState(boolean first, boolean second) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.setState(first, second);
        }
    }

    @Override // app.reward.popup.PopupView
    public void setMode(int i) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.setMode(i);
        }
    }

    @Override // app.reward.popup.PopupView
    public void setBackground(Drawable drawable, int i) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.setBackground(drawable, i);
        }
    }

    /**
     * With no popupListener the caller still gets an answer, onFailure, so actionListener must not
     * be null. onWatchAd and onRecharge follow the same rule.
     */
    @Override // app.reward.popup.PopupListener
    public void onReward(Context context, int i, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onReward(context, i, actionListener);
        } else {
            actionListener.onFailure();
        }
    }

    @Override // app.reward.popup.PopupView
    public void prepare(Context context) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.prepare(context);
        }
    }

    @Override // app.reward.popup.PopupListener
    public void onWatchAd(Context context, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onWatchAd(context, actionListener);
        } else {
            actionListener.onFailure();
        }
    }

    /**
     * The view is reset before the listener hears onClose, so the listener sees the view already
     * reset.
     */
    @Override // app.reward.popup.PopupListener
    public void onClose() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.reset();
        }
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onClose();
        }
    }

    @Override // app.reward.popup.PopupView
    public void reset() {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.reset();
        }
    }

    @Override // app.reward.popup.PopupView
    public void bind(Context context, long taskId) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            popupView.bind(context, taskId);
        }
    }

    @Override // app.reward.popup.PopupListener
    public void onRecharge(Context context, int i, ActionListener actionListener) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onRecharge(context, i, actionListener);
        } else {
            actionListener.onFailure();
        }
    }

    /**
     * Unlike onReward, onWatchAd and onRecharge, a missing popupListener leaves taskCallback with
     * no call at all.
     */
    @Override // app.reward.popup.PopupListener
    public void onTask(Context context, long taskId, TaskCallback taskCallback) {
        PopupListener popupListener = this.popupListener;
        if (popupListener != null) {
            popupListener.onTask(context, taskId, taskCallback);
        }
    }

    /**
     * Returns null when no view delegate is set, so callers must handle a null View.
     */
    @Override // app.reward.popup.PopupView
    public View createView(Context context, long id) {
        PopupView popupView = this.viewListener;
        if (popupView != null) {
            return popupView.createView(context, id);
        }
        return null;
    }
}
