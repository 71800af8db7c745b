package app.core.view;

import android.content.Context;
import android.util.Log;
import android.view.WindowInsets;

import app.context.weak.Cancelable;

public class BackDismissView extends BaseDialog implements Cancelable {

    public CloseListener listener = null;
    public boolean backCloseAllowed = true;
    public boolean swipeAllowed = true;

    public BackDismissView(Context context) {
        super(context);
    }

    /**
     * Closes a showing dialog. onDismiss tells the listener, then the view detaches. It does
     * nothing when the dialog is not showing.
     */
    public void closeIfShowing() {
        if (isShowing()) {
            // notifies my parent that the dialog is closed
            onDismiss();
            detach();
        }
    }

    public final void notifyClosed() {
        if (listener!=null) {
            listener.onClosed(this);
        }
    }

    /**
     * The listener is stored before show, so a close that happens during showing still reaches it.
     */
    public void open(CloseListener listener) {
        Log.d("#@#@#___", " check in diag : open:  show it !!!");

        this.listener = listener;
        show();
    }

    public void setBackCloseAllowed(boolean allowed) {
        this.backCloseAllowed = allowed;
    }

    public void setSwipeAllowed(boolean allowed) {
        this.swipeAllowed = allowed;
    }

    // overrides & implementations

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {

        // Insets reach super only when shouldApplyWindowInsets is true. The same insets object is
        // returned either way.
        if (shouldApplyWindowInsets())
            super.onApplyWindowInsets(insets);
        return insets;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the dialog only while it is showing and backCloseAllowed is set. Otherwise
        // the base class decides.
        if (isShowing() && backCloseAllowed) {
            closeIfShowing();
            return true;
        } else
            return super.onBackPressed();
    }

    @Override
    public void onDismiss() {
        // notifies my parent that the dialog is closed
        notifyClosed();
        // The listener is notified before the base dismiss runs.
        super.onDismiss();
    }

    @Override
    public void onReset() {
        super.onReset();
        // After a reset, later closes notify no listener.
        listener = null;
    }

    @Override
    public boolean onSwipe() {
        if (isShowing() && swipeAllowed) {
            closeIfShowing();
            return true;
        } else
            return super.onSwipe();
    }


}
