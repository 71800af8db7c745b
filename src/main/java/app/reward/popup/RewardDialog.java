package app.reward.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlerio.absdependency.R;
import com.evlerio.reader.statistic.event.StatEvent;

import app.core.scope.StatTracker;
import app.core.view.BackDismissView;

public class RewardDialog extends BackDismissView {
    public final TextView buttonView;
    public final TextView descView;
    public final TextView titleView;

    public RewardDialog(Context context) {
        super(context);
        setContentView(R.layout.reading__reading_reward_pay_bean_dialog);
        setEnterAnimation(R.anim.dkcommon__push_center_in);
        setExitAnimation(R.anim.dkcommon__push_center_out);
        this.titleView = (TextView) getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__title);
        this.descView = (TextView) getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__desc);
        TextView textView = (TextView) getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__button);
        this.buttonView = textView;
        // A tap anywhere on the content view calls closeIfShowing(). The button gets its own
        // listener in setButtonView.
        getContentView().setOnClickListener(view -> closeIfShowing());
    }

    /**
     * beans picks the plural form and also fills the format argument. Both runnables are empty, so
     * the button only reports the click and dismisses.
     */
    public static void showSignInPopup(Context context, final int beans) {
        String quantityString = context.getResources().getQuantityString(R.plurals.general__shared__check_in_success_reward, beans, Integer.valueOf(beans));
        String string = context.getResources().getString(R.string.personal__settings_recruit_ok);
        reportPopupExposure("sign_in_popups");
        // An empty description hides descView through setDescView.
        showPopup(context, quantityString, "", string, "sign_in_popups_button", new Runnable() {
            public void run() {
            }
        }, new Runnable() {
            public void run() {
            }
        });
    }

    public static void showRegularPopup(Context context, final int beans, final Runnable runnable, final Runnable runnable2) {
        String quantityString = context.getResources().getQuantityString(R.plurals.general__shared__regular_success_reward, beans, Integer.valueOf(beans));
        String quantityString2 = context.getResources().getQuantityString(R.plurals.general__shared__regular_success_reward_button, beans, Integer.valueOf(beans));
        String string = context.getResources().getString(R.string.general__shared__watch_ad);
        reportPopupExposure("regular_popups");
        showPopup(context, quantityString, quantityString2, string, "regular_popups_button", runnable, runnable2);
    }

    public static void showRechargeSuccessPopup(Context context, final int beans, final Runnable runnable, final Runnable runnable2) {
        String string = context.getString(R.string.general__shared__top_up_success);
        String quantityString = context.getResources().getQuantityString(R.plurals.general__shared__top_up_reward, beans, Integer.valueOf(beans));
        String string2 = context.getResources().getString(R.string.general__shared__watch_ad);
        reportPopupExposure("recharge_success_video_popups");
        showPopup(context, string, quantityString, string2, "recharge_success_video_popups_button", runnable, runnable2);
    }

    /**
     * Neither runnable is null-checked, so both must be non-null. runnable runs on the button tap,
     * and runnable2 is handed to open().
     */
    public static void showPopup(Context context, String title, String description, String buttonText, final String buttonName, final Runnable runnable, final Runnable runnable2) {
        final RewardDialog rewardDialog = new RewardDialog(context);
        rewardDialog.setTitleView(title);
        rewardDialog.setDescView(description);
        // The click is reported first, then runnable runs, and only then is the dialog dismissed.
        rewardDialog.setButtonView(buttonText, view -> {
            reportButtonClick(buttonName);
            runnable.run();
            rewardDialog.dismiss();
        });
        rewardDialog.open(controller -> runnable2.run());
    }

    /**
     * Called by each show method before its dialog is built, so the exposure is counted even if
     * showing fails later.
     */
    public static void reportPopupExposure(String cardName) {
        StatEvent statEvent = new StatEvent("pop_ups_success_exposure");
        statEvent.addEventParam("float_card_name", cardName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public static void reportButtonClick(String buttonName) {
        StatEvent statEvent = new StatEvent("button_click");
        statEvent.addEventParam("button_name", buttonName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public void setTitleView(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }

    public void setDescView(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            // 8 is View.GONE, so an empty or null description takes no layout space. 0 below is
            // View.VISIBLE.
            this.descView.setVisibility(8);
            return;
        }
        this.descView.setVisibility(0);
        this.descView.setText(charSequence);
    }

    public void setButtonView(CharSequence charSequence, View.OnClickListener onClickListener) {
        this.buttonView.setText(charSequence);
        this.buttonView.setOnClickListener(onClickListener);
    }
}
