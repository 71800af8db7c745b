package com.evlerio.reader.ui.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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

import lib.core.app.AppLog
import com.zalratec.util.launcher.ActivityLauncher
import lib.core.app.ui.BaseActivity
import lib.core.common.activity.ActivityResultDispatcher
import lib.core.common.activity.ActivityUtils
import app.image.glide.ImageLoader
import lib.core.reader.common.login.LoginPage
import lib.core.reader.common.net.NetworkMonitor
import account.AccountInfo
import account.AccountManager
import account.AccountManager2
import lib.core.reader.domain.account.UserPrefs
import lib.core.reader.domain.ad.RewardDialogHelper
import lib.core.reader.domain.ad.RewardVideoListener
import lib.core.reader.domain.ad.RewardVideoManager
import lib.core.reader.domain.task.RewardTaskConfig
import lib.core.reader.domain.task.RewardTaskManager
import lib.core.reader.ui.checkin.CheckInStore
import lib.core.reader.ui.widget.AppToast
import lib.pay.client.billing.api.checkin.CheckInApi
import lib.pay.client.billing.recharge.RechargeFlow

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AttendanceCheckInActivity: BaseActivity(), View.OnClickListener,
    RewardTaskManager.TaskListener {

    private lateinit var titleBar: TitleBar

    private lateinit var avatarView: ImageView
    private lateinit var userNameView: TextView
    private lateinit var daysLabelView: TextView
    private lateinit var balanceView: TextView
    private lateinit var bonusView: TextView
    private lateinit var rewardVideoView: TextView

    private var lastSignInDate: String? = null

    private var coinBalance: Int = 0
    private var bonusBalance: Int = 0
    private lateinit var dateFormat: SimpleDateFormat
    private var loggedIn: Boolean = false


    private lateinit var checkInAdapter: AttendanceCheckInAdapter
    private var checkInDates: ArrayList<CheckInDateItem> = ArrayList(7)
    private var rewardCoin: Int = 0

    private lateinit var taskAdapter: AttendanceTaskAdapter

    fun getTrackSource(): String {
        val source: String = mTrackNode.source
        return source
    }

    override fun getPageTrackName(): String {
        return "task_center"
    }

    override fun onProvideAssistData(data: Bundle?) {
        super.onProvideAssistData(data)
    }

    /**
     * Order matters: initData creates the adapters and the date format that initViews and the
     * check-in callbacks use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_check_in_layout)
        RewardTaskManager.getInstance().addListener(this)
        initData()
        initViews()
    }

    override fun onDestroy() {
        // Pairs with addListener in onCreate so the manager stops calling back into a destroyed
        // activity.
        RewardTaskManager.getInstance().removeListener(this)
        super.onDestroy()

    }

    /**
     * Both balances reload on every return to this page, so changes made on the pages opened from
     * here show up without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        loadBalance(1)
        loadBalance(2)
    }

    /**
     * finish() only asks for the activity to close; the steps below still run, so the adapters
     * that initViews needs are created even when the user is not logged in.
     */
    private fun initData() {
        loggedIn = AccountManager2.getInstance2().isLoggedIn()
        if (!loggedIn) {
            LoginPage.open(this, "check_in_reward")
            this@AttendanceCheckInActivity.finish()
        }
        // load data
        initAdapters()
        initSession()

        // The pattern comes from a string resource, so item dates follow the locale's wording. It
        // is assigned before syncCheckInStatus because buildCheckInDates formats with this field,
        // not with the fixed "yyyy-MM-dd" one used for parsing.
        dateFormat = SimpleDateFormat(
            resources.getString(R.string.personal__check_in__item_title_unchecked_date),
            Locale.getDefault()
        )

        syncCheckInStatus()

        reportTaskCenterExposure()
    }

    private fun initAdapters() {
        checkInAdapter = AttendanceCheckInAdapter(R.layout.bonus_check_in_date_item)
        taskAdapter = AttendanceTaskAdapter(this, R.layout.personal__check_in__task) {
            loadBalance(2)
        }
    }

    private fun initViews() {
        titleBar = findViewById(R.id.title_bar)
        titleBar.setBackDrawable(R.drawable.dkcommon__back_light)

        avatarView = findViewById(R.id.check_in_avatar)
        userNameView = findViewById(R.id.check_in_text)
        daysLabelView = findViewById(R.id.check_in_days_label)

        val btnBack = findViewById<ImageView>(R.id.general__reward_center_coins)
        btnBack.setOnClickListener(this)
        val btnBalance = findViewById<TextView>(R.id.text_balance_result)
        btnBalance.setOnClickListener(this)
        val btnCoinName = findViewById<TextView>(R.id.text_coin_name)
        btnCoinName.setOnClickListener(this)

        val btnBonusIncomeExpenses = findViewById<ImageView>(R.id.general__reward_center_bonus)
        btnBonusIncomeExpenses.setOnClickListener(this)
        val btnBonusNumber = findViewById<TextView>(R.id.text_bonus_number)
        btnBonusNumber.setOnClickListener(this)
        val btnBonusName = findViewById<TextView>(R.id.text_bonus_name)
        btnBonusName.setOnClickListener(this)
        val btnTopUp = findViewById<TextView>(R.id.image_top_up)
        btnTopUp.setOnClickListener(this)

        val btnViewProfile = findViewById<ImageView>(R.id.check_in_avatar)
        btnViewProfile.setOnClickListener(this)

        val bonusRule = findViewById<TextView>(R.id.bonus_rule_button)
        bonusRule.setOnClickListener(this)

        val user: User? = AccountManager2.getInstance2().getUser()
        if (null != user) {
            val drawableReq = ImageLoader.loadUrl(user.mIconUrl).transform(CircleCrop())
            drawableReq.into(avatarView)
            userNameView.setText(user.mNickName)
        }


        balanceView = findViewById(R.id.text_balance_result)
        bonusView = findViewById(R.id.text_bonus_number)

        // Reward Ad Player
        rewardVideoView = findViewById(R.id.see_ad_button)
        updateRewardVideoView()

        // CheckIn UI
        val checkInList = findViewById<RecyclerView>(R.id.check_in_days_list_rv)
        checkInList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        checkInList.adapter = checkInAdapter
        checkInAdapter.setList(checkInDates)
        checkInAdapter.setEmptyView(R.layout.bonus_check_in_date_item)

        // Task UI

        val taskListBox = findViewById<View>(R.id.personal__check_in__tasks)
        if (hasAvailableReward()) {
            taskListBox.visibility = View.VISIBLE
            val taskList = findViewById<RecyclerView>(R.id.personal__check_in__task_list)
            taskList.layoutManager = LinearLayoutManager(this)
            taskList.adapter = taskAdapter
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

    private fun parseLastSignInDate(source: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            dateFormat.parse(source)
        } catch (exception: ParseException) {
            AppLog.log("parseFromDayFormat fail, invalid source=%s + $source", exception.toString())
            null
        }
    }

    /**
     * Builds one item per day of the streak window. rewardCoinList must hold at least
     * totalSignInDays entries, or the lookup below throws.
     */
    fun buildCheckInDates(result: CheckInBonusStatusData): ArrayList<CheckInDateItem> {
        AppLog.log(TAG, " result : $result")
        val alreadySignInDays = result.alreadySignInDays
        val totalSignInDays = result.totalSignInDays
        val rewardCoinList = result.rewardCoinList
        val checkInDates = ArrayList<CheckInDateItem>()
        val lastSignInDate = parseLastSignInDate(result.lastSignInDate)
        val cal = Calendar.getInstance()
        cal.time = lastSignInDate
        val day = cal[Calendar.DAY_OF_MONTH]
        if (totalSignInDays > 0) {
            var index = 0
            var signIn: Boolean
            do {
                // dates are counted from the day of the last check-in
                cal[Calendar.DAY_OF_MONTH] = day - (alreadySignInDays - 1 - index)
                val time = cal.time
                val date: String = dateFormat.format(time)
                signIn = index < alreadySignInDays
                var coin = rewardCoinList[index]
                checkInDates.add(CheckInDateItem(signIn, coin, date))
                // True only when alreadySignInDays < totalSignInDays; with every day checked in,
                // rewardCoin keeps whatever an earlier call set.
                if (index == alreadySignInDays) {
                    // reward of the next check-in day
                    rewardCoin = rewardCoinList[index]
                }
            } while (++index < totalSignInDays)
        }
        // Falls back to 5 when no next-day reward was found, so the notice never shows zero coins.
        if (rewardCoin == 0) {
            rewardCoin = 5
        }
        return checkInDates
    }

    private fun reportCheckInDay(day: Int) {
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_day", day)
        reportEvent(event)
    }

    fun reportButtonClick(buttonName: String) {
        val event = StatEvent("button_click")
        event.addEventParam("button_name", buttonName)
        reportEvent(event)
    }

    private fun reportSignInBonus(bonus: Int) {
        reportTaskComplete("sign_in")
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_bonus", bonus)
        reportEvent(event)
    }

    private fun reportTaskCenterClick() {
        reportEvent(StatEvent("task_center_click"))
    }

    fun reportTaskComplete(taskName: String) {
        val event = StatEvent("task_complete")
        event.addEventParam("task_name", taskName)
        reportEvent(event)
    }

    private fun reportTaskCenterExposure() {
        reportEvent(StatEvent("task_center_exposure"))
    }


    /**
     * The coin argument is the check-in reward for the fallback dialog; onRewardEarned's own coin
     * parameter shadows it and is the amount the video paid.
     */
    private fun createRewardCallback(coin: Int): RewardVideoListener {
        return object : RewardVideoListener {
            override fun onRewardedVideoAdLoaded() {}

            override fun onRewardedVideoAdUnavailable() {
                // With coin 0, as passed from the reward button, an unavailable ad shows nothing.
                if (coin > 0) {
                    openRecharge(coin)
                }
            }

            override fun onRewardEarned(coin: Int, rewardType: String) {
                AppToast.makeText(
                    this@AttendanceCheckInActivity,
                    resources.getQuantityString(
                        R.plurals.general__shared__reward_result,
                        coin,
                        coin
                    ),
                    Toast.LENGTH_LONG
                ).show()
                // Completing the task and reloading the bonus balance before refreshing the button
                // lets the button reflect the task's new state.
                reportTaskComplete("video_after_sign_in")
                RewardTaskManager.getInstance().completeTask("video_after_sign_in")
                loadBalance(2)
                updateRewardVideoView()
            }

            override fun onRewardedVideoAdShown() {
            }

            override fun onRewardedVideoAdClosed() {}

            override fun onRewardFailed(error: String) {
                // Leaving the video early is silent; every other error shows a toast, with
                // specific text for redeem and login failures.
                if (TextUtils.equals(error, "user_back")) {
                    // user back from video, do nothing
                } else if (TextUtils.equals(error, "redeem_failed")) {
                    AppToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_redeem_failed,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else if (TextUtils.equals(error, "login_failed")) {
                    AppToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_login_failed,
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    AppToast.makeText(
                        this@AttendanceCheckInActivity,
                        R.string.general__shared__reward_get_failed,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Three states: no task configured shows the next-day notice, an available task makes the
     * button play a video, otherwise the notice is shown dimmed with clicks removed.
     */
    private fun updateRewardVideoView() {
        val item = RewardTaskManager.getInstance().getTaskConfig()
            .getTask("video_after_sign_in")
        if (item == null) {
            rewardVideoView.visibility = View.VISIBLE
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.personal__check_in_bonus_next_notice,
                rewardCoin,
                rewardCoin,
            )
        } else if (item.isAvailable()) {
            rewardVideoView.visibility = View.VISIBLE
            rewardVideoView.setAlpha(1f)
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.general__shared__check_in_success_reward_button,
                item.getReward(),
                item.getReward(),
            )
            rewardVideoView.setOnClickListener {
                reportTaskCenterClick()
                reportButtonClick("sign_in_button")
                // Passing 0 means an unavailable ad does not open the check-in reward dialog.
                RewardVideoManager.getInstance().showRewardVideo(this, createRewardCallback(0))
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

    override fun onTaskStateChanged() {
        taskAdapter.refreshTasks()
    }

    private fun updateTaskViews() {
    }

    /**
     * Checks only that a task is configured, not that it is available. "video_after_sign_in" is
     * not in ITEMS; it is handled by the reward button.
     */
    private fun hasAvailableReward(): Boolean {
        var juice: RewardTaskManager = RewardTaskManager.getInstance()
        val items: RewardTaskConfig = juice.getTaskConfig()

        for (type in ITEMS) {
            if (items.getTask(type) != null) {
                return true
            }
        }
        return false
    }

    private fun openRecharge(coinCount: Int) {
        RewardDialogHelper.showCheckInReward(this, coinCount)
    }

    /**
     * Offers a video that pays the check-in coins plus the task reward when that task is
     * available; otherwise the check-in reward dialog is shown directly.
     */
    private fun startRewardFlow(rewardCoin: Int) {
        val items = RewardTaskManager.getInstance().getTaskConfig()
        val item = items.getTask("video_after_sign_in")
        if (item != null && item.isAvailable()) {
            RewardVideoManager.getInstance().showBonusRewardVideo(
                this, rewardCoin, item.getReward(),
                createRewardCallback(rewardCoin)
            )
        } else {
            openRecharge(rewardCoin)
        }
    }

    private fun syncCheckInStatus() {
        CheckInApi.getCheckInStatus(object : CheckInApi.Callback<CheckInBonusStatusData> {
            // On failure the days label and the date list keep their previous content.
            override fun onFailure() {}
            override fun onSuccess(result: CheckInBonusStatusData) {
                // One day gets its own string; other counts go through the plural resource with
                // the count as the format argument.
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
                CheckInStore.setCheckInDates(checkInDates)
                lastSignInDate = result.lastSignInDate
                // Stored as the last sign-in date, an underscore, then the streak length.
                UserPrefs.get().setLastCheckIn(result.lastSignInDate + "_" + result.alreadySignInDays)

                updateRewardVideoView()
                reportCheckInDay(result.alreadySignInDays)

                Log.d(TAG, "syncCheckInStatus Data List :  $checkInDates")
            }
        })
    }

    override fun onClick(view: View?) {
        // Reported for every click, including ids that match no branch below.
        reportTaskCenterClick()
        when (view?.id) {
            R.id.image_top_up -> {
                reportButtonClick("recharge_button")
                val rechargeResultCallback =
                    ActivityResultDispatcher.Callback { _, _, _ -> }
                val pageName: String = mTrackNode.pageName
                val params = HashMap<String, Serializable>()

                val rechargeTask = RechargeFlow(
                    this,
                    rechargeResultCallback,
                    1002,
                    pageName,
                    params
                )
                // Both balances reload once the recharge flow ends, whatever its result, since the
                // result callback above does nothing.
                rechargeTask.setOnFinishListener {
                    loadBalance(1)
                    loadBalance(2)
                }
                rechargeTask.start()
            }
            R.id.general__reward_center_coins, R.id.text_balance_result, R.id.text_coin_name -> {
                val balanceIntent = Intent(this, CoinIncomeExpensesActivity::class.java)
                // coinBalance and bonusBalance change only on a successful load, so these extras
                // stay 0 until one succeeds.
                balanceIntent.putExtra("BALANCE", coinBalance)
                balanceIntent.putExtra("BONUS", false)
                startActivity(balanceIntent)
            }
            R.id.general__reward_center_bonus, R.id.text_bonus_number, R.id.text_bonus_name -> {
                val bonusIntent = Intent(this, BonusIncomeExpensesActivity::class.java)
                bonusIntent.putExtra("BALANCE", bonusBalance)
                bonusIntent.putExtra("BONUS", true)
                startActivity(bonusIntent)
            }
            R.id.check_in_avatar -> {
                val intent = Intent()
                // Opened by package and class name rather than a class reference.
                intent.setClassName("com.mellador.globalreader", "com.mellador.globalreader.personal.ProfileActivity")
                ActivityLauncher.start(this@AttendanceCheckInActivity, intent)
            }
            R.id.bonus_rule_button ->{
                val intent = Intent()
                intent.setClass(this, PersonalBonusRuleActivity::class.java)
                ActivityLauncher.start(this, intent)
            }
            else -> {}
        }
    }


    // 1 loads the coin balance, any other value the bonus balance
    private fun loadBalance(bonus: Int) {
        // A failed load shows the cached balance from UserPrefs; a successful load with a null
        // body leaves the text unchanged.
        CheckInApi.getBalance(bonus == 1, object : CheckInApi.Callback<Balance?> {
            override fun onFailure() {
                if (bonus == 1) {
                    balanceView.text = UserPrefs.get().getCoinBalance().toString()
                } else {
                    bonusView.text = UserPrefs.get().getBonusBalance().toString()
                }
            }

            override fun onSuccess(result: Balance?) {
                if (null != result) {
                    if (bonus == 1) {
                        balanceView.text = result.balance.toString()
                        coinBalance = result.balance
                        UserPrefs.get().setCoinBalance(result.balance)
                    } else {
                        bonusView.text = result.balance.toString()
                        bonusBalance = result.balance
                        UserPrefs.get().setBonusBalance(result.balance)
                    }
                }
            }
        })
    }

    private fun initSession() {
        // Check-in runs on every page open. On success the status is fetched again so the date
        // list includes today, and the bonus balance is reloaded before the reward flow starts. A
        // failure is only logged.
        CheckInApi.checkIn(object : CheckInApi.Callback<Int> {
            override fun onFailure() {
                Log.d(TAG, "checkInToGetReward  onSessionFailed: ")
            }

            override fun onSuccess(signInBonus: Int) {
                CheckInStore.setCheckedIn(true)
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
         * Task types whose presence in the config makes the task list visible.
         */
        val ITEMS =
            arrayOf<String>("video_normal", "read_10_min", "read_60_min")

        /**
         * Returns without feedback when the context's activity is no longer alive; with no network
         * it shows a toast and stops before any login attempt.
         */
        @JvmStatic
        fun launch(context: Context, from: String) {
            val activity: Activity = ActivityUtils.getActivity(context)
            if (!ActivityUtils.isAlive(activity)) {
                return
            }
            if (!NetworkMonitor.get().isNetworkConnected()) {
                AppToast.makeToast(
                    context,
                    R.string.personal__check_in_failed_check_network,
                    Toast.LENGTH_SHORT,
                    0
                ).show()
                return
            }

            AccountManager2.getInstance2().loginPersonal(from, object : AccountManager.LoginCallback {
                override fun onLoginSuccess(account: AccountInfo?) {
                    // The page opens only after login succeeds, with the caller's tag passed as
                    // "source".
                    val intent = Intent(activity, AttendanceCheckInActivity::class.java)
                    intent.putExtra("source", from)
                    ActivityLauncher.start(activity, intent)
                }

                override fun onLoginFailed(account: AccountInfo?, reason: String?) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    AppToast.makeText(activity, R.string.general__shared__reward_login_failed, 1).show()
                }
            })
        }
    }
}
