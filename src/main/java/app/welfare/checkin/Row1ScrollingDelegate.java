/*
 * Feed module matcher that builds a ScrollModuleHolder around the welfare__row1_scrolling_view
 * layout, with everything except holder creation inherited from Style7ModuleMatcher.
 */
package app.welfare.checkin;

import android.view.ViewGroup;

import com.evlerio.readerbase.R;

import store.feed.holder.FeedViewHolder;
import store.fiction.feed.holder.ScrollModuleHolder;
import store.fiction.feed.holder.Style7ModuleMatcher;

public final class Row1ScrollingDelegate extends Style7ModuleMatcher {

    @Override
    public FeedViewHolder<?> createHolder(ViewGroup parent) {
        return new ScrollModuleHolder(new FeedViewHolder.ContainerView(parent, R.layout.welfare__row1_scrolling_view));
    }
}
