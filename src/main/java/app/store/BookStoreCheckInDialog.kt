/*
 * Shows a check-in dialog with a horizontal row of check-in dates and the running day count, and
 * lets the user claim today's reward and toggle a calendar reminder. Claiming calls
 * BillingRemoteServer.punchIn. On success it marks CheckInManager as checked in, then
 * syncCheckInStatus reloads the server status into the date list, base reward and count before
 * refreshView redraws. refreshView decides the button and calendar group solely from
 * CheckInManager.hasCheckedInToday(), so that flag must be set before it runs. The reminder switch
 * checks WRITE_CALENDAR first and asks for it only when turning on, resetting the switch and
 * stored setting on refusal.
 */
package app.store

import android.Manifest
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Switch
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlerio.core.app.AppWrapper
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.checkin.CheckInDateStatusAdapter
import com.mellador.global.R
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem
import app.util.PermissionUtils
import com.zalratec.util.permission.CalendarPermissionInfo
import com.zalratec.util.permission.PermissionCallback
import com.zalratec.util.permission.PermissionRequester
import com.zalratec.util.launcher.ActivityLauncher
import app.context.weak.HostActivity
import app.core.view.BackDismissView
import app.core.scope.PageTrackNode
import app.core.scope.StatTracker
import app.analytics.stat.StatReporter
import account.UserSettings
import app.welfare.checkin.CalendarReminderUtils
import app.welfare.checkin.CheckInController
import app.welfare.checkin.CheckInManager
import app.welfare.checkin.PermissionDeniedGuideDialog
import app.billing.remote.BillingRemoteServer
import app.ui.widget.MessageToast
import com.evlerio.readerbase.R as ReaderR

/**
 * Takes the initial date list and day count from the caller; the count passed in is used only for
 * the first render, and checkDataList is replaced on every successful server sync.
 */
