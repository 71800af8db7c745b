/*
 * Binds bonus-history records into list rows. Each row gets three things: a localized title chosen
 * from the record's type string, the record's date, and a signed coin amount whose color depends
 * on whether the record is income. The base adapter calls convert once per row, and convert reads
 * every string and color through the adapter's context. getTitleResId maps the known type strings
 * to titles and falls back to the purchase title.
 */
package com.kotlin.trivialdrive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellador.globalreader.payment.billingrepo.data.TempBonusHistoryRecord;
import com.mellador.pay.R;

public class BonusHistoryAdapter extends BaseQuickAdapter<TempBonusHistoryRecord, BaseViewHolder>
        implements LoadMoreModule {

    public BonusHistoryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, TempBonusHistoryRecord item) {
        // Unknown or null record types still produce a title, because getTitleResId falls back to
        // the purchase string.
        int localizedTitle = getTitleResId(item.getRecordType());
        String titleText = String.format("%s", getContext().getResources().getString(localizedTitle));
        holder.setText(R.id.title, titleText);


        String timeText = String.format("%s", item.getDate());
        holder.setText(R.id.time, timeText);

        String bonusType;
        // The sign prefix and the coin color are chosen together, so income and expense rows stay
        // visually distinct.
        if (item.isIncome()) {
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__theme_color));
            bonusType = "+";
        } else {
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__ffffff));
            bonusType = "-";
        }

        // The coin count both selects the plural form and fills the format. For example, an income
        // of 5 coins passes "+" and 5 as arguments, and 5 picks the plural variant.
        String bonusText =
                getContext().getResources().getQuantityString(R.plurals.income_expenses_bonus, item.getCoin(), bonusType, item.getCoin());

        holder.setText(R.id.coins, bonusText);
    }

    private int getTitleResId(String type) {
        // A null type returns early, because switching on a null String would throw a
        // NullPointerException.
        if (type == null) {
            return R.string.purchase;
        }

        // Any type string not listed below keeps this purchase title.
        int localizedTitle = R.string.purchase;
        switch (type) {
            case "CHARGE":
                localizedTitle = R.string.personal__bonus_action_charge;
                break;

            case "CONSUME":
                localizedTitle = R.string.consume;
                break;

            case "EXPIRATION":
                localizedTitle = R.string.personal__bonus_action_expire;
                break;

            case "SIGN_IN":
                localizedTitle = R.string.personal__bonus_action_get;
                break;

            // FICTION_MERGED and READING deliberately share the same reading title.
            case "FICTION_MERGED":
                localizedTitle = R.string.personal__bonus_action_reading;
                break;

            case "WATCH_VIDEO":
                localizedTitle = R.string.personal__bonus_action_watch_video;
                break;

            case "READING":
                localizedTitle = R.string.personal__bonus_action_reading;
                break;
        }
        return localizedTitle;
    }
}
