/*
 * Hosts a two-tab pager of wait-to-unlock pages under a header with an edit button, and can launch
 * itself as a new reader page. The constructor registers the controller as a local feature and
 * builds the ready and waiting sub-controllers into pages. It then inflates the pager, feeds it
 * those pages, keeps the selected page active and labels the tabs by position. Pages call back
 * through the WaitUnlockActions methods to lock or unlock paging and to show or hide the edit
 * button, while the edit button puts active pages into edit mode. Launcher checks the activity and
 * the network before pushing the controller onto the host's reader feature.
 */
package store.waitunlock

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.evlerio.common.ui.HeaderView
import com.evlerio.reader.ReaderFeature
import com.evlerio.reader.common.ui.PagesController
import com.evlerio.reader.theme.view.ThemeImageView
import com.evlerio.reader.ui.waitunlock.UnlockTabLayout
import com.evlerio.store.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util3.network.DownloadPolicy
import reader.overlay.ThemeProvider
import app.ui.widget.MessageToast
import app.core.scope.PageTrackNode
import app.context.weak.ActivityChecks
import app.context.weak.FeatureContextWrapper

class WaitUnlockController(
    managedContext: FeatureContextWrapper,
    private val trackNode: PageTrackNode
) : PagesController(managedContext), WaitUnlockActions {
    /**
     * Ordered by tab: index 0 is the ready page and index 1 the waiting page, matching the titles
     * the tab mediator assigns by position.
     */
    private val pages = ArrayList<WaitUnlockPage>(2)
    private val homeView: FrameLayout
    /**
     * Readable from outside but assigned only here, in init.
     */
    lateinit var viewPager: ViewPager2
        private set
    private lateinit var pagerView: View
    private lateinit var tabLayout: UnlockTabLayout
    private lateinit var header: HeaderView
    private lateinit var editButton: ThemeImageView

    init {
        homeView = FrameLayout(context)
        homeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        homeView.setBackgroundColor(Color.TRANSPARENT)
        // This transparent full-size frame serves as the controller's view, and the pager is added
        // into it below.
        placeholderView = homeView

        // The pages, their rows and popups find this controller through their contexts.
        context.addLocalFeature(this)
        // Fills pages before the adapter and the page callback below read it.
        setupSubControllers()

        pagerView = LayoutInflater.from(context)
            .inflate(R.layout.store__wait_for_reading_viewpager_layout, homeView, false)
        // FrameLayout.LayoutParams extends MarginLayoutParams, so the cast in the theme block
        // always succeeds and sets the margin on this same object, which is then passed to
        // addView.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Apply the theme's top offset to the pager, if the theme provides one
        context.getFeature(ThemeProvider::class.java)?.theme?.pagePaddingTop?.apply {
            val marginParams = layoutParams as ViewGroup.MarginLayoutParams
            marginParams.topMargin = this
            pagerView.layoutParams = marginParams
        }

        homeView.addView(pagerView, layoutParams)
        viewPager = findViewById(R.id.id_general_countdown_viewpager2) as ViewPager2
        tabLayout = findViewById(R.id.general_wait_unlock_tab_layout_view) as UnlockTabLayout
        // The adapter receives the pages list that setupSubControllers has already filled.
        viewPager.adapter = SubControllerAdapter(managedContext, pages)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions map straight onto pages, so the adapter's item count must not exceed
                // the list size. With two pages, selecting position 1 activates the waiting page
                // and deactivates the ready page.
                viewPager.adapter?.itemCount?.let {
                    for (index in 0 until it) {
                        if (index == position) {
                            this@WaitUnlockController.activate(pages[index])
                        } else {
                            this@WaitUnlockController.deactivate(pages[index])
                        }
                    }
                }
            }
        })

        // Positions other than 0 and 1 get no title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text =
                    resources.getString(R.string.general__wait_unlock_tab_page_title_unlocked)
                1 -> tab.text =
                    resources.getString(R.string.general__wait_unlock_tab_page_title_in_waiting)
            }
        }.attach()

        // PageTabListener has empty handlers, so this registration adds no behavior on tab
        // changes.
        tabLayout.addOnTabSelectedListener(PageTabListener())
        header = findViewById(R.id.countdown__status_view_header) as HeaderView
        editButton = header.addRightButton(getDrawable(R.drawable.bookshelf__shared__edit))
        // A tap goes through onEditClick to editActivePages.
        editButton.setOnClickListener {
            ::onEditClick.invoke(it)
        }
        header.setBackDrawable(getDrawable(R.drawable.dkcommon__back_light))
        header.setCenterTitle(R.string.general__wait_to_unlock_manager_center_title)
        header.setTitleTextColor(resources.getColor(R.color.dkcommon__ffffff))
    }

    private fun onEditClick(v: View) {
        editActivePages()
    }

    override fun refreshPages() {
        // Every page is refreshed, whether active or not.
        for (index in pages) {
            index.refreshPage()
        }
    }

    private fun setupSubControllers() {
        // Each page gets its own child tracking node under this controller's node, named after the
        // tab it shows.
        val unlockedController =
            ReadyController(context, PageTrackNode.createChild(trackNode, "ready_for_reading"))
        pages.add(unlockedController)

        val waitController =
            WaitToReadController(context, PageTrackNode.createChild(trackNode, "wait_to_read"))
        pages.add(waitController)

        addSubController(unlockedController)
        addSubController(waitController)
        // The ready page is activated at once, so the first tab starts active before any
        // page-selected callback fires.
        activate(unlockedController)
    }

    override fun unlockPaging() {
        // Undoes lockPaging and editActivePages, unlocking both swiping and tab switching.
        viewPager.isUserInputEnabled = true
        tabLayout.setUnlockFreeze(false)
    }

    override fun showEditButton() {
        editButton.visibility = View.VISIBLE
    }

    override fun lockPaging() {
        viewPager.isUserInputEnabled = false
        // Freezes the tabs as well as swiping, so the user cannot leave the current page either
        // way.
        tabLayout.setUnlockFreeze(true)
    }

    /**
     * Locks swiping, then puts each active page in edit mode; it stays locked until unlockPaging.
     */
    fun editActivePages() {
        // Unlike lockPaging, this does not freeze the tab layout.
        viewPager.isUserInputEnabled = false
        for (item in pages) {
            // Only pages that are currently active enter edit mode.
            if (item.isActive) {
                item.enterEditMode()
            }
        }
    }

    override fun hideEditButton() {
        // INVISIBLE keeps the button's space in the header layout, unlike GONE.
        editButton.visibility = View.INVISIBLE
    }

    /**
     * Restores the same header look as in init on the first activation.
     */
    override fun onActive(first: Boolean) {
        super.onActive(first)
        if (first) {
            header.setBackDrawable(getDrawable(R.drawable.dkcommon__back_light))
            header.setCenterTitle(R.string.general__wait_to_unlock_manager_center_title)
            header.setTitleTextColor(resources.getColor(R.color.dkcommon__ffffff))
        }
    }

    /**
     * 页面栏切换监听
     */
    class PageTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }


        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    companion object Launcher {
        /**
         * 普通页面的启动接口
         */
        @JvmStatic
        fun launch(context: Context, trackNode: PageTrackNode) {
            val activity: Activity = ActivityChecks.getActivity(context)
            // An unusable activity returns silently, with no toast and no page pushed.
            if (!ActivityChecks.isUsable(activity)) {
                return
            }
            if (!DownloadPolicy.getInstance().isNetworkAvailable) {
                // Without a network, only a toast is shown and no controller is created.
                MessageToast.make(context, R.string.personal__check_in_failed_check_network, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show()
            } else {
                // If there is no host context, or it has no ReaderFeature, the safe calls skip the
                // push silently.
                val hostContext = FeatureContextWrapper.findHostContext(context)
                hostContext?.getFeature(ReaderFeature::class.java)
                    ?.pushPageSmoothly(
                        WaitUnlockController(
                            hostContext as FeatureContextWrapper,
                            trackNode
                        ), null
                    )
            }
        }
    }
}
