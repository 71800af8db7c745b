/*
 * Binds each check-in date item into one reward-calendar cell, choosing the cell's look from its
 * position in the list and its text and check state from the item. Positions 2 and 6 get a red
 * background with white text, and position 6 also gets the big bonus box icon. Every other
 * position is gray with dark text. Checked days show the green check and are drawn at half
 * opacity.
 */
package com.evlerio.reader.ui.checkin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem;

public class AttendanceCheckInAdapter extends BaseQuickAdapter<CheckInDateItem, BaseViewHolder> {
    public AttendanceCheckInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CheckInDateItem item) {

        // The style comes from the holder's position, not from the item, so moving items changes
        // which days are highlighted. Every branch sets the same four properties, so a reused
        // holder never keeps the red or gray look of its previous position.
        switch (holder.getLayoutPosition()) {
            case 2:
                holder.setBackgroundResource(R.id.check_item_view_layout, R.drawable.general__reward_date_item_red_background);
                holder.setImageResource(R.id.check_in_bonus_icon, R.drawable.general__reward_center_bonus_pic);
                holder.setTextColorRes(R.id.date_view, R.color.dkcommon__ffffff);
                holder.setTextColorRes(R.id.reward_bonus_view,R.color.dkcommon__ffffff);
                break;
            case 6:
                holder.setBackgroundResource(R.id.check_item_view_layout, R.drawable.general__reward_date_item_red_background);
                holder.setImageResource(R.id.check_in_bonus_icon, R.drawable.general__reward_center_big_bonus_box);
                holder.setTextColorRes(R.id.date_view, R.color.dkcommon__ffffff);
                holder.setTextColorRes(R.id.reward_bonus_view,R.color.dkcommon__ffffff);
                break;
            default:
                holder.setBackgroundResource(R.id.check_item_view_layout, R.drawable.general__reward_date_item_gray_background);
                holder.setImageResource(R.id.check_in_bonus_icon, R.drawable.general__reward_center_bonus_pic);
                holder.setTextColorRes(R.id.date_view, R.color.dkcommon__day_night__232323);
                holder.setTextColorRes(R.id.reward_bonus_view,R.color.dkcommon__day_night__232323);
        }
        // A null date string falls back to the numeric day, for example day 3 shows "3".
        holder.setText(R.id.date_view, item.getDate() != null ? item.getDate() : String.valueOf(item.getDay()));
        holder.setText(R.id.reward_bonus_view, String.valueOf(item.getBonus()));
        holder.setVisible(R.id.green_check, item.isCheck());
        // Both branches set alpha, because a reused holder would otherwise stay dimmed after
        // showing a checked day.
        if (item.isCheck()) {
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setAlpha(1f);
        }
    }
}
