/*
 * Rule dialog for check-in bonuses. It fills two rule lines, one pluralized on the cloud-config
 * expiry count and one carrying the app name, and closes through closeIfShowing when the cancel
 * button is tapped.
 */
package app.welfare.checkin;

import android.content.Context;
import android.view.View;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.readerbase.R;

import app.core.view.BackDismissView;

import reader.cloudconfig.CloudConfig;
import reader.cloudconfig.CloudConfigManager;

public final class CheckInRuleDialog extends BackDismissView {
    public ThemeTextView bonusDetail3Text;
    public ThemeTextView bonusDetail4Text;
    public View cancelButton;

    public CheckInRuleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_personal_check_in_rule);
        bonusDetail3Text = findViewById(R.id.rule_of_bonus_detail3);
        bonusDetail4Text = findViewById(R.id.rule_of_bonus_detail4);
        // The cloud config is read once at construction, so later config changes do not update a
        // dialog that is already built.
        CloudConfig cloudConfig = CloudConfigManager.getInstance().getCloudConfig();
        // rewardBonusExpireTime picks the plural form and is also the number formatted into the
        // text.
        String bonusItem3Text = context.getResources().getQuantityString(
                R.plurals.personal__welfare_details_bonus_item_3,
                cloudConfig.rewardBonusExpireTime,
                cloudConfig.rewardBonusExpireTime);
        bonusDetail3Text.setText(bonusItem3Text);
        // The format string takes the app name as its one argument; it is formatted with
        // String.format in the default locale.
        String bonusItem4Format = context.getString(R.string.personal__welfare_details_bonus_item_4);
        String bonusItem4Text = String.format(bonusItem4Format, DkEnv.get().getAppName());
        bonusDetail4Text.setText(bonusItem4Text);

        cancelButton = findViewById(R.id.check_rule_cancel_button);
        // The cancel button calls closeIfShowing.
        cancelButton.setOnClickListener((view) -> {
            closeIfShowing();
        });
    }
}
