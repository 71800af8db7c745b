/*
 * A consent dialog with two variants chosen by dialogType: 1 shows the agreement text with a
 * "next" button, and any other value shows the revoke text and button. The OK button stays
 * disabled during a countdown. Each second, a handler message decrements the counter and refreshes
 * the label from a plural resource; at zero the plain label appears and the button is enabled.
 * Back press and touch outside call dismissListener with null before the default handling, and
 * dismissing cancels the pending tick.
 */
package app.settings.privacy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mellador.global.R;

import app.core.scope.ReaderStatEvents;
import f.d.a.dialog.FreeDialog;

public class PrivacyDialog extends FreeDialog {

    public int dialogTextRes;

    public int[] buttonTextRes;
    /**
     * Seconds left before OK is enabled. The constructor shows 9, then each tick lowers it by one,
     * so after nine ticks (about nine seconds) it reaches 0 and the button unlocks.
     */
    public int countdown = 9;

    public int dialogType;


    public PrivacyDialog(Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
        // configureTexts must run before showContent and updateCountdown, which read dialogTextRes
        // and buttonTextRes.
        setupDialog(context);
    }

    public final void setupDialog(Context context) {
        configureTexts();
        setCheckFrameVisible(true);
        setTitleRes(R.string.privacy_dialog_title);
        showContent();
        setCancelTextRes(R.string.general__shared__cancel);
        updateCountdown();
    }

    public final void configureTexts() {
        if (dialogType == 1) {
            dialogTextRes = R.string.privacy_dialog_text;
            buttonTextRes = new int[]{R.plurals.privacy_dialog_next_plurals, R.string.privacy_dialog_next};
        } else {
            dialogTextRes = R.string.privacy_dialog_text_next;
            buttonTextRes = new int[]{R.plurals.privacy_dialog_revoke_plurals, R.string.privacy_dialog_revoke};
        }
    }

    public final void showContent() {
        contentPanel.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        descView.setText(dialogTextRes);
    }

    public final void updateCountdown() {
        String buttonText;
        if (countdown > 0) {
            setOkEnabled(false);
            buttonText = getDialogContext().getResources().getQuantityString(
                    buttonTextRes[0],
                    countdown,
                    countdown
            );
            // Each call while counting posts exactly one message for the next second, which keeps
            // the countdown going.
            timerHandler.sendEmptyMessageDelayed(1001, 1000L);
        } else {
            buttonText = getDialogContext().getResources().getString(buttonTextRes[1]);
            setOkEnabled(true);
        }
        setOkText(buttonText);
    }

    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countdown--;
            // Removes any still-queued tick before updateCountdown posts a new one, so only one
            // tick is pending at a time.
            cancelCountdown();
            updateCountdown();
        }
    };

    @Override
    public boolean onBackPressed() {
        if (dismissListener != null) {
            dismissListener.onClick(null);
        }
        return super.onBackPressed();
    }

    @Override
    public boolean onTouchOutside() {
        if (dismissListener != null) {
            dismissListener.onClick(null);
        }
        return super.onTouchOutside();
    }

    @Override
    public void adjustButtonLayout() {
        super.adjustButtonLayout();
        // Exposure is reported every time the button layout is adjusted.
        ReaderStatEvents.reportFloatCardExposure("setting_privacy_security", "float_card_privacy");
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // Stops pending ticks so the handler no longer updates a dismissed dialog.
        cancelCountdown();
    }

    public void cancelCountdown() {
        timerHandler.removeMessages(1001);
    }
}
