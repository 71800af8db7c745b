/*
 * Builds a centered modal dialog from a fixed layout with an optional title, a scrolling
 * description, OK and Cancel buttons and a slot for one custom view. Each setter reveals its part
 * only when given content, and listeners stored beforehand run from the button clicks. Back
 * presses and outside touches go through cancelDialog when enabled. Each call to dismiss on this
 * dialog runs the overridden dismiss, so the dismiss listener is notified before the base class
 * dismisses.
 */
package f.d.a.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.common.R;

import app.core.view.BaseDialog;
import reader.overlay.TouchFeedbackUtils;

import java.util.ArrayList;
import java.util.List;

public class CenterDialog extends BaseDialog {

    private final TextView titleView;
    private final TextView descView;
    private final TextView okButton;
    private final TextView cancelButton;
    private final FrameLayout checkFrame;
    private final View contentPanel;
    private final FrameLayout customPanel;

    private final List<View> checkBoxes = new ArrayList<View>();

    private String text;
    private View.OnClickListener okListener;
    /**
     * True by default, so OK closes the dialog unless setCloseOnOk(false) was called.
     */
    private boolean closeOnOk = true;
    private CenterDialog.CancelListener cancelListener;
    private CenterDialog.DismissListener dismissListener;

    private boolean backCancelable = true;
    private boolean touchOutsideCancelable = true;

    private int layoutResId;
    private View customView;

    public CenterDialog(Context context) {
        super(context);
        setContentLayout(R.layout.dkcommon__center_dialog_box);
        setGravity(Gravity.CENTER);
        setEnterAnimation(R.anim.dkcommon__push_center_in);
        setExitAnimation(R.anim.dkcommon__push_center_out);

        // These lookups rely on the layout set at the top of the constructor, so setContentLayout
        // must stay before them.
        titleView = (TextView) findViewById(R.id.dkcommon__center_dialog_box__title);
        descView = (TextView) findViewById(R.id.dkcommon__center_dialog_box__desc);
        okButton = (TextView) findViewById(R.id.dkcommon__center_dialog_box__ok);
        cancelButton = (TextView) findViewById(R.id.dkcommon__center_dialog_box__cancel);
        checkFrame = (FrameLayout) findViewById(R.id.dkcommon__common_dialog_view__check_frame);
        contentPanel = findViewById(R.id.dkcommon__common_dialog_contentPanel);
        customPanel = (FrameLayout) findViewById(R.id.dkcommon__common_dialog_customPanel);

        // ScrollingMovementMethod lets a long description scroll inside the text view's own
        // bounds.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the centering check
                // runs once against the first measured line count; later description changes are
                // not checked again.
                descView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerIfSingleLine(descView);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                // Runs after the listener, even when none is set, so the listener still sees the
                // dialog open. A dialog set not to close on OK stays.
                if (closeOnOk) {
                    close();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(CenterDialog.this);
                    close();
                } else {
                    cancelDialog();
                }
            }
        });

        TouchFeedbackUtils.releaseTouch(cancelButton);
        TouchFeedbackUtils.releaseTouch(okButton);

        setDimEnabled(true);
    }

    @Override
    public void adjustButtonLayout() {
        // When Cancel is not visible, OK's start margin is zeroed so the lone OK button has no
        // leading gap.
        if (cancelButton.getVisibility() != View.VISIBLE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) okButton.getLayoutParams();
            lp.setMarginStart(0);
        }
        super.adjustButtonLayout();
    }

    public void cancelDialog() {
        // Returns early when not showing, so repeated back presses or outside taps cannot notify
        // the dismiss listener twice. Otherwise dismiss runs first, notifying the listener, and
        // close follows.
        if (!isShowing()) {
            return;
        }
        dismiss();
        close();
    }

    // Centers the description horizontally when it fits on a single line
    private void centerIfSingleLine(final TextView textView) {
        if (text != null) {
            return;
        }
        Layout layout = textView.getLayout();
        // A null layout means the text view has not been laid out yet; only a description of
        // exactly one line is centered, and two or more lines keep their alignment.
        if (layout == null || layout.getLineCount() != 1) {
            return;
        }
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public TextView getDescView() {
        return descView;
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Insets reach the base class only when shouldApplyWindowInsets allows it, but the same
        // insets object is returned to the caller either way.
        if (shouldApplyWindowInsets()) {
            super.onApplyWindowInsets(insets);
        }
        return insets;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled; when the dialog is hidden or not
        // back-cancelable, the base class decides.
        if (isShowing() && backCancelable) {
            cancelDialog();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Closes the dialog when it is used as a loading spinner.
     */
    public void hideLoading() {
        // Only dismiss runs here, which notifies the dismiss listener but does not call close,
        // unlike cancelDialog.
        dismiss();
    }

    @Override
    public void dismiss() {
        // The listener is notified before the base class dismisses the dialog.
        notifyDismiss();
        super.dismiss();
    }

    @Override
    public boolean onTouchOutside() {
        if (isShowing() && touchOutsideCancelable) {
            cancelDialog();
            return true;
        }
        return super.onTouchOutside();
    }

    public void setBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    public void setTouchOutsideCancelable(boolean touchOutsideCancelable) {
        this.touchOutsideCancelable = touchOutsideCancelable;
    }

    public void setCancelTextRes(int res) {
        setCancelText(getContext().getString(res));
    }

    public void setCancelText(String text) {
        // Calling this is what makes the Cancel button visible; setOkText does the same for OK.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
    }

    public void setContentBackground(Drawable drawable) {
        findViewById(R.id.dkcommon__center_dialog_box__content).setBackground(drawable);
    }

    public void setDescRes(int res) {
        setDesc(getContext().getString(res));
    }

    public void setDesc(CharSequence desc) {
        // Null or empty descriptions are ignored, and the panel and description keep whatever
        // visibility they already had.
        if (!TextUtils.isEmpty(desc)) {
            contentPanel.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
    }

    public void setOkTextRes(int res) {
        setOkText(getContext().getString(res));
    }

    public void setOkText(String text) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
    }

    public void setDismissListener(CenterDialog.DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setCancelListener(CenterDialog.CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setCloseOnOk(boolean closeOnOk) {
        this.closeOnOk = closeOnOk;
    }

    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setTitleRes(int res, boolean bold) {
        setTitle(getContext().getString(res), bold);
    }

    public void setTitle(String title, boolean bold) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        // The typeface is set on every call, so a later call with bold false undoes an earlier
        // bold title.
        if (bold) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setCustomView(View view) {
        customView = view;
        // Clearing layoutResId makes the given view take effect in updateCustomView; passing null
        // hides the custom panel.
        layoutResId = 0;
        updateCustomView();
    }

    private void updateCustomView() {
        View view = customView;
        // A stored view takes precedence, and a layout id is inflated only when there is none. The
        // inflation has no parent, so the layout params added below apply.
        if (view == null && layoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        }

        if (view != null) {
            customPanel.setVisibility(View.VISIBLE);
            // Earlier custom views are removed, so the panel holds only the latest one. Passing a
            // view that already has a parent throws IllegalStateException.
            customPanel.removeAllViews();
            customPanel.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            customPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Notified from dismiss, which also runs through cancelDialog, back presses, outside touches
     * and hideLoading.
     */
    public interface DismissListener {
        void onDismiss(CenterDialog dialog);
    }

    /**
     * Called only from the Cancel button, before the dialog closes.
     */
    public interface CancelListener {
        void onCancel(CenterDialog dialog);
    }
}
