/*
 * Shows the check-in rules screen. onCreate sets the title, then fills one detail line with a
 * plural string whose form and number both come from the reward bonus expiry value in the cloud
 * config.
 */
package com.mellador.globalreader.payment;

import android.os.Bundle;
import android.widget.TextView;

import com.evlerio.reader.ui.general.TitleBar;
import com.mellador.pay.R;

import f.d.a.dialog.TrackedActivity;
import reader.cloudconfig.CloudConfig;
import reader.cloudconfig.CloudConfigManager;

public final class PersonalCheckInRuleActivity extends TrackedActivity {
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_check_in_rule);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.personal__check_in_rules);

        TextView bonusDetail = findViewById(R.id.rule_of_bonus_detail2);
        CloudConfig config = CloudConfigManager.getInstance().getCloudConfig();
        // The expiry value is passed twice: first to pick the plural form, then as the format
        // argument. For example, 1 selects the singular form and prints 1.
        String string = getResources().getQuantityString(R.plurals.personal__check_in_details_bonus_item_2, config.rewardBonusExpireTime, config.rewardBonusExpireTime);
        bonusDetail.setText(string);
    }

    @Override
    public String getPageName() {
        return "checkin_rule";
    }
}
