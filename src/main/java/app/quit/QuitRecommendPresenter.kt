/*
 * Decides, when the reader is being left, whether to show a recommendation dialog, and which one,
 * then hands control back to the shared QuitTaskQueue. The queue's caller checks canRun first,
 * then calls execute, which picks the free-book dialog or the regular recommendation card and
 * wraps the queue in a CancelableRunnable. Each dialog's buttons call run on that wrapper to
 * advance the queue, and dismissal or close calls cancel. Track nodes for the dialogs are children
 * of the constructor's trackNode.
 */
package app.quit

import android.view.LayoutInflater
import app.analytics.stat.StatReporter
import app.context.weak.FeatureContextWrapper
import app.core.scope.PageTrackNode
import app.reader.curl.ReadingPageView
import app.reader.curl.ReadingQuitDialog
import app.util.CancelableRunnable
import f.d.a.dialog.FreeDialog
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper
import com.evlerio.reader.ui.store.fiction.data.FictionItem
import com.evlerio.readerbase.R
import androidx.core.content.res.ResourcesCompat

class QuitRecommendPresenter(
    private val context: FeatureContextWrapper,
    private val readingFeature: ReadingPageView,
    private val recommendBooks: List<FictionItem>,
    private val recommendFreeBooks: List<FictionItem>,
    private val limitedFree: Boolean, // 是否限免
    private val quitBookJob: QuitTaskQueue, // 链条调用的下一步
    private val trackNode: PageTrackNode,
) : QuitTask {

    /**
     * Read once at construction and used by canRun, while execute reads isSelectionActive again,
     * so the two can differ if the selection changes in between.
     */
    private val freeBook =
        readingFeature.isSelectionActive
    private val themeHelper = ReadingMenuThemeHelper(context)

    override fun canRun(): Boolean {
        // When freeBook is true, the environment gate is skipped.
        if (freeBook || DkReaderEnv.get()
                .canShowReadingQuitRecommendDialog()
        ) {
            if (readingFeature.readingBook.isStoreBook) {
                // && binds tighter than ||, so freeBook false with 10 free books and 3 regular
                // ones gives false, while 4 regular books give true whatever freeBook is.
                return freeBook && recommendFreeBooks.size >= 6 || recommendBooks.size >= 4
            }
        }
        return false
    }

    override fun execute() {
        val freeBook = readingFeature.isSelectionActive
        // Adapts the queue to the dialogs' callback type: run advances to the next task and cancel
        // stops the chain.
        val nextJob = object : CancelableRunnable {
            override fun cancel() {
                quitBookJob.cancel()
            }

            override fun run() {
                quitBookJob.runNext()
            }
        }
        when {
            // The free branch is checked first, so 6 free and 4 regular books with freeBook true
            // show the free dialog only.
            freeBook && recommendFreeBooks.size >= 6 -> {
                // Uses the first free item's module page name if it has a track node, else a name
                // chosen by limitedFree.
                val freeRecommendPageName = recommendFreeBooks[0].getModuleTrackNode()
                    ?.let {
                        it.pageName
                    }
                    ?: if (limitedFree) "quit_rec_limited_free" else "quit_rec_ad_free"
                // Shadows the constructor's trackNode with a child node, so the dialog reports
                // under the chosen page name.
                val trackNode = PageTrackNode.createChild(trackNode, freeRecommendPageName)
                showReadingQuitDialog(trackNode, recommendFreeBooks, nextJob)
            }

            recommendBooks.size >= 4 -> {
                val trackNode = PageTrackNode.createChild(trackNode, "rec_card")
                showRecommendDialog(trackNode, recommendBooks, nextJob)
            }

            else -> nextJob.run()
        }
    }

    private fun showReadingQuitDialog(
        trackNode: PageTrackNode,
        list: List<FictionItem>,
        nextJob: CancelableRunnable,
    ) {
        // The item lambda opens the picked fiction through readerFeature, passing the item's own
        // track node.
        val dialog = ReadingQuitDialog(context, trackNode, list, limitedFree, themeHelper) {
            readingFeature.readerFeature.openBook(
                it.getFictionId(),
                null,
                it.getModuleTrackNode()
            )
        }
        dialog.setOkCallback { nextJob.run() }
        dialog.setBackCancelable(false)
        dialog.open { nextJob.cancel() } // 回调，确保任务不继续执行
    }

    private fun showRecommendDialog(
        trackNode: PageTrackNode,
        list: List<FictionItem>,
        nextJob: CancelableRunnable,
    ) {

        // Unlike the free dialog, this one reports its own button clicks and exposure before
        // advancing the queue.
        val dialog = FreeDialog(context)
        dialog.setBackCancelable(false)
        dialog.setTitleResStyled(R.string.reading__shared__quit_recommend, true)
        dialog.setCancelTextRes(R.string.reading__shared__quit_recommend_no)
        dialog.setOkTextRes(R.string.reading__shared__quit_recommend_ok)
        dialog.setTouchOutsideCancelable(true)
        dialog.setTitleColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color))
        dialog.setCheckBackground(
            ResourcesCompat.getDrawable(
                context.resources,
                themeHelper.getThemedResId(R.drawable.general__permission_denied_guide_dialog__background),
                null
            )
        )
        // The dialog is passed as parent only to resolve layout params; attachToRoot is false, and
        // setCustomView attaches the view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.reading__quit_recommend_3fiction,
            dialog,
            false
        )
        val holder = QuitRecommendHolder(view, themeHelper, trackNode)
        holder.bindItems(list)
        dialog.setCustomView(view)
        // Uses the outer this.trackNode's page name, not the rec_card child.
        StatReporter.getInstance().report(
            StatFloatCardExposureEvent(
                this.trackNode.pageName,
                "task_exit_stay"
            )
        )
        // Module exposure goes through the child node, and the holder then reports its own item
        // exposure.
        dialog.setOnShowListener {
            val exposure = StatEvent("module_exposure")
            exposure.addEventParam("module", "rec_card")
            exposure.addEventParam("type", "7")
            exposure.addEventParam("position", 1)
            trackNode.report(listOf(exposure))

            holder.reportExposure()
        }
        dialog.setOkListener {
            val event = StatEvent("button_click")
            event.addEventParam("button_name", "exit_rec_yes")
            StatReporter.getInstance().report(event)

            trackNode.click("rec_read")
            // Opens the selected card before advancing the queue.
            holder.openSelectedCard()
            nextJob.run()
        }
        dialog.setCancelListener {
            val event = StatEvent("button_click")
            event.addEventParam("button_name", "exit_rec_no")
            StatReporter.getInstance().report(event)
            trackNode.click("rec_quit")
            // Declining the recommendation also advances the queue rather than stopping it.
            nextJob.run()
        }
        dialog.setDismissListener { nextJob.cancel() } // 回调，确保任务不继续执行
        dialog.adjustButtonLayout()
    }
}
