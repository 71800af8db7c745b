/*
 * Supplies the two pages of the reading settings pager, using the position as the view type so
 * each page gets its own holder. Position 0 builds the normal settings holder, and any other type
 * builds the more-options list holder. Every bind sends an analytics event naming the page being
 * shown.
 */
package reader.menu.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.reader.curl.ReadingBase;

public final class SettingsPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FeatureContextWrapper mContext;
    private final ReadingBase readingBase;
    private final PageTrackNode pageTrackNode;

    public SettingsPagerAdapter(FeatureContextWrapper context, ReadingBase readingBase, PageTrackNode node) {
        super();
        this.mContext = context;
        this.readingBase = readingBase;
        pageTrackNode = node;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both dimensions are MATCH_PARENT. ViewPager2 requires every page to fill it and throws
        // otherwise.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Type 0 is the normal settings page; any other type, here only 1, builds the more-options
        // page.
        if (viewType == 0) {
            // 正常设置
            final View view = LayoutInflater.from(mContext).inflate(R.layout.reading__reading_settings_view, parent, false);
            view.setLayoutParams(lp);
            holder = new ReadingSettingsHolder(view, mContext, readingBase, pageTrackNode);
        } else {
            // 更多选项
            final View view = LayoutInflater.from(mContext).inflate(R.layout.reading__reader_more_settings_tab_layout, parent, false);
            view.setLayoutParams(lp);
            // The more-options holder builds its own inner list in its constructor, so there is
            // nothing to bind here beyond the event below.
            holder = new MorePreferenceViewHolder(view, mContext, pageTrackNode);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sent on every bind, so a page rebound by the pager is counted again.
        if (position == 0) {
            StatEvent event = new StatEvent("setting_menu");
            StatReporter.getInstance().sendEvent(event);
        } else {
            StatEvent event = new StatEvent("menu_more");
            StatReporter.getInstance().sendEvent(event);
        }

        // Forces the page visible each time it is bound.
        holder.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Two pages, matching the two tab labels set by the mediator in the dialog.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps the two page layouts from ever being recycled into each
        // other.
        return position;
    }

}