class BookStoreCheckInDialog constructor(
    context: Context,
    var checkDataList: ArrayList<CheckInDateItem>,
    totalCheckInDay: Int,
    pageTrackNode: PageTrackNode
) : BackDismissView(context) {
    /**
     * Calendar-related views, shown only once today's check-in is done; clicking any member opens
     * the full check-in page.
     */
    private val calendarGroup: Group
    private val dateAdapter: CheckInDateStatusAdapter
    private val dateList: RecyclerView
    private val numberText: com.evlerio.reader.theme.view.ThemeTextView
    private val checkInButton: com.evlerio.reader.theme.view.ThemeTextView
    /**
     * Public so callers can reach the reminder switch; its initial state mirrors the stored
     * calendar reminder flag in DkReaderEnv.
     */
    val switch: Switch
    /**
     * Written from each successful status sync.
     */
    private var lastSignInDate: String? = null


    init {
        setContentLayout(R.layout.general__book_store_check_dialog_layout)
        setEnterAnimation(R.anim.dkcommon__push_center_in)
        setExitAnimation(R.anim.dkcommon__push_center_out)
        setBackCloseAllowed(false)
        setSwipeAllowed(false)

        // Each !! throws NullPointerException during construction if the layout lacks that id.
        val closeButton = findViewById<View>(R.id.general__book_store_check_dialog__close)!!
        closeButton.setOnClickListener { closeIfShowing() }

        calendarGroup = findViewById<Group>(R.id.count_gift_calendar_group)!!

        dateAdapter = CheckInDateStatusAdapter(R.layout.book_store_bonus_dialog_date_item)
        dateList = findViewById<RecyclerView>(R.id.dialog_check_in_days_list_rv)!!
        // Dates scroll in a single horizontal row, in the order of checkDataList.
        dateList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dateList.adapter = dateAdapter
        dateAdapter.setList(checkDataList)
        numberText = findViewById<com.evlerio.reader.theme.view.ThemeTextView>(R.id.reminder_check_in_dialog_number)!!
        numberText.text = "$totalCheckInDay"
        val daysText = findViewById<com.evlerio.reader.theme.view.ThemeTextView>(R.id.reminder_check_in_dialog_days)!!
        // The count picks the plural form and is also substituted into it, e.g. 1 selects the
        // singular form and 5 the plural form in English.
        daysText.text =
            context.resources.getQuantityString(R.plurals.personal__continuous_days_title, totalCheckInDay, totalCheckInDay)

        checkInButton = findViewById<com.evlerio.reader.theme.view.ThemeTextView>(R.id.dialog_check_in_button)!!
        checkInButton.setOnClickListener {
            // When the manager already reports today as checked in, no network check-in is
            // attempted; the flag is re-asserted, status is re-synced and a toast is shown
            // instead.
            if (CheckInManager.INSTANCE.hasCheckedInToday()) {
                CheckInManager.INSTANCE.onToggle(true)
                syncCheckInStatus()
                MessageToast.makeText(context, R.string.personal__check_in_failed_try_again).show()
                return@setOnClickListener
            }

            // The success result is ignored here because checkInToGetReward itself re-syncs the
            // view and reports the bonus; only failures need a toast.
            checkInToGetReward(object : CheckInManager.CheckInCallback<Int> {
                override fun onResult(result: Int) {}

                override fun onError() {
                    MessageToast.makeText(context, R.string.personal__check_in_failed_try_again).show()
                }
            })
        }

        // Requires the top activity to be a HostActivity, or the cast throws; it is captured once
        // and used by every permission callback below.
        val hostActivity = AppWrapper.getInstance().topActivity as HostActivity
        switch = findViewById<Switch>(R.id.general_dialog_calendar_switch)!!
        // Starts from the persisted reminder setting, not from the system permission state.
        switch.isChecked = DkReaderEnv.get().hasCalendarReminderSet();
        switch.setOnCheckedChangeListener { button, isChecked ->
            if (PermissionUtils.hasPermissions(hostActivity, Manifest.permission.WRITE_CALENDAR)) {
                CalendarReminderUtils.INSTANCE.requestReminderPermission(
                    hostActivity, isChecked, pageTrackNode,
                    object : CalendarReminderUtils.RejectedListener {
                        override fun onRejected() {
                            PermissionDeniedGuideDialog(
                                hostActivity, CalendarPermissionInfo(), pageTrackNode, { ActivityLauncher.launch(hostActivity) }).show()
                            switch.invalidate()
                            DkReaderEnv.get().setCalendarReminder(false)
                            // When the switch was on, this assignment calls this listener again
                            // with isChecked false.
                            switch.isChecked = false
                            Log.d("BookStoreCheckInDialog", "onReject: ")
                        }

                    })
                StatReporter.getInstance().reportCheckReminderClick(pageTrackNode.pageName,isChecked )
            } else if (isChecked) {
                // Calendar permission is missing: ask for it before setting the reminder
                PermissionRequester.requestWithSettings(CalendarPermissionInfo(), pageTrackNode, object : PermissionCallback {
                    // The click is reported and the reminder requested only after the permission
                    // is granted; turning the switch off without the permission takes neither
                    // branch, so nothing changes.
                    override fun onSuccess() {
                        StatReporter.getInstance().reportCheckReminderClick(pageTrackNode.pageName, isChecked)
                        CalendarReminderUtils.INSTANCE.requestReminderPermission(hostActivity, isChecked, pageTrackNode,object:
                            CalendarReminderUtils.RejectedListener {
                            override fun onRejected() {
                                PermissionDeniedGuideDialog(hostActivity,
                                    CalendarPermissionInfo(), pageTrackNode,
                                    { ActivityLauncher.launch(hostActivity) }).show()
                                switch.isChecked = false
                                switch.invalidate()
                                DkReaderEnv.get().setCalendarReminder(false)
                                Log.d("BookStoreCheckInDialog", "onReject: ")
                            }

                        })
                    }

                    // On denial no reminder exists, so the switch and the stored flag are both
                    // reset to off.
                    override fun onDenied() {
                        Log.d("BookStoreCheckInDialog", "onFail: Click Permission Access Failed !!!")
                        switch.isChecked = false
                        switch.invalidate()
                        DkReaderEnv.get().setCalendarReminder(false)
                    }
                });
            }
        }

        // Opening the full check-in page dismisses this dialog; the page gets its own track node
        // rather than the dialog's.
        calendarGroup.bindClickListeners(View.OnClickListener {
            CheckInController.launch(getContext(), PageTrackNode("bookstore_dialog"))
            StatReporter.getInstance().reportSignInButtonClick(SOURCE_CARD)
            statCardClick()
            dismiss()
        })

        // Draws the button and calendar group for the current check-in state once all views are
        // bound.
        refreshView()
    }

    /**
     * Derives the whole checked or unchecked look from CheckInManager.hasCheckedInToday(), so
     * callers must update that flag through onToggle before calling it.
     */
    private fun refreshView() {
        if (CheckInManager.INSTANCE.hasCheckedInToday()) {
            Log.d("BookStoreCheckInDialog", "refreshView: today already checked !")
            checkInButton.setBackgroundResource(R.drawable.general__attract_welfare_checked_in__button)
            // The base reward fills both the plural choice and the number; syncCheckInStatus may
            // change it through setBaseReward before this runs.
            checkInButton.text = context.resources.getQuantityString(
                R.plurals.personal__welfare_check_in_button_done, CheckInManager.INSTANCE.getBaseReward(), CheckInManager.INSTANCE.getBaseReward()
            )
            // Removing the listener leaves the button inert once today is claimed.
            checkInButton.setOnClickListener(null)
            calendarGroup.visibility = View.VISIBLE
            // Each refresh in the checked-in state sends both exposure stats again.
            StatReporter.getInstance().reportSignInButtonExposure(SOURCE_CARD)
            statCardExposure()
        } else {
            Log.d("BookStoreCheckInDialog", "refreshView: today not checked, check and get bonus !")
            calendarGroup.visibility = View.GONE
            checkInButton.setBackgroundResource(R.drawable.general__attract_reminder_check_in__button)
            checkInButton.setText(R.string.personal__bonus_action_get)
        }
    }

    /**
     * Runs one server check-in; on success the manager flag is set before syncCheckInStatus, so
     * the refreshView it triggers sees today as done.
     */
    fun checkInToGetReward(callback: CheckInManager.CheckInCallback<Int>) {
        BillingRemoteServer.punchIn( object : BillingRemoteServer.Listener<Int> {
            override fun onSuccess(result: Int) {
                Log.d("BookStoreCheckInDialog", "dialog check in success!  ")
                CheckInManager.INSTANCE.onToggle(true)
                callback.onResult(result)
                syncCheckInStatus()
                statCheckInBonus(result)
            }

            override fun onFailure() {
                // A failure while the manager already reports today as checked in is treated as
                // success: a success toast is shown and the callback's onError is not called.
                if (CheckInManager.INSTANCE.hasCheckedInToday()) {
                    MessageToast.makeText(context, ReaderR.string.personal__check_in_result_success).show()
                    Log.d("BookStoreCheckInDialog", " already checked and got bonuses  ")
                    return
                }
                Log.d("BookStoreCheckInDialog", "checkInToGetReward  onSessionFailed: ")
                callback.onError()
            }
        })
    }

    /**
     * A ConstraintLayout Group only lists member ids, so the listener is set on each referenced
     * view found from the root view; a missing id throws.
     */
    private fun Group.bindClickListeners(listener: View.OnClickListener) {
        referencedIds.forEach {
            rootView.findViewById<View>(it)!!.setOnClickListener(listener)
        }
    }

    /**
     * On success rebuilds the date list, shares it with CheckInManager, updates session id, base
     * reward and count, then redraws; on failure the dialog keeps its current data.
     */
    private fun syncCheckInStatus() {
        BillingRemoteServer.queryCheckInStatus( object : BillingRemoteServer.Listener<CheckInBonusStatusData> {
            override fun onSuccess(result: CheckInBonusStatusData) {
                checkDataList = CheckInManager.INSTANCE.buildCheckInDates(result)
                dateAdapter.setList(checkDataList)
                CheckInManager.INSTANCE.setCheckInDates(checkDataList)
                lastSignInDate = result.lastSignInDate
                UserSettings.getInstance()
                    .setSessionId(result.lastSignInDate + "_" + result.alreadySignInDays + "")
                // Guards the index: with 3 days and seven rewards the base reward becomes
                // rewardCoinList[3]; with 7 days and seven rewards the index is out of range and
                // the old base reward stays.
                if (result.alreadySignInDays < result.rewardCoinList.size) {
                    CheckInManager.INSTANCE.setBaseReward(result.rewardCoinList.get(result.alreadySignInDays))
                }
                numberText.text = "${result.alreadySignInDays}"
                // Sends the day-count event on every successful sync, including syncs not tied to
                // a new check-in.
                statCheckInDay(result.alreadySignInDays)
                refreshView()
                Log.d("BookStoreCheckInDialog", "syncCheckInStatus Data List :  $checkDataList")
            }
            override fun onFailure() {}
        })
    }

    /**
     * Shares its event name with statCheckInDay; the two differ only in which parameter they
     * carry.
     */
    fun statCheckInBonus(result: Int) {
        val statEvent = StatEvent("check_in_success")
        statEvent.addEventParam("check_in_success_bonus", result)
        statEvent.addEventParam("source", SOURCE_CARD)
        StatTracker.getInstance().sendEvent(statEvent)
    }

    fun statCheckInDay(result: Int) {
        val statEvent = StatEvent("check_in_success")
        statEvent.addEventParam("check_in_success_day", result)
        statEvent.addEventParam("source", SOURCE_CARD)
        StatTracker.getInstance().sendEvent(statEvent)
    }

    /**
     * Sent when any view of the calendar group is clicked.
     */
    private fun statCardClick() {
        val statEvent = StatEvent("check_task_float_card_click")
        statEvent.addEventParam("source", SOURCE_CARD)
        StatTracker.getInstance().sendEvent(statEvent)
    }

    /**
     * Sent from refreshView whenever it draws the checked-in state.
     */
    private fun statCardExposure() {
        val statEvent = StatEvent("check_task_float_card_exposure")
        statEvent.addEventParam("source", SOURCE_CARD)
        StatTracker.getInstance().sendEvent(statEvent)
    }
    companion object {
        /**
         * Source value attached to the check-in and card events sent from this dialog.
         */
        private const val SOURCE_CARD = "check_float_card"

        /**
         * Builds and opens the dialog, runs runWhenDismiss from the open callback when it is
         * non-null, redraws for the current state and reports the card exposure under the caller's
         * page name.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            dataList: ArrayList<CheckInDateItem>,
            totalCheckInDay: Int,
            trackNode: PageTrackNode,
            runWhenDismiss: Runnable?
        ): BookStoreCheckInDialog {
            val instance = BookStoreCheckInDialog(context, dataList, totalCheckInDay, trackNode)
            instance.open { cancelable ->
                if (runWhenDismiss != null) {
                    runWhenDismiss.run()
                }
            }
            instance.refreshView()
            StatReporter.getInstance().reportFloatCardExposure(trackNode.pageName)
            return instance
        }
    }
}
