/*
 * Shows the collection-reward list on a themed background. The code constructor receives a fiction
 * id, the current and reward chapter ids, and a level built elsewhere. It passes them to
 * CollectionRewardListView at once when the id is non-empty and the level is not null. Otherwise
 * showReward must be called later. applyTheme sets the background and asks the list to refresh its
 * colours.
 */
package com.evlerio.reader.ui.reading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.context.weak.FeatureContextWrapper
import com.evlerio.readerbase.R
import androidx.core.content.res.ResourcesCompat

class CollectionRewardView : FrameLayout {
    private val themeHelper: ReadingMenuThemeHelper
    private val listView: CollectionRewardListView

    constructor(context: Context, fictionId: String, currentChapterId: String, rewardChapterId: String,
                levelData: CollectionRewardHelper.CollectionRewardLevel?) : this(context, null, fictionId, currentChapterId, rewardChapterId, levelData)

    /**
     * The XML path passes empty ids and no level, so nothing is bound at construction.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, "", "", "", null)

    constructor(context: Context, attrs: AttributeSet?, fictionId: String, currentChapterId: String, rewardChapterId: String, levelData: CollectionRewardHelper.CollectionRewardLevel?) : super(context, attrs) {
        themeHelper = ReadingMenuThemeHelper(FeatureContextWrapper.findHostContext(context))
        LayoutInflater.from(this.context).inflate(R.layout.reading__collection_reward_view, this, true)
        listView = findViewById<CollectionRewardListView>(R.id.reading__collection_reward_list_view)!!
        if (fictionId.isNotEmpty() && levelData != null) {
            showReward(fictionId, currentChapterId, rewardChapterId, levelData)
        }
        applyTheme()
    }

    fun showReward(fictionId: String, currentChapterId: String, rewardChapterId: String, rewardData: CollectionRewardHelper.CollectionRewardLevel) {
        listView.bindRewardLevel(fictionId, currentChapterId, rewardChapterId, rewardData)
    }

    fun applyTheme() {
        // Uses the same background drawable as the chapter-end recommend view.
        background = ResourcesCompat.getDrawable(resources, themeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_view__background), null)
        listView.refreshColors()
    }

    /**
     * Reports the reward list as seen; the chapter page calls it when its footer is on the page
     * being read.
     */
    fun refreshReward() {
        listView.reportExposure()
    }
}
