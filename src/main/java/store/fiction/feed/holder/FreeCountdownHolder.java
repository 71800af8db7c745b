/*
 * Module card for a limited-free list with a countdown. It reuses BaseModuleHolder's title and
 * horizontal book list, has no more button, and adds a CountdownView. Each bind computes the
 * remaining free time from the module's start and end times. It then either starts the countdown
 * and shows the card, or stops the countdown and hides the card. When a running countdown ends,
 * the card hides itself.
 */
package store.fiction.feed.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.ui.store.data.cms.Module;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.evlerio.store.R;

public final class FreeCountdownHolder extends BaseModuleHolder {
    public CountdownView countdownView;

    public FreeCountdownHolder(@NonNull View itemView) {
        super(itemView);
        runWhenBound(() -> bindCountdown(this, itemView));
    }

    public static void bindCountdown(FreeCountdownHolder holder, View itemView) {
        CountdownView countdownView = itemView.findViewById(R.id.store_free_count_down_view);
        holder.countdownView = countdownView;
        if (countdownView != null) {
            countdownView.setOnCountdownEndListener((view) -> onCountdownEnd(itemView, view));
        }
    }

    public static void onCountdownEnd(View itemView, CountdownView countdownView) {
        itemView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Horizontal, not reversed.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.store_recommend_bottom_card_free_book;
    }

    @Override
    public int getTitleViewId() {
        return R.id.store_free_count_down_textview_prefix;
    }

    @Override
    public int getMoreViewId() {
        // -1 is View.NO_ID, for which findViewById finds nothing, so moreButton stays null and
        // every more-button step in BaseModuleHolder is skipped.
        return -1;
    }

    @Override
    public RecommendAdapter createAdapter() {
        return new RecommendFictionFactory();
    }

    @Override
    public void setItemData(Module module) {
        super.setItemData(module);
        if (module == null) return;
        LimitedFreeStatus freeStatus = new LimitedFreeStatus(module.freeStartTime, module.freeEndTime);
        long remainingTime = freeStatus.getRemainingTime();
        // A remaining time of zero or less hides the card, after stopping the countdown and
        // clearing any animation on it.
        if (remainingTime > 0L) {
            if (countdownView != null) {
                countdownView.start(remainingTime);
            }
            itemView.setVisibility(View.VISIBLE);
        } else {
            if (countdownView != null) {
                countdownView.stop();
            }
            if (countdownView != null) {
                countdownView.clearAnimation();
            }
            itemView.setVisibility(View.GONE);
        }
    }
}
