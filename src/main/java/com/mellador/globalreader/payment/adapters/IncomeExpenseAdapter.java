/*
 * Binds billing records into rows of a list that can load more pages.
 */
package com.mellador.globalreader.payment.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellador.globalreader.payment.billingrepo.data.Record;
import com.mellador.pay.R;

import org.jetbrains.annotations.NotNull;

public class IncomeExpenseAdapter extends BaseQuickAdapter<Record, BaseViewHolder> implements LoadMoreModule {

    public IncomeExpenseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Record item) {
        int titleRes;
        // Purchases get the purchase title, and all other records get the consume title.
        if (item.isPurchase()){
            titleRes = R.string.purchase;
        } else {
            titleRes = R.string.consume;
        }
        holder.setText(R.id.title, String.format("%s", getContext().getResources().getString(titleRes)));

        holder.setText(R.id.time, String.format("%s", item.getDate()));

        // Only purchases get a "+" sign and the theme color. Other records have no sign and use
        // the dkcommon__ffffff color.
        String coinsType = "";
        if (item.isPurchase()) {
            coinsType = "+";
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__theme_color));
        } else {
            holder.setTextColor(R.id.coins, getContext().getResources().getColor(R.color.dkcommon__ffffff));
        }
        // The coin count picks the plural form and fills the format together with the sign. For
        // example, a purchase of 5 coins passes "+" and 5.
        String coinsDes = getContext().
                getResources().getQuantityString(R.plurals.income_expenses_coins, item.getCoin(), coinsType, item.getCoin());
        holder.setText(R.id.coins, coinsDes);
    }
}
