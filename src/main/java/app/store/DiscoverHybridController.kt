/*
 * Adapts a hybrid store page to its hosting tab controller: padding follows the host header's
 * height, scroll colour changes recolour that header, and capturing touches stops the host pager's
 * swiping.
 */
package app.store

import app.context.weak.FeatureContextWrapper
import app.core.scope.PageTrackNode
import app.store.feed.ScrollablePage
import com.evlerio.reader.ui.store.StoreTabData
import com.mellador.globalreader.store.HybridStoreController

class DiscoverHybridController(
    context: FeatureContextWrapper,
    data: StoreTabData,
    pageStat: PageTrackNode,
    listener: ScrollablePage.ScrollListener,
    private val controller: StoreTabController,
) :
    HybridStoreController(context, data, pageStat, listener) {

    override fun getHeaderPadding(): Int {
        // This is zero until the header has been measured.
        return controller.getHeaderView().measuredHeight
    }

    override fun onBackgroundColorChanged(dy: Int, color: Int) {
        controller.onTabScrolled(color, dy)
    }

    override fun takeOverTouchEvents(capture: Boolean) {
        controller.viewPager.isUserInputEnabled = capture.not()
    }
}
