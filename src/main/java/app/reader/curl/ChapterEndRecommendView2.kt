/*
 * Builds the end-of-chapter card: cover, recommendation text, a reward list bound to the fiction
 * and chapter, and a continue button that seeks to the next chapter. Everything is inflated and
 * bound in init, then colored by applyTheme, which can be called again later. The continue action
 * looks up the host's ChapterCloudFeature and does nothing if the feature or an EpubDocument is
 * absent.
 */
package app.reader.curl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.context.weak.FeatureContextWrapper
import app.epub.render.EpubDocument
import app.image.glide.ImageLoader
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.reading.CollectionRewardHelper
import com.evlerio.reader.ui.reading.CollectionRewardListView
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper
import com.evlerio.reader.ui.store.data.cms.TocItem
import com.evlerio.readerbase.R
import androidx.core.content.res.ResourcesCompat

class ChapterEndRecommendView2(
    context: Context,
    fictionId: String,
    fictionChapter: TocItem,
    rewardData: CollectionRewardHelper.CollectionRewardLevel,
) : FrameLayout(context) {
    /**
     * Themes come from the host context found from the view's context, not from the plain context.
     */
    private val themeHelper = ReadingMenuThemeHelper(FeatureContextWrapper.findHostContext(context))
    private val container: View
    private val coverView: ImageView
    private val titleView: ThemeTextView
    private val recommendInfoView: ThemeTextView
    private val rewardList: CollectionRewardListView

    init {
        // attachToRoot is true, so the layout becomes this FrameLayout's child and findViewById
        // can reach its views right after.
        LayoutInflater.from(context).inflate(R.layout.reading__finish_chapter_recommend_view, this, true)
        // Each lookup uses !!, so a layout without one of these ids throws during construction.
        container = findViewById<View>(R.id.reading__finish_chapter_recommend_container)!!
        coverView = findViewById<ImageView>(R.id.reading__finish_chapter_recommend_cover)!!
        ImageLoader.loadUrl(fictionChapter.coverUrl)
            .placeholder(R.drawable.general__shared__default_cover)
            .into(coverView)
        titleView = findViewById<ThemeTextView>(R.id.reading__finish_chapter_recommend_title)!!
        recommendInfoView = findViewById<ThemeTextView>(R.id.reading__finish_chapter_recommend_recomend_info)!!
        recommendInfoView.text = fictionChapter.recommendInfo
        rewardList = findViewById<CollectionRewardListView>(R.id.reading__finish_chapter_recommend_reward_list)!!
        // The chapter id is passed for both chapter arguments.
        rewardList.bindRewardLevel(
            fictionId,
            fictionChapter.chapterId,
            fictionChapter.chapterId, rewardData
        )
        findViewById<View>(R.id.reading__finish_chapter_recommend_continue)!!.setOnClickListener { view: View? ->
            onContinueClicked(
                fictionChapter,
                view
            )
        }
        // Runs last, because it needs every view field assigned above.
        applyTheme()
    }

    private fun onContinueClicked(fictionChapter: TocItem, v: View?) {
        val host = FeatureContextWrapper.findHostContext(context)?.getFeature(ChapterCloudFeature::class.java) ?: return
        val document = host.document as? EpubDocument ?: return

        // With 10 chapters, pos 9 equals 10 - 1 and returns; pos 3 seeks to anchor (4, 0), the
        // start of the next chapter.
        val pos = host.getChapterIndexById(fictionChapter.chapterId)
        // Already at the last chapter: nothing to continue to
        if (pos == host.getChapterTotal() - 1L) return
        host.seekTo(document.getChapterAnchor(pos + 1, 0))
    }

    /**
     * Resolves themed background and text colors through themeHelper, and the reward list
     * refreshes its own.
     */
    fun applyTheme() {
        container.background = ResourcesCompat.getDrawable(
            resources,
            themeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_view__background),
            null
        )
        titleView.setTextColor(themeHelper.getThemedColor(R.color.reading__collection_reward_list_primary_color))
        recommendInfoView.setTextColor(themeHelper.getThemedColor(R.color.reading__collection_reward_list_primary_color))
        rewardList.refreshColors()
    }

    /**
     * Its only effect is to make the reward list report exposure.
     */
    fun stopRewardAnimation() {
        rewardList.reportExposure()
    }
}
