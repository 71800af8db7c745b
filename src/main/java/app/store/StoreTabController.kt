/*
 * Builds and runs the discover screen: a pager of store tab pages under a shared header that holds
 * search, check-in, wait-to-unlock, language and first-charge entry points. Construction inflates
 * the layout, wires the views and starts a tab request. The tab pages are created only after that
 * request ends, through a pre-draw on the header, so the controllers list and the adapter stay
 * empty until then. Each page reports scrolls through its own listener, which slides the
 * first-charge card; that listener and the tab layout's scroll callback both set the header's
 * background alpha. Activation, refresh and navigation calls are passed on to the page controllers
 * that are active.
 */
package app.store

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.context.weak.FeatureContextWrapper
import app.context.weak.FeatureHost
import app.util2.UiThreads
import app.core.view.ViewUtils
import account.AccountManager
import account.UserSettings
import app.reader.payment.FictionManager
import app.analytics.stat.StatReporter
import app.core.scope.PageTrackNode
import reader.overlay.CacheSettings
import reader.overlay.ThemeProvider
import app.store.feed.FeedService
import app.store.feed.ScrollablePage
import app.store.firstcharge.FirstChargeManager
import app.base.reader.ui.search.SearchHost
import app.reader.curl.AppPreferences
import store.waitunlock.WaitUnlockController
import app.welfare.checkin.CheckInController
import app.welfare.checkin.CheckInManager
import app.util.LocaleUtils
import com.zalratec.util.launcher.ActivityLauncher
import com.evlerio.core.ui.Scrollable
import com.evlerio.reader.DkEnv
import com.evlerio.reader.DkReaderEnv
import com.evlerio.reader.common.ui.PagesController
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.general.LoadingCircleView
import com.evlerio.reader.ui.store.StoreService
import com.evlerio.reader.ui.store.StoreTabData
import com.evlerio.reader.ui.store.view.countdownview.CountdownView
import com.mellador.global.R
import com.mellador.globalreader.payment.MakePurchaseActivity
import com.mellador.globalreader.store.HybridStoreController
import com.mellador.globalreader.store.TabLayout
import java.util.LinkedList
import java.util.Locale

class StoreTabController(contextBase: FeatureHost) : PagesController(contextBase) {
    /**
     * Holds the tab page controllers in tab order. The pager adapter, the tab titles and the
     * header blending all index this list by position, so it must stay aligned with the tab data
     * list.
     */
    private val controllers = ArrayList<ScrollablePage>()
    /**
     * This tracking node is shared with every page controller and records the search, exposure and
     * check-in events below.
     */
    val pageStat = PageTrackNode("discover")

    /**
     * Root view given to the pages framework as placeholderView; the tab layout and the
     * first-charge card are stacked on it.
     */
    private val homeView : FrameLayout = FrameLayout(context)
    /**
     * Theme top padding, added to the search bar's top margin.
     */
    private val headerTopMargin = getContext().getFeature(ThemeProvider::class.java)
        .theme.pagePaddingTop

    private lateinit var tabViewPagerView: View
    private lateinit var firstChargeCard: View
    private lateinit var giftCountdown: CountdownView
    private lateinit var firstChargePopText: ThemeTextView
    private lateinit var headerView: View
    private lateinit var tabLayout: TabLayout
    private lateinit var searchView: View
    lateinit var tabAdapter: StorePagerAdapter
    private lateinit var searchHint: TextView
    val viewPager: ViewPager2
    private lateinit var giftTipGroup: Group
    private lateinit var giftView: View
    private lateinit var countdownView: View
    private lateinit var loadingView: LoadingCircleView
    private lateinit var langSwitchView: ThemeTextView

