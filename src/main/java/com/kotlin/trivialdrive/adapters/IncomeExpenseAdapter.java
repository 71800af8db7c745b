/*
 * Binds each coin Record to a list row in an adapter with load-more support. A purchase row shows
 * the purchase title, a "+" sign and one color resource on the coin text. Any other record shows
 * the consume title, no sign and a different color.
 */
package com.kotlin.trivialdrive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellador.globalreader.payment.billingrepo.data.Record;
import com.mellador.pay.R;

import kotlin.jvm.internal.Intrinsics;

public class IncomeExpenseAdapter extends BaseQuickAdapter<Record, BaseViewHolder> implements
        LoadMoreModule {
    public IncomeExpenseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public void convert(BaseViewHolder holder, Record record) {
        // Fails fast on a null holder or record before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(record, "item");
        int title = record.isPurchase() ? R.string.purchase : R.string.consume;
        String titleString = String.format("%s", getContext().getResources().getString(title));
        holder.setText(R.id.title, titleString);
        String timeText = String.format("%s", record.getDate());
        holder.setText(R.id.time, timeText);
        String coinsType = record.isPurchase() ? "+" : "";
        if (record.isPurchase()) {
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__day_night__ff4a26));
        } else {
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__day_night__232323));
        }
        // The coin count chooses the plural form and also fills the second format argument, with
        // the sign as the first; a purchase of 5 coins passes ("+", 5), while a 5-coin spend
        // passes ("", 5).
        String quantityString = getContext().getResources().getQuantityString(R.plurals.income_expenses_coins, record.getCoin(), coinsType, record.getCoin());
        holder.setText(R.id.coins, quantityString);
    }
}
