package com.evlerio.reader.ui.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.store.R$color;
import com.evlerio.store.R$dimen;
import com.zhpan.bannerview.BannerViewPager;

import app.store.feed.BannerAdapter;

/**
 * 轮播图控件
 */
public class BannerView extends BannerViewPager<Banner> {

    /**
     * When false, page changes still happen but pagerIndicator gets no exposure report for the new
     * position.
     */
    public boolean pageSyncEnabled = true;
    /**
     * Final and created with the view, so the constructor and the page callback always use the
     * same adapter.
     */
    public final BannerAdapter pagerIndicator = new BannerAdapter();
    
    public BannerView(Context context, AttributeSet attr) {
        super(context, attr);
        I(pagerIndicator);
        k();
        initIndicatorStyle();
        G(new ViewPager2.i_2() {
            @Override
            public void c(int position) {
                if (pageSyncEnabled) {
                    // Runs on every page change, so returning to a page reports it again.
                    pagerIndicator.reportItemExposure(position);
                }
            }
        });
    }

    public final void initIndicatorStyle() {
        int indicatorActiveWidth = getResources().getDimensionPixelOffset(R$dimen.dkcommon__15px);
        int indicatorNormalWidth = getResources().getDimensionPixelOffset(R$dimen.dkcommon__12px);

        Q(0);
        M(4);
        O(getResources().getDimensionPixelOffset(R$dimen.dkcommon__15px));
        P(indicatorNormalWidth, indicatorActiveWidth);
        N(getResources().getColor(R$color.dkcommon__ffffff_30),
                getResources().getColor(R$color.dkcommon__ffffff));
        K(4);
        L(0, 0, indicatorActiveWidth, indicatorNormalWidth);
    }

}
