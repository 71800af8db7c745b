/*
 * Feed module matcher that builds a FreeCountdownHolder around the
 * welfare__limited_free_scrolling_view layout, with everything except holder creation inherited
 * from Style11ModuleMatcher.
 */
package app.welfare.checkin;

import android.view.ViewGroup;

import com.evlerio.readerbase.R;

import store.feed.holder.FeedViewHolder;
import store.fiction.feed.holder.FreeCountdownHolder;
import store.fiction.feed.holder.Style11ModuleMatcher;

public final class LimitedFreeScrollingDelegate extends Style11ModuleMatcher {

    @Override
    public FeedViewHolder<?> createHolder(ViewGroup parent) {
        return new FreeCountdownHolder(new FeedViewHolder.ContainerView(parent, R.layout.welfare__limited_free_scrolling_view));
    }
}
