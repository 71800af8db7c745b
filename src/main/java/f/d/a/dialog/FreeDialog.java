/*
 * Builds a dialog anchored at the bottom of the window with a title, a scrolling description, OK
 * and Cancel buttons, a list of check boxes and one custom view slot. Check boxes are added by
 * text and later read back through the index that addCheckBox returned. The Cancel button, back
 * press and outside touch each call a listener first and then cancelDialog. The Cancel button
 * prefers the cancel listener over the dismiss listener. The description view, content panel and
 * dismiss listener are public fields that callers can change directly.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.common.R;

import app.core.view.BaseDialog;
import reader.overlay.TouchFeedbackUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeDialog extends BaseDialog {

    private final TextView titleView;
    public final TextView descView;
    private final TextView okButton;
    private final TextView cancelButton;
    private final FrameLayout checkFrame;
    public final View contentPanel;
    private final FrameLayout customPanel;

    /**
     * Holds the check boxes in the order they were added; a box's position here is the index
     * returned by addCheckBox and accepted by isCheckedAt.
     */
    private final List<View> checkBoxes = new ArrayList<View>();

    /**
     * Holds the newest check box's text; once any box is added, the description is never centered.
     */
    private String lastText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    public View.OnClickListener dismissListener;

    private boolean backCancelable = true;
    private boolean touchOutsideCancelable = true;

    private int layoutResId;
    private View customView;

    public FreeDialog(Context context) {
        super(context);

        setContentLayout(R.layout.dkcommon__free_dialog_box);
        setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);

        titleView = (TextView) findViewById(R.id.dkcommon__free_dialog_box__title);
        descView = (TextView) findViewById(R.id.dkcommon__free_dialog_box__desc);
        okButton = (TextView) findViewById(R.id.dkcommon__free_dialog_box__ok);
        cancelButton = (TextView) findViewById(R.id.dkcommon__free_dialog_box__cancel);
        checkFrame = (FrameLayout) findViewById(R.id.dkcommon__common_dialog_view__check_frame);
        contentPanel = findViewById(R.id.dkcommon__common_dialog_contentPanel);
        customPanel = (FrameLayout) findViewById(R.id.dkcommon__common_dialog_customPanel);

        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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
                // OK always closes after its listener, with no option to keep the dialog open.
                close();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one of the two listeners runs, and a set cancel listener takes precedence
                // over the dismiss listener. cancelDialog runs in either case.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }else if(dismissListener != null){
                    dismissListener.onClick(v);
                }
                cancelDialog();
            }
        });

        TouchFeedbackUtils.releaseTouch(cancelButton);
        TouchFeedbackUtils.releaseTouch(okButton);

        setDimEnabled(true);
    }

    @Override
    public void adjustButtonLayout() {
        if (cancelButton.getVisibility() != View.VISIBLE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) okButton.getLayoutParams();
            lp.setMarginStart(0);
        }
        super.adjustButtonLayout();
    }

    public int addCheckBoxRes(int res) {
        return addCheckBox(getContext().getString(res));
    }

    // Returns the index of the added check box
    public int addCheckBox(String text) {
        lastText = text;
        contentPanel.setVisibility(View.VISIBLE);

        View box = createCheckBox(text);
        // The frame is shown on every add, so an earlier setCheckFrameVisible(false) is undone by
        // adding a box.
        checkFrame.setVisibility(View.VISIBLE);
        checkFrame.addView(box);
        checkBoxes.add(box);

        // The first call returns 0 and the second returns 1. The indexes stay valid because boxes
        // are never removed from the list.
        return checkBoxes.size() - 1;
    }

    public void cancelDialog() {
        // Returns early when not showing, so a second cancel does nothing; otherwise onDismiss,
        // dismiss and close run in that order.
        if (!isShowing()) {
            return;
        }
        onDismiss();
        dismiss();
        close();
    }

    // Centers the description horizontally when it fits on a single line
    private void centerIfSingleLine(final TextView textView) {
        // Any added check box turns off centering, even when the description fits on one line.
        if (lastText != null) {
            return;
        }
        Layout layout = textView.getLayout();
        if (layout == null || layout.getLineCount() != 1) {
            return;
        }
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private CheckBox getCheckBox(int index) {
        // An index that addCheckBox did not return throws IndexOutOfBoundsException. The cast
        // holds because every stored box comes from createCheckBox.
        return (CheckBox) checkBoxes.get(index);
    }

    public boolean isCheckedAt(int index) {
        return getCheckBox(index).isChecked();
    }

    private View createCheckBox(String text) {
        // The box is inflated without a parent, so the check frame supplies its layout params when
        // the box is added.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.dkcommon__check_box_view, null);
        checkBox.setText(text);
        return checkBox;
    }

    public void setCheckBackground(Drawable drawable) {
        // This sets the background of the whole content view, not of the check frame.
        getContentView().setBackground(drawable);
    }

    public void setBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    public void setTouchOutsideCancelable(boolean touchOutsideCancelable) {
        this.touchOutsideCancelable = touchOutsideCancelable;
    }

    public void setCheckFrameVisible(boolean visible) {
        checkFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelTextRes(int res) {
        setCancelText(getContext().getString(res));
    }

    public void setCancelText(String text) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
    }

    public void setDescRes(int res) {
        setDesc(getContext().getString(res));
    }

    public void setDesc(String desc) {
        // Null or empty descriptions are ignored, and the panel keeps its current visibility.
        if (!TextUtils.isEmpty(desc)) {
            contentPanel.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
    }

    public void setOkEnabled(boolean enabled) {
        // A disabled OK button receives no clicks, so neither the OK listener nor close runs from
        // it.
        okButton.setEnabled(enabled);
    }

    public void setOkTextRes(int res) {
        setOkText(getContext().getString(res));
    }

    public void setOkText(String text) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
    }

    public void setDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setTitleRes(int res) {
        setTitle(getContext().getString(res));
    }

    public void setTitleResStyled(int res, boolean bold) {
        setTitleStyled(getContext().getString(res), bold);
    }

    public void setTitle(String title) {
        setTitleStyled(title, false);
    }

    public void setTitleStyled(String title, boolean bold) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        // The typeface is reset on every call, so a non-bold title replaces an earlier bold one.
        if (bold) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

    public void setCustomLayout(int layoutResId) {
        // Clearing the view lets the layout id take effect; a null view with a zero id hides the
        // panel.
        customView = null;
        this.layoutResId = layoutResId;
        updateCustomView();
    }

    public void setCustomView(View view) {
        customView = view;
        layoutResId = 0;
        updateCustomView();
    }

    private void updateCustomView() {
        View view = customView;
        if (view == null && layoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        }

        // Earlier custom views are removed, so the panel holds at most one child.
        customPanel.removeAllViews();
        // The panel was emptied above even when the new view is null, so clearing removes the old
        // custom view.
        if (view != null) {
            customPanel.setVisibility(View.VISIBLE);
            customPanel.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            customPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (shouldApplyWindowInsets()) {
            super.onApplyWindowInsets(insets);
        }
        return insets;
    }

    @Override
    public boolean onBackPressed() {
        if (isShowing() && backCancelable) {
            // No button was pressed, so the dismiss listener gets the content view as its click
            // source. cancelDialog follows, and returning true consumes the back press.
            if (dismissListener != null) {
                dismissListener.onClick(getContentView());
            }
            cancelDialog();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean onTouchOutside() {
        if (isShowing() && touchOutsideCancelable) {
            // This follows the back-press path: the listener runs first, then cancelDialog. A
            // dialog that is not touch-outside cancelable leaves the decision to the base class.
            if (dismissListener != null) {
                dismissListener.onClick(getContentView());
            }
            cancelDialog();
            return true;
        }
        return super.onTouchOutside();
    }
}
