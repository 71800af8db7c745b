/*
 * Shows the paged history of bonus income and expenses under a bonus balance header. loadData
 * queries BillingRemoteServer, and LoadCallback fills the list: the first success replaces it,
 * later ones append, and each success raises headerCount. showBalance has to run before any
 * callback arrives, because it is what creates the lateinit mAdapter the callback writes into. The
 * list uses a divider that adds no gap after the final row, and the rule link opens
 * PersonalBonusRuleActivity.
 */
package com.mellador.globalreader.payment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.reward.BaseIncomeExpensesActivity
import app.billing.remote.BillingRemoteServer
import app.pay.loadmore.AppLoadMoreView
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.general.TitleBar
import com.kotlin.trivialdrive.adapters.BonusHistoryAdapter
import com.mellador.globalreader.payment.billingrepo.data.TempBonusHistoryRecord
import com.mellador.pay.R

class BonusIncomeExpensesActivity : BaseIncomeExpensesActivity() {
    private lateinit var mAdapter: BonusHistoryAdapter
    private val viewCache by lazy {
        HashMap<Int, View?>()
    }

    override fun loadData() {
        // headerCount is zero until the first success, so that query replaces the list and every
        // later one appends; the same count goes along with the request.
        BillingRemoteServer.queryTempBonusHistory(
            LoadCallback(headerCount > 0, this),
            headerCount
        )
    }

    override fun showBalance() {
        super.showBalance()
        findViewById<ImageView>(R.id.gold_img)!!.setImageResource(R.drawable.bonus_balance)
        findViewById<ThemeTextView>(R.id.gold_coin)!!.text = resources.getString(
            R.string.personal__bonus_name
        )
        findViewById<ThemeTextView>(R.id.bonus_coin_rule)!!.setOnClickListener {
            onRuleClick(
                this,
                it
            )
        }
        // Moves the title bar below the status bar; assigning layoutParams back is what applies
        // the changed margin.
        titleBar = findViewById<TitleBar>(R.id.title_bar)!!.apply {
            setTitle(R.string.income_expenses)
            val params = layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.topMargin = statusBarHeight
            layoutParams = params
        }
        createAdapter()
        findCachedViewById<RecyclerView>(R.id.record_list)!!.apply {
            layoutManager = LinearLayoutManager(this@BonusIncomeExpensesActivity)
            adapter = mAdapter

            this.addItemDecoration(
                SkipLastDecoration(
                    context, (layoutManager as LinearLayoutManager).orientation
                ).apply {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.income_expenses_divider, null
                    )?.let { this.setDrawable(it) }
                }
            )
        }
        mAdapter.run {
            setEmptyView(R.layout.income_expenses_empty_view)
            // Registers the activity as the handler for when the list reaches its load-more point.
            loadMoreModule.loadMoreView = AppLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@BonusIncomeExpensesActivity)
        }
    }

    override fun initViews() {
        headerView = findViewById(R.id.income_header)
        headerView.setImageResource(R.drawable.bonus_balance_header)
    }

    fun createAdapter() {
        mAdapter =
            BonusHistoryAdapter(R.layout.income_expenses_item)
    }

    override fun getPageName(): String = "bonus"

    class LoadCallback(
        private val loadMore: Boolean,
        private val activity: BonusIncomeExpensesActivity
    ) :
        BillingRemoteServer.Listener<ArrayList<TempBonusHistoryRecord>> {
        override fun onSuccess(records: ArrayList<TempBonusHistoryRecord>) {
            if (loadMore) {

                activity.mAdapter.run {
                    addData(records)
                    // A batch smaller than 15 ends paging. For example, 9 records stop further
                    // loads, while 15 leave load-more open for another request.
                    if (records.size < 15) {
                        loadMoreModule.loadMoreEnd(false)
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            } else {
                // The first load replaces the adapter contents instead of appending to them.
                activity.mAdapter.setList(records)
            }
            // Only successes are counted, so after a failure the next request carries the same
            // count again.
            activity.headerCount++
        }

        override fun onFailure() {
            // A failed first load changes nothing on screen; only a failed append marks load-more
            // as failed.
            if (loadMore) {
                activity.mAdapter.run {
                    loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    private fun <T : View?> findCachedViewById(i: Int): T {
        // getOrPut stores only non-null results, so an id with no view is looked up again on every
        // call.
        return (viewCache.getOrPut(i) { findViewById(i) } as T)
    }

    /** Divider that leaves out the space after the last item. */
    private class SkipLastDecoration(context: Context, orientation: Int) :
        DividerItemDecoration(
            context, orientation
        ) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            // The last adapter position gets a zero-size rect; every other row gets the divider's
            // normal offset.
            if (pos == parent.adapter!!.itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(
                    outRect, view, parent,
                    state
                )
            }
        }
    }

    companion object {
        private fun onRuleClick(activity: BonusIncomeExpensesActivity, v: View) {
            val intent = Intent().apply {
                // The target is an explicit class, so no intent filter is involved.
                setClass(activity, PersonalBonusRuleActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }


}
