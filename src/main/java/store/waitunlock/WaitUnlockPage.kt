/*
 * Shows a refreshable list of wait-to-unlock books with a multi-select edit mode, and switches to
 * an empty-state tip with a horizontal recommendation strip when a refresh returns no books.
 * Selection lives in a set of books; select and deselect calls change that set, redraw one row or
 * every row, and then tell each registered listener. Entering edit mode shows a manager popup,
 * turns off pull-to-refresh and load-more, adds bottom padding and locks paging through the host's
 * actions feature. Leaving it, through exitEditMode or through the popup being detached, clears
 * the selection and reverses those steps. Deleting builds a confirmation dialog whose OK button
 * returns the chosen books through the fiction manager, then reloads and leaves edit mode on
 * success or error.
 */
package store.waitunlock

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import app.context.weak.ActivityCallbacks
import app.context.weak.FeatureHost
import app.core.scope.PageTrackNode
import app.core.scope.StatTracker
import app.reader.payment.FictionManager
import store.waitunlock.WaitUnlockFeature.WaitUnlockListener
import app.store.feed.ModuleListPage
import store.fiction.feed.holder.RecommendFictionFactory
import app.task.callback.TaskCallback
import f.d.a.dialog.FreeDialog
import com.evlerio.reader.DkEnv
import com.evlerio.reader.domain.cloud.WaitToUnlockBook
import com.evlerio.reader.ui.general.LoadingCircleView
import com.evlerio.reader.ui.store.fiction.data.FictionItem
import com.evlerio.reader.ui.store.view.RefreshListView
import com.evlerio.reader.ui.store.view.RefreshableModuleRecyclerView
import com.evlerio.store.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The base list page receives this layout and the tracking node; the class also implements
 * WaitUnlockFeature, so the popup and rows can query and change the selection through that
 * interface.
 */
