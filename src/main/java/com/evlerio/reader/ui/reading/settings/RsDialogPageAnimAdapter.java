/*
 * Lists the four page-turn animations in a settings dialog and applies the one the user picks. A
 * row holds only a title and a mode; whether it shows as checked is read from the reader's
 * preferences each time it is bound. So after selectItem applies a mode, notifyDataSetChanged
 * rebinds every row and the check moves to the new one. Applying a mode saves it, tells the
 * reader, reports it to statistics and passes the row's title text to the listener.
 */
package com.evlerio.reader.ui.reading.settings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.reader.curl.ReadingPageView;
import reader.menu.settings.AnimSelectListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class RsDialogPageAnimAdapter extends BaseQuickAdapter<RsDialogPageAnimAdapter.PageAnimItem, BaseViewHolder> {
    public final PageTrackNode pageTrackNode;
    public final AnimSelectListener callback;
    public final ReadingMenuThemeHelper themeHelper;
    public final ReadingPageView reader;
    /**
     * Fixed order HSCROLL, VSCROLL, OVERLAP, THREE_DIMEN; selectItem positions index into this
     * list.
     */
    public ArrayList<PageAnimItem> items;

    public final ReadingPageView getReader() {
        return this.reader;
    }

    @Override
    public void convert(BaseViewHolder holder, PageAnimItem item) {
        holder.setText(R.id.reading__rs_sub_item_title, item.getTitleRes());
        if (item.isSelected()) {
            holder.setTextColorRes(R.id.reading__rs_sub_item_title, R.color.dkcommon__theme_color);
            holder.setVisible(R.id.reading__rs_sub_item_select_ic, true);
            return;
        }
        holder.setTextColor(R.id.reading__rs_sub_item_title, this.themeHelper.getThemedColor(R.color.dkcommon__reading_secondary_color));
        holder.setVisible(R.id.reading__rs_sub_item_select_ic, false);
    }

    public RsDialogPageAnimAdapter(FeatureContextWrapper context, int layoutResId, PageTrackNode pageTrackNode, AnimSelectListener callback) {
        super(layoutResId, null);
        this.pageTrackNode = pageTrackNode;
        this.callback = callback;
        // reader must be set before any row is bound or applied, since PageAnimItem reads and
        // writes the preferences through getReader.
        this.reader = context.getFeature(ReadingPageView.class);
        this.themeHelper = new ReadingMenuThemeHelper(context);
        ArrayList<PageAnimItem> animItems;
        animItems = CollectionsKt.arrayListOf(new PageAnimItem(R.string.reading__reading_prefs_view__anim_hscroll, PageAnimationMode.HSCROLL), new PageAnimItem(R.string.reading__reading_prefs_view__anim_vscroll, PageAnimationMode.VSCROLL), new PageAnimItem(R.string.reading__reading_prefs_view__anim_overlap, PageAnimationMode.OVERLAP), new PageAnimItem(R.string.reading__reading_prefs_view__anim_3d, PageAnimationMode.THREE_DIMEN));
        setNewInstance(items = animItems);
    }

    /**
     * An inner, not static, class, so each item reaches the enclosing adapter's reader, context,
     * listener and track node.
     */
    public final class PageAnimItem {
        public final int titleRes;
        public final PageAnimationMode mode;

        public PageAnimItem(int titleRes, PageAnimationMode mode) {
            this.titleRes = titleRes;
            this.mode = mode;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final boolean isSelected() {
            return getReader().getReadingPrefs().getPageAnimationMode() == this.mode;
        }

        /**
         * The mode is written and committed to the preferences first, and only then is the reader
         * told they changed. The listener receives the row's title resolved to text, not the
         * resource id.
         */
        public final void apply() {
            getReader().getReadingPrefs().setPageAnimationMode(this.mode);
            getReader().getReadingPrefs().commit();
            getReader().onReadingPrefsChanged();
            trackAnimMode(this.mode);
            getCallback().onAnimSelected(getContext().getString(this.titleRes));
        }

        /**
         * Reports twice: first a statistics event carrying the enum name, then a click on the
         * page-track node under a per-mode label. For example, OVERLAP sends turn_page_adjustment
         * with page_anim_mode OVERLAP, then a click named paging_overlap.
         */
        public final void trackAnimMode(PageAnimationMode mode) {
            StatEvent event = new StatEvent("turn_page_adjustment");
            event.addEventParam("page_anim_mode", mode.name());
            StatReporter.getInstance().reportEvent(event);
            String page = "";
            switch (mode) {
                case HSCROLL:
                    page = "paging_hscroll";
                    break;
                case VSCROLL:
                    page = "paging_vertical";
                    break;
                case OVERLAP:
                    page = "paging_overlap";
                    break;
                case THREE_DIMEN:
                    page = "paging_animate";
                    break;
            }
            getPageTrackNode().click(page);
        }
    }

    public final PageTrackNode getPageTrackNode() {
        return this.pageTrackNode;
    }

    public final AnimSelectListener getCallback() {
        return this.callback;
    }

    /**
     * Rebinds every row after applying, because both the previous and the new selection change
     * their look.
     */
    public final void selectItem(int position) {
        this.items.get(position).apply();
        notifyDataSetChanged();
    }
}
