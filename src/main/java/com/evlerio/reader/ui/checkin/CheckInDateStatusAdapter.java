/*
 * Binds each CheckInDateItem to one check-in date tile. The background, the reward text color and
 * the green check all depend on whether the day is checked, and the day text comes from a plural
 * resource. The adapter is built with a layout id and no initial items, and that same id later
 * picks the date text size under Indonesian or Tagalog locales.
 */
package com.evlerio.reader.ui.checkin;

import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem;

import app.util.LocaleUtils;

public final class CheckInDateStatusAdapter extends BaseQuickAdapter<CheckInDateItem, BaseViewHolder> {

    /**
     * Kept so that convert can tell the bonus dialog item layout apart from other layouts when it
     * sizes the date text.
     */
    public final int layoutResId;

    public CheckInDateStatusAdapter(int layoutResId) {
        // Passing null means no items are supplied at construction.
        super(layoutResId, null);
        this.layoutResId = layoutResId;
    }

    @Override
    public void convert(BaseViewHolder holder, CheckInDateItem item) {
        // Checked days get the purple background, and unchecked days get the uncheck variant.
        holder.setBackgroundResource(
                R.id.welfare_check_item_view_bg,
                item.isCheck() ? R.drawable.general__welfare_date_item_purple_background : R.drawable.general__welfare_date_item_purple_bg_uncheck
        );
        holder.setImageResource(R.id.check_in_bonus_icon, R.drawable.general__welfare_center_bonus_pic);
        // The day count both selects the plural form and fills the format argument, so day 3 picks
        // the quantity form for 3 and shows 3 in it.
        String text = getContext()
                .getResources()
                .getQuantityString(R.plurals.personal__continuous_days_card_tip, item.getDay(), item.getDay());
        holder.setText(R.id.date_view, text);
        holder.setTextColorRes(R.id.date_view, R.color.dkcommon__day_night__ffffff);
        holder.setText(R.id.reward_bonus_view, String.valueOf(item.getBonus()));
        // Checked days get the full day/night white, and unchecked days get the dimmed
        // dkcommon__ffffff_40 color.
        holder.setTextColorRes(R.id.reward_bonus_view, item.isCheck() ? R.color.dkcommon__day_night__ffffff : R.color.dkcommon__ffffff_40);
        // The green check is visible only for checked items.
        holder.setVisible(R.id.green_check, item.isCheck());

        if (LocaleUtils.isIndonesianOrTagalog()) {
            // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used below. The bonus
            // dialog item layout gets 20sp, and any other layout gets 24sp.
            float textSize = R.layout.book_store_bonus_dialog_date_item == layoutResId ?
                    getContext().getResources().getDimension(R.dimen.dkcommon__20sp) :
                    getContext().getResources().getDimension(R.dimen.dkcommon__24sp);
            ((ThemeTextView)(holder.getView(R.id.date_view))).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
