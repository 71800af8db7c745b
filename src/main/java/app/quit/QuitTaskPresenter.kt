/*
 * Shows a reminder dialog, when the reader is being left, that a daily reading task is close to
 * paying its coin reward. Today's reading time and the task are read once at construction; canRun
 * gates on them, and execute builds the dialog from the same values. Choosing to keep reading
 * cancels the QuitTaskQueue, while dismissing runs its next task. The remaining time comes from
 * getRemainingMinutes, which subtracts whole minutes read from the task's required minutes.
 */
package app.quit

import android.view.LayoutInflater
import android.widget.TextView
import app.analytics.stat.StatReporter
import app.context.weak.FeatureContextWrapper
import app.core.scope.PageTrackNode
import app.reader.curl.ReadingPageView
import app.reader.payment.PaymentStore
import f.d.a.dialog.CenterDialog
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.readerbase.R
import androidx.core.content.res.ResourcesCompat
import reader.cloudconfig.TaskConfig
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class QuitTaskPresenter(
    private val context: FeatureContextWrapper,
    private val readingFeature: ReadingPageView,
    private val quitBookJob: QuitTaskQueue,
    private val trackNode: PageTrackNode,
) : QuitTask {

    /**
     * Today's total reading time in milliseconds, captured once.
     */
    private val readingDuration = PaymentStore.getInstance3().todayReadingTotalTime
    /**
     * Null when there is no reading task, which makes canRun false and execute skip to the next
     * queue step.
     */
    private val task = readingFeature.getReadingTask(false)

    override fun canRun(): Boolean {
        if (readingFeature.readingBook == null) return false
        if (readingFeature.isMenuVisible) return false

        if (task == null) return false

        // Under 120000 ms of reading today means no reminder.
        if (readingDuration < TimeUnit.MINUTES.toMillis(2)) {
            return false
        }


        // With readMinutes 30 and 26.5 minutes read, 30 - 26 = 4 passes; at 20 minutes read, 10
        // remains and the reminder is skipped. A task already met gives zero or less, which also
        // passes.
        val remainMinutes = getRemainingMinutes(task!!, readingDuration!!)
        if (remainMinutes > 5) {
            return false
        }

        if (!DkReaderEnv.get().canShowReadingQuitTaskDialog()) {
            return false
        }
        return true
    }

    override fun execute() {
        // Without a task, the queue moves on and no dialog is built.
        val task = task ?: let {
            quitBookJob.runNext()
            return
        }

        val remainMinutes =
            getRemainingMinutes(task, readingDuration).coerceAtLeast(1) // 并避免出现负值或0

        val dialog = CenterDialog(context)

        dialog.setContentBackground(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.dkcommon__center_dialog_box__content,
                null
            )
        )
        val view = LayoutInflater.from(context).inflate(
            R.layout.reading__reading_reward_reminder_view,
            dialog, false
        )
        dialog.setCustomView(view)
        val rewardCoin = task.rewardCoin
        // Coin values 5, 10, 15 and 20 pick a plural keyed on remaining minutes; any other value
        // uses the common plural keyed on rewardCoin itself.
        val text = when (rewardCoin) {
            5 -> context.resources.getQuantityString(
                R.plurals.reading__reading_retain_5_reward,
                remainMinutes, remainMinutes
            )
            10 -> context.resources.getQuantityString(
                R.plurals.reading__reading_retain_10_reward,
                remainMinutes, remainMinutes
            )
            15 -> context.resources.getQuantityString(
                R.plurals.reading__reading_retain_15_reward,
                remainMinutes, remainMinutes
            )
            20 -> context.resources.getQuantityString(
                R.plurals.reading__reading_retain_20_reward,
                remainMinutes, remainMinutes
            )
            else -> context.resources.getQuantityString(
                R.plurals.reading__reading_retain_common_time,
                rewardCoin, rewardCoin
            )
        }
        // The safe call leaves the text unset if the layout lacks this id.
        view.findViewById<TextView>(R.id.reading__reading_reward_reminder)?.text = text
        dialog.setOkTextRes(R.string.reading__reading_reward_continue_reading)
        dialog.setCancelTextRes(R.string.reading__reading_reward_abandon)
        // Neither an outside touch nor Back closes it, so the two button paths decide what the
        // queue does.
        dialog.setTouchOutsideCancelable(false)
        dialog.setBackCancelable(false)

        // If the book has gone, this continues the queue without reporting; otherwise it reports
        // and stops the chain.
        dialog.setOkListener {
            if (readingFeature.readingBook == null) {
                quitBookJob.runNext()
                return@setOkListener
            }
            val event = StatEvent("button_click")
            event.addEventParam("button_name", "task_exit_stay_yes")
            StatReporter.getInstance()
                .report(event)

            quitBookJob.cancel() // 中断链条，不再继续下一步
        }
        // Reports the "no" choice.
        dialog.setDismissListener {
            val event = StatEvent("button_click")
            event.addEventParam("button_name", "task_exit_stay_no")
            StatReporter.getInstance()
                .report(event)

            quitBookJob.runNext() // 继续下一步
        }
        StatReporter.getInstance()
            .report(
                StatFloatCardExposureEvent(
                    trackNode.pageName,
                    "float_card_equipment_permission"
                )
            )

        dialog.adjustButtonLayout()
    }

    /**
     * Floors the reading time to whole minutes: 150000 ms is 2.5, giving 2, so a 30-minute task
     * leaves 28.
     */
    fun getRemainingMinutes(task: TaskConfig.ReadingTask, readingDuration: Long): Int {
        val readMinutes =
            floor(readingDuration.toFloat() / TimeUnit.MINUTES.toMillis(1).toFloat()).toInt()
        return task.readMinutes - readMinutes
    }
}
