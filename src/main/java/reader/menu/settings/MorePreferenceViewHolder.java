/*
 * Builds the "more options" settings page as a vertical list of six preference rows, with titles
 * taken from itemTitles by position. The inner adapter picks a switch layout or a pick-option
 * layout for each position. It then binds each row to its preference: eye-saving and left-hand
 * mode live on the reading feature, while auto-unlock and menu-button visibility live in
 * AppPreferences. Screen timeout and page animation open dialogs that report the chosen label back
 * through a text callback wrapping the row's label view. Several rows send an analytics event each
 * time they are bound and again when toggled. The item count, view types, bind switch and
 * itemTitles all index the same six positions, so they must change together.
 */
package reader.menu.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BaseDialog;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.reader.curl.AppPreferences;
import app.reader.curl.ReadingPageView;

import java.util.concurrent.TimeUnit;

public final class MorePreferenceViewHolder extends RecyclerView.ViewHolder {

    private final FeatureContextWrapper context;
    private final PageTrackNode pageTrackNode;
    private final RecyclerView recyclerView;
    private final MorePreferenceAdapter adapter;

    /**
     * Reading feature looked up from the context; its getters seed the switches and pick labels,
     * and the row listeners call its setters.
     */
    private final ReadingPageView readingFeature;
    private final ReadingMenuThemeHelper themeHelper;

    /**
     * Title resources indexed by adapter position; onBindViewHolder reads
     * getItemTitles()[position], so the order must match the bind switch and the length must cover
     * getItemCount().
     */
    private final int[] itemTitles = {
            R.string.reading__settings_pref_healthy_read,
            R.string.reading__settings_pref_screen_off_time,
            R.string.reading__settings_pref_next_page_anim,
            R.string.reading__settings_pref_rtl_click,
            R.string.reading__settings_pref_auto_pay_unlock,
            R.string.reading__settings_pref_show_menu_button
    };

    /**
     * View types for the inner adapter; getItemViewType returns 0 for unknown positions, and
     * onCreateViewHolder gives that the pick layout.
     */
    public static final int TYPE_CHECKBOX = 1, TYPE_PICK = 2;


    public MorePreferenceViewHolder(View itemView, FeatureContextWrapper context, PageTrackNode pageTrackNode) {
        super(itemView);
        // The item layout passed in must contain this list id, or the setAdapter call below fails
        // on null.
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.reading__more_preference_list);
        this.context = context;
        this.pageTrackNode = pageTrackNode;
        this.readingFeature = context.getFeature(ReadingPageView.class);
        themeHelper = new ReadingMenuThemeHelper(context);