    init {
        homeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        homeView.setBackgroundColor(Color.TRANSPARENT)
        placeholderView = homeView
        // Starts the tab request. setupTabs later uses headerView, viewPager, tabLayout and
        // loadingView, which are assigned further down in this block.
        loadTabData()

        tabViewPagerView =
            LayoutInflater.from(context).inflate(R.layout.general__store_tab_viewpager_layout, homeView, false)
        homeView.addView(tabViewPagerView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        firstChargeCard = LayoutInflater.from(context).inflate(R.layout.general__store_tab_first_charge_gift_card_layout, homeView, false)
        giftCountdown = firstChargeCard.findViewById<CountdownView>(R.id.first_charge_gift_float_card_count_down_button)!!
        // The card hides itself when its countdown finishes.
        giftCountdown.setOnCountdownEndListener{
            firstChargeCard.visibility = View.INVISIBLE
        }
        firstChargePopText = firstChargeCard.findViewById<ThemeTextView>(R.id.first_charge_gift_pop_up_text1)!!
        // The same text is set again each time the card animates.
        firstChargePopText.text = FirstChargeManager.INSTANCE.maxDiscountRatio
        firstChargeCard.setOnClickListener{ v ->
            ActivityLauncher.startActivity(activity, Intent(activity, MakePurchaseActivity::class.java))
            StatReporter.getInstance().reportCustomPage("first_top_up_position_click", "discover")
        }
        homeView.addView(firstChargeCard, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pinned to the bottom-end corner and lifted by the dkcommon__300px dimension.
            gravity = Gravity.END or Gravity.BOTTOM
            bottomMargin = (context.resources.getDimension(R.dimen.dkcommon__300px)).toInt()
        })
        // Starts hidden. onActive and the scroll listener show it only while a positive countdown
        // remains.
        firstChargeCard.visibility = View.INVISIBLE

        headerView = findViewById<View>(R.id.general_store_header_view)
        tabLayout = findViewById<TabLayout>(R.id.id_general_store_tab_view)
        searchView = findViewById<View>(R.id.store_tab_search_view)
        searchHint = findViewById<TextView>(R.id.general__shared__search_bar_hint)
        searchHint.visibility = View.VISIBLE
        searchView.layoutParams.let {
            if(it is ViewGroup.MarginLayoutParams) {
                // Top margin = theme top padding + the dkcommon__42px dimension; other layout
                // param types are left untouched.
                it.topMargin = headerTopMargin + resources.getDimensionPixelSize(R.dimen.dkcommon__42px)
            }
        }
        viewPager = findViewById<ViewPager2>(R.id.id_general_store_viewpager2)

        // Scale up the touch slop of the pager's inner RecyclerView so that paging needs a longer swipe
        try {
            // The fields are looked up by private name. If either lookup or the cast fails, the
            // catch leaves the default slop in place.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView");
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager);
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true;
            var touchSlop = touchSlopField.get(recyclerView)
            touchSlopField.set(recyclerView, (touchSlop as Int)* 4)
        }catch (_: Exception){}

        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the selected page is activated and every other page is deactivated. For
                // example, with three tabs, selecting 1 activates controllers[1] and deactivates
                // controllers[0] and controllers[2].
                viewPager.adapter?.itemCount?.let { count ->
                    for (index in 0 until count) {
                        if (index == position) {
                            activate(controllers[index])
                        } else {
                            deactivate(controllers[index])
                        }
                    }
                }
            }
        })
        viewPager.setPageTransformer(TabPageTransformer(tabLayout))
        searchView.setOnClickListener { _ ->
            context.getFeature(SearchHost::class.java)?.let { searchHost ->
                pageStat.click("icon_search");
                // Passes an empty first argument, the hint currently shown by the rotation, and
                // the page name.
                searchHost.openSearch("", searchHint.text.toString(), pageStat.pageName)
            }
        }
        giftTipGroup = findViewById<Group>(R.id.store_gift_tip_group)
        giftView = findViewById<View>(R.id.store_tab_gift_view)
        giftView.visibility = View.VISIBLE
        giftView.setOnClickListener {
            it.clearAnimation()
            giftTipGroup.visibility = View.GONE
            // Records that the tip was seen, so the check below hides the tip the next time this
            // controller is built.
            DkReaderEnv.get().setShowGiftViewTip(true)
            CheckInController.launch(context, pageStat)
            StatReporter.getInstance().reportButtonClick("sign_button")
        }

        giftTipGroup.visibility = if (DkReaderEnv.get().hasShowGiftViewTip()) View.GONE else View.VISIBLE

        countdownView = findViewById<View>(R.id.store__tab_header_view__countdown)
        countdownView.setOnClickListener {
            StatReporter.getInstance().reportWaitIconClick(pageStat.pageName, false)
            // The current book ids are stored before the wait-to-unlock screen opens.
            DkEnv.get().setWaitToUnlockShownBooks(FictionManager.sWrapper.get().getBookIds())
            WaitUnlockController.launch(context, pageStat)
            StatReporter.getInstance().reportButtonClick("wait_button")
        }
        loadingView = findViewById<LoadingCircleView>(R.id.store_tab_loading_view)
        loadingView.show()
        langSwitchView = findViewById<ThemeTextView>(R.id.store_tab_switch_lang_view).apply {
            val languages = this@StoreTabController.context.resources.getStringArray(R.array.personal__language_code_arr);
            // A negative index means no saved choice. In that case the label is either the system
            // locale's language code or the first entry of the language array.
            AppPreferences.getInstance().getLanguageIndex().let { index->
                if(index < 0) {
                    if (LocaleUtils.isSpecialLanguage()) {
                        val cur = Locale.getDefault().language.uppercase()
                        // The upper-cased code "IN" is shown as "ID"; any other code is shown as
                        // it is.
                        text = if ("IN" == cur) "ID" else cur
                    } else {
                        text = languages[0].uppercase()
                    }
                } else {
                    text = languages[index].uppercase()
                }
            }
            setOnClickListener {
                LanguageSwitchDialog(this@StoreTabController.context).apply {
                    // The dialog cannot be dismissed by tapping outside it.
                    setTouchOutsideCancelable(false)
                    show()
                }
                StatReporter.getInstance().reportButtonClick("language_button")
            }
        }
        if (LocaleUtils.isIndonesianOrTagalog()) {
            val tips = findViewById<ThemeTextView>(R.id.store_tab_gift_tips_bg)
            // For these locales the tip text size is set in pixels from the dkcommon__24sp
            // dimension.
            tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.dkcommon__24sp))
        }
    }

    /**
     * Either path ends in onTabDataLoaded. A failure, or a null or empty list, falls back to a
     * single default tab, so setupTabs always gets at least one entry and controllers[0] exists.
     */
    private fun loadTabData() {
        val defaultTab = StoreTabData(context)
        object : WebSession(CacheSettings.config) {
            var queryResult = WebQueryResult<List<StoreTabData>>()
            override fun onSessionFailed() {
                onTabDataLoaded(listOf(defaultTab))
            }

            override fun onSessionSucceeded() {
                if(queryResult.data.isNullOrEmpty()) {
                    onTabDataLoaded(listOf(defaultTab))
                } else {
                    onTabDataLoaded(queryResult.data!!)
                }
            }

            override fun runSession() {
                // runSession stores the result, and onSessionSucceeded reads it afterwards.
                queryResult = StoreService(this, AccountManager.getInstance().account).topTabs
            }
        }.open()
    }

    private fun onTabDataLoaded(dataList: List<StoreTabData>) {
        // Tab setup waits on headerView through postRunOnPreDraw. The pages read that header's
        // measured height as their padding.
        ViewUtils.postRunOnPreDraw(headerView) {
            setupTabs(dataList)
        }
    }

    /**
     * Builds one page controller per tab entry, each with its own scroll listener. It then
     * attaches the adapter, titles and header blending, and activates the first page.
     */
    private fun setupTabs(dataList: List<StoreTabData>) {
        for(data in dataList) {
            val scrollListener = object : ScrollablePage.ScrollListener {
                var busy = false

                override fun onScrollStateChanged(
                    curPage: ScrollablePage,
                    scrollable: Scrollable?,
                    state: Scrollable.ScrollState
                ) {
                    // While the user setting is visible, every scroll state change animates the
                    // card and reports an exposure. Otherwise the card is removed from layout.
                    if (UserSettings.getInstance().isVisible()) {
                        animateFirstCharge(state == Scrollable.ScrollState.IDLE)
                        pageStat.exposure("first_top_up_position_exposure")
                        StatReporter.getInstance().reportCustomPage("first_top_up_position_exposure", "discover")
                    } else {
                        firstChargeCard.visibility = View.GONE
                    }
                }

                override fun onScrolled(curPage: ScrollablePage, scrollable: Scrollable?, dx: Int, dy: Int) {
                    // Scrolls without vertical movement do not recolour the header.
                    if (dy == 0) {
                        return
                    }
                    (curPage as? HybridStoreController)?.getBackgroundColor()
                        ?.let { color ->
                            onTabScrolled(color, dx)
                        }
                }

                // When scrolling ends with a positive countdown, the card is shown, its countdown
                // restarts and it slides back to translationX 0 over 500 ms. During scrolling it
                // slides out by three quarters of its width, leaving a quarter in view.
                private fun animateFirstCharge(isScrollEnded: Boolean) {
                    if (busy && !isScrollEnded) {
                        return
                    }
                    busy = true
                    val width = firstChargeCard.measuredWidth
                    // Integer math: a 200px-wide card gives 200 * 3 / 4 = 150, so it moves to
                    // translationX 150.
                    val hideWidth = width * 3 / 4
                    firstChargePopText.text = FirstChargeManager.INSTANCE.maxDiscountRatio
                    if (isScrollEnded) {
                        val countdown = FirstChargeManager.INSTANCE.countdownMillis
                        if (countdown > 0) {
                            firstChargeCard.visibility = View.VISIBLE
                            giftCountdown.start(countdown)
                            ObjectAnimator.ofFloat(firstChargeCard, "translationX", 0F).apply {
                                duration = 500
                                start()
                            }
                        }
                    } else {
                        ObjectAnimator.ofFloat(firstChargeCard, "translationX", hideWidth.toFloat()).apply {
                            duration = 500
                            start()
                        }
                    }
                    busy = false
                }
            }
            val controller = createController(context, data, pageStat, scrollListener)
            // Registering each page as a sub-controller comes before adding it to the list that
            // the adapter and pager callbacks index.
            addSubController(controller)
            controllers.add(controller)
        }

        tabAdapter = StorePagerAdapter(context, this, controllers)
        viewPager.adapter = tabAdapter
        // A limit of 100 keeps up to 100 pages on each side alive, so every tab keeps its state
        // while off screen.
        viewPager.offscreenPageLimit = 100
        loadingView.hide()
        viewPager.setCurrentItem(0)
        tabLayout.setViewPager(viewPager)
        for (index in 0 until tabAdapter.itemCount) {
            // Titles come from dataList at the same index as the adapter position. The touch
            // listener returns false, so it does not consume the touch and the tab still receives
            // it.
            tabLayout.addTab(dataList[index].tabTitle).setOnTouchListener { view, motionEvent ->
                StatEvent("discover_tab_click").apply {
                    addEventParam("discover_tab", dataList[index].tabTitle)
                    StatReporter.getInstance().reportEvent(this)
                }
                false
            }
        }
        // Blend the header background from each visible tab's scroll offset, weighted by its visible rate
        tabLayout.addScrollListener { sparseArray ->
            val size: Int = sparseArray.size()
            var alpha = 0f
            var red = 0f
            var green = 0f
            var blue = 0f
            for (i in 0 until size) {
                // Each visible tab adds the fixed colour, scaled by its weight and by its scroll
                // fraction. For example, weight 0.5 with an offset of half the header height gives
                // fraction 0.5, so each channel c adds c × 0.25.
                val weight = sparseArray[i]
                if (weight > 0) {
                    val color = context.resources.getColor(R.color.dkcommon__1e1d27)
                    // A zero or negative offset gives 0. Offsets beyond the header height are
                    // clamped to 1.
                    val fraction: Float = controllers[i].scrollOffset.let { offset ->
                        if (offset > 0) (offset.toFloat() / headerView.height).coerceIn(0f, 1f) else 0f
                    }
                    alpha += Color.alpha(color) * weight * fraction
                    red += Color.red(color) * weight * fraction
                    green += Color.green(color) * weight * fraction
                    blue += Color.blue(color) * weight * fraction
                }
            }
            // The sums are clamped per channel, since weights and fractions are not bounded here.
            val headerColor = Color.argb(toColorChannel(alpha),
                toColorChannel(red),
                toColorChannel(green),
                toColorChannel(blue)
            )
            headerView.setBackgroundColor(headerColor)
        }
        // The list always has an entry here because loadTabData falls back to a default tab.
        activate(controllers[0])
    }

    fun createController(
        context: FeatureContextWrapper,
        data: StoreTabData,
        pageStat: PageTrackNode,
        listener: ScrollablePage.ScrollListener
    ): ScrollablePage {
        return DiscoverHybridController(context, data, pageStat, listener, this)
    }

    /**
     * Truncates, then clamps: 300.7 becomes 255 and -2.0 becomes 0.
     */
    private fun toColorChannel(value: Float): Int {
        return value.toInt().coerceIn(0, 255)
    }

    /**
     * dy is read as a distance scrolled. alpha = dy / header height, clamped to [0, 1], and the
     * page colour's RGB is kept. For example, dy 50 on a 200px header gives 0.25, which becomes
     * alpha 63. Zero or negative dy makes the header transparent.
     */
    internal fun onTabScrolled(color: Int, dy: Int) {
        if (dy > 0) {
            val alpha = (dy.toFloat() / headerView.height).coerceIn(0f, 1f)
            val value = ((alpha * 255).toInt())
            val headerColor = Color.argb(value, Color.red(color), Color.green(color), Color.blue(color))
            headerView.setBackgroundColor(headerColor)
        } else {
            headerView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The first activation resets the tab offsets. Every activation refetches keywords, restarts
     * the hint rotation from the first hint, restarts the stamp animation and sets the gift tip
     * and first-charge card for the current state.
     */
    override fun onActive(firstTime: Boolean) {
        super.onActive(firstTime)
        if(firstTime) {
            tabLayout.resetOffsets()
        }
        FeedService.getInstance().fetchKeywords{
            val hintList = LinkedList<String>()
            hintList.addAll(it)
            showSearchHintOf(hintList, 0)
        }

        CheckInManager.INSTANCE.startStampAnimation(giftView)
        if(CheckInManager.INSTANCE.hasCheckedInToday()) {
            giftTipGroup.visibility = View.GONE
        }  else {
            giftTipGroup.visibility = View.VISIBLE
            // The tip is shown for five seconds unless the user has already checked in today.
            giftTipGroup.postDelayed({
                giftTipGroup.visibility = View.GONE
            }, 5000)
        }

        if (UserSettings.getInstance().isVisible()) {
            val countdown = FirstChargeManager.INSTANCE.countdownMillis
            if (countdown > 0) {
                firstChargeCard.visibility = View.VISIBLE
                giftCountdown.start(countdown)
            }
        } else {
            // The card is hidden, and its countdown stopped, whenever the user setting is not
            // visible.
            firstChargeCard.visibility = View.INVISIBLE
            giftCountdown.stop()
        }
    }

    override fun onDeactive() {
        super.onDeactive()
        // Cancels the queued hint rotation, so hints stop changing while the screen is inactive.
        rotateTask?.run {
            UiThreads.cancelOnMain(this)
        }
        CheckInManager.INSTANCE.stopStampAnimation(giftView)
    }

    /**
     * Latest queued hint rotation. It is replaced on each step, so onDeactive cancels the one that
     * is pending.
     */
    private var rotateTask: Runnable? = null

    // Shows the hints in turn, moving to the next one every ten seconds
    fun showSearchHintOf(hintList: List<String>?, restIndex: Int) {
        if (hintList.isNullOrEmpty()) {
            return
        }
        // The modulo wraps the index: with three hints, index 3 shows hint 0, and the next step is
        // then given 1.
        val i = restIndex % hintList.size
        searchHint.text = hintList[i]
        val runnable = Runnable { showSearchHintOf(hintList, i + 1) }
        rotateTask = runnable
        UiThreads.postToMainDelayed(runnable, 10000L)
    }

    fun navigate(destUrl: String?, referrer: Any?, finishAfterOpen: Boolean, finishListener: Runnable?) {
        // Navigation is deferred through DkEnv.runWhenUiReady.
        DkEnv.runWhenUiReady { navigateWhenReady(destUrl, referrer, finishAfterOpen, finishListener) }
    }

    /**
     * Reloads only the pages that are currently active.
     */
    fun refreshActiveControllers() {
        for (controller in controllers) {
            if (controller.isActive) {
                controller.resetAndLoad()
            }
        }
    }

    /**
     * Like refreshActiveControllers and wakeUp, this reaches only the active pages.
     */
    fun disappear() {
        for (controller in controllers) {
            if (controller.isActive) {
                controller.disappear()
            }
        }
    }

    /**
     * Page controllers read this view's measured height as their header padding.
     */
    fun getHeaderView(): View {
        return headerView
    }

    fun wakeUp() {
        for (controller in controllers) {
            if (controller.isActive) {
                controller.wakeUp()
            }
        }
    }

    private fun navigateWhenReady(destUrl: String?, referrer: Any?, finishAfterOpen: Boolean, finishListener: Runnable?) {
        // Starts with three retries.
        navigateWithRetry(destUrl, referrer, finishAfterOpen, finishListener, 3)
    }

    // Retries once a second while no tab controller exists yet
    private fun navigateWithRetry(destUrl: String?, referrer: Any?, finishAfterOpen: Boolean, finishListener: Runnable?, retry: Int) {
        // The first active page takes the request. If none is active, the first tab takes it. With
        // a starting count of 3, at most three retries run, and after that the request is dropped
        // without notice.
        for (controller in controllers) {
            if (controller.isActive) {
                controller.navigate(destUrl, referrer, finishAfterOpen, finishListener)
                return
            }
        }
        if (controllers.isNotEmpty()) {
            controllers[0].navigate(destUrl, referrer, finishAfterOpen, finishListener)
        } else if (retry > 0) {
            UiThreads.postToMainDelayed(Runnable { navigateWithRetry(destUrl, referrer, finishAfterOpen, finishListener, retry - 1) }, 1000)
        }
    }
}
