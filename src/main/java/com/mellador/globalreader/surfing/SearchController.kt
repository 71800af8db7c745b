/*
 * Runs a search page on top of a feed page: before any search it shows a scrollable landing page
 * with the stored search history, trending words and recommended fictions, each loaded on its own.
 * A search starts when the keyboard's search action fires, a history chip is tapped or search() is
 * called. Each path sets the shared keyword, shows the result list and calls refresh(). queryPage
 * fetches one page of results at a time, drops fictions already shown and gives each new one a
 * tracking node. onRefreshSuccess then swaps the landing page for the result list or for an empty
 * view. FictionViewHolder reads the same keyword at bind time to highlight matches, and every new
 * search resets pageIndex and displayedFictionIds.
 */
package com.mellador.globalreader.surfing

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent
import com.evlerio.reader.statistic.ModuleTrackNode
import com.evlerio.reader.statistic.event.StatEvent
import com.evlerio.reader.ui.general.AutoEllipseLineLayout
import com.evlerio.reader.ui.general.LoadingCircleView
import com.evlerio.reader.ui.store.StoreService
import com.evlerio.reader.ui.store.data.SearchTrending
import com.evlerio.reader.ui.store.data.TrendingType
import com.evlerio.reader.ui.store.data.cms.BookItem
import com.evlerio.reader.ui.store.data.cms.FeedItem
import com.evlerio.reader.ui.store.fiction.data.FictionItem
import com.evlerio.reader.ui.store.view.RefreshListView
import com.mellador.global.R
import app.context.weak.FeatureContextWrapper
import app.context.weak.FeatureHost
import app.core.view.ViewUtils
import app.image.glide.ImageLoader
import account.AccountManager
import account.UserSettings
import app.reader.payment.PaymentStore
import app.analytics.stat.StatReporter
import app.core.scope.PageTrackNode
import app.core.scope.StatTracker
import reader.overlay.ThemeProvider
import reader.overlay.TouchFeedbackUtils
import app.store.feed.FeedService
import app.store.feed.FictionFeedPage2
import store.feed.holder.BookActionListener
import store.feed.holder.DebouncedClickListener
import store.feed.holder.FeedViewHolder
import app.fiction.detail.FictionUtils
import store.fiction.feed.holder.BookCardHolder
import app.fiction.data.FictionSection
import app.ui.widget.UiHelper
import app.shared.recycler.item.LibraryBookItem
import java.io.Serializable
import java.util.LinkedList

/**
 * defaultKeyword is the search box hint and is also the keyword used when the box is submitted
 * empty; trackNode goes to the base page, and prepareSource derives the "search" tracking node
 * from the parent node passed to it.
 */
