/*
 * Shows a full page of recommended fiction cards, pages forward through the store service, and
 * reports which cards are seen. The constructor fills the adapter with the list it is handed, so
 * those cards show before any page query. queryPage fetches further pages with the current
 * account. Exposure tracking starts on the first activation, when the header is styled, and is
 * resumed on later ones. When the page leaves its stub, three cards around the current scroll
 * position are copied into the carousel adapter given at construction.
 */
package app.bookshelf.recommend

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.context.weak.FeatureHost
import account.AccountManager2
import app.analytics.stat.StatReporter
import app.core.scope.PageTrackNode
import app.store.feed.FeedService
import app.store.feed.ModuleListPage
import app.ui.widget.RecommendBannerAdapter
import com.evlerio.common.ui.HeaderView
import com.evlerio.reader.ReaderFeature
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.general.LoadingCircleView
import com.evlerio.reader.ui.store.StoreService
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem
import com.evlerio.reader.ui.store.view.RefreshListView
import com.mellador.bookshelf.R

open class RecommendCardListController(
    contextBase: FeatureHost, dataList: List<RecommendFictionItem>,
    carouselAdapter: RecommendBannerAdapter,
    trackNode: PageTrackNode
) :
    ModuleListPage<RecommendFictionItem, RefreshListView?, RecommendFictionAdapter>(
        contextBase, R.layout.bookshelf__recommend_card_list_layout,
        trackNode
    ) {
    private var headerView: HeaderView
    private val dataList: List<RecommendFictionItem>
    private val carouselAdapter: RecommendBannerAdapter

    init {
        this.headerView =
            findViewById(R.id.bookshelf__recommend_card_list_header) as HeaderView
        contextBase.getFeature(ReaderFeature::class.java) as ReaderFeature
        this.dataList = dataList
        this.carouselAdapter = carouselAdapter
        // Seeds the list with the caller's cards, so the page has content before the first query.
        this.adapter.replaceData(dataList)
    }

    override fun prepareSource(source: PageTrackNode?): PageTrackNode {
        // This page's tracking node is a child named library_rec_list under the node it was opened
        // from.
        return PageTrackNode.createChild(
            source,
            "library_rec_list",
            PageTrackNode::class.java
        )
    }

    override fun onExposureRange(start: Int, end: Int) {
        val data = this.adapter.getData()
        // Sends one card exposure for each position from start to end inclusive, but only when end
        // is a valid index. With five cards, start 2 and end 4 send cards 2, 3 and 4; end 5 sends
        // nothing.
        if (data.size > end) {
            for (item in data.subList(start, end + 1)) {
                FeedService.getInstance().trackEvent("library_rec_list_card_exposure", item)
            }
        }
    }

    override fun createLoadingView(): LoadingCircleView {
        return findViewById(R.id.bookshelf__recommend_card_list_loading_more) as LoadingCircleView
    }

    override fun isLoadMoreEnabled(): Boolean {
        // Load-more stays on for this list, while pull-down refresh stays off.
        return true
    }

    override fun isPullDownEnabled(): Boolean {
        return false
    }

    override fun onListScrollStateChanged(state: Int) {
    }

    override fun onListScrolled(dx: Int, dy: Int) {
    }

    override fun createListView(): RefreshListView {
        return findViewById(R.id.bookshelf__recommend_card_list_swipe_refresh_layout) as RefreshListView
    }

    override fun createAdapter(): RecommendFictionAdapter {
        // The adapter receives this page's tracking node.
        return RecommendFictionAdapter(this.source)
    }

    override fun queryPage(
        session: WebSession?,
        refresh: Boolean
    ): WebQueryResult<MutableList<RecommendFictionItem?>?> {
        val result = WebQueryResult<MutableList<RecommendFictionItem?>?>()
        // The refresh flag is passed straight to the store call. Only the fiction list from that
        // query is copied into the returned result.
        val queryResult = StoreService(session, AccountManager2.getInstance().getAccount())
            .getBookshelfRecommendFictions(refresh)
        result.data = queryResult.data
        return result
    }

    override fun onActive(firstTime: Boolean) {
        // The first activation starts exposure tracking and styles the header. Later activations
        // resume the exposure tracker. The page exposure event is sent on every activation.
        if (firstTime) {
            this.startExposureTracking()
            headerView.setBackDrawable(getDrawable(R.drawable.dkcommon__back_light))
            headerView.setCenterTitle(R.string.bookshelf__recommend_more_big_card_list_title)
            headerView.setTitleTextColor(resources.getColor(R.color.dkcommon__ffffff))
        } else {
            this.exposureTracker?.setActive(true)
        }
        StatReporter.getInstance().sendEvent(StatEvent("library_rec_list_exposure"))
    }

    override fun onDetachFromStub() {
        super.onDetachFromStub()
        // The first attached child of the recycler view is taken as the top card. Its adapter
        // position becomes the start of the window handed to the carousel.
        val lm = listView.recyclerView.getChildAt(0).layoutParams
        var firstVisibleItem = (lm as RecyclerView.LayoutParams).getViewAdapterPosition()
        Log.d("ShelfRecCardsCtl", "onDetachFromStub: current position : " + firstVisibleItem)

        val totalItemCount = adapter.data.size
        val maxDisplay = 3

        // Hand the cards around the current position over to the carousel
        if (totalItemCount >= maxDisplay) {
            // With fewer than three cards nothing is handed over, and the carousel keeps its data.
            // A window that would run past the end is shifted back, so it still holds three cards.
            // For example, with ten cards and the top card at 8, the window 8..10 becomes 7..9.
            val maxRange = totalItemCount - 1

            var lastVisibleItem = firstVisibleItem + maxDisplay - 1


            if (lastVisibleItem > maxRange) {
                lastVisibleItem = maxRange
                firstVisibleItem = lastVisibleItem - maxDisplay + 1
            }

            carouselAdapter.updateData(ArrayList(adapter.data.slice(firstVisibleItem..lastVisibleItem)))
        }
    }
}
