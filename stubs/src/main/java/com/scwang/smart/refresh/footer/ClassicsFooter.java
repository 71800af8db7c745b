// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// ClassicsFooter: a load-more footer showing one line of text for the layout's state. The texts
// are class-wide and read when the state changes, so they are set before the footer is used.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends FrameLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_REFRESHING = "Refreshing...";
    public static String REFRESH_FOOTER_FINISH = "Load finished";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    /** How long the finish text stays before the footer closes. */
    private static final int FINISH_DURATION = 500;

    private final TextView titleText;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setMinimumHeight(Math.round(60 * getResources().getDisplayMetrics().density));
        titleText = new TextView(context);
        titleText.setTextSize(14);
        titleText.setText(REFRESH_FOOTER_PULLING);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ClassicsFooter setAccentColor(int accentColor) {
        titleText.setTextColor(accentColor);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        titleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText(REFRESH_FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                titleText.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                titleText.setText(REFRESH_FOOTER_LOADING);
                break;
            case Refreshing:
                titleText.setText(REFRESH_FOOTER_REFRESHING);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * A successful load shows the finish text for a moment; a failed one closes at once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (noMoreData || !success) {
            return 0;
        }
        titleText.setText(REFRESH_FOOTER_FINISH);
        return FINISH_DURATION;
    }
}
