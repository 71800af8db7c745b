/*
 * Shows the balance passed in the launching intent and drives paged loading on an income and
 * expenses screen. onCreate sets the layout and bar styling, fills in the balance, then calls the
 * subclass hooks initViews and loadData in that order. Each load-more request from the list
 * adapter calls loadData again, so subclasses must work out which page to fetch from their own
 * state.
 */
package app.pay.reward;

import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.TitleBar;
import com.mellador.pay.R;

import f.d.a.dialog.TrackedActivity;

public abstract class BaseIncomeExpensesActivity extends TrackedActivity implements OnLoadMoreListener {

    public ImageView mHeaderView;
    public int mHeaderCount;
    public TitleBar mTitleBar;

    public final ImageView getHeaderView() {
        return this.mHeaderView;
    }

    public final int getHeaderCount() {
        return this.mHeaderCount;
    }

    public final TitleBar getTitleBar() {
        return this.mTitleBar;
    }

    /**
     * Reads the int extra "BALANCE", falling back to 0 when it is absent. This must run after
     * setContentView, because gold_text only exists once the layout has been inflated.
     */
    public void showBalance() {
        ((ThemeTextView) findViewById(R.id.gold_text)).setText(String.valueOf(getIntent().getIntExtra("BALANCE", 0)));
    }

    public final void setHeaderView(ImageView headerView) {
        this.mHeaderView = headerView;
    }

    public final void setHeaderCount(int headerCount) {
        this.mHeaderCount = headerCount;
    }

    public final void setTitleBar(TitleBar titleBar) {
        this.mTitleBar = titleBar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_income_expenses);
        setStatusBarStyle(false);
        setNavigationBarColor(getResources().getColor(R.color.dkcommon__2a2936));
        showBalance();
        // Views are set up before the first loadData call, and onLoadMore repeats that call for
        // later pages.
        initViews();
        loadData();
    }

    public abstract void initViews();

    public abstract void loadData();

    @Override
    public void onLoadMore() {
        loadData();
    }
}
