/*
 * Forwards ViewPager2 page positions to a TabLayout, keyed by the Int tab index stored in each
 * page's tag.
 */
package app.store

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mellador.globalreader.store.TabLayout
import kotlin.math.abs

class TabPageTransformer(private val tabLayout: TabLayout) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val tab = page.tag as Int
        // Pages outside the visible range reset the tab's scroll state
        if (position <= -1.0f || position >= 1.0f) {
            tabLayout.onPageScrolled(tab, 0.0f, 0.0f)
        } else {
            // Offset is 1 at the center and falls toward 0 at the edges, e.g. position -0.25 gives
            // 0.75.
            val offset = 1 - abs(position)
            tabLayout.onPageScrolled(tab, position, offset)
        }
    }
}