        // The adapter is an inner class so that binding can reach themeHelper, readingFeature,
        // context and pageTrackNode of this holder.
        adapter = new MorePreferenceAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

    }

    public FeatureContextWrapper getContext() {
        return context;
    }

    public PageTrackNode getPageTrackNode() {
        return pageTrackNode;
    }

    public int[] getItemTitles() {
        return itemTitles;
    }

    /**
     * Plain holder; onBindViewHolder finds child views by id on every bind instead of caching
     * them.
     */
    public static final class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public PreferenceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class MorePreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final int layoutId;
            if (viewType == TYPE_CHECKBOX) {
                layoutId = R.layout.reading__preference_checkbox_item;
            } else if (viewType == TYPE_PICK) {
                layoutId = R.layout.reading__preference_pick_options_item;
            } else {
                // Any type other than TYPE_CHECKBOX, including the 0 returned for unknown
                // positions, uses the pick layout.
                layoutId = R.layout.reading__preference_pick_options_item;
            }
            // Inflates with the feature context; attachToRoot is false because the RecyclerView
            // adds the view itself.
            final View itemView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            return new PreferenceViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0, 3, 4 and 5 are switches and positions 1 and 2 are pick rows; this must
            // agree with the cases in onBindViewHolder, which look up the views of the matching
            // layout.
            switch (position) {
                case 0:
                    // 0护眼：护眼模式是checkbox
                    return TYPE_CHECKBOX;
                case 1:
                case 2:
                    // 1息屏时间，2下一页动画：这两项是下拉选项，共用一个布局
                    return TYPE_PICK;
                // Case 3 falls through to 4 and 5, so all three return TYPE_CHECKBOX.
                case 3:
                    // 3左手模式，4自动解锁：该两项是checkbox
                case 4:
                case 5:
                    // 5：显示菜单按钮
                    return TYPE_CHECKBOX;
                default:
                    return 0;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at six to match itemTitles; a larger count would index past the array in
            // onBindViewHolder.
            return 6;
        }

        public MorePreferenceAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final View itemView = holder.itemView;

            // 标题
            final TextView titleView = itemView.findViewById(R.id.reading_more_preference_item_title);
            // Looks up the title by position in itemTitles, so a position without an entry throws.
            titleView.setText(itemView.getContext().getString(getItemTitles()[position]));
            titleView.setTextColor(themeHelper.getColor(R.color.dkcommon__reading_primary_color));

            // 配置
            switch (position) {
                case 0:
                    // 0护眼：护眼模式是checkbox
                    final Switch switch01 = itemView.findViewById(R.id.reading_more_preference_item_checkbox);
                    switch01.setTrackResource(themeHelper.getThemedResId(R.drawable.reading__reading_setting_switch_track_selector));
                    // The stored state is set before this bind's listener is attached, so seeding
                    // the switch does not write the preference back or send a toggle event.
                    switch01.setChecked(readingFeature.isEyeSavingMode());
                    // When the switch is toggled, it saves the new state, records the click on the
                    // page track node and reports the new value.
                    switch01.setOnCheckedChangeListener((compoundButton, checked) -> {
                        readingFeature.setEyeSavingMode(checked);
                        getPageTrackNode().click("eye_care_mode_button");
                        StatEvent event = new StatEvent("eye_care_adjustment");
                        event.addEventParam("whether_open", checked);
                        StatReporter.getInstance().sendEvent(event);
                    });

                    // Reported on every bind with the current state, so it fires whenever the row
                    // is shown or rebound, not only on change.
                    StatEvent event = new StatEvent("eye_care_adjustment");
                    event.addEventParam("whether_open", switch01.isChecked());
                    StatReporter.getInstance().sendEvent(event);
                    break;
                case 1:
                    // 1息屏时间：下拉选项
                    final View layout1 = itemView.findViewById(R.id.reading_more_preference_item_layout);
                    final ThemeTextView pickTextView1 = itemView.findViewById(R.id.reading_more_preference_item_pick);

                    // The stored timeout is compared with minutes times 60000 below, so it is kept
                    // in milliseconds.
                    final int timeoutValue = readingFeature.getReadingPrefs().getScreenTimeout();
                    final String[] timeoutEntries = itemView.getContext().getResources().getStringArray(R.array.settings_timeout_option_entries);
                    final int[] timeoutValues = itemView.getContext().getResources().getIntArray(R.array.settings_timeout_option_value);
                    for (int i = 0; i < timeoutValues.length; i++) {
                        // Converts each option from minutes to milliseconds; for example an option
                        // of 5 becomes 5 × 60000 = 300000 and matches a stored 300000. If no
                        // option matches, the label keeps whatever text it already had.
                        final int value = (int) (timeoutValues[i] * TimeUnit.MINUTES.toMillis(1));
                        if (value == timeoutValue) {
                            pickTextView1.setText(timeoutEntries[i]);
                            break;
                        }
                    }
                    // The dialog gets a callback that wraps this row's label, so a new choice is
                    // shown without rebinding.
                    final TimeoutTextCallback timeoutCallback = new TimeoutTextCallback(pickTextView1);
                    layout1.setOnClickListener((v) -> {
                        BaseDialog dialog = new TimeoutOptionsDialog(
                                context, pageTrackNode, timeoutCallback);
                        // The dialog cannot be dismissed by cancelling; it must close through its
                        // own controls.
                        dialog.setCancelable(false);
                        dialog.show();
                    });

                    StatEvent event1 = new StatEvent("re_close_time");
                    // Reports the raw stored timeout in milliseconds, not the option label.
                    event1.addEventParam("screen_time_out", timeoutValue);
                    StatReporter.getInstance().sendEvent(event1);
                    break;
                case 2:
                    // 2下一页动画：下拉选项
                    final View layout2 = itemView.findViewById(R.id.reading_more_preference_item_layout);
                    final ThemeTextView pickTextView2 = itemView.findViewById(R.id.reading_more_preference_item_pick);
                    final PageAnimationMode pageAnimationMode = readingFeature.getReadingPrefs().getPageAnimationMode();
                    // With no mode stored, the label shows vertical scroll, the same as the
                    // default case.
                    if (pageAnimationMode == null) {
                        pickTextView2.setText(itemView.getResources().getString(R.string.reading__reading_prefs_view__anim_vscroll));
                    } else {
                        switch (pageAnimationMode) {
                            case HSCROLL:
                                pickTextView2.setText(itemView.getResources().getString(R.string.reading__reading_prefs_view__anim_hscroll));
                                break;
                            case OVERLAP:
                                pickTextView2.setText(itemView.getResources().getString(R.string.reading__reading_prefs_view__anim_overlap));
                                break;
                            case THREE_DIMEN:
                                pickTextView2.setText(itemView.getResources().getString(R.string.reading__reading_prefs_view__anim_3d));
                                break;
                            // Default sits before VSCROLL and falls into it, so any mode not
                            // listed above also shows the vertical-scroll label.
                            default:
                            case VSCROLL:
                                pickTextView2.setText(itemView.getResources().getString(R.string.reading__reading_prefs_view__anim_vscroll));
                                break;
                        }
                    }
                    // Same pattern as the timeout row: the dialog writes its chosen label straight
                    // into this row's text view.
                    final AnimTextCallback animTextCallback = new AnimTextCallback(pickTextView2);
                    layout2.setOnClickListener((v) -> {
                        BaseDialog dialog = new PageAnimSettingsDialog(
                                context, pageTrackNode, animTextCallback);
                        dialog.setCancelable(false);
                        dialog.show();
                    });
                    break;
                case 3:
                    // 3左手模式：左手模式是checkbox
                    final Switch switch3 = itemView.findViewById(R.id.reading_more_preference_item_checkbox);
                    switch3.setTrackResource(themeHelper.getThemedResId(R.drawable.reading__reading_setting_switch_track_selector));
                    switch3.setChecked(readingFeature.isLeftHandMode());
                    // Toggling saves left-hand mode on the reading feature and reports the new
                    // state.
                    switch3.setOnCheckedChangeListener((compoundButton, checked) -> {
                        readingFeature.setLeftHandMode(checked);

                        StatEvent event3 = new StatEvent("left_mode");
                        event3.addEventParam("whether_open", checked);
                        StatReporter.getInstance().sendEvent(event3);
                    });

                    // Sent on every bind with the current switch state, like the eye-care row.
                    StatEvent event3 = new StatEvent("left_mode");
                    event3.addEventParam("whether_open", switch3.isChecked());
                    StatReporter.getInstance().sendEvent(event3);
                    break;
                case 4:
                    // 4自动解锁：自动解锁是checkbox
                    final Switch switch4 = itemView.findViewById(R.id.reading_more_preference_item_checkbox);
                    switch4.setTrackResource(themeHelper.getThemedResId(R.drawable.reading__reading_setting_switch_track_selector));
                    // Auto-unlock is read from the AppPreferences singleton rather than from the
                    // reading feature.
                    switch4.setChecked(AppPreferences.getInstance().isAutoUnlock());
                    switch4.setOnCheckedChangeListener((compoundButton, checked) -> {
                        AppPreferences.getInstance().setAutoUnlock(checked);
                        StatEvent event4 = new StatEvent("menu_auto_unlock");
                        event4.addEventParam("whether_open", checked);
                        StatReporter.getInstance().sendEvent(event4);
                    });

                    StatEvent event4 = new StatEvent("menu_auto_unlock");
                    event4.addEventParam("whether_open", switch4.isChecked());
                    StatReporter.getInstance().sendEvent(event4);
                    break;
                case 5:
                    // 5 是否显示菜单按钮
                    final Switch switch5 = itemView.findViewById(R.id.reading_more_preference_item_checkbox);
                    switch5.setTrackResource(themeHelper.getThemedResId(R.drawable.reading__reading_setting_switch_track_selector));
                    switch5.setChecked(AppPreferences.getInstance().isShowMenuButton());
                    // This row sends no analytics; after saving, the pages are refreshed so the
                    // menu-button setting takes effect on the pages.
                    switch5.setOnCheckedChangeListener((compoundButton, checked) -> {
                        AppPreferences.getInstance().setShowMenuButton(checked);
                        readingFeature.refreshPages();
                    });
                    break;
            }
        }
    }
}
