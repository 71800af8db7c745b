/*
 * Shows a row of book items inside a scrolling page, tags each item for tracking and reports which
 * ones come into view. bindModuleData writes an index and a child tracking node into each item,
 * puts the list into the adapter given to setModuleAdapter, and attaches a new ExposureTracker.
 * That tracker's callback sends one book_exposure event per visible position. pauseExposure and
 * resumeExposure flip a flag that is read only when a report fires. dispatchTouchEvent decides on
 * each move whether the parent may take the gesture.
 */
package com.evlerio.reader.ui.store.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.core.scope.PageTrackNode
import app.store.feed.FeedService
import store.feed.holder.FeedAdapter
import app.ui.widget.exposure.ExposureTracker
import com.evlerio.reader.statistic.ModuleTrackNode
import com.evlerio.reader.ui.store.fiction.data.FictionItem
import com.evlerio.store.R
import java.io.Serializable
import kotlin.math.abs

open class ModuleRecyclerView : RecyclerView {

    /**
     * The pointer position at ACTION_DOWN, in whole pixels; each ACTION_MOVE measures its drag
     * from here.
     */
    private var touchStartX = 0
    private var touchStartY = 0
    /**
     * Only setModuleAdapter sets this. If an adapter is attached through plain setAdapter, this
     * stays null and bindModuleData skips replaceData.
     */
    private var adapter: FeedAdapter<FictionItem>? = null
    private var exposureTracker: ExposureTracker? = null
    /**
     * Checked inside reportExposure when the tracker calls back, so ranges reported while paused
     * are dropped.
     */
    private var exposureEnabled: Boolean = true

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs
        , defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs
        , R.attr.recyclerViewStyle
    )

    fun pauseExposure() {
        exposureEnabled = false
    }

    fun resumeExposure() {
        exposureEnabled = true
        // Tracking is checked again, since any callback that fired during the pause sent nothing.
        exposureTracker?.track()
    }

    fun bindModuleData(
        dataList: List<FictionItem>,
        module: String,
        type: String,
        parentTrackNode: PageTrackNode?
    ) {

        // An empty list returns before anything changes, so the previous data and tracker stay in
        // place.
        if (dataList.isEmpty()) {
            return
        }
        for ((index, value) in dataList.withIndex()) {
            value.index = index
            value.moduleTrackNode = PageTrackNode.createChild(
                parentTrackNode,
                parentTrackNode?.pageName,
                HashMap<String, Serializable?>().apply {
                    this["module"] = module
                    this["type"] = type
                    // Position is one-based: the item at index 0 is tagged position 1.
                    this["position"] = index + 1
                },
                ModuleTrackNode::class.java
            ) as ModuleTrackNode
        }
        adapter?.replaceData(dataList)
        // Each bind replaces the tracker, and its listener captures this dataList, so reports
        // index into the list from the latest bind.
        exposureTracker = ExposureTracker(this).also {
            it.setListener { startIndex, endIndex ->
                reportExposure(dataList, this, startIndex, endIndex)
            }
        }
        exposureTracker?.track()
    }


    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x.toInt()
                touchStartY = e.y.toInt()
                // The parent is kept from intercepting at once; the move branch may hand the
                // gesture back.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = e.x.toInt()
                val endY = e.y.toInt()
                val dx = abs(endX - touchStartX)
                val dy = abs(endY - touchStartY)
                Log.d("RListView", "dispatchTouchEvent: ")
                // The axis with the larger drag decides. The start minus the current coordinate
                // gives the direction: start x 300 and now 200 calls canScrollHorizontally(100),
                // so the parent stays out only while the content can still move that way.
                if (dx > dy) {
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollHorizontally(
                            touchStartX - endX
                        )
                    )
                } else {
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollVertically(
                            touchStartY - endY
                        )
                    )
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Lifting or cancelling always releases the parent for the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }

    fun setModuleAdapter(adapter: FeedAdapter<FictionItem>) {
        super.setAdapter(adapter)
        this.adapter = adapter
    }

    companion object {


        /**
         * track the range to [startIndex,endIndex]
         */
        private fun reportExposure(
            dataList: List<FictionItem>,
            moduleRecyclerView: ModuleRecyclerView,
            startIndex: Int,
            endIndex: Int,
        ) {
            if (dataList.isNotEmpty() && moduleRecyclerView.exposureEnabled && startIndex <= endIndex) {
                // The range is inclusive: startIndex 2 and endIndex 4 send three events.
                for (index in startIndex..endIndex) {
                    FeedService.getInstance().trackEvent("book_exposure", dataList[index])
                }
            }
        }
    }
}
