/*
 * Runs the welfare check-in page. The launcher opens it only after activity, network, host and
 * login checks pass. Construction inflates the layout, builds the date and task adapters, requests
 * check-in status, and then either calls the check-in endpoint or refreshes status if today is
 * already checked in. Status replies fill the date list, the day counters and the next reward held
 * by CheckInManager, and updateRewardButton then switches the button between its clickable and
 * checked-in forms. Recommendations arrive through RecommendCallback, which opens a
 * WelfareDataSession for each change, and config listening, analytics and the calendar switch each
 * follow their own path through the controller.
 */
package app.welfare.checkin

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.weak.ActivityCallbacks
import app.context.weak.ActivityChecks
import app.context.weak.Cancelable
import app.context.weak.FeatureContextWrapper
import app.context.weak.FeatureHost
import app.util2.UiThreads
import app.util3.network.DownloadPolicy
import app.net.client.CacheOptions
import account.AccountInfo
import account.AccountManager
import account.AccountManager2
import account.UserSettings
import app.analytics.stat.StatReporter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import reader.cloudconfig.CloudConfigManager
import app.reward.popup.RewardDialog
import app.core.scope.PageTrackNode
import app.core.scope.StatTracker
import reader.overlay.CacheSettings
import reader.overlay.ThemeProvider
import app.store.feed.ModuleListListener
import app.store.feed.ModulePageController
import app.store.feed.ModuleQueue
import store.feed.holder.DebouncedClickListener
import app.ui.widget.MessageToast
import app.util.LocaleUtils
import app.util.PermissionUtils
import com.zalratec.util.launcher.ActivityLauncher
import com.zalratec.util.permission.CalendarPermissionInfo
import com.zalratec.util.permission.PermissionCallback
import com.zalratec.util.permission.PermissionRequester
import app.billing.remote.BillingRemoteServer
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.ReaderFeature
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.domain.account.PersonalAccount
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.checkin.AttendanceTaskAdapter
import com.evlerio.reader.ui.checkin.CheckInDateStatusAdapter
import com.evlerio.reader.ui.general.TitleBar
import com.evlerio.reader.ui.store.StoreService
import com.evlerio.reader.ui.store.data.cms.Module
import com.evlerio.reader.ui.store.data.cms.StoreData
import com.evlerio.readerbase.R
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

/**
 * 签到/福利中心页面 Controller
 * 
 * 负责签到、福利中心和任务列表的展示与管理。
 */
