/*
 * A centered reward dialog with a title, an optional description and one button, plus static
 * helpers that build it for check-in, regular and top-up rewards. Each helper formats its text
 * from resources and sends a pop_ups_success_exposure event with its card name. It then calls
 * showPopup, which wires the button to send a button_click event, run the caller's action and
 * dismiss the dialog.
 */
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

    /**
     * The layout is loaded first because the three views are looked up inside that content view;
     * the title and description casts require TextViews in the layout.
     */
    public RewardDialog(Context context) {
        super(context);
        setContentView(R.layout.reading__reading_reward_pay_bean_dialog);
        setEnterAnimation(R.anim.dkcommon__push_center_in);
        setExitAnimation(R.anim.dkcommon__push_center_out);
        this.titleView = (TextView) getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__title);
        this.descView = (TextView) getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__desc);
        this.buttonView = getContentView().findViewById(R.id.reading__reading_reward_pay_bean_view__button);
        // A tap anywhere on the content view calls closeIfShowing(). The button gets its own
        // listener in setButtonView.
        getContentView().setOnClickListener(view -> closeIfShowing());
    }

    /**
     * The check-in popup passes no-op runnables because showPopup runs both without a null check,
     * so tapping its button only reports the click and dismisses.
     */
    public static void showSignInPopup(Context context, final int beans) {
        // beans is both the plural quantity and the format argument: 5 selects the plural form for
        // 5 and prints 5.
        String title = context.getResources().getQuantityString(R.plurals.general__shared__check_in_success_reward, beans, beans);
        String buttonText = context.getResources().getString(R.string.personal__settings_recruit_ok);
        reportPopupExposure("sign_in_popups");
        showPopup(context, title, "", buttonText, "sign_in_popups_button", new Runnable() {
            public void run() {
            }
        }, new Runnable() {
            public void run() {
            }
        });
    }

    public static void showRegularPopup(Context context, final int beans, final Runnable onButtonClick, final Runnable onClose) {
        String title = context.getResources().getQuantityString(R.plurals.general__shared__regular_success_reward, beans, beans);
        // The description is a second plural string formatted with the same bean count.
        String description = context.getResources().getQuantityString(R.plurals.general__shared__regular_success_reward_button, beans, beans);
        String buttonText = context.getResources().getString(R.string.general__shared__watch_ad);
        reportPopupExposure("regular_popups");
        showPopup(context, title, description, buttonText, "regular_popups_button", onButtonClick, onClose);
    }

    public static void showRechargeSuccessPopup(Context context, final int beans, final Runnable onButtonClick, final Runnable onClose) {
        String title = context.getString(R.string.general__shared__top_up_success);
        String description = context.getResources().getQuantityString(R.plurals.general__shared__top_up_reward, beans, beans);
        String buttonText = context.getResources().getString(R.string.general__shared__watch_ad);
        reportPopupExposure("recharge_success_video_popups");
        showPopup(context, title, description, buttonText, "recharge_success_video_popups_button", onButtonClick, onClose);
    }

    /**
     * Neither runnable is null-checked, so both must be non-null. onButtonClick runs on the button
     * tap, and onClose is handed to open().
     */
    public static void showPopup(Context context, String title, String description, String buttonText, final String buttonName, final Runnable onButtonClick, final Runnable onClose) {
        final RewardDialog rewardDialog = new RewardDialog(context);
        rewardDialog.setTitleView(title);
        rewardDialog.setDescView(description);
        // The click is reported first, then onButtonClick runs, and only then is the dialog dismissed.
        rewardDialog.setButtonView(buttonText, view -> {
            reportButtonClick(buttonName);
            onButtonClick.run();
            rewardDialog.dismiss();
        });
        rewardDialog.open(controller -> onClose.run());
    }

    /**
     * Sends one pop_ups_success_exposure event tagged with the popup's card name through the
     * shared StatTracker.
     */
    public static void reportPopupExposure(String cardName) {
        StatEvent statEvent = new StatEvent("pop_ups_success_exposure");
        statEvent.addEventParam("float_card_name", cardName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    /**
     * Pairs with reportPopupExposure: in each helper the button name is the card name followed by
     * "_button".
     */
    public static void reportButtonClick(String buttonName) {
        StatEvent statEvent = new StatEvent("button_click");
        statEvent.addEventParam("button_name", buttonName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public void setTitleView(CharSequence title) {
        this.titleView.setText(title);
    }

    public void setDescView(CharSequence description) {
        if (TextUtils.isEmpty(description)) {
            // An empty or null description takes no layout space.
            this.descView.setVisibility(View.GONE);
            return;
        }
        this.descView.setVisibility(View.VISIBLE);
        this.descView.setText(description);
    }

    /**
     * Replaces any earlier click listener on the button; the tap-to-close listener on the content
     * view is separate.
     */
    public void setButtonView(CharSequence text, View.OnClickListener onClickListener) {
        this.buttonView.setText(text);
        this.buttonView.setOnClickListener(onClickListener);
    }
}