class SearchController(
    host: FeatureHost,
    defaultKeyword: String,
    trackNode: PageTrackNode
) :
    FictionFeedPage2<FeedItem, RefreshListView, SearchController.FeedAdapter>(
        host,
        R.layout.general__search_view,
        trackNode
    ) {

    /**
     * The header's top margin and measured height together set where the error view is placed, in
     * getErrorViewTopMargin.
     */
    private val header: View
    private var emptyView: View? = null
    private var recommendAdapter: BaseQuickAdapter<FictionItem, BaseViewHolder>? = null
    /**
     * Number of results asked for per request; pageIndex is 1-based, goes up by one after each
     * query and goes back to 1 when a new search starts.
     */
    private val pageSize = 30
    private var pageIndex = 1
    /**
     * Fiction ids already added to the result list for the current keyword; it filters out repeats
     * across pages, and its size gives each new result its tracking position.
     */
    private val displayedFictionIds = LinkedList<String>()
    /**
     * Empty until the first search; while empty, refresh() and loadData() return without querying.
     */
    private var keyword = ""
    /**
     * Trending words and recommended books are cached here so a failed or empty reload shows the
     * last good data instead of clearing the section.
     */
    private val trendingWords = LinkedList<SearchTrending>()
    private val recommendBooks = LinkedList<FictionItem>()
    private val searchEdit: EditText
    private val landingPage: ScrollView
    private val historyLayout: AutoEllipseLineLayout
    private val historyHeader: View
    private val trendingHeader: TextView
    private val trendingLayout: AutoEllipseLineLayout
    private val recommendHeader: TextView
    private val recommendRecycler: RecyclerView
    private val emptyViewStub: ViewStub

    init {
        header = findViewById(R.id.general__search_view__header)
        val params = header.getLayoutParams()
        // The theme's page top padding is applied only when the header has margin params; either
        // way the params are set back on the header.
        if (params is MarginLayoutParams) {
            val feature = context.getFeature(ThemeProvider::class.java)
            params.topMargin = feature.getTheme().getPagePaddingTop()
        }
        header.setLayoutParams(params)
        // The result list stays hidden until a search is submitted, so the landing page is what
        // shows first.
        listView.setVisibility(View.INVISIBLE)

        searchEdit = findViewById<View>(R.id.general__shared__search_bar_edit) as EditText
        searchEdit.setVisibility(View.VISIBLE)
        // The hint is more than a placeholder: an empty submit searches for it.
        searchEdit.setHint(defaultKeyword)

        val closeBtn = findViewById<View>(R.id.general__shared__search_bar_close)
        // Clearing the text also hides this button, through the afterTextChanged check below.
        closeBtn.setOnClickListener { v: View? ->
            searchEdit.getText().clear()
            source.click("clear_search")
        }

        // Returning false reports the tap without consuming it, so the box still gets focus and
        // the cursor.
        searchEdit.setOnTouchListener { v: View?, event: MotionEvent? ->
            source.click("icon_search")
            false
        }

        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The close button is shown only while the box holds at least one character.
                closeBtn.setVisibility(if (searchEdit.getText().length > 0) View.VISIBLE else View.GONE)
            }
        })
        searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input falls back to the hint. With a hint of "fantasy", submitting "   "
                // trims to "", so keyword becomes "fantasy" and that text is put into the box.
                keyword = searchEdit.getText().toString().trim()
                if (keyword.isEmpty()) {
                    keyword = searchEdit.getHint().toString().trim()
                    searchEdit.setText(keyword)
                }
                listView.setVisibility(View.VISIBLE)
                // If the hint is also blank, keyword stays empty and refresh() returns without
                // querying; the keyword is still passed to addSearchHistory.
                refresh()
                addSearchHistory(keyword)
                source.click("search")
                // Returning true consumes the search action; any other action id returns false and
                // is left to the default handling.
                return@OnEditorActionListener true
            }
            false
        })

        val cancel = findViewById<View>(R.id.general__search_view__cancel)
        cancel.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // The soft keyboard is hidden before the page detaches.
                UiHelper.hideSoftInput(context, searchEdit)
                requestDetach()
                this@SearchController.source.click("cancel")
            }
        })

        landingPage = findViewById(R.id.general__search_view__landing_page)
        // Touching the landing page hides the keyboard; returning false lets the ScrollView still
        // scroll.
        landingPage.setOnTouchListener { v: View?, event: MotionEvent? ->
            UiHelper.hideSoftInput(context, searchEdit)
            false
        }

        historyLayout = findViewById(R.id.general__search_view__histories)
        historyHeader = findViewById(R.id.general__search_view__histories_header)
        findViewById<View>(R.id.general__search_view__clear_history)
            .setOnClickListener { v: View? ->
                source.click("clear_history")
                (UserSettings.getInstance() as PaymentStore).clearSearchHistory()
                // After clearing, the rebuild finds no history, so the history header and chips
                // are hidden and the trending header margin shrinks.
                refreshHistories()
            }

        trendingHeader = findViewById(R.id.general__search_view__trending_header)
        trendingLayout = findViewById(R.id.general__search_view__trending)

        recommendHeader = findViewById(R.id.general__search_view__recommend_header)
        recommendRecycler = findViewById(R.id.general__search_view__recommend_recycler_view)

        // History comes from local settings and is shown at once; trending words and
        // recommendations arrive later through their web sessions.
        refreshHistories()
        loadTrending()
        loadRecommendBooks()

        emptyViewStub = findViewById(R.id.general__search_empty_view_stub)
    }

    /**
     * Searches the word as if it were typed into the box and sent.
     */
    fun search(word: String) {
        // Going through onEditorAction runs the same listener as a keyboard submit, so trimming,
        // the hint fallback, history saving and the click report all apply.
        searchEdit.setText(word)
        searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun addSearchHistory(keyword: String) {
        (UserSettings.getInstance() as PaymentStore).addSearchHistory(keyword)
    }

    /**
     * Each section header's top gap depends on whether the section above it is visible:
     * 120px-dimen when it is, 30px-dimen when it is hidden. Every place that changes the history
     * or trending visibility calls this afterwards.
     */
    private fun updateHeaderMargins() {
        val trendingParams = trendingHeader.getLayoutParams() as? MarginLayoutParams
        if (trendingParams != null) {
            trendingParams.topMargin =
                if (historyHeader.getVisibility() == View.VISIBLE) getResources().getDimensionPixelSize(
                    R.dimen.dkcommon__120px
                ) else getResources().getDimensionPixelSize(R.dimen.dkcommon__30px)
        }

        val recommendParams = recommendHeader.getLayoutParams() as? MarginLayoutParams
        if (recommendParams != null) {
            recommendParams.topMargin =
                if (trendingHeader.getVisibility() == View.VISIBLE) getResources().getDimensionPixelSize(
                    R.dimen.dkcommon__120px
                ) else getResources().getDimensionPixelSize(R.dimen.dkcommon__30px)
        }
    }

    private fun refreshHistories() {
        // History is read from the user settings instance cast to PaymentStore; a null or empty
        // list hides the whole history section.
        val histories = (UserSettings.getInstance() as PaymentStore).getSearchHistory()
        if (histories == null || histories.isEmpty()) {
            historyHeader.setVisibility(View.GONE)
            historyLayout.setVisibility(View.GONE)
            updateHeaderMargins()
            return
        }

        historyHeader.setVisibility(View.VISIBLE)
        historyLayout.setVisibility(View.VISIBLE)
        updateHeaderMargins()

        historyLayout.removeAllViews()
        for (history in histories) {
            val childView = LayoutInflater.from(context)
                .inflate(R.layout.search__shared_item_view, historyLayout, false) as TextView
            childView.setText(history)
            // A chip click runs the same steps as a keyboard submit, minus the hint fallback, and
            // adds the word to history again.
            childView.setOnClickListener { view: View? ->
                searchEdit.setText(history)
                keyword = history.trim()
                listView.setVisibility(View.VISIBLE)
                refresh()
                addSearchHistory(keyword)
                source.click("history")
            }
            historyLayout.addView(childView)
        }

        // Tapping the expand button removes it and sets the chip layout to 4 lines, so more
        // history chips fit.
        val expandBtn = ImageView(context)
        expandBtn.setImageResource(R.drawable.search__history_item_view__expand)
        expandBtn.setOnClickListener { v ->
            historyLayout.removeView(expandBtn)
            historyLayout.setLineCount(4)
        }

        // Once laid out, getChildOfLine gives the number of chips on each line. Only when there
        // are exactly two lines and they hold fewer chips than there are histories is the expand
        // button inserted right after them; with 5 and 4 chips and 12 histories it goes in at
        // index 9.
        ViewUtils.postRunOnPreDraw(historyLayout, Runnable {
            val lineCounts = historyLayout.getChildOfLine()
            if (lineCounts.size == 2) {
                if (lineCounts.get(0) + lineCounts.get(1) < histories.size) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER_VERTICAL
                    historyLayout.addView(
                        expandBtn,
                        lineCounts.get(0) + lineCounts.get(1),
                        params
                    )
                    // The inserted button can itself wrap to a third line. After the next layout,
                    // if it is no longer at the end of the two lines, it is moved back one slot to
                    // the old index minus one (8 in the example), taking the place of the last
                    // visible chip.
                    ViewUtils.postRunOnPreDraw(historyLayout, Runnable {
                        val newLineCounts = historyLayout.getChildOfLine()
                        val index = newLineCounts.get(0) + newLineCounts.get(1)
                        if (historyLayout.getChildAt(index) != expandBtn) {
                            historyLayout.removeView(expandBtn)
                            historyLayout.addView(
                                expandBtn, lineCounts.get(0) + lineCounts.get(1) - 1, params
                            )
                        }
                    })
                }
            }
        })
    }

    private fun loadTrending() {
        // onSessionTry makes the request; onSessionSucceeded or onSessionFailed then draws the
        // section from the cache.
        object : WebSession() {
            private var trendingResult: WebQueryResult<List<SearchTrending>>? = null

            override fun onSessionFailed() {
                showTrendingWords(trendingWords)
            }

            override fun onSessionSucceeded() {
                // The cache is replaced only by a successful, non-empty response; otherwise the
                // previous words, or none on first load, are shown.
                if (trendingResult != null && trendingResult!!.isSuccess()) {
                    val trendings = trendingResult!!.data
                    if (trendings != null && !trendings.isEmpty()) {
                        trendingWords.clear()
                        trendingWords.addAll(trendings)
                    }
                }
                showTrendingWords(trendingWords)
            }

            override fun onSessionTry() {
                trendingResult = StoreService(this, AccountManager.getInstance().getAccount())
                    .getHotSearchWords()
            }
        }.open()
    }

    private fun showTrendingWords(words: MutableList<SearchTrending>?) {
        // With no words, both trending views are hidden and the recommend header margin is
        // recalculated.
        if (words == null || words.isEmpty()) {
            trendingHeader.setVisibility(View.GONE)
            trendingLayout.setVisibility(View.GONE)
            updateHeaderMargins()
            return
        }

        trendingHeader.setVisibility(View.VISIBLE)
        trendingLayout.setVisibility(View.VISIBLE)
        updateHeaderMargins()
        trendingLayout.removeAllViews()
        words.forEachIndexed { index, trending ->
            val childView = LayoutInflater.from(context)
                .inflate(
                    R.layout.search__shared_item_view,
                    trendingLayout,
                    false
                ) as TextView
            childView.setText(trending.word)
            // Only isHot == 1 gets the hot icon on the left and the hot background; other values
            // keep the plain chip look.
            if (trending.isHot == 1) {
                childView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.search__recommend_item_hot,
                    0,
                    0,
                    0
                )
                childView.setBackground(getDrawable(R.drawable.search__hot_item_view__bg))
            }
            childView.setOnClickListener { v ->
                onTrendingClick(trending, index, v)
            }

            trendingLayout.addView(childView)
        }
    }

    private fun onTrendingClick(trending: SearchTrending, position: Int, v: View) {
        // The click is reported twice, as a source click and as a "search_word_click" event
        // carrying the word.
        source.click("trending")
        var event =
            StatEvent("search_word_click")
        event.addEventParam("search_word", trending.word)
        StatReporter.getInstance().sendEvent(event)


        val param = HashMap<String, Serializable>()
        param.put("module", trendingHeader.getText().toString())
        // Positions are 1-based in tracking, so the first chip (index 0) reports position 1.
        param.put("position", position + 1)
        val moduleNode = PageTrackNode.createChild(
            source,
            source.getPageName(),
            param,
            ModuleTrackNode::class.java
        )
        // Fiction entries open the fiction detail, and subject entries open the topic page through
        // the host context. Any other type only reports the click.
        if (trending.contentType == TrendingType.FICTION.name) {
            FeedService.getInstance().openFictionId(
                context,
                trending.contentId, moduleNode
            )
        } else if (trending.contentType == TrendingType.SUBJECT.name) {
            FeedService.getInstance().openTopicPage(
                FeatureContextWrapper.findHostContext(context),
                trending.contentId, moduleNode
            )
        }
    }

    private fun loadRecommendBooks() {
        object : WebSession() {
            private var recommendResult: WebQueryResult<List<FictionItem>>? = null

            override fun onSessionFailed() {
                updateRecommendView(recommendBooks)
            }

            override fun onSessionSucceeded() {
                if (recommendResult != null && recommendResult!!.isSuccess()) {
                    val books = recommendResult!!.data
                    if (books != null && !books.isEmpty()) {
                        recommendBooks.clear()
                        // Each book gets its own module node, type "7" and 1-based position,
                        // before caching; the adapter passes this node on when the book is opened.
                        books.forEachIndexed { index, book ->

                            var param = HashMap<String, Serializable>()
                            param["module"] = recommendHeader.getText().toString()
                            param["type"] = "7"
                            param["position"] = index + 1
                            var nodePage = PageTrackNode.createChild(
                                source,
                                source?.getPageName(),
                                param,
                                ModuleTrackNode::class.java
                            )
                            // The cast relies on createChild building an instance of the
                            // ModuleTrackNode class passed to it.
                            book.setModuleTrackNode(nodePage as ModuleTrackNode)
                            recommendBooks.add(book)
                        }
                    }
                }
                updateRecommendView(recommendBooks)
            }

            override fun onSessionTry() {
                recommendResult = StoreService(this, AccountManager.getInstance().getAccount())
                    .getRecommendSearchFictions()
            }
        }.open()
    }

    private fun updateRecommendView(books: LinkedList<FictionItem>?) {
        // Fewer than three books hides the section with INVISIBLE, not GONE, so it keeps its space
        // in the layout.
        if (books == null || books.size < 3) {
            recommendHeader.setVisibility(View.INVISIBLE)
            recommendRecycler.setVisibility(View.INVISIBLE)
            updateHeaderMargins()
            return
        }

        val items: MutableList<FictionItem>
        // Only full rows of three are shown: 6 or more books show 6, and 3 to 5 show 3. For
        // example, 5 books show 3. Both are subList views of the cached list, not copies.
        if (books.size >= 6) {
            items = books.subList(0, 6)
        } else {
            items = books.subList(0, 3)
        }

        recommendHeader.setVisibility(View.VISIBLE)
        recommendRecycler.setVisibility(View.VISIBLE)
        updateHeaderMargins()
        // The adapter is built once, with the first item list; later calls reuse it and pass the
        // new items through setList.
        if (recommendAdapter == null) {
            recommendAdapter = object :
                BaseQuickAdapter<FictionItem, BaseViewHolder>(R.layout.store__feed_fiction, items) {
                override fun convert(holder: BaseViewHolder, item: FictionItem) {
                    val cover =
                        holder.itemView.findViewById<ImageView>(R.id.store__feed_fiction_cover)!!
                    ImageLoader.loadUrl(item.getCover())
                        .placeholder(R.drawable.bookshelf__loading_recommend_book)
                        .centerCrop()
                        .into(cover)
                    val label =
                        holder.itemView.findViewById<TextView>(R.id.store__feed_fiction_cover_label)!!
                    label.setText(FictionUtils.formatReadCount(item.getReads()))
                    val title =
                        holder.itemView.findViewById<TextView>(R.id.store__feed_fiction_title)!!
                    title.setText(item.getTitle())
                    val detail =
                        holder.itemView.findViewById<TextView>(R.id.store__feed_fiction_detail)!!
                    val categories = item.getCategories()
                    // Only the first category's label is shown; with no categories the label is ""
                    // and the detail view is hidden with INVISIBLE.
                    var categoryName = if ((categories != null && categories.size > 0)) categories.get(
                        0
                    ).getLabel() else ""

                    detail.setVisibility(if (categoryName.isEmpty()) View.INVISIBLE else View.VISIBLE)
                    if (categoryName.isNotEmpty()) detail.setText(categoryName)
                    val rightTag =
                        holder.itemView.findViewById<TextView>(R.id.store__feed_fiction_right_tag)
                    FictionUtils.bindRightTag(rightTag, item)
                    holder.itemView.setOnClickListener { v ->
                        FeedService.getInstance().openFictionItem(this@SearchController.context, item, item.getModuleTrackNode())
                    }
                }
            }
        }

        recommendRecycler.setAdapter(recommendAdapter)
        // A three-column grid with vertical scrolling turned off, so the recycler lays out all its
        // rows inside the landing page's ScrollView.
        recommendRecycler.setLayoutManager(object :
            GridLayoutManager(recommendRecycler.getContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        recommendRecycler.addItemDecoration(LibraryBookItem())
        recommendAdapter?.setList(items)

        // An exposure event is sent each time the section is shown with at least three books,
        // including when shown from the cache after a failure.
        val event = StatEvent("module_exposure")
        event.addEventParam("page_name", source.getPageName())
        event.addEventParam("module_name", recommendHeader.getText().toString())
        event.addEventParam("type", "7")
        StatReporter.getInstance().sendEvent(event)
    }

    /**
     * Binds one search result card and highlights the controller's current keyword in its title,
     * author, summary and category labels; actions and tracking go to clickListener.
     */
    inner class FictionViewHolder(
        bookCardView: View,
        private var clickListener: BookActionListener?
    ) : BookCardHolder<FictionItem>(bookCardView) {
        private var titleView: TextView? = null
        private var summaryView: TextView? = null
        private var authorView: TextView? = null
        private var categoryLayout: AutoEllipseLineLayout? = null

        init {
            // bindViews is passed to runWhenBound rather than called here, so the view fields stay
            // null until it runs; the binding code uses safe calls on them.
            runWhenBound { bindViews(bookCardView) }
        }

        private fun bindViews(bookCardView: View) {
            titleView =
                bookCardView.findViewById<TextView>(R.id.store__feed_book_common_title)
            summaryView =
                bookCardView.findViewById<TextView>(R.id.store__feed_book_common_summary)
            authorView =
                bookCardView.findViewById<TextView>(R.id.store__feed_book_common_author)
            categoryLayout =
                bookCardView.findViewById<AutoEllipseLineLayout>(R.id.store__feed_book_category)
            TouchFeedbackUtils.setupTouchFeedback(itemView)
        }

        /**
         * Matching ignores case, and every occurrence gets the theme color. The search restarts
         * one character after each match, so overlapping matches count: "aaa" with keyword "aa"
         * colors ranges 0–2 and 1–3. Null or empty text gives an empty string.
         */
        private fun highlightKeyword(rawString: String?, keyword: String): SpannableString {
            if (rawString.isNullOrEmpty()) return SpannableString("")

            var index = rawString.indexOf(keyword, 0, true)
            val spannable = SpannableString(rawString)
            var i = 0
            while (i < rawString.length && index != -1) {
                // 关键词 整体高亮显示
                index = rawString.indexOf(keyword, i, true)
                if (index == -1) break
                spannable.setSpan(
                    ForegroundColorSpan(
                        itemView.resources.getColor(
                            R.color.dkcommon__theme_color
                        )
                    ), index, index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i = index + 1 //从这个索引往后开始第一个位置
            }
            return spannable
        }

        override fun setItemData(book: FictionItem) {
            super.bindBookItem(book)
            // keyword is read at bind time, so rows bound after a new search use the new word.
            titleView?.text = highlightKeyword(book.getTitle(), keyword)
            authorView?.text = highlightKeyword(book.getAuthors(), keyword)
            summaryView?.text = highlightKeyword(book.getSummary(), keyword)
            // Without a category layout in this card, only the text fields are bound.
            if (categoryLayout == null) return

            categoryLayout?.removeAllViews()
            val categories = book.getCategories()
            if (book.getCategories() != null) {
                // The category chips are rebuilt on every bind, so a recycled row does not keep
                // the previous book's categories.
                for (category in categories) {
                    val categoryView = LayoutInflater.from(context).inflate(
                        R.layout.store__fiction_detail_view__category,
                        categoryLayout,
                        false
                    ) as TextView
                    categoryView.setText(highlightKeyword(category.getLabel(), keyword))
                    categoryLayout?.addView(categoryView)
                }
            }
        }

        override fun buildStatInfo(item: BookItem?): PageTrackNode? {
            // Tracking info comes from the listener for this row's layout position; a null item or
            // a null listener gives null.
            return if (item != null) clickListener?.getBookInfo(
                item,
                getLayoutPosition()
            ) else null
        }

        override fun openFiction(item: FictionItem?) {
            // The base class opens the fiction first; the listener is told afterwards, and only
            // for a non-null item.
            super.openFiction(item)
            if (item != null) {
                clickListener?.onBookAction(item, getLayoutPosition())
            }
        }

        override fun hasClickAction(): Boolean {
            return true
        }
    }

    /**
     * position is the size of displayedFictionIds right after the item is added, so results are
     * numbered from 1 across all pages of one search.
     */
    override fun getTrackNode(index: Int): ModuleTrackNode {
        val param = HashMap<String, Serializable>()
        param["module"] = "search"
        param["type"] = "6"
        param["position"] = index
        val nodePage =
            PageTrackNode.createChild(source, "search", param, ModuleTrackNode::class.java)
        return nodePage as ModuleTrackNode
    }

    private fun onGoDiscoveryClick(view: View?) {
        // Shown only from the empty-results view; it reports the click, goes to the store and
        // sends a discovery event.
        source.click("go_discovery")
        readerFeature.navigate("wonderfic://store", null, false, null)
        StatReporter.getInstance().sendEvent(StatGoDiscoverEvent(source, null))
    }

    /**
     * Each activation sends an exposure event with the source, and the keyboard is shown only if
     * the box actually got focus.
     */
    override fun onActive(active: Boolean) {
        super.onActive(active)
        if (active) {
            val event = StatEvent("search_exposure")
            event.addEventParam("source", source.getSource())
            StatReporter.getInstance().sendEvent(event)
            if (searchEdit.requestFocus()) UiHelper.showSoftInput(context, searchEdit)
        }
    }

    /**
     * Hides the keyboard whenever the page stops being active.
     */
    override fun onDeactive() {
        super.onDeactive()
        UiHelper.hideSoftInput(context, searchEdit)
    }

    /**
     * Any search result hides the landing page; the rest depends on whether the returned list is
     * empty.
     */
    override fun onRefreshSuccess(books: MutableList<FeedItem>?) {
        super.onRefreshSuccess(books)
        val event = StatEvent("search_results")
        event.addEventParam("search_word", keyword)
        landingPage.setVisibility(View.INVISIBLE)
        if (books == null || books.isEmpty()) {
            // A ViewStub can be inflated only once, so emptyView is inflated on the first empty
            // result and reused after that; the "null_results_exposure" event and the button
            // listener are set up only then.
            if (emptyView == null) {
                emptyView = emptyViewStub.inflate()
                val event = StatEvent("null_results_exposure")
                event.addEventParam("search_word", keyword)
                StatReporter.getInstance().sendEvent(event)

                val goDiscovery =
                    emptyView!!.findViewById<View>(R.id.general__search_empty_view__go_bookshelf)!!
                goDiscovery.setOnClickListener { view: View? -> onGoDiscoveryClick(view) }
            }

            emptyView?.visibility = View.VISIBLE
            listView.visibility = View.GONE
            // "search_result" is 0 for an empty result and 1 otherwise; the outer "search_results"
            // event is sent in both cases.
            event.addEventParam("search_result", 0)
        } else {
            if (emptyView != null) emptyView?.visibility = View.GONE

            listView.visibility = View.VISIBLE
            event.addEventParam("search_result", 1)
        }
        StatReporter.getInstance().sendEvent(event)
    }

    override fun getErrorViewTopMargin(): Int {
        // The error view goes just below the header: a top margin of 48 and a measured height of
        // 120 give 168. Non-margin params count as 0.
        val params = header.getLayoutParams()
        return (if (params is MarginLayoutParams) params.topMargin else 0) +
                header.getMeasuredHeight()
    }

    /**
     * After the base handling, the click is also sent as a "search_click" event through
     * StatTracker.
     */
    override fun onBookAction(book: BookItem, position: Int) {
        super.onBookAction(book, position)

        val event = StatEvent("search_click")
        StatTracker.getInstance().sendEvent(event)
    }

    override fun prepareSource(parent: PageTrackNode): PageTrackNode {
        return PageTrackNode.createChild(parent, "search", PageTrackNode::class.java)
    }

    override fun createLoadingView(): LoadingCircleView {
        return findViewById<LoadingCircleView>(R.id.general__search_view__loading)
    }

    override fun createListView(): RefreshListView {
        return findViewById<RefreshListView>(R.id.general__search_view__list)
    }

    override fun onListScrolled(dx: Int, dy: Int) {
    }

    /**
     * Any scroll state other than idle, such as a drag or fling, hides the keyboard.
     */
    override fun onListScrollStateChanged(newState: Int) {
        if (newState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) UiHelper.hideSoftInput(
            context,
            searchEdit
        )
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun loadData() {
        // A new search always starts from page 1 with no ids filtered, so results from an earlier
        // keyword cannot hide matches for this one.
        if (keyword.isEmpty()) return
        displayedFictionIds.clear()
        pageIndex = 1

        UiHelper.hideSoftInput(context, searchEdit)
        super.loadData()
    }

    override fun refresh() {
        // Same reset as loadData: blank keyword means no request, otherwise paging starts over and
        // the keyboard is hidden.
        if (keyword.isEmpty()) return
        displayedFictionIds.clear()
        pageIndex = 1
        UiHelper.hideSoftInput(context, searchEdit)

        super.refresh()
    }

    @Throws(Exception::class)
    override fun queryPage(
        session: WebSession,
        refresh: Boolean
    ): WebQueryResult<List<FeedItem>> {
        // pageIndex goes up right after the request returns, before filtering; if searchFictions
        // throws, it is not advanced and the same page is requested next time.
        val result = StoreService(session, AccountManager.getInstance().getAccount())
            .searchFictions(keyword, pageIndex, pageSize)
        pageIndex++

        val addedBooks = (result.data as FictionSection).items
        val filteredBooks: MutableList<FeedItem> = ArrayList<FeedItem>(addedBooks.size)
        for (item in addedBooks) {
            if (displayedFictionIds.contains(item.fictionId)) continue

            displayedFictionIds.add(item.fictionId)
            item.setModuleTrackNode(getTrackNode(displayedFictionIds.size))
            filteredBooks.add(item)
        }

        // A new result carries the original result code and message with the filtered list, so the
        // caller sees success or failure as reported by the server.
        val queryResult = WebQueryResult<List<FeedItem>>()
        queryResult.result = result.result
        queryResult.data = filteredBooks
        queryResult.msg = result.msg
        return queryResult
    }

    override fun createAdapter(): FeedAdapter {
        return FeedAdapter(this)
    }

    /**
     * Each row is a FictionViewHolder in the horizontal fiction layout, with left and right
     * padding set to the 30px dimension while keeping the container's top and bottom padding; the
     * listener is the controller itself, passed in createAdapter.
     */
    inner class FeedAdapter(var listener: BookActionListener?) :
        store.feed.holder.FeedAdapter<FeedItem>() {
        override fun createItemHolder(
            parent: ViewGroup,
            viewType: Int
        ): FeedViewHolder<*> {
            val container: FeedViewHolder.ContainerView = FeedViewHolder.ContainerView(
                parent,
                R.layout.store__sub_fiction_item_horizontal
            )
            val padding = container.resources.getDimensionPixelSize(R.dimen.dkcommon__30px)
            container.setPadding(padding, container.paddingTop, padding, container.paddingBottom)
            return FictionViewHolder(container, listener)
        }
    }
}