class CheckInController(
    feature: FeatureHost, 
    trackNode: PageTrackNode
) : ActivityCallbacks(feature), CloudConfigManager.TaskListener, AttendanceTaskAdapter.Host {

    // ================ 启动相关逻辑 ================

    companion object Launcher {
        private const val TAG = "CheckInController"
        
        /**
         * 启动签到页面
         * 
         * @param context 上下文
         * @param trackNode 埋点节点
         */
        @JvmStatic
        fun launch(context: Context, trackNode: PageTrackNode) {
            // Same as launchWithCallback, with no callback to run before detach.
            launchWithCallback(context, null, trackNode)
        }
        
        /**
         * 启动签到页面，支持回调
         * 
         * @param context 上下文
         * @param callback 页面关闭前执行的回调
         * @param trackNode 埋点节点
         */
        @JvmStatic
        fun launchWithCallback(context: Context, callback: Runnable?, trackNode: PageTrackNode) {
            // Each guard returns silently except the network check, which shows a toast, so a
            // missing host context or ReaderFeature leaves the user with no page and no message.
            val activity = ActivityChecks.getActivity(context)
            if (!ActivityChecks.isActivityValid(activity)) return
            
            if (!DownloadPolicy.getInstance().isNetworkAvailable) {
                MessageToast.makeCustomText(context, R.string.personal__check_in_failed_check_network, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show()
                return
            }
            
            val featureHost = FeatureContextWrapper.findHostContext(context) ?: return
            val readerFeature = featureHost.getFeature(ReaderFeature::class.java) ?: return
            
            // The page is only created after login succeeds, inside LoginCallback, and the
            // activity is kept for the failure toast.
            AccountManager2.getInstance().loginAccountWithCallback(
                PersonalAccount::class.java, 
                trackNode.pageName,
                LoginCallback(featureHost, trackNode, callback, readerFeature, activity)
            )
        }
        
        /**
         * 登录回调处理
         */
        private class LoginCallback(
            private val featureHost: FeatureHost,
            private val trackNode: PageTrackNode,
            private val callback: Runnable?,
            private val readerFeature: ReaderFeature,
            private val activity: Activity
        ) : AccountManager.LoginCallback {
            
            override fun onLoginSuccess(accountInfo: AccountInfo) {
                // A new controller is built for each successful login, and the callback is stored
                // so that onDetachFromStub runs it.
                val controller = CheckInController(featureHost, trackNode)
                controller.runBeforeDetach = callback
                readerFeature.pushPageSmoothly(controller, null)
            }
            
            /**
             * Only the two listed reasons suppress the toast; any other reason shows the
             * login-failed message.
             */
            override fun onLoginFailed(accountInfo: AccountInfo, failReason: String) {
                // 用户主动返回或取消登录时不提示
                if (!TextUtils.equals(failReason, "user_back") && 
                    !TextUtils.equals(failReason, "login_cancel")) {
                    MessageToast.makeText(
                        activity, 
                        R.string.general__shared__reward_login_failed, 
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
    
    // ================ 内部类 ================
    
    /**
     * 推荐列表回调
     */
    inner class RecommendCallback : ModuleListListener {
        /**
         * Every item-changed notification opens a fresh session, so each one starts its own
         * request.
         */
        override fun onItemChanged(queue: ModuleQueue, position: Int) {
            WelfareDataSession(queue, this@CheckInController, CacheSettings.config).open()
        }

        override fun onRangeChanged(queue: ModuleQueue, start: Int, count: Int) {
            // 范围变化时不处理
        }
    }

    /**
     * 福利数据加载会话
     */
    private class WelfareDataSession(
        private val queue: ModuleQueue,
        private val controller: CheckInController,
        options: CacheOptions
    ) : WebSession(options) {
        
        /**
         * Starts as an empty result and is replaced by onSessionTry with the store response that
         * onSessionSucceeded inspects.
         */
        private var result: WebQueryResult<StoreData> = WebQueryResult()
        
        override fun onSessionSucceeded() {
            // The queue gets the modules and finish(false) only when the call succeeded and
            // fictionList has at least one module; a failed result, null data or an empty list all
            // end in finish(true), the same as onSessionFailed.
            if (result.isSuccess) {
                val data = result.data
                if (data != null && !data.fictionList.isNullOrEmpty()) {
                    val modules = data.fictionList
                    for (module in modules) {
                        // Each module is tagged with the page's task_center child node rather than
                        // the node the caller passed in.
                        module.setPageTrackNode(controller.trackNode)
                    }
                    queue.enqueue(result.data.fictionList)
                    queue.finish(false)
                    return
                }
            }
            queue.finish(true)
        }
        
        override fun onSessionFailed() {
            queue.finish(true)
        }
        
        override fun onSessionTry() {
            // Builds the service against this session and the current account, then runs the
            // welfare store request.
            val storeService = StoreService(this, AccountManager2.getInstance().account)
            result = storeService.getWelfareStoreData()
        }
    }
    
    // ================ 成员变量 ================
    
    // UI 组件
    private lateinit var titleBar: TitleBar
    private lateinit var scrollView: NestedScrollView
    private lateinit var titleView: ThemeTextView
    private lateinit var rewardVideoView: TextView
    private lateinit var rulesView: ThemeTextView
    private lateinit var daysTitleView: ThemeTextView
    private lateinit var taskListView: RecyclerView
    private lateinit var calendarSwitch: Switch
    private lateinit var recommendView: RecyclerView
    
    // 适配器
    private lateinit var dateAdapter: CheckInDateStatusAdapter
    private lateinit var taskAdapter: AttendanceTaskAdapter
    
    // 数据
    private val taskNames = ArrayList<String>()
    /**
     * Child node named task_center under the node given to the constructor; trackEvent adds its
     * source and module params to every event from this page.
     */
    private val trackNode: PageTrackNode
    private var lastSignInDate: String? = null
    /**
     * Starts empty with room for seven items; fetchCheckInStatus replaces the whole list with one
     * built from the server reply.
     */
    private var dateItems = ArrayList<CheckInDateItem>(7)
    /**
     * Set by LoginCallback and run on each detach, before the superclass detach work.
     */
    var runBeforeDetach: Runnable? = null
    
    // ================ 初始化 ================
    
    init {
        // The layout must be set first because initViews looks up every view from it.
        setContentView(R.layout.general_purple_attendance_check_in_activity_layout)
        // taskNames holds only video_normal; getTaskNames returns this live list, not a copy, and
        // refreshTaskListVisibility checks each name against the task config.
        taskNames.add("video_normal")
        // The constructor parameter of the same name is the parent node; the property gets its
        // task_center child.
        this.trackNode = PageTrackNode.createChild(trackNode, "task_center")
        // initData must run before initViews because it creates both adapters that initViews
        // attaches, while its status callback writes to views assigned in initViews, so it relies
        // on the reply arriving after init completes.
        initData()
        initViews()
        // Check-in is attempted automatically on every construction, not only on a button press.
        checkIn()
    }
    
    /**
     * 初始化数据
     */
    fun initData() {
        initAdapters()
        SimpleDateFormat(
            resources.getString(R.string.personal__check_in__item_title_unchecked_date),
            Locale.getDefault()
        )
        fetchCheckInStatus()
        // The exposure event is sent once per controller, from init.
        trackExposure()
    }
    
    // ================ Activity 生命周期 ================
    
    override fun onAttachToStub() {
        // The listener is registered on attach and removed on detach, so config changes arriving
        // while detached do not reach this page.
        super.onAttachToStub()
        // 注册任务配置变化回调
        CloudConfigManager.getInstance().addListener(this)
    }
    
    override fun onDetachFromStub() {
        // The callback runs before the superclass detach logic and before the listener is removed.
        runBeforeDetach?.run()
        super.onDetachFromStub()
        // 注销任务配置变化回调
        CloudConfigManager.getInstance().removeListener(this)
    }
    
    /**
     * 任务配置变化回调
     */
    override fun onTaskConfigChanged() {
        // 重新加载任务列表
        taskAdapter.loadTasks()
        // Visibility is recomputed after the reload because the new config may add or drop
        // taskIds.
        refreshTaskListVisibility()
    }
    
    override fun onCloudConfigChanged() {
        // 其他配置变化无需处理
    }
    
    // ================ 外部访问方法 ================
    
    /** 获取任务名称列表 */
    override fun getTaskNames(): List<String> = taskNames
    
    /** 获取埋点来源 */
    override fun getTrackSource(): String = trackNode.source

    // ================ 奖励弹窗 ================

    /**
     * 展示签到奖励
     */
    fun showRewardDialog(reward: Int) {
        // Only delegates to showRewardToast, which shows RewardDialog's sign-in popup with the
        // reward amount.
        showRewardToast(reward)
    }

    /**
     * 弹出签到奖励弹窗
     */
    fun showRewardToast(reward: Int) {
        RewardDialog.showSignInPopup(context, reward)
    }
    
    // ================ 曝光 ================
    
    /**
     * 任务中心曝光埋点
     */
    private fun trackExposure() {
        trackEvent(StatEvent("task_center_exposure"))
    }
    
    // ================ 网络请求 ================
    
    /**
     * 获取签到状态
     */
    private fun fetchCheckInStatus() {
        BillingRemoteServer.queryCheckInStatus(object : BillingRemoteServer.Listener<CheckInBonusStatusData> {
            override fun onSuccess(result: CheckInBonusStatusData) {
                // The same list instance goes to the field, the date adapter and CheckInManager.
                dateItems = CheckInManager.INSTANCE.buildCheckInDates(result)
                val items = dateItems
                dateAdapter.setList(items)
                CheckInManager.INSTANCE.setCheckInDates(items)
                // The large counter shows the plain number of days; the title beneath uses it both
                // as the plural quantity and as the format argument.
                titleView.text = result.alreadySignInDays.toString()
                daysTitleView.text = context.resources.getQuantityString(
                    R.plurals.personal__continuous_days_title,
                    result.alreadySignInDays,
                    result.alreadySignInDays
                )
                lastSignInDate = result.lastSignInDate
                // The session id joins the last sign-in date and the day count with an underscore;
                // a null date becomes the text null through the string template, giving for
                // example null_0.
                UserSettings.getInstance().setSessionId("${result.lastSignInDate}_${result.alreadySignInDays}")
                trackCheckInDay(result.alreadySignInDays)
                
                val rewards = result.rewardCoinList
                // Sets the coin amount for the next day. With seven rewards, 3 days signed in
                // picks rewards[3], exactly 7 wraps to rewards[0], and more than 7 leaves the
                // previous base reward unchanged.
                if (result.alreadySignInDays < rewards.size) {
                    CheckInManager.INSTANCE.setBaseReward(rewards[result.alreadySignInDays])
                } else if (result.alreadySignInDays == rewards.size) {
                    CheckInManager.INSTANCE.setBaseReward(rewards[0])
                }
                // Runs after the base reward is set so the checked-in label shows the new amount.
                updateRewardButton()
            }

            override fun onFailure() {
                // 获取签到状态失败时不做处理
            }
        })
    }
    
    /**
     * 执行签到
     */
    private fun checkIn() {
        // When already checked in, the server call is skipped and status is fetched again, and
        // that reply ends in updateRewardButton.
        if (CheckInManager.INSTANCE.hasCheckedInToday()) {
            CheckInManager.INSTANCE.onToggle(true)
            fetchCheckInStatus()  // 重新获取状态更新按钮
        } else {
            BillingRemoteServer.punchIn(object : BillingRemoteServer.Listener<Int> {
                override fun onSuccess(reward: Int) {
                    CheckInManager.INSTANCE.onToggle(true)
                    // Status is fetched again after 500 ms on the main thread, while the popup and
                    // analytics fire right away; that fetch is what repaints the button into its
                    // checked-in state.
                    UiThreads.postToMainDelayed(Runnable { fetchCheckInStatus() }, 500L)
                    showRewardDialog(reward)
                    trackCheckInBonus(reward)
                }

                override fun onFailure() {
                    // On failure the button is repainted from CheckInManager's current state, and
                    // the same check picks the toast: already checked in counts as success, and
                    // anything else asks the user to retry.
                    updateRewardButton()
                    if (CheckInManager.INSTANCE.hasCheckedInToday()) {
                        MessageToast.makeText(context, R.string.personal__check_in_result_success).show()
                    } else {
                        MessageToast.makeText(context, R.string.personal__check_in_failed_try_again).show()
                        Log.d(TAG, "checkInToGetReward  onSessionFailed:  could not check ! ")
                    }
                }
            })
        }
    }

    // ================ 推荐列表 ================
    
    /**
     * 创建推荐列表加载器
     */
    private fun createRecommendLoaders(): List<AdapterDelegate<List<Module>>> {
        // Delegates keep the order they were added in: LimitedFreeScrollingDelegate first, then
        // Row1ScrollingDelegate.
        val loaders = LinkedList<AdapterDelegate<List<Module>>>()
        loaders.add(LimitedFreeScrollingDelegate())
        loaders.add(Row1ScrollingDelegate())
        return loaders
    }

    // ================ 设置相关 ================
    
    /**
     * 日历设置，当前为空实现
     */
    private fun setupCalendar() {
    }
    
    /**
     * 初始化适配器
     */
    private fun initAdapters() {
        // Created before initViews so they can be attached there; the task adapter gets this
        // controller as its host and a runnable that calls CheckInManager.fetchBalance.
        dateAdapter = CheckInDateStatusAdapter(R.layout.welfare_bonus_check_in_date_item)
        taskAdapter = AttendanceTaskAdapter(
            this, 
            R.layout.personal__check_in__task,
            Runnable { CheckInManager.INSTANCE.fetchBalance(2) }
        )
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 初始化标题栏
        titleBar = findViewById(R.id.title_bar)
        titleBar.setBackDrawable(R.drawable.dkcommon__back_light)
        titleBar.setTitle(R.string.personal__check_in_welfare_center_title)
        // The !! throws if the title bar has no back_img child.
        titleBar.findViewById<View>(R.id.back_img)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                requestDetach()
            }
        })
        
        // 设置状态栏占位
        val feature = getContext().getFeature(ThemeProvider::class.java)
        // Null when either the ThemeProvider feature or its theme is missing; the title bar then
        // keeps its margin and statusBarView is never added.
        val statusBarHeight = feature?.getTheme()?.getStatusBarHeight()
        // The view is created even when no theme provider exists, so the scroll listener always has
        // a target to colour.
        val statusBarView = View(context)
        if (statusBarHeight != null) {
            // Pushes the title bar down by the status bar height and fills that gap with
            // statusBarView, which is added only when the content view is a ViewGroup.
            val lp = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = statusBarHeight
            titleBar.layoutParams = lp
            val view = contentView
            if (view is ViewGroup) {
                view.addView(statusBarView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight))
            }
        }

        // 设置滚动监听：标题栏和状态栏随滚动逐渐变为不透明
        scrollView = findViewById(R.id.scroll_view)
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            v: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (v != null) {
                val scrollY = v.scrollY.toFloat()
                // Alpha grows linearly over the first titleBar.height pixels of scroll and is
                // clamped to 0..1. For example, a height of 120 and scrollY of 60 give 0.5, an
                // alpha byte of 127, while scrollY of 240 clamps to 255.
                val alpha = maxOf(0f, minOf(1f, scrollY / titleBar.height))
                // Only alpha changes and the RGB part stays fixed; both views get the same colour
                // so they read as one strip.
                val color = Color.argb((alpha * 255).toInt(), 30, 29, 39)
                titleBar.setBackgroundColor(color)
                statusBarView.setBackgroundColor(color)
            }
        })

        // 签到天数显示
        titleView = findViewById(R.id.reminder_check_in_dialog_number)

        // 奖励视频按钮
        rewardVideoView = findViewById(R.id.welfare_see_ad_button)
        // updateRewardButton replaces this listener a little further down, setting or clearing it
        // according to today's check-in state.
        rewardVideoView.setOnClickListener { checkIn() }
        
        // 规则按钮
        rulesView = findViewById(R.id.bonus_rule_button)
        rulesView.setOnClickListener {
            CheckInRuleDialog(context).show()
        }
        // Overrides the rules text size only for the locales that LocaleUtils checks.
        if (LocaleUtils.isIndonesianOrTagalog()) {
            // In pixels, as getDimension returns them.
            rulesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dkcommon__24sp))
        }
        
        // 签到天数标题
        daysTitleView = findViewById(R.id.attendance_check_in_dialog_days)
        // No status reply has arrived yet, so the button reflects whatever CheckInManager already
        // holds.
        updateRewardButton()
        
        // 签到日期列表
        val daysRv = findViewById<RecyclerView>(R.id.attendance_check_in_days_list_rv)
        daysRv.layoutManager = LinearLayoutManager(daysRv.context, RecyclerView.HORIZONTAL, false)
        daysRv.adapter = dateAdapter
        // dateItems is still empty here; fetchCheckInStatus supplies the real list later.
        dateAdapter.setList(dateItems)
        dateAdapter.setEmptyView(R.layout.general__attendance_check_in_empty_layout)
        
        // 任务列表
        taskListView = findViewById(R.id.personal__check_in__task_list)
        taskListView.layoutManager = LinearLayoutManager(taskListView.context)
        taskListView.adapter = taskAdapter
        
        // 添加分割线
        val layoutManager = taskListView.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        // Divider orientation is read back from the layout manager, which is vertical here. If the
        // drawable does not load, the decoration keeps its default divider.
        val divider = DividerItemDecoration(taskListView.context, orientation)
        val drawable = ResourcesCompat.getDrawable(taskListView.resources, R.drawable.general__shared__horz_line, null)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        taskListView.addItemDecoration(divider)
        
        // 根据配置控制任务列表显示
        refreshTaskListVisibility()

        // 设置日历开关
        calendarSwitch = findViewById(R.id.general_dialog_calendar_switch)
        // The initial state comes from the stored reminder flag and is set before the listener, so
        // this assignment does not trigger onCalendarSwitchChanged.
        calendarSwitch.isChecked = DkReaderEnv.get().hasCalendarReminderSet()
        calendarSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onCalendarSwitchChanged(buttonView, isChecked) }
        setupCalendar()

        // 设置推荐模块
        recommendView = findViewById(R.id.personal__check_in__recommend)
        // The ModulePageController is constructed and not stored; RecommendCallback receives its
        // change notifications.
        ModulePageController(context, recommendView, "CHECK_IN", RecommendCallback(), createRecommendLoaders())
    }

    /**
     * 刷新任务列表显示状态
     * 根据配置决定是否显示任务列表
     */
    private fun refreshTaskListVisibility() {
        // The list is shown when the config lists any taskIds; otherwise it is shown only if some
        // name in taskNames has a task item. For example, no taskIds and no video_normal item
        // hides the list with GONE.
        val config = CloudConfigManager.getInstance().getTaskConfig()
        val taskIds = config.getTaskIds()
        val enableTasks = !taskIds.isNullOrEmpty()
        
        if (enableTasks) {
            taskListView.visibility = View.VISIBLE
        } else {
            // 配置中没有 taskIds 时，检查任务名称是否有对应配置
            val hasTasks = taskNames.any { config.getTaskItem(it) != null }
            taskListView.visibility = if (hasTasks) View.VISIBLE else View.GONE
        }
    }

    /**
     * 刷新奖励按钮UI
     */
    private fun updateRewardButton() {
        // The checked-in form shows the next-day notice, using the base reward as both plural
        // quantity and argument, and removes the click listener. Otherwise the check-in label and
        // a listener calling checkIn are restored.
        if (CheckInManager.INSTANCE.hasCheckedInToday()) {
            rewardVideoView.setBackgroundResource(R.drawable.general__attract_welfare_checked_in__button)
            rewardVideoView.text = resources.getQuantityString(
                R.plurals.personal__check_in_bonus_next_notice,
                CheckInManager.INSTANCE.getBaseReward(),
                CheckInManager.INSTANCE.getBaseReward()
            )
            rewardVideoView.setOnClickListener(null)
        } else {
            rewardVideoView.setBackgroundResource(R.drawable.general__attract_reminder_check_in__button)
            rewardVideoView.text = resources.getString(R.string.personal__welfare_check_in_button)
            rewardVideoView.setOnClickListener { checkIn() }
        }
    }

    // ================ 埋点相关 ================
    
    /**
     * 签到日埋点
     */
    private fun trackCheckInDay(day: Int) {
        // Sent from each successful status reply, and init can request status twice: once from
        // initData and once from the already-checked-in path of checkIn.
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_day", day)
        trackEvent(event)
    }

    /**
     * 按钮点击埋点
     */
    override fun trackButtonClick(buttonName: String) {
        val event = StatEvent("button_click")
        event.addEventParam("button_name", buttonName)
        trackEvent(event)
    }

    /**
     * 签到奖励埋点
     */
    private fun trackCheckInBonus(reward: Int) {
        // Sends task_complete for sign_in first, then a check_in_success that carries the bonus;
        // the day event shares that name but carries check_in_success_day instead.
        trackTaskComplete("sign_in")
        val event = StatEvent("check_in_success")
        event.addEventParam("check_in_success_bonus", reward)
        trackEvent(event)
    }

    /**
     * 发送事件埋点
     */
    private fun trackEvent(event: StatEvent) {
        // Every event from this page passes through here, so each one gets the source and module
        // params of the task_center node.
        event.addEventParam("source", trackNode.source)
        event.addEventParams(trackNode.moduleEventParams)
        StatTracker.getInstance().sendEvent(event)
    }

    /**
     * 任务中心点击埋点
     */
    override fun trackTaskCenterClick() {
        trackEvent(StatEvent("task_center_click"))
    }

    /**
     * 任务完成埋点
     */
    override fun trackTaskComplete(taskName: String) {
        val event = StatEvent("task_complete")
        event.addEventParam("task_name", taskName)
        trackEvent(event)
    }

    // ================ 日历权限相关 ================

    /**
     * 日历提醒开关变化：已有日历权限时直接设置提醒，否则在开启时先申请权限
     */
    private fun onCalendarSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // With WRITE_CALENDAR already granted, both on and off go straight to
        // CalendarReminderUtils. Without it, only switching on requests permission, and switching
        // off does nothing.
        if (PermissionUtils.hasPermissions(context, "android.permission.WRITE_CALENDAR")) {
            StatReporter.getInstance().reportCheckReminderClick(getTrackSource(), isChecked)
            CalendarReminderUtils.INSTANCE.requestReminderPermission(activity, isChecked, trackNode, CalendarRejectListener())
        } else if (isChecked) {
            PermissionRequester.requestWithSettings(CalendarPermissionInfo(), trackNode, object : PermissionCallback {
                override fun onDenied() {
                    Log.d(TAG, "onDenied: Click Permission Access Failed !!!")
                    // Unchecking fires this listener again with false; without the permission that
                    // call matches no branch, so it does not loop.
                    calendarSwitch.isChecked = false
                    calendarSwitch.invalidate()
                    DkReaderEnv.get().setCalendarReminder(false)
                }

                override fun onSuccess() {
                    StatReporter.getInstance().reportCheckReminderClick(getTrackSource(), isChecked)
                    CalendarReminderUtils.INSTANCE.requestReminderPermission(activity, isChecked, trackNode, CalendarRejectListener())
                }
            })
        }
    }

    /**
     * 日历提醒被拒绝时：弹出权限说明并关闭开关
     */
    private inner class CalendarRejectListener : CalendarReminderUtils.RejectedListener {
        override fun onRejected() {
            // The guide dialog's action opens the app settings for this activity.
            PermissionDeniedGuideDialog(
                context,
                CalendarPermissionInfo(),
                trackNode,
                Runnable { ActivityLauncher.openAppSettings(activity) }
            ).show()
            // If the switch was on, unchecking it re-enters onCalendarSwitchChanged with false.
            // With the permission held, that call reports the click and passes false to
            // CalendarReminderUtils.
            calendarSwitch.isChecked = false
            DkReaderEnv.get().setCalendarReminder(false)
            calendarSwitch.invalidate()
            Log.d(TAG, "onRejected: ")
        }
    }
}
