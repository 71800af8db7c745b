/*
 * Runs a check-in and rewards screen. On creation it records today's check-in with the billing
 * server, then fetches the check-in streak and turns it into a row of day items showing which days
 * are done and the coins each day pays. The coin and bonus balances reload on every resume and
 * after rewards or purchases, and a failed load falls back to the values cached in PaymentStore.
 * The reward-video button and the task list follow CloudConfigManager's task config, and the
 * activity listens to that config from onCreate until onDestroy. buildCheckInDates fills
 * rewardCoin before updateRewardVideoView reads it, so status callbacks must keep that order.
 */
package com.evlerio.reader.ui.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evlerio.reader.domain.account.User
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.general.TitleBar
import com.evlerio.readerbase.R
import com.mellador.globalreader.payment.BonusIncomeExpensesActivity
import com.mellador.globalreader.payment.CoinIncomeExpensesActivity
import com.mellador.globalreader.payment.PersonalBonusRuleActivity
import com.mellador.globalreader.payment.billingrepo.data.Balance
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem

import app.util.FgLog
import com.zalratec.util.launcher.ActivityLauncher
import f.d.a.dialog.TrackedActivity
import app.context.weak.HostActivity
import app.context.weak.ActivityChecks
import app.image.glide.ImageLoader
import login.LoginLauncher
import app.util3.network.DownloadPolicy
import account.AccountInfo
import account.AccountManager
import account.AccountManager2
import account.UserSettings
import app.billing.remote.BillingRemoteServer
import app.pay.loadmore.MakePurchaseDialog
import app.reader.payment.PaymentStore
import app.reward.popup.ActionListener
import app.reward.popup.DelegatingPopupListener
import app.reward.popup.RewardDialog
import app.ui.widget.MessageToast
import app.welfare.checkin.CheckInManager
import reader.cloudconfig.CloudConfigManager
import reader.cloudconfig.TaskConfig

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Serves as the click listener for every header view, as a config listener that refreshes tasks,
 * and as the host the task adapter calls for task names, tracking and detaching.
 */
