/*
 * Vertical layout that inflates one view holding a chapter-end recommendation list and a
 * collection reward panel. The constructor binds the books to the first and the fiction, chapter
 * and reward-level data to the second, then applies the theme to both through refreshAll.
 */
package app.reader.curl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evlerio.reader.ui.reading.ChapterEndRecommendView;
import com.evlerio.reader.ui.reading.CollectionRewardHelper;
import com.evlerio.reader.ui.reading.CollectionRewardView;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;

import java.util.List;

public final class RecommendRewardView extends LinearLayout {
    public final ChapterEndRecommendView recommendView;
    public final CollectionRewardView rewardView;

    public RecommendRewardView(
            Context context,
            String fictionId,
            String currentChapterId,
            String rewardChapterId,
            List<? extends FictionItem> items,
            CollectionRewardHelper.CollectionRewardLevel rewardData) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.reading__recommend_reward_view, this, true);

        setOrientation(LinearLayout.VERTICAL);

        View found = findViewById(R.id.reading__recommend_reward_recommend);
        recommendView = (ChapterEndRecommendView) found;
        recommendView.updateBooks(items);

        found = findViewById(R.id.reading__recommend_reward_reward);
        rewardView = (CollectionRewardView) found;
        rewardView.showReward(fictionId, currentChapterId, rewardChapterId, rewardData);

        // Runs after both children are bound. Call again to re-apply the theme to both parts.
        // refreshReward reports the reward part as seen.
        refreshAll();
    }

    /**
     * Re-applies the theme to the recommendation and reward children in that order.
     */
    public final void refreshAll() {
        recommendView.applyTheme();
        rewardView.applyTheme();
    }

    /**
     * Delegates to the reward child only; the recommendation list is not touched.
     */
    public final void refreshReward() {
        rewardView.refreshReward();
    }
}
