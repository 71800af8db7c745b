/*
 * Shows purchasable coin packages in a RecyclerView, keeps one selected row and reports selection
 * changes to a listener. setItems swaps in a new list and preselects the first item flagged as the
 * default recharge option. A row tap goes through setSelectedPosition, which rebinds every row and
 * then calls the listener. The view type separates first-charge items from regular ones, and
 * layoutStyle chooses both the layout family and the icon lists. bind fills coin count, currency,
 * price and bonus text, taking the icon from a per-style list indexed by row position.
 */
package com.mellador.globalreader.payment.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.theme.view.ThemeTextView;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.pay.R;

import account.UserSettings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsAdapter extends RecyclerView.Adapter<SkuDetailsAdapter.SkuViewHolder> {
    public final List<Integer> coinIconList;
    public final List<Integer> coinFirstChargeList;
    /**
     * Only 1 and 2 get icon lists; any other value leaves both icon lists empty.
     */
    public int layoutStyle;
    public List<SkuItem> items = CollectionsKt.emptyList();
    /**
     * Starts at 0 and is only changed by a row click, setSelectedPosition or a default-flagged
     * item in setItems.
     */
    public int selectedPosition = 0;
    public OnSkuSelectedListener listener;

    public SkuDetailsAdapter(int style) {
        layoutStyle = style;
        // Style 1 has four icons for positions 0 to 3, style 2 has three; bind picks the entry by
        // row position, not by item data.
        coinIconList = layoutStyle == 1 ? new ArrayList<Integer>(){{add(R.drawable.ic_coin_single);add(R.drawable.ic_coin_double);add(R.drawable.ic_coin_some);add(R.drawable.ic_coin_many);}}
                : layoutStyle == 2 ? new ArrayList<Integer>() {{add(R.drawable.ic_coin_single);add(R.drawable.ic_coin_some);add(R.drawable.ic_coin_many);}}
                : new ArrayList<Integer>();
        // Used instead of coinIconList when the item has a first-charge award and UserSettings
        // reports isVisible; it has the same length as coinIconList for each style.
        coinFirstChargeList = layoutStyle == 1 ? new ArrayList<Integer>(){{add(R.drawable.ic_coin_single);add(R.drawable.ic_general_pay_first_charge_gift_some);add(R.drawable.ic_general_pay_first_charge_gift_many);add(R.drawable.ic_general_pay_first_charge_gift_many);}}
                : layoutStyle == 2 ? new ArrayList<Integer>() {{add(R.drawable.ic_coin_single);add(R.drawable.ic_general_pay_first_charge_gift_some);add(R.drawable.ic_general_pay_first_charge_gift_many);}}
                : new ArrayList<Integer>();
    }

    public final void setListener(OnSkuSelectedListener listener) {
        this.listener = listener;
    }

    // 1: first-charge item, 0: regular item
    @Override
    public int getItemViewType(int position) {
        // Positions with no item get type 0, so they use the regular layout.
        SkuItem item = getItem(position);
        return item != null && item.isFirstChargeItem() ? 1 : 0;
    }

    public interface OnSkuSelectedListener {
        void onSkuSelected(int position);
    }

    public final class SkuViewHolder extends RecyclerView.ViewHolder {
        public SkuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can return NO_POSITION (-1) while the row is being laid out
                // or removed; getItem gives null for it, so that tap is ignored.
                if (getItem(getAdapterPosition()) != null) {
                    setSelectedPosition(getAdapterPosition());
                }
            });
        }

        public final void bind(SkuItem item, int position) {
            // Rows past index 3 are left unbound, matching the four-entry icon list of style 1.
            if (position > 3) return;
            if (item == null) return;
            View vi = itemView;
            ((ThemeTextView) vi.findViewById(R.id.gold_coin_text)).setText(String.valueOf(item.getCoin()));
            ((ThemeTextView) vi.findViewById(R.id.sku_currency)).setText(String.valueOf(item.getCurrency()));
            ((ThemeTextView) vi.findViewById(R.id.sku_price)).setText(String.format("%.2f", item.getPrice()));
            // Three cases: a positive reward shows the bonus, zero hides it, and a negative reward
            // is still shown with its percentage.
            if (item.getReward() > 0) {
                ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setVisibility(View.VISIBLE);
                ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setVisibility(View.VISIBLE);

                if (item.getFirstChargeAward() > 0 && UserSettings.getInstance().isVisible()) {
                    // Integer division truncates; an award of 50 on 300 coins gives 5000 / 300 =
                    // 16, shown as "+16%".
                    int percent = (item.getFirstChargeAward() * 100) / item.getCoin();
                    ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setText("+" + percent + "%");
                    // findViewById returns null when the inflated layout has no such view, so only
                    // layouts that contain bonus_count get the count text.
                    final TextView tv = vi.findViewById(R.id.bonus_count);
                    if (tv != null) {
                        tv.setText(vi.getResources().getQuantityString(R.plurals.bonus_amount, item.getFirstChargeAward(), item.getFirstChargeAward()));
                    }
                    ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setText(vi.getResources().getQuantityString(R.plurals.general__make_purchase_bonus, item.getFirstChargeAward(), item.getFirstChargeAward()));
                } else {
                    // Example: a reward of 100 on 1000 coins gives "+10%" and a plural string
                    // chosen by 100.
                    int percent = (item.getReward() * 100) / item.getCoin();
                    ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setText("+" + percent + "%");
                    ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setText(vi.getResources().getQuantityString(R.plurals.general__make_purchase_bonus, item.getReward(), item.getReward()));
                }
            } else if (item.getReward() == 0) {
                ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setVisibility(View.GONE);
                ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setVisibility(View.GONE);
            } else {
                ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setVisibility(View.VISIBLE);
                ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setVisibility(View.VISIBLE);
                int percent = (item.getReward() * 100) / item.getCoin();
                ((ThemeTextView) vi.findViewById(R.id.bonus_percent)).setText("+" + percent + "%");
                ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setText(vi.getResources().getQuantityString(R.plurals.general__make_purchase_bonus, item.getReward(), item.getReward()));
            }
            // Runs after the branches above, so for style 2 with the setting visible it overrides
            // any VISIBLE set earlier.
            if (UserSettings.getInstance().isVisible() && 2 == layoutStyle) {
                ((ThemeTextView) vi.findViewById(R.id.gold_bonus_text)).setVisibility(View.GONE);
            }

            // Compared on every bind, so the full refresh in setSelectedPosition moves the
            // highlight from the old row to the new one.
            itemView.setSelected(getAdapterPosition() == selectedPosition);
            ((ImageView) itemView.findViewById(R.id.gold_coin_img)).setImageDrawable(itemView.getContext().getDrawable(item.getFirstChargeAward() > 0 && UserSettings.getInstance().isVisible() ? coinFirstChargeList.get(position) : coinIconList.get(position)));
        }
    }

    public final boolean isValidPosition(int position, int listSize) {
        return position >= 0 && position < listSize;
    }

    @Nullable
    public final SkuItem getItem(int position) {
        // Returns null for an empty list or any index outside 0 to size - 1.
        return !items.isEmpty() && isValidPosition(position, items.size()) ? items.get(position) : null;
    }

    @Nullable
    public final SkuItem getSelectedItem() {
        // Gives null when a shorter list left selectedPosition out of range, because setItems
        // keeps the old index if no item is flagged.
        return getItemCount() > 0 && isValidPosition(selectedPosition, getItemCount()) ? getItem(selectedPosition) : null;
    }

    public final List<SkuItem> getItems() {
        return items;
    }

    /**
     * The position is not range-checked; a full refresh is used so both the old and the new
     * selected rows are redrawn before the listener hears of it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) listener.onSkuSelected(position);
    }

    public final void setItems(List<SkuItem> list) {
        // Stores the given list itself, so getItems returns the same list object the caller passed
        // in.
        items = list;
        // select the first item marked as the default recharge option
        int index = 0;
        // Only the first flagged item counts; with none flagged, selectedPosition keeps its
        // previous value instead of going back to 0.
        for (SkuItem skuItem : list) {
            if (skuItem.getRechargeDefault()) {
                selectedPosition = index;
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType picks first-charge or regular; layoutStyle 1 uses the sku_color_item layouts
        // and every other style uses the dialog layouts.
        View vi = 1 == viewType ?
                1 == layoutStyle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_color_item_first_charge, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_color_dialog_item_first_charge, parent, false)
                : 1 == layoutStyle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_color_item, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_color_dialog_item, parent, false);
        return new SkuViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        // getItem can return null here; bind then returns early and leaves the row as it was.
        holder.bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