abstract class WaitUnlockPage(contextBase: FeatureHost, private val trackNode: PageTrackNode)
    : ModuleListPage<WaitToUnlockBook, RefreshListView, WaitToUnlockAdapter>(
    contextBase,
     R.layout.store__countdown_page_ready_to_unlock_read_layout,
     trackNode
),
    WaitUnlockFeature {
    @JvmField
    val emptyViewStub: ViewStub = findViewById(R.id.store__wait_unlock_empty_view_stub)

    @JvmField
    var recommendRecyclerView: RefreshableModuleRecyclerView? = null

    @JvmField
    var introTipGroup: Group? = null;

    @JvmField
    var titleView: View? = null;

    @JvmField
    var tipView: View? = null

    @JvmField
    var editMode = false;

    @Volatile
    var currentPage = 0
    /**
     * Each notify loop walks a snapshot of this list, so a listener can add or remove itself
     * during a callback without breaking the loop.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook>>()
    /**
     * A set ignores duplicates, and its addAll and removeAll results decide whether any redraw or
     * listener callback happens.
     */
    @JvmField
    val selectedBooks = HashSet<WaitToUnlockBook>();

    /**
     * Looked up once at construction and may be null, so every use goes through a safe call.
     */
    @JvmField
    var pageCallback: WaitUnlockActions? =
        contextBase.getFeature(WaitUnlockActions::class.java)

    /**
     * Non-null only between enterEditMode and the end of edit mode; enterEditMode and exitEditMode
     * use it as their guard.
     */
    private var popup: WaitUnlockManagerPage? = null
    private val moduleAdapter: RecommendFictionFactory = RecommendFictionFactory()
    /**
     * When the recommendation strip finishes loading, it and its title are shown, while the intro
     * tip group appears only until hideIntroTip has stored its flag.
     */
    private val moduleCallback: RefreshableModuleRecyclerView.ItemsCallback =
        object : RefreshableModuleRecyclerView.ItemsCallback {
            override fun onItemsLoaded(fictionItems: List<FictionItem>) {
                recommendRecyclerView?.setVisibility(View.VISIBLE)
                titleView?.setVisibility(View.VISIBLE)
                if (DkEnv.get().hasShowRecommendWaitItemCard()) {
                    introTipGroup?.setVisibility(View.GONE)
                } else {
                    introTipGroup?.setVisibility(View.VISIBLE)
                }
            }
        }

    init {
        // With no item animator, the frequent notifyDataSetChanged calls from selection changes
        // redraw rows without change animations.
        listView.recyclerView.itemAnimator = null
        // The rows and the manager popup find this page through its context.
        context.addLocalFeature(this)
    }

    fun getSelectedBooks(): List<WaitToUnlockBook> {
        // Returns a copy, so the list stays intact when the selection is later cleared, for
        // example by exitEditMode after the delete dialog.
        return listOf(*selectedBooks.toTypedArray())
    }

    public override fun createAdapter(): WaitToUnlockAdapter {
        return WaitToUnlockAdapter(source)
    }

    override fun addListener(listener: WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook>) {
        listeners.remove(listener)
    }

    /**
     * An index of 0 or more refreshes that single row. A negative index, as used by selectAll,
     * refreshes every row.
     */
    override fun selectBooks(index: Int, vararg items: WaitToUnlockBook) {
        val itemList = items.toList()

        // addAll returns false when every given book is already in the set, so selecting an
        // already selected book redraws nothing and calls no listener.
        val added = selectedBooks.addAll(itemList)
        if (added) {
            notifyBooksSelected(index, itemList)
        }
    }

    override fun exitEditMode() {
        // Without a popup the edit-mode teardown is skipped, but unlockPaging below still runs on
        // every call.
        if (popup != null) {
            setEditMode(false)
            popup?.requestDetach()
            popup = null
        }
        pageCallback?.unlockPaging()
    }

    override fun isEditMode(): Boolean {
        return editMode
    }

    override fun getSelectedCount(): Int {
        return selectedBooks.size
    }

    override fun isAllSelected(): Boolean {
        // Compares sizes only: with 5 loaded books and 5 selected this returns true, and an empty
        // list with an empty selection also returns true.
        return selectedBooks.size == adapter.data.size
    }

    override fun isSelected(book: WaitToUnlockBook?): Boolean {
        return selectedBooks.contains(book)
    }

    override fun loadData() {
        // The page counter goes back to 0 before the base class loads, so paging starts again from
        // the first page.
        currentPage = 0
        super.loadData()
    }

    override fun refresh() {
        currentPage = 0
        super.refresh()
    }

    override fun selectAll() {
        // Index -1 sends notifyBooksSelected down its path that redraws every row.
        selectBooks(-1, *adapter.data.toTypedArray())
    }

    override fun deselectAll() {
        deselectBooks(-1, *adapter.data.toTypedArray())
    }

    override fun deselectBooks(index: Int, vararg items: WaitToUnlockBook) {
        val itemList = items.toList()
        if (selectedBooks.removeAll(itemList)) {
            notifyBooksDeselected(index, itemList)
        }
    }

    fun refreshPage() {
        refresh()
    }

    override fun enterEditMode() {
        // A second call while the popup is showing returns here, so only one manager popup exists
        // at a time.
        if (popup != null) {
            return
        }
        setEditMode(true)
        popup = WaitUnlockManagerPage(context, this.trackNode)
        showPopup(
            popup,
            Gravity.FILL_HORIZONTAL or Gravity.FILL_VERTICAL,
            0
        )
        pageCallback?.lockPaging()
    }

    fun setEditMode(editMode: Boolean) {
        // Setting the same mode again returns early, so listeners, refresh flags and padding are
        // not touched twice.
        if (this.editMode == editMode) {
            return
        }
        this.editMode = editMode
        if (!editMode) {
            // Cleared before notifyEditModeChanged, so every book's selected flag ends up false.
            selectedBooks.clear()
        }
        notifyEditModeChanged(this.editMode)
        // Refresh and load-more are turned off while editing, so the list under the selection is
        // not replaced by a pull or a page load.
        listView.getRefreshLayout().setEnableRefresh(!editMode)
        listView.getRefreshLayout().setEnableLoadMore(!editMode)
        // Bottom padding is added only while editing and is set to 0 afterwards, whatever it was
        // before edit mode.
        listView.setPadding(
            listView.paddingLeft,
            listView.getPaddingTop(),
            listView.getPaddingRight(),
            if (this.editMode) resources.getDimensionPixelSize(R.dimen.dkcommon__216px) else 0
        )
    }

    fun notifyBooksSelected(index: Int, itemList: List<WaitToUnlockBook>) {
        // A non-negative index redraws just that one row.
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        } else {
            // The bulk path runs notifyEditModeChanged(true), which rewrites every book's selected
            // flag from the set, so listeners get onEditModeChanged(true) before onBooksSelected.
            notifyEditModeChanged(true)
            adapter.notifyDataSetChanged()
        }
        for (listener in listeners) {
            listener?.onBooksSelected(itemList)
        }
    }

    fun notifyBooksDeselected(index: Int, itemList: List<WaitToUnlockBook>) {
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        } else {
            notifyEditModeChanged(true)
            adapter.notifyDataSetChanged()
        }
        for (listener in listeners) {
            listener?.onBooksDeselected(itemList)
        }
    }

    fun notifyEditModeChanged(editMode: Boolean) {
        for (listener in listeners) {
            listener?.onEditModeChanged(this, editMode)
        }
        // Runs after the listeners, so the books' flags are updated only after every listener has
        // seen the new mode.
        this.updateBookSelection(editMode)
    }

    fun updateBookSelection(selectionMode: Boolean) {
        for (book in adapter.data) {
            // For example, with selectionMode false every flag becomes false, whatever the set
            // still holds.
            book.setSelected(selectionMode && isSelected(book))
        }
        adapter.notifyDataSetChanged()
    }

    override fun showRefreshState() {
        listView.stopRefreshing()
        loadingView.hide()
        // A ViewStub can be inflated only once, so the inflated view is kept in tipView and reused
        // on later calls.
        if (tipView == null) {
            tipView = emptyViewStub.inflate()
        }
        // The tip group is looked up again on each call and hidden until the recommendation
        // callback decides whether to show it.
        introTipGroup = if (tipView == null) null else tipView!!
            .findViewById(R.id.reading__wait_list_introduce_tip_group)
        introTipGroup?.setVisibility(View.INVISIBLE)
        // If onRefreshSuccess has not yet set up the strip, recommendRecyclerView is still null
        // and no load starts here.
        recommendRecyclerView?.loadBooks(
            resources.getString(R.string.general__wait_to_unlock_manager_center_title),
            "7",
            source,
            moduleCallback
        )
        tipView?.setVisibility(View.VISIBLE)
        listView.setVisibility(View.GONE)
    }

    public override fun onExposureRange(firstExposureIndex: Int, lastExposureIndex: Int) {
        // Records the page's readiness under the parent node's page name each time an exposure
        // range is reported.
        StatTracker.getInstance().recordStatus(
            isReadyForReading(),
            trackNode.parent.pageName
        )
    }

    override fun onRequestDetach(controller: ActivityCallbacks?): Boolean {
        // Edit mode ends here only when the controller being detached contains this page's popup;
        // popup is just cleared, without another requestDetach.
        if (popup != null && controller!!.contains(popup)) {
            setEditMode(false)
            popup = null
        }
        return super.onRequestDetach(controller)
    }

    override fun onRefreshSuccess(newItems: List<WaitToUnlockBook>?) {
        super.onRefreshSuccess(newItems)
        // A null result is handled like an empty one and shows the empty state.
        if (newItems.isNullOrEmpty()) {
            // The recommendation list, click handler and first load are set up only once. Later
            // empty results just show the view again.
            if (recommendRecyclerView == null) {
                if (tipView == null) tipView = emptyViewStub.inflate()
                recommendRecyclerView =
                    tipView
                        ?.findViewById(R.id.reading_recommend_bottom_card_free_book)
                titleView = tipView
                    ?.findViewById(R.id.reading_recommend_bottom_card_free_title)

                recommendRecyclerView?.setModuleAdapter(moduleAdapter)
                recommendRecyclerView?.setLayoutManager(
                    LinearLayoutManager(
                        recommendRecyclerView?.getContext(),
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                recommendRecyclerView?.setRequestType(1)
                introTipGroup = if (tipView == null) null else tipView!!
                    .findViewById(R.id.reading__wait_list_introduce_tip_group)
                introTipGroup?.setVisibility(View.INVISIBLE)
                // A tap anywhere on the tip view hides the intro group and stores the flag that
                // keeps it hidden.
                tipView
                    ?.setOnClickListener { v -> hideIntroTip(v) }
                recommendRecyclerView?.loadBooks(
                    resources.getString(R.string.general__wait_to_unlock_manager_center_title),
                    "7",
                    source,
                    moduleCallback
                )
            }
            tipView?.setVisibility(View.VISIBLE)
            listView?.setVisibility(View.GONE)
            pageCallback?.hideEditButton()
        } else {
            // With books present, the empty-state views are hidden and the list and edit button
            // are shown.
            recommendRecyclerView?.setVisibility(View.GONE)
            titleView?.setVisibility(View.GONE)
            tipView?.setVisibility(View.GONE)
            listView.setVisibility(View.VISIBLE)
            pageCallback?.showEditButton()
        }
    }

    private fun hideIntroTip(v: View) {
        introTipGroup?.setVisibility(View.INVISIBLE)
        // moduleCallback reads this stored flag, so the intro group stays hidden on later
        // recommendation loads.
        DkEnv.get().setShowRecommendWaitItemCard(true)
    }

    private fun onCancelConfirmed(track: PageTrackNode, v: View) {
        track.click("cancel")
    }

    private fun onClearConfirmed(
        removeTrack: PageTrackNode,
        bookList: List<WaitToUnlockBook>,
        onDone: Runnable,
        errorRunnable: Runnable?,
        extraRunnable: Runnable?,
        v: View
    ) {
        deleteBooks(bookList, onDone, errorRunnable, extraRunnable)
        removeTrack.click("clear")
    }

    fun deleteBooks(
        selectedBooks: List<WaitToUnlockBook>?,
        successRunnable: Runnable?,
        errorRunnable: Runnable?,
        extraRunnable: Runnable?
    ) {
        // A null list returns before the manager is called, so neither the success nor the error
        // runnable ever runs.
        if (selectedBooks == null) return;
        FictionManager.sWrapper.get().returnBooks(
            selectedBooks!!,
             ! isReadyForReading(),
            OperationCallback(successRunnable, errorRunnable, extraRunnable)
        )
    }

    override fun createLoadingView(): LoadingCircleView {
        return findViewById(R.id.store__wait_unlock_view_loading)
    }

    override fun deleteSelected() {
        // Captured before exitEditMode empties the set, so both callbacks work on the books that
        // were chosen.
        val selectedBooks = getSelectedBooks()
        showDeleteConfirm(
            selectedBooks,
            Runnable {
                // Removing the books locally first makes their rows disappear at once, before
                // loadData brings fresh data from the source.
                adapter.data.removeAll(selectedBooks)
                adapter.notifyDataSetChanged()
                loadData()
                exitEditMode()
            },
            Runnable {
                loadData()
                exitEditMode()
            },
            null
        )
    }

    fun showDeleteConfirm(
        bookList: List<WaitToUnlockBook>,
        onDone: Runnable,
        errorRunnable: Runnable?,
        extraRunnable: Runnable?
    ) {
        val dialog = FreeDialog(context)
        dialog.setTitleRes(R.string.reading__remove_selected_items)
        dialog.setCancelTextRes(R.string.general__shared__cancel)
        dialog.setOkTextRes(R.string.personal__read_history__delete)
        dialog.setTouchOutsideCancelable(false)
        dialog.adjustButtonLayout()
        // A child tracking node under the source; the OK button records "clear" on it and the
        // dismiss listener records "cancel".
        val removeTrack = PageTrackNode.createChild(
            source,
            "float_card_library_remove_history"
        )
        removeTrack.let { removeTrack ->
            dialog.setOkListener(
                View.OnClickListener { v ->
                    onClearConfirmed(
                        removeTrack,
                        bookList,
                        onDone,
                        errorRunnable,
                        extraRunnable,
                        v
                    )
                }
            )
            dialog.setDismissListener(
                View.OnClickListener { v ->
                    onCancelConfirmed(
                        removeTrack,
                        v
                    )
                }
            )
        }
    }

    override fun createListView(): RefreshListView {
        return findViewById(R.id.store__wait_unlock_view__swipe_refresh_layout)
    }

    override fun onListScrollStateChanged(newState: Int) {
    }

    override fun onListScrolled(dx: Int, dy: Int) {
    }

    /**
     * Turns a task result into the given runnables: onError runs errorRunnable and onSuccess runs
     * successRunnable, and a null runnable is skipped.
     */
    internal class OperationCallback(
        private val successRunnable: Runnable?,
        private val errorRunnable: Runnable?,
        extraRunnable: Runnable?
    ) :
        TaskCallback<Void?> {
        override fun onError(code: Int, message: String) {
            errorRunnable?.run()
        }

        override fun onSuccess(result: Void?) {
            successRunnable?.run()
        }
    }
}
