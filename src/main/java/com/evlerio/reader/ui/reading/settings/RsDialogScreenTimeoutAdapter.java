/*
 * Lists screen-timeout options in a settings dialog and applies the one picked. The constructor
 * builds one row per entry of two parallel resource arrays, names and minute values, and stores
 * each timeout in milliseconds. A row counts as selected when its value equals the timeout in the
 * reader's preferences. selectItem applies the row to the preferences, the ReaderFeature and the
 * reader, passes the row name to the listener, reports a statistics event and rebinds every row so
 * the check moves.
 */
package com.evlerio.reader.ui.reading.settings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.analytics.stat.StatReporter;
import app.reader.curl.ReadingPageView;
import reader.menu.settings.AnimSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RsDialogScreenTimeoutAdapter extends BaseQuickAdapter<RsDialogScreenTimeoutAdapter.TimeoutItem, BaseViewHolder> {
    public FeatureContextWrapper context;
    public final ReadingMenuThemeHelper themeHelper;
    public final AnimSelectListener callback;
    public final ReadingPageView reader;
    public List<TimeoutItem> items;

    public final ReadingPageView getReader() {
        return this.reader;
    }

    public RsDialogScreenTimeoutAdapter(FeatureContextWrapper context, int layoutResId, AnimSelectListener callback) {
        super(layoutResId, null);
        this.callback = callback;
        this.context = context;
        ReaderFeature feature = context.getFeature(ReaderFeature.class);
        // context has to be set first because this lookup and loadOptions both go through it, and
        // items must exist before loadOptions fills it.
        this.reader = this.context.getFeature(ReadingPageView.class);
        this.themeHelper = new ReadingMenuThemeHelper(context);
        this.items = new ArrayList();
        loadOptions();
    }

    @Override
    public void convert(BaseViewHolder holder, TimeoutItem item) {
        holder.setText(R.id.reading__rs_sub_item_title, item.getName());
        if (item.isSelected()) {
            holder.setTextColorRes(R.id.reading__rs_sub_item_title, R.color.dkcommon__theme_color);
            holder.setVisible(R.id.reading__rs_sub_item_select_ic, true);
            return;
        }
        holder.setTextColor(R.id.reading__rs_sub_item_title, this.themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color));
        holder.setVisible(R.id.reading__rs_sub_item_select_ic, false);
    }

    public final class TimeoutItem {
        public final int timeoutMillis;
        public final String name;

        public TimeoutItem(String name, int timeout) {
            this.name = name;
            this.timeoutMillis = timeout;
        }

        public final String getName() {
            return this.name;
        }

        public final int getTimeout() {
            return this.timeoutMillis;
        }

        /**
         * This is an exact match against the stored value, so a stored timeout that equals no
         * option leaves every row unchecked.
         */
        public final boolean isSelected() {
            return this.timeoutMillis == getReader().getReadingPrefs().getScreenTimeout();
        }

        /**
         * Writes the timeout into the reading preferences and also hands it to ReaderFeature
         * directly, then tells the reader its preferences changed.
         */
        public final void apply() {
            getReader().getReadingPrefs().setScreenTimeout(this.timeoutMillis);
            context.getFeature(ReaderFeature.class).setScreenTimeout(this.timeoutMillis);
            getReader().onReadingPrefsChanged();
        }
    }

    public final void loadOptions() {
        String[] names = this.context.getResources().getStringArray(R.array.settings_timeout_option_entries);
        // names and minutes are paired by index, so minutes needs at least as many entries as
        // names, or minutes[i] throws.
        int[] minutes = this.context.getResources().getIntArray(R.array.settings_timeout_option_value);
        int length = names.length;
        for (int i = 0; i < length; i++) {
            String name = names[i];
            // Option values are in minutes; the stored timeout is in milliseconds.
            int timeoutMillis = minutes[i] * (int) TimeUnit.MINUTES.toMillis(1L);
            TimeoutItem timeoutItem = new TimeoutItem(name, timeoutMillis);
            this.items.add(timeoutItem);
        }
        setNewInstance(this.items);
    }

    /**
     * The listener gets the option's display name, and the event carries the timeout in
     * milliseconds, e.g. 300000 for a five-minute entry.
     */
    public final void selectItem(int position) {
        this.items.get(position).apply();
        this.callback.onAnimSelected(this.items.get(position).getName());
        StatEvent event = new StatEvent("re_close_time");
        event.addEventParam("screen_time_out", this.items.get(position).getTimeout());
        StatReporter.getInstance().reportEvent(event);
        notifyDataSetChanged();
    }
}
