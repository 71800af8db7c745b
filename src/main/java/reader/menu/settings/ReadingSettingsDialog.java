/*
 * Shows a bottom dialog with two tabs, normal settings and more options, whose pages come from a
 * ViewPager2 driven by SettingsPagerAdapter. The constructor inflates the layout, then themes the
 * background, the slider bar and the tab text through a ReadingMenuThemeHelper built on the
 * reading context. Swipe paging is off, so pages change only by tab selection through
 * TabLayoutMediator. All setup happens in the constructor; the fields only hold the built parts.
 */
package reader.menu.settings;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.waitunlock.UnlockTabLayout;
import com.evlerio.readerbase.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import app.core.scope.PageTrackNode;
import app.reader.curl.ReadingBase;
import app.reader.curl.ReadingPageView;

public final class ReadingSettingsDialog extends BackDismissView {

    public ReadingSettingsDialog(
            FeatureContextWrapper context, final ReadingBase readingBase, PageTrackNode pageTrackNode) {
        super(context);

        setDimAmount(0);
        // Both the reading feature and the theme helper come from readingBase's context, not from
        // the dialog's own context.
        final ReadingPageView feature = readingBase.getContext().getFeature(ReadingPageView.class);
        themeHelper = new ReadingMenuThemeHelper(readingBase.getContext());

        // Inflated with no parent, so the root's layout params are not resolved against a
        // container at inflate time.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.reading__reading_main_settings_layout, null));
        // 设置背景图
        getContentView().setBackgroundResource(themeHelper.getThemedResId(
                R.drawable.reading__reading_settings_dialog_bg));
        // 设置对话框style
        setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);
        // Swiping and the back key are both allowed to close the dialog, along with the animated
        // slide from the bottom.
        setSwipeAllowed(true);
        setBackCloseAllowed(true);

        // 设置滑块颜色
        final View divisionMask = findViewById(R.id.general__setting_bar_icon_slider);
        divisionMask.setBackgroundColor(themeHelper.getColor(R.color.dkcommon__setting_bar_icon_slider));


        settingsAdapter = new SettingsPagerAdapter(context, readingBase, pageTrackNode);
        pager = findViewById(R.id.reading__settings_view_pager2);
        pager.setAdapter(settingsAdapter);
        // Turns off swiping between pages so that the swipe gesture is left for the dialog and
        // pages change only by tab.
        pager.setUserInputEnabled(false);
        tabLayout = findViewById(R.id.reading__setting_tab_layout);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setTag(100);
        tab.setText(R.string.reading__settings_dlg_label_normal_setting);
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setTag(200);
        tab.setText(R.string.reading__settings_dlg_label_more_options);
        tabLayout.addTab(tab);

        // The first colour is for unselected tabs and comes from the theme; the second, for the
        // selected tab, is a fixed theme colour from resources.
        tabLayout.setTabTextColors(
                themeHelper.getColor(R.color.dkcommon__setting_bar_tab_text),
                context.getResources().getColor(R.color.dkcommon__theme_color)
        );
        // Links tab selection with the pager; its callback labels positions 0 and 1 with the same
        // strings as the two adapter pages and leaves others unlabeled.
        new TabLayoutMediator(tabLayout, pager,
                (tab1, position) -> {
                    switch (position) {
                        case 0:
                            tab1.setText(context.getResources().getString(R.string.reading__settings_dlg_label_normal_setting));
                            break;
                        case 1:
                            tab1.setText(context.getResources().getString(R.string.reading__settings_dlg_label_more_options));
                            break;
                        default:
                            break;
                    }
                }).attach();
    }

    private ReadingMenuThemeHelper themeHelper;

    private SettingsPagerAdapter settingsAdapter;

    private ViewPager2 pager;
    private UnlockTabLayout tabLayout;

}
