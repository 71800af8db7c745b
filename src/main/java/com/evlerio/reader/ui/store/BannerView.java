/*
 * A carousel of Banner items built on BannerViewPager. The constructor installs the adapter,
 * builds the pager, styles its slider indicator, and then reports each page selection to the
 * adapter while pageSyncEnabled is true.
 */
package com.evlerio.reader.ui.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.store.R;
import com.zhpan.bannerview.BannerViewPager;

import app.store.feed.BannerAdapter;

/**
 * 轮播图控件
 */
public class BannerView extends BannerViewPager<Banner> {

    /**
     * Checked on every page selection. Setting it to false stops exposure reports without
     * unregistering the callback.
     */
    public boolean pageSyncEnabled = true;
    /**
     * The view's only adapter, installed in the constructor and also the target of page-selection
     * reports; public so callers can reach it.
     */
    public final BannerAdapter pagerIndicator = new BannerAdapter();
    
    public BannerView(Context context, AttributeSet attr) {
        super(context, attr);
        // The adapter is set before create(), which builds the pager from the settings made so
        // far.
        setAdapter(pagerIndicator);
        create();
        initIndicatorStyle();
        registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pageSyncEnabled) {
                    pagerIndicator.reportItemExposure(position);
                }
            }
        });
    }

    public final void initIndicatorStyle() {
        // The active and normal slider widths come from dimension resources, and the same two
        // values are reused as indicator margins below.
        int indicatorActiveWidth = getResources().getDimensionPixelOffset(R.dimen.dkcommon__15px);
        int indicatorNormalWidth = getResources().getDimensionPixelOffset(R.dimen.dkcommon__12px);

        setIndicatorStyle(0);
        setIndicatorSlideMode(4);
        setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dkcommon__15px));
        setIndicatorSliderWidth(indicatorNormalWidth, indicatorActiveWidth);
        setIndicatorSliderColor(getResources().getColor(R.color.dkcommon__ffffff_30),
                getResources().getColor(R.color.dkcommon__ffffff));
        setIndicatorGravity(4);
        setIndicatorMargin(0, 0, indicatorActiveWidth, indicatorNormalWidth);
    }

}
