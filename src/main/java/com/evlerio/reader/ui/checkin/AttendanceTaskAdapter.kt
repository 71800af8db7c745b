/*
 * Shows the check-in task list: the host's named tasks first, then every id in the cloud task
 * configuration. Each row is bound through a fresh TaskViewModel, which works out the title,
 * progress, button text and opacity from the task's state. Button clicks log the user in, then
 * either play a reward video or redeem a reading reward. After a reward, the adapter's finish
 * callback runs and the list redraws after a short delay.
 */
package com.evlerio.reader.ui.checkin

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlerio.reader.DkActions
import com.evlerio.reader.DkEnv
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.readerbase.R
import account.AccountInfo
import account.AccountManager
import account.AccountManager2
import app.reader.payment.PaymentStore
import app.reward.popup.ActionListener
import app.reward.popup.DelegatingPopupListener
import app.reward.popup.RewardPopupHost
import app.ui.widget.MessageToast
import app.util2.UiThreads
import reader.cloudconfig.CloudConfigManager
import reader.cloudconfig.TaskConfig.ReadingTask
import reader.cloudconfig.TaskConfig.TaskItem
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * The host supplies the task names and receives tracking calls. taskFinishCallback runs before
 * each delayed full redraw that a task flow schedules.
 */
class AttendanceTaskAdapter(
    val controller: Host,
    layoutResId: Int,
    val taskFinishCallback: Runnable
) : BaseQuickAdapter<TaskItem, BaseViewHolder>(layoutResId, null) {

    /**
     * The check-in page that lists the tasks: CheckInController or AttendanceCheckInActivity.
     */
    interface Host {
        /**
         * Each name is looked up in the task config. Names with no config entry are skipped.
         */
        fun getTaskNames(): List<String>
        /**
         * Compared with "reader" to decide how to send the user off to read.
         */
        fun getTrackSource(): String
        fun trackTaskCenterClick()
        fun trackButtonClick(buttonName: String)
        fun trackTaskComplete(taskName: String)
        /**
         * Called when a reading task cannot be finished yet and the track source is "reader". Its
         * return value is ignored.
         */
        fun requestDetach(): Boolean
    }

    /**
     * The list is filled during construction, so the config and the host's task names must be
     * ready before the adapter is created.
     */
    init {
        loadTasks()
    }

    /**
     * A new view model is built on every bind, so its busy flag lasts only until the next rebind;
     * a notifyDataSetChanged resets it to false.
     */
    override fun convert(helper: BaseViewHolder, item: TaskItem) {
        val taskViewModel = TaskViewModel(this, item)
        helper.setText(R.id.personal__check_in__task_name, taskViewModel.title)
        helper.setText(R.id.personal__check_in__task_status, taskViewModel.statusText)
        helper.setText(R.id.personal__check_in__task_reward, "+${taskViewModel.task.rewardCoin}")
        val actionView = helper.getView<ThemeTextView>(R.id.personal__check_in__task_action)
        actionView.text = taskViewModel.actionText
        actionView.alpha = taskViewModel.alpha
        actionView.setOnClickListener(taskViewModel.clickListener)
    }

    /**
     * Both loops append in order. An id that is both in the host's names and in config.taskIds is
     * listed twice. Ids with no config entry are dropped.
     */
    fun loadTasks() {
        val config = CloudConfigManager.getInstance().taskConfig
        val list = LinkedList<TaskItem>()
        for (taskName in controller.getTaskNames()) {
            val taskItem = config.getTaskItem(taskName)
            if (taskItem != null) {
                list.add(taskItem)
            }
        }
        for (taskId in config.taskIds) {
            val taskItem = config.getTaskItem(taskId)
            if (taskItem != null)
                list.add(taskItem)
        }
        // Replaces the adapter's whole data set, so calling this again reloads the list rather
        // than appending to it.
        setNewInstance(list)
    }

    /**
     * Holds display values that are computed once from the task at construction, and shares
     * click-handling state for one bound row.
     */
    class TaskViewModel(
        adapter: AttendanceTaskAdapter,
        val task: TaskItem
    ) {
        val title: String
        val actionText: String
        val statusText: String
        val alpha: Float
        val clickListener: View.OnClickListener
        /**
         * Set while a login, video or redeem flow is running, so that repeated taps are ignored
         * until a callback clears it.
         */
        var busy = false
        val context: Context

        init {
            context = adapter.context
            // The "video_normal" id selects the reward-video layout. Any other id is handled as a
            // reading task.
            if (task.taskId == "video_normal") {
                title = context.getString(R.string.personal__check_in__reward_video_task)
                actionText = when {
                    task.isCompleted -> context.getString(R.string.personal__check_in__finished)
                    AccountManager2.getInstance().isLoggedIn -> context.getString(R.string.personal__check_in__play_video)
                    else -> context.getString(R.string.googlepay_anonymous_merge_dialog_agree)
                }
                statusText = context.getString(R.string.personal__check_in__play_count,
                    task.finishedCount, task.totalCount)
                // For video rows, opacity follows isPending: a pending task is fully opaque, and
                // any other task is dimmed to half.
                alpha = if (task.isPending) 1f else 0.5f
                clickListener = View.OnClickListener {
                    onWatchVideoClick(task, this, adapter, it)
                }
            } else {
                val minutes = CloudConfigManager.getInstance().taskConfig.getTaskMinutes(task.taskId)
                title = context.resources.getQuantityString(R.plurals.personal__check_in__reading_task, minutes.toInt(), minutes)
                actionText = when {
                    task.isCompleted -> context.getString(R.string.personal__check_in__finished)
                    // A reading task that is not completed and has not reached its minutes offers
                    // "start reading" before any login or redeem option.
                    !canFinish(task) -> context.getString(R.string.personal__check_in__start_reading)
                    AccountManager2.getInstance().isLoggedIn -> context.getString(R.string.personal__check_in__redeem_reward)
                    else -> context.getString(R.string.googlepay_anonymous_merge_dialog_agree)
                }
                statusText = buildProgressText(task)
                // Reading rows dim only once completed, unlike video rows, which dim whenever the
                // task is not pending.
                alpha = if (task.isCompleted) 0.5f else 1f
                clickListener = View.OnClickListener {
                    onReadingTaskClick(task, this, adapter, it)
                }
            }
        }

        /**
         * Only a ReadingTask can be finished. It can be finished when it is already completed, or
         * when today's total reading time has reached its minutes.
         */
        private fun canFinish(task: TaskItem): Boolean {
            if (task is ReadingTask) {
                val readingTime = PaymentStore.getInstance3().todayReadingTotalTime
                val finishMinute = task.readMinutes
                if (task.isCompleted) {
                    return true
                }
                // Example: readMinutes 30 needs todayReadingTotalTime ≥ 1,800,000 ms. At 1,799,999
                // ms, this check fails.
                if (readingTime >= TimeUnit.MINUTES.toMillis(finishMinute.toLong())) {
                    return true
                }
            }
            return false
        }

        /**
         * The plural form is chosen by the goal minutes. The shown progress is capped at the goal.
         */
        private fun buildProgressText(task: TaskItem): String {
            if (task is ReadingTask) {
                val readingTime: Long = PaymentStore.getInstance3().todayReadingTotalTime
                val minutes = TimeUnit.MILLISECONDS.toMinutes(readingTime).toInt()
                val finishMinute = task.readMinutes
                // A completed task shows the full goal. Otherwise, reading time is whole minutes
                // rounded down. Example: 45 minutes read against a 30-minute goal gives progress
                // 30 and a goal of 30.
                val progress = if (task.isCompleted) finishMinute else minutes
                return context.resources.getQuantityString(
                    R.plurals.personal__check_in__reading_complete,
                    finishMinute, progress.coerceAtMost(finishMinute), finishMinute
                )
            } else {
                // Non-reading tasks get an empty progress line.
                return ""
            }
        }


        /**
         * Posts to the main thread after 200 ms. Every refresh request queues its own post, so two
         * requests run the callback and redraw twice.
         */
        private fun scheduleRefresh(adapter: AttendanceTaskAdapter) {
            UiThreads.postToMainDelayed({ runFinishAndNotify(adapter) }, 200)
        }

        /**
         * Redraws every row, which rebuilds all view models from the tasks' current state.
         */
        private fun runFinishAndNotify(adapter: AttendanceTaskAdapter) {
            adapter.taskFinishCallback.run()
            adapter.notifyDataSetChanged()
        }

        companion object {
            /**
             * Runs only for a pending task with no flow in progress. Login has to succeed before
             * the reward video is shown.
             */
            private fun onWatchVideoClick(task: TaskItem, viewModel: TaskViewModel, adapter: AttendanceTaskAdapter, view: View) {
                if (task.isPending && !viewModel.busy) {
                    adapter.controller.trackTaskCenterClick()
                    adapter.controller.trackButtonClick("watch_now_button")
                    val callback = object : ActionListener {
                        override fun onCancelled() {
                            viewModel.busy = false
                        }

                        override fun onDismissed() {}

                        override fun onError(code: String) {
                            viewModel.busy = false
                            // "user_back" and "login_cancel" clear busy without any message. Other
                            // codes map to a redeem, login or generic failure toast.
                            if (!TextUtils.equals(code, "user_back") && !TextUtils.equals(code, "login_cancel")) {
                                if (TextUtils.equals(code, "redeem_failed")) {
                                    MessageToast.makeText(viewModel.context, R.string.general__shared__reward_redeem_failed, Toast.LENGTH_LONG).show()
                                } else if (TextUtils.equals(code, "login_failed")) {
                                    MessageToast.makeText(viewModel.context, R.string.general__shared__reward_login_failed, Toast.LENGTH_LONG).show()
                                } else {
                                    MessageToast.makeText(viewModel.context, R.string.general__shared__reward_get_failed, Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                        override fun onReward(amount: Int, gid: String) {
                            CloudConfigManager.getInstance().completeTask(task.taskId)
                            val finishedCount = task.finishedCount
                            // Completion is tracked per attempt: _1, _2, and _3 for any later one
                            val type = "_" + when {
                                finishedCount == 1 -> "1"
                                finishedCount == 2 -> "2"
                                else -> "3"
                            }
                            adapter.controller.trackTaskComplete("video_normal$type")
                            // If the task is still pending after completion, the extra-reward
                            // popup reuses this same listener, so busy stays set until that flow
                            // reports back.
                            if (task.isPending) {
                                DelegatingPopupListener.getInstance().showExtraReward(viewModel.context, amount, this)
                            } else {
                                viewModel.busy = false
                                MessageToast.makeText(viewModel.context, viewModel.context.resources.getQuantityString(R.plurals.general__shared__regular_success_reward, amount, amount), Toast.LENGTH_LONG).show()
                            }
                            // The redraw runs on both branches, after the completion has been
                            // recorded in the config.
                            refreshItem(viewModel, adapter)

                        }

                        override fun onShown() {

                        }

                        override fun onStart() {}

                    }
                    // Busy is set before login starts, so taps during login are ignored.
                    viewModel.busy = true
                    AccountManager2.getInstance().loginPersonal(object : AccountManager.LoginCallback {
                        override fun onLoginSuccess(accountInfo: AccountInfo?) {
                            DelegatingPopupListener.getInstance().showRewardVideo(viewModel.context, callback)
                            // This schedules a redraw right away, while the video flow is still
                            // open. That redraw creates new view models whose busy flag is false.
                            refreshItem(viewModel, adapter)
                        }

                        override fun onLoginFailed(accountInfo: AccountInfo?, method: String?) {
                            // Login is silently cancelled by the same two method codes. Either
                            // way, busy is cleared so the row can be tapped again.
                            if (!TextUtils.equals(method, "user_back") && !TextUtils.equals(method, "login_cancel")) {
                                MessageToast.makeText(viewModel.context, R.string.general__shared__reward_login_failed, Toast.LENGTH_LONG).show()
                            }
                            viewModel.busy = false
                        }

                    })
                }
            }

    /**
     * Runs the finish callback and redraws the whole list after a short delay.
     */
    private fun refreshItem(viewModel: TaskViewModel, adapter: AttendanceTaskAdapter) {
        viewModel.scheduleRefresh(adapter)
    }

    /**
     * Does nothing for a completed task or while a flow is running. Tracking happens before the
     * readiness check, so a "start reading" tap is also tracked.
     */
    private fun onReadingTaskClick(task: TaskItem, viewModel: TaskViewModel, adapter: AttendanceTaskAdapter, view: View) {
        if (!task.isCompleted && !viewModel.busy) {
            adapter.controller.trackTaskCenterClick()
            adapter.controller.trackButtonClick("${task.taskId}_button")
            // When the reading minutes are not yet met, the user is sent to read instead of
            // redeeming, and the method returns.
            if (!viewModel.canFinish(task)) {
                if (adapter.controller.getTrackSource() == "reader") {
                    adapter.controller.requestDetach()
                } else {
                    val intent = Intent(viewModel.context, DkEnv.get().readerActivityClass)
                    // CLEAR_TOP brings back an existing reader activity above which the stack is
                    // cleared, and the SHOW_STORE action is set on it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.action = DkActions.SHOW_STORE.action
                    viewModel.context.startActivity(intent)
                }
                return
            }
            // A task that can be finished but is not pending is left alone, so busy is never set
            // for it.
            if (!task.isPending) {
                return
            }
            viewModel.busy = true
            AccountManager2.getInstance().loginPersonal(object : AccountManager.LoginCallback {
                override fun onLoginSuccess(accountInfo: AccountInfo?) {
                    RewardPopupHost.getInstance().finishTask(task.taskId,
                        if (task is ReadingTask) task.note else "", {
                            // The success lambda receives the reward amount, which is used both to
                            // choose the plural form and as its format argument.
                            val reward = viewModel.context.resources.getQuantityString(R.plurals.general__shared__reading_task_success_reward, it, it)
                            CloudConfigManager.getInstance().completeTask(task.taskId)
                            adapter.controller.trackTaskComplete(task.taskId)
                            refreshItem(viewModel, adapter)
                            MessageToast.makeText(viewModel.context, reward, Toast.LENGTH_LONG).show()
                            viewModel.busy = false
                        }, {
                            MessageToast.makeText(viewModel.context, R.string.general__shared__reward_redeem_failed, Toast.LENGTH_LONG).show()
                            viewModel.busy = false
                        })
                    // Refresh is scheduled once when the dialog opens, and again after a
                    // successful redeem.
                    refreshItem(viewModel, adapter)
                }

                override fun onLoginFailed(accountInfo: AccountInfo?, method: String?) {
                    if (!TextUtils.equals(method, "user_back") && !TextUtils.equals(method, "login_cancel")) {
                        MessageToast.makeText(viewModel.context, R.string.general__shared__reward_login_failed, Toast.LENGTH_LONG).show()
                    }
                    viewModel.busy = false
                }

            })
        }
    }
        }

    }
}