class AttendanceCheckInActivity: TrackedActivity(), View.OnClickListener,
    CloudConfigManager.TaskListener, AttendanceTaskAdapter.Host {

    private lateinit var titleBar: TitleBar

    private lateinit var avatarView: ImageView
    private lateinit var userNameView: TextView
    private lateinit var daysLabelView: TextView
    private lateinit var balanceView: TextView
    private lateinit var bonusView: TextView
    private lateinit var rewardVideoView: TextView

    /**
     * Raw last check-in string from the latest status response, in the server's yyyy-MM-dd form.
     */
    private var lastSignInDate: String? = null

    /**
     * Coin balance from the last successful load, passed to the coin income page; stays 0 until a
     * load succeeds.
     */
    private var coinBalance: Int = 0
    /**
     * Bonus balance from the last successful load, passed to the bonus income page; stays 0 until
     * a load succeeds.
     */
    private var bonusBalance: Int = 0
    /**
     * Built in initData from a localized pattern resource and used only to label the day items.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private var loggedIn: Boolean = false


    private lateinit var checkInAdapter: AttendanceCheckInAdapter
    /**
     * Replaced as a whole on each status sync; the capacity of 7 is only a sizing hint.
     */
    private var checkInDates: ArrayList<CheckInDateItem> = ArrayList(7)
    /**
     * Coins for the next unchecked day, set by buildCheckInDates and shown in the next-day notice;
     * it becomes 5 when no positive value is found.
     */
    private var rewardCoin: Int = 0

    private lateinit var taskAdapter: AttendanceTaskAdapter

    override fun getTrackSource(): String {
        val source: String = trackNode.source
        return source
    }

    override fun getPageName(): String {
        return "task_center"
    }

    override fun onProvideAssistData(data: Bundle?) {
        super.onProvideAssistData(data)
    }

    /**
     * initData starts the check-in and status requests before initViews binds the views their
     * callbacks write to, so those callbacks depend on arriving after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_check_in_layout)
        CloudConfigManager.getInstance().addListener(this)
        initData()
        initViews()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops config callbacks from reaching views that are
        // being torn down.
        CloudConfigManager.getInstance().removeListener(this)
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Both balances reload every time the page returns to the front, for example after the
        // income pages or a purchase; 1 means coins and 2 means bonus.
        loadBalance(1)
        loadBalance(2)
    }

    private fun initData() {
        loggedIn = AccountManager2.getInstance().isLoggedIn()
        // finish() only schedules the close, so the rest of initData still runs for a logged-out
        // user.
        if (!loggedIn) {
            LoginLauncher.launch(this, "check_in_reward")
            this@AttendanceCheckInActivity.finish()
        }
        // load data
        initAdapters()
        // Sends the punch-in request; its success handler runs a second status sync and the reward
        // flow.
        initSession()

        // Must be assigned before any status response reaches buildCheckInDates, which formats
        // every day label with it.
        dateFormat = SimpleDateFormat(
            resources.getString(R.string.personal__check_in__item_title_unchecked_date),
            Locale.getDefault()
        )

        // Fetches the streak at once, so the row fills even if the punch-in fails.
        syncCheckInStatus()

        reportTaskCenterExposure()
    }

    private fun initAdapters() {
        // Both adapters are created here so that initViews can attach them. The lambda given to
        // the task adapter reloads the bonus balance whenever the adapter invokes it.
        checkInAdapter = AttendanceCheckInAdapter(R.layout.bonus_check_in_date_item)
        taskAdapter = AttendanceTaskAdapter(this, R.layout.personal__check_in__task) {
            loadBalance(2)
        }
    }

    private fun initViews() {
        // The !! makes a missing view id throw right away, not later at first use.
        titleBar = findViewById<TitleBar>(R.id.title_bar)!!
        titleBar.setBackDrawable(R.drawable.dkcommon__back_light)

        avatarView = findViewById<ImageView>(R.id.check_in_avatar)!!
        userNameView = findViewById<TextView>(R.id.check_in_text)!!
        daysLabelView = findViewById<TextView>(R.id.check_in_days_label)!!

        // The coin icon, balance number and coin name all lead to the coin income page in onClick.
        val btnBack = findViewById<ImageView>(R.id.general__reward_center_coins)!!
        btnBack.setOnClickListener(this)
        val btnBalance = findViewById<TextView>(R.id.text_balance_result)!!
        btnBalance.setOnClickListener(this)
        val btnCoinName = findViewById<TextView>(R.id.text_coin_name)!!
        btnCoinName.setOnClickListener(this)

        // The bonus icon, number and name are the bonus counterparts of the coin views above.
        val btnBonusIncomeExpenses = findViewById<ImageView>(R.id.general__reward_center_bonus)!!
        btnBonusIncomeExpenses.setOnClickListener(this)
        val btnBonusNumber = findViewById<TextView>(R.id.text_bonus_number)!!
        btnBonusNumber.setOnClickListener(this)
        val btnBonusName = findViewById<TextView>(R.id.text_bonus_name)!!
        btnBonusName.setOnClickListener(this)
        val btnTopUp = findViewById<TextView>(R.id.image_top_up)!!
        btnTopUp.setOnClickListener(this)

        // This is the same view as avatarView, so tapping the avatar opens the profile.
        val btnViewProfile = findViewById<ImageView>(R.id.check_in_avatar)!!
        btnViewProfile.setOnClickListener(this)

        val bonusRule = findViewById<TextView>(R.id.bonus_rule_button)!!
        bonusRule.setOnClickListener(this)

        val user: User? = AccountManager2.getInstance().getUser()
        // With no user, the avatar and name keep their layout defaults.
        if (null != user) {
            val drawableReq = ImageLoader.loadUrl(user.mIconUrl).transform(CircleCrop())
            drawableReq.into(avatarView)
            userNameView.setText(user.mNickName)
        }


        // These are the same views that got click listeners above; loadBalance writes its results
        // into them.
        balanceView = findViewById<TextView>(R.id.text_balance_result)!!
        bonusView = findViewById<TextView>(R.id.text_bonus_number)!!

        // Reward Ad Player
        rewardVideoView = findViewById<TextView>(R.id.see_ad_button)!!
        // rewardCoin is still 0 here, so the notice shows 0 until the status response calls this
        // again.
        updateRewardVideoView()

        // CheckIn UI
        val checkInList = findViewById<RecyclerView>(R.id.check_in_days_list_rv)!!
        checkInList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        checkInList.adapter = checkInAdapter
        // The list starts empty; the date item layout serves as its empty placeholder until
        // statuses arrive.
        checkInAdapter.setList(checkInDates)
        checkInAdapter.setEmptyView(R.layout.bonus_check_in_date_item)

        // Task UI

        val taskListBox = findViewById<View>(R.id.personal__check_in__tasks)!!
        // The task section shows only when the config holds at least one of ITEMS. This check is
        // made once, at creation.
        if (hasAvailableReward()) {
            taskListBox.visibility = View.VISIBLE
            val taskList = findViewById<RecyclerView>(R.id.personal__check_in__task_list)!!
            taskList.layoutManager = LinearLayoutManager(this)
            taskList.adapter = taskAdapter
            // The divider follows the vertical orientation of the task list. Its drawable is
            // replaced by the horizontal line resource only when that resource resolves.
            val decorator =
                DividerItemDecoration(taskList.context, (taskList.layoutManager as LinearLayoutManager).orientation)
            val decoratorBackground =
                ResourcesCompat.getDrawable(taskList.resources, R.drawable.general__shared__horz_line, null)
            if (decoratorBackground != null) {
                decorator.setDrawable(decoratorBackground)
            }
            taskList.addItemDecoration(decorator)
        } else {
            taskListBox.visibility = View.GONE
        }
        updateTaskViews()
    }

    /**
     * Parses with the fixed server pattern and returns null on ParseException; buildCheckInDates
     * then anchors on the current day.
     */
    private fun parseLastSignInDate(source: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            dateFormat.parse(source)
        } catch (exception: ParseException) {
            FgLog.INSTANCE.log("parseFromDayFormat fail, invalid source=%s + $source", exception.toString())
            null
        }
    }

    /**
     * Builds one item per streak slot, going back from the last check-in day. Example: 3 days
     * done, 7 in total, last check-in on day 15. Indexes 0 to 6 map to days 13 through 19. Indexes
     * 0 to 2 are marked signed in, and rewardCoin takes rewardCoinList[3]. rewardCoinList needs at
     * least totalSignInDays entries.
     */
    fun buildCheckInDates(result: CheckInBonusStatusData): ArrayList<CheckInDateItem> {
        FgLog.INSTANCE.log(TAG, " result : $result")
        val alreadySignInDays = result.alreadySignInDays
        val totalSignInDays = result.totalSignInDays
        val rewardCoinList = result.rewardCoinList
        val checkInDates = ArrayList<CheckInDateItem>()
        val lastSignInDate = parseLastSignInDate(result.lastSignInDate)
        val cal = Calendar.getInstance()
        lastSignInDate?.let { cal.time = it }
        // All slot offsets are counted from this day of the month.
        val day = cal[Calendar.DAY_OF_MONTH]
        // A total of zero or less yields an empty list, and rewardCoin falls to the default below.
        if (totalSignInDays > 0) {
            var index = 0
            var signIn: Boolean
            do {
                // dates are counted from the day of the last check-in
                val dayCal = cal.clone() as Calendar
                // Each slot works on a clone so the anchor stays unchanged. The lenient default
                // Calendar rolls values out of range into the next month, so day 1 minus 2 lands
                // near the end of the month before.
                dayCal[Calendar.DAY_OF_MONTH] = day - (alreadySignInDays - 1 - index)
                val time = dayCal.time
                val date: String = dateFormat.format(time)
                // Slots before alreadySignInDays are already done; the rest are future days.
                signIn = index < alreadySignInDays
                var coin = rewardCoinList[index]
                checkInDates.add(CheckInDateItem(signIn, coin, date))
                // When alreadySignInDays is at least the total, this never matches and rewardCoin
                // keeps its earlier value.
                if (index == alreadySignInDays) {
                    // reward of the next check-in day
                    rewardCoin = rewardCoinList[index]
                }
            } while (++index < totalSignInDays)
        }
        // A zero from the list, or no next slot, gives 5 coins.
        if (rewardCoin == 0) {
            rewardCoin = 5
        }
        return checkInDates
    }

    /**
     * Reports the current streak length under the check_in_success event.
     */
    private fun reportCheckInDay(day: Int) {
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_day", day)
        trackEvent(event)
    }

    override fun trackButtonClick(buttonName: String) {
        val event = StatEvent("button_click")
        event.addEventParam("button_name", buttonName)
        trackEvent(event)
    }

    /**
     * Reports the sign_in task as done, then the awarded bonus under check_in_success.
     */
    private fun reportSignInBonus(bonus: Int) {
        trackTaskComplete("sign_in")
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_bonus", bonus)
        trackEvent(event)
    }

    override fun trackTaskCenterClick() {
        trackEvent(StatEvent("task_center_click"))
    }

    override fun trackTaskComplete(taskName: String) {
        val event = StatEvent("task_complete")
        event.addEventParam("task_name", taskName)
        trackEvent(event)
    }

    private fun reportTaskCenterExposure() {
        trackEvent(StatEvent("task_center_exposure"))
    }


    /**
     * coin is the sign-in bonus. Cancelling reopens the plain sign-in popup only when it is
     * positive, so the button path, which passes 0, shows nothing on cancel.
     */
    private fun createRewardCallback(coin: Int): ActionListener {
        return object : ActionListener {
            override fun onStart() {}

            override fun onCancelled() {
                if (coin > 0) {
                    openRecharge(coin)
                }
            }

            /**
             * This coin shadows the outer one and is the amount the video actually paid. The task
             * is marked done in the config, then the bonus balance and the button refresh.
             */
            override fun onReward(coin: Int, rewardType: String) {
                MessageToast.makeText(
                    this@AttendanceCheckInActivity,
                    resources.getQuantityString(
                        R.plurals.general__shared__reward_result,
                        coin,
                        coin
                    ),
                    Toast.LENGTH_LONG
                ).show()
                trackTaskComplete("video_after_sign_in")
                CloudConfigManager.getInstance().completeTask("video_after_sign_in")
                loadBalance(2)
                updateRewardVideoView()
            }

            override fun onShown() {
            }

            override fun onDismissed() {}

            /**
             * user_back is silent, redeem_failed and login_failed each get their own message, and
             * any other error gets a generic failure toast.
             */
            override fun onError(error: String) {
                if (TextUtils.equals(error, "user_back")) {
                    // user back from video, do nothing
                } else if (TextUtils.equals(error, "redeem_failed")) {
                    MessageToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_redeem_failed,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else if (TextUtils.equals(error, "login_failed")) {
                    MessageToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_login_failed,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    MessageToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_get_failed,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Has three states. With no config item it shows the next-day notice and leaves the alpha and
     * listener as they were. A pending item shows the video reward at full opacity and plays it on
     * click. Any other item shows the notice at half opacity with no listener.
     */
    private fun updateRewardVideoView() {
        val item = CloudConfigManager.getInstance().getTaskConfig()
            .getTaskItem("video_after_sign_in")
        if (item == null) {
            rewardVideoView.visibility = View.VISIBLE
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.personal__check_in_bonus_next_notice,
                rewardCoin,
                rewardCoin,
            )
        } else if (item.isPending()) {
            rewardVideoView.visibility = View.VISIBLE
            rewardVideoView.setAlpha(1f)
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.general__shared__check_in_success_reward_button,
                item.getRewardCoin(),
                item.getRewardCoin(),
            )
            rewardVideoView.setOnClickListener {
                trackTaskCenterClick()
                trackButtonClick("sign_in_button")
                DelegatingPopupListener.get().showRewardVideo(this, createRewardCallback(0))
            }

        } else {
            rewardVideoView.visibility = View.VISIBLE
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.personal__check_in_bonus_next_notice,
                rewardCoin,
                rewardCoin,
            )
            rewardVideoView.setOnClickListener(null)
            rewardVideoView.setAlpha(0.5f)
        }
    }

    override fun onTaskConfigChanged() {
        // The task list reloads on every config change, but the section's visibility does not
        // change.
        taskAdapter.loadTasks()
    }

    override fun onCloudConfigChanged() {
    }

    /**
     * Hands the adapter a fresh list copied from ITEMS.
     */
    override fun getTaskNames(): List<String> = ITEMS.toList()

    /**
     * Closes the screen when the adapter asks and reports that it did.
     */
    override fun requestDetach(): Boolean {
        finish()
        return true
    }

    private fun updateTaskViews() {
    }

    /**
     * True as soon as any name in ITEMS has a config entry, and false for an empty config.
     */
    private fun hasAvailableReward(): Boolean {
        var configManager: CloudConfigManager = CloudConfigManager.getInstance()
        val items: TaskConfig = configManager.getTaskConfig()

        for (type in ITEMS) {
            if (items.getTaskItem(type) != null) {
                return true
            }
        }
        return false
    }

    private fun openRecharge(coinCount: Int) {
        // Shows the sign-in result popup for the given coin count.
        RewardDialog.showSignInPopup(this, coinCount)
    }

    /**
     * Example: a sign-in bonus of 10 with a pending video task worth 20 opens the extra-reward
     * dialog with 30. Cancelling it then falls back to the sign-in popup with 10. Without a
     * pending task, the popup shows 10 at once.
     */
    private fun startRewardFlow(rewardCoin: Int) {
        val items = CloudConfigManager.getInstance().getTaskConfig()
        val item = items.getTaskItem("video_after_sign_in")
        if (item != null && item.isPending()) {
            DelegatingPopupListener.get().showExtraReward(
                this, rewardCoin + item.getRewardCoin(),
                createRewardCallback(rewardCoin)
            )
        } else {
            openRecharge(rewardCoin)
        }
    }

    private fun syncCheckInStatus() {
        // A failure is ignored, and the label, row and session id keep their previous values.
        BillingRemoteServer.queryCheckInStatus(object : BillingRemoteServer.Listener<CheckInBonusStatusData> {
            override fun onFailure() {}
            override fun onSuccess(result: CheckInBonusStatusData) {
                // A streak of one uses its own string; any other count uses the plural form.
                if (result.alreadySignInDays == 1) {
                    daysLabelView.text = resources.getString(R.string.personal__check_in_one_day)
                } else {
                    daysLabelView.text = String.format(
                        resources.getQuantityString(
                            R.plurals.personal__check_in_continuous_days,
                            result.alreadySignInDays
                        ), result.alreadySignInDays
                    )
                }
                checkInDates = buildCheckInDates(result)
                checkInAdapter.setList(checkInDates)
                // The same list is handed to CheckInManager so other screens can read the streak.
                CheckInManager.INSTANCE.setCheckInDates(checkInDates)
                lastSignInDate = result.lastSignInDate
                // The session id is the last check-in string followed by an underscore and the
                // streak count.
                UserSettings.getInstance().setSessionId(result.lastSignInDate + "_" + result.alreadySignInDays)

                // Must run after buildCheckInDates so the notice shows the new rewardCoin.
                updateRewardVideoView()
                reportCheckInDay(result.alreadySignInDays)

                Log.d(TAG, "syncCheckInStatus Data List :  $checkInDates")
            }
        })
    }

    override fun onClick(view: View?) {
        // Every click counts as a task-center click first, including ids that match no branch and
        // a null view.
        trackTaskCenterClick()
        when (view?.id) {
            R.id.image_top_up -> {
                trackButtonClick("recharge_button")
                // Both balances reload once the purchase sheet reports back.
                val rechargeResultCallback =
                    HostActivity.ActivityResultListener { _, _, _ ->
                        loadBalance(1)
                        loadBalance(2)
                    }
                val pageName: String = trackNode.pageName
                val params = HashMap<String, Serializable>()

                // Opens the purchase sheet with the page name and an empty parameter map.
                MakePurchaseDialog(
                    this,
                    rechargeResultCallback,
                    1002,
                    pageName,
                    params
                ).show()
            }
            R.id.general__reward_center_coins, R.id.text_balance_result, R.id.text_coin_name -> {
                val balanceIntent = Intent(this, CoinIncomeExpensesActivity::class.java)
                // The coin page gets the cached coinBalance and BONUS false, so it shows coin
                // history.
                balanceIntent.putExtra("BALANCE", coinBalance)
                balanceIntent.putExtra("BONUS", false)
                startActivity(balanceIntent)
            }
            R.id.general__reward_center_bonus, R.id.text_bonus_number, R.id.text_bonus_name -> {
                val bonusIntent = Intent(this, BonusIncomeExpensesActivity::class.java)
                // The bonus page gets bonusBalance and BONUS true.
                bonusIntent.putExtra("BALANCE", bonusBalance)
                bonusIntent.putExtra("BONUS", true)
                startActivity(bonusIntent)
            }
            R.id.check_in_avatar -> {
                val intent = Intent()
                // Targets the profile page by package and class name through ActivityLauncher.
                intent.setClassName("com.mellador.globalreader", "com.mellador.globalreader.personal.ProfileActivity")
                ActivityLauncher.start(this@AttendanceCheckInActivity, intent)
            }
            R.id.bonus_rule_button ->{
                val intent = Intent()
                // Opens the bonus rules page with an explicit class intent.
                intent.setClass(this, PersonalBonusRuleActivity::class.java)
                ActivityLauncher.start(this, intent)
            }
            else -> {}
        }
    }


    // 1 loads the coin balance, any other value the bonus balance
    private fun loadBalance(bonus: Int) {
        // A failed load shows the cached balance from PaymentStore; a successful load with a null
        // body leaves the text unchanged.
        BillingRemoteServer.queryBalance(bonus == 1, object : BillingRemoteServer.Listener<Balance?> {
            override fun onFailure() {
                if (bonus == 1) {
                    balanceView.text = (UserSettings.getInstance() as PaymentStore).getCoinBalance().toString()
                } else {
                    bonusView.text = (UserSettings.getInstance() as PaymentStore).getRewardBonus().toString()
                }
            }

            override fun onSuccess(result: Balance?) {
                if (null != result) {
                    if (bonus == 1) {
                        balanceView.text = result.balance.toString()
                        coinBalance = result.balance
                        // A successful load also writes the number into UserSettings next to the
                        // in-memory copy.
                        UserSettings.getInstance().setLastReadTime(result.balance.toLong())
                    } else {
                        bonusView.text = result.balance.toString()
                        bonusBalance = result.balance
                        UserSettings.getInstance().setLastSyncTime(result.balance.toLong())
                    }
                }
            }
        })
    }

    /**
     * Records today's check-in. On success it turns on the CheckInManager toggle, syncs the streak
     * again, reloads the bonus balance, starts the reward flow with the bonus awarded and reports
     * it. A failure is only logged.
     */
    private fun initSession() {
        BillingRemoteServer.punchIn(object : BillingRemoteServer.Listener<Int> {
            override fun onFailure() {
                Log.d(TAG, "checkInToGetReward  onSessionFailed: ")
            }

            override fun onSuccess(signInBonus: Int) {
                CheckInManager.INSTANCE.onToggle(true)
                syncCheckInStatus()
                loadBalance(2)
                startRewardFlow(signInBonus)
                reportSignInBonus(signInBonus)
            }
        })
    }

    companion object {
        private const val TAG = "CheckInActivity"

        /**
         * These task names both decide whether the task section shows and feed the task adapter.
         */
        val ITEMS =
            arrayOf<String>("video_normal", "read_10_min", "read_60_min")

        @JvmStatic
        fun launch(context: Context, from: String) {
            val activity: Activity = ActivityChecks.getActivity(context)
            if (!ActivityChecks.isAlive(activity)) {
                return
            }
            if (!DownloadPolicy.getInstance().isNetworkAvailable) {
                MessageToast.makeToast(
                    context,
                    R.string.personal__check_in_failed_check_network,
                    Toast.LENGTH_SHORT,
                    Gravity.NO_GRAVITY
                ).show()
                return
            }

            AccountManager2.getInstance().loginPersonal(from, object : AccountManager.LoginCallback {
                override fun onLoginSuccess(account: AccountInfo?) {
                    val intent = Intent(activity, AttendanceCheckInActivity::class.java)
                    intent.putExtra("source", from)
                    ActivityLauncher.start(activity, intent)
                }

                // A failed login shows a toast and never opens the screen.
                override fun onLoginFailed(account: AccountInfo?, reason: String?) {
                    MessageToast.makeText(activity, R.string.general__shared__reward_login_failed, Toast.LENGTH_LONG).show()
                }
            })
        }
    }
}
