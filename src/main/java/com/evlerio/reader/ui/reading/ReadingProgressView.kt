/*
 * Ties a seek bar in the reader's bottom menu to positions in the open document, stepping either
 * through table-of-contents entries or through pages, and shows the chosen chapter title and a
 * percentage. The init block inflates the layout, looks up the host FeatureContextWrapper and
 * takes the ReadingPageView feature from it. setNodeAndInitView must run before any touch or click
 * does anything, because it attaches the listeners. rebuildChapterList flattens the table of
 * contents, picks the mode and sets the seek bar range. Moving the thumb or pressing a chapter
 * arrow calls goToAnchor, then a background task waits for that anchor to load and posts the text
 * refresh to the main thread.
 */
package com.evlerio.reader.ui.reading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.context.weak.FeatureContextWrapper
import com.evlerio.core.diagnostic.Logger
import app.util2.TaskExecutors
import app.util2.UiThreads
import app.core.view.ViewUtils
import app.image.render.Chapter
import app.image.render.ContentSource
import app.image.render.Document2
import app.image.render.Range
import app.core.scope.PageTrackNode
import app.reader.curl.ReadingPageView
import app.ui.widget.MessageToast
import com.evlerio.readerbase.R
import java.text.DecimalFormat

class ReadingProgressView : LinearLayout {

    /**
     * Entry count of the table of contents at the last rebuild. Starting at -1 makes the first
     * rebuildChapterList call build the list, as long as the table reports a non-negative count.
     */
    private var mCachedEntryCount = -1
    /**
     * Each top-level chapter is followed by its direct children. In mode 0 the seek bar progress
     * is an index into this list.
     */
    private val mAllEntries = ArrayList<Chapter>()
    // 0: the seek bar steps through table-of-contents entries; 1: it steps through page positions.
    private var mChapterIndexMode = 0

    private val mSeekBar: BubbleSeekBar
    private val mProgressContainer: View
    private val mStatusView: View
    private val mCurChapterView: TextView
    private val mCurPagePosView: TextView
    val mNextChapterView: ImageView
    val mPrevChapterView: ImageView

    var mThemeHelper: ReadingMenuThemeHelper

    var mReadingFeature: ReadingPageView
    var mTrackNode: PageTrackNode? = null

    /**
     * Highest seek bar value: the last list index in mode 0, or the page count in mode 1.
     * updateChapterArrows compares against it.
     */
    private var mMaxProgress: Long = 0

    var mOnToastShowListener: OnToastShowListener? = null
    /**
     * The % suffix scales the value by 100 and keeps one or two decimals, so 0.1234 prints as
     * 12.34% and 0.5 prints as 50.0%.
     */
    private val mPercentFormat: DecimalFormat = DecimalFormat("#0.0#%")
    private var mManagedContext: FeatureContextWrapper

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    init {
        // Passing true attaches the inflated children to this LinearLayout, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.reading__reading_menu_bottom_view__seek_bar, this, true)

        mSeekBar = findViewById<BubbleSeekBar>(R.id.reading__reading_menu_bottom_view__seek_bar)!!
        mProgressContainer = findViewById<View>(R.id.reading__reading_menu_bottom_view_progress_container)!!
        mStatusView = findViewById<View>(R.id.reading__reading_menu_bottom_view__seek_bar_status)!!
        mCurChapterView = findViewById<TextView>(R.id.reading__reading_menu_bottom_view__cur_chapter)!!
        mCurPagePosView = findViewById<TextView>(R.id.reading__reading_menu_bottom_view__cur_page_pos)!!
        mNextChapterView = findViewById<ImageView>(R.id.reading__reading_menu_bottom_view__go_next_chapter)!!
        mPrevChapterView = findViewById<ImageView>(R.id.reading__reading_menu_bottom_view__go_prev_chapter)!!
        // Both casts throw if the host context is not a FeatureContextWrapper or the feature
        // lookup gives another type or null.
        mManagedContext = FeatureContextWrapper.findHostContext(context) as FeatureContextWrapper
        mThemeHelper = ReadingMenuThemeHelper(mManagedContext)
        mReadingFeature = mManagedContext.getFeature(ReadingPageView::class.java) as ReadingPageView
    }

    private fun bindListeners() {
        mSeekBar.setOnProgressChangedListener(object:BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChangedByUser(
                    bubbleSeekBar: BubbleSeekBar,
            progress: Int, progressFloat: Float) {

                mTrackNode?.click("progress_value")
                // Every user-driven change moves the reader at once. The chapter and percentage
                // texts only refresh on touch up, through onSeekTouchUp.
                val anchor = getAnchorForView(this@ReadingProgressView, progress)
                mReadingFeature.goToAnchor(anchor)
            }

            override fun onTouchDown(bubbleSeekBar: BubbleSeekBar) {
            }

            override fun onTouchUp(bubbleSeekBar: BubbleSeekBar,
            progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Progress set from code, as updateSeekBarRange does, never reaches here with
                // fromUser true, so it neither shows the status nor navigates.
                if (fromUser) {
                    showProgressStatus()
                    onSeekTouchUp(this@ReadingProgressView, progress)
                }
            }

            override fun onSettled(bubbleSeekBar: BubbleSeekBar,
            progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        })

        mNextChapterView.setOnClickListener { goToNextChapter(this, it) }
        mPrevChapterView.setOnClickListener { goToPrevChapter(this, it) }
    }

    fun isStatusVisible(): Boolean {
        return mStatusView.visibility == View.VISIBLE
    }

    /**
     * In mode 0 the progress indexes mAllEntries directly. In mode 1, 0 and the maximum map to the
     * document's start and end anchors, and other values map to a fraction: progress 30 with max
     * 120 gives getAnchorAt(0.25).
     */
    fun getProgressAnchor(progress: Int): ContentSource {
        val document = mReadingFeature.getDocument()
        if (mChapterIndexMode == 0) {
            return mAllEntries[progress].content
        }
        if (progress == 0) {
            return document.getStartAnchor()
        }
        // This is an exact float comparison, which works because the maximum was set from the same
        // whole-number mMaxProgress.
        if (progress.toFloat() == mSeekBar.getMax()) {
            return document.getEndAnchor()
        }
        return if (mChapterIndexMode == 0) {
            mAllEntries[progress].content
        } else mReadingFeature.getDocument().getAnchorAt(progress.toFloat() / mSeekBar.getMax())
    }

    /**
     * The list is rebuilt only when the entry count changes. Below 10 flattened entries the bar
     * switches to page mode (6 entries gives mode 1, 25 gives mode 0). The range, arrows and
     * hidden status are refreshed on every call.
     */
    fun rebuildChapterList() {
        val toc = mReadingFeature.document.toc
        if (mCachedEntryCount != toc.entryCount) {
            mAllEntries.clear()
            mAllEntries.ensureCapacity(toc.getEntryCount() * 2)
            for (top in toc.chapters) {
                mAllEntries.add(top)
                // Only two levels are flattened, a top chapter and its direct children. Deeper
                // entries are not added.
                mAllEntries.addAll(top.children.copyOf())
            }
            mCachedEntryCount = toc.getEntryCount()
            mChapterIndexMode = if (mAllEntries.size < 10) 1 else 0
        }
        updateSeekBarRange()
        updateChapterArrows(mSeekBar.getProgress())
        mStatusView.setVisibility(View.GONE)
    }

    /**
     * Returns silently when nothing is on screen or the document is busy. It starts from the
     * chapter holding the end of the current page and skips every following chapter whose range
     * lies inside that page, so a page showing several short chapters jumps past all of them.
     */
    fun goToNextChapter() {
        if (mReadingFeature.pageMark.isEmpty()) {
            return
        }
        val document = mReadingFeature.getDocument()
        if (document.isBusy()) {
            return
        }
        val toc = document.getToc()
        mReadingFeature.hasPageAt(1, 0)
        var chapter = toc.nextChapter(toc.findChapter(mReadingFeature.getPageMark().getEnd()))
        while (chapter != null && mReadingFeature.getPageMark().contains(chapter.range as Range)) {
            chapter = toc.nextChapter(chapter)
        }
        // No later chapter remains, so the reader stays put and a themed toast is shown instead.
        if (chapter == null) {
            val toast = MessageToast.makeToast(
                    getContext(),
                mManagedContext.getString(R.string.reading__shared__reach_last_chapter),
                Toast.LENGTH_SHORT, Gravity.NO_GRAVITY, 0)
            mThemeHelper.applyToast(toast)
            toast.show()
        } else {
            mReadingFeature.turnPage()
            mReadingFeature.goToAnchor(chapter.getRange())
        }
    }

    /**
     * Mirrors goToNextChapter, but starts from the page's start position, walks backward, and
     * shows the first-chapter toast when nothing earlier remains.
     */
    fun goToPrevChapter() {
        if (mReadingFeature.pageMark.isEmpty()) {
            return
        }
        val document = mReadingFeature.getDocument()
        if (document.isBusy()) {
            return
        }
        val toc = document.getToc()
        mReadingFeature.hasPageAt(1, 0)
        var chapter = toc.previousChapter(toc.findChapter(mReadingFeature.getPageMark().getStart()))
        while (chapter != null && mReadingFeature.getPageMark().contains(chapter.range as Range)) {
            chapter = toc.previousChapter(chapter)
        }

        if (chapter == null) {
            val toast = MessageToast.makeToast(getContext(),
                mManagedContext.getString(R.string.reading__shared__reach_first_chapter),
                Toast.LENGTH_SHORT, Gravity.NO_GRAVITY, 0)
            mThemeHelper.applyToast(toast)
            toast.show()
        } else {
            mReadingFeature.turnPage()
            mReadingFeature.goToAnchor(chapter.getRange())
        }
    }

    fun applyThemeColors() {
        mStatusView.setBackgroundResource(mThemeHelper.getThemedResId(R.drawable.reading__seekbar_view__background_color0))
        mCurChapterView.setTextColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_primary_color))
        mCurPagePosView.setTextColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_primary_color))
    }


    /**
     * At 0 only the previous arrow is switched to its disabled icon, and at the maximum only the
     * next arrow. The other arrow keeps whatever icon it last had. With max 5 and progress 5, next
     * is disabled and previous is left unchanged.
     */
    private fun updateChapterArrows(progress: Int) {
        if (progress == 0) {
            mPrevChapterView.setImageResource(mThemeHelper.getThemedResId(R.drawable.reading__reading__menu_bottom_view__go_prev_chapter_disabled))
        } else if (progress.toLong() == mMaxProgress) {
            mNextChapterView.setImageResource(mThemeHelper.getThemedResId(R.drawable.reading__reading__menu_bottom_view__go_next_chapter_disabled))
        } else {
            mPrevChapterView.setImageResource(mThemeHelper.getThemedResId(R.drawable.reading__reading__menu_bottom_view__go_prev_chapter))
            mNextChapterView.setImageResource(mThemeHelper.getThemedResId(R.drawable.reading__reading__menu_bottom_view__go_next_chapter))
        }
    }

    /**
     * Mode 0 sets the range to [0, entries-1] and puts the thumb on the index of the chapter
     * holding the page mark, reporting through Logger if none is found. Mode 1 sets the range to
     * [0, pageCount].
     */
    private fun updateSeekBarRange() {
        mNextChapterView.visibility = VISIBLE
        mPrevChapterView.visibility = VISIBLE
        mSeekBar.visibility = VISIBLE
        applySeekBarColors()
        val document = mReadingFeature.getDocument()
        if (mChapterIndexMode == 0) {
            mMaxProgress = (mAllEntries.size - 1).toLong()
            mSeekBar.setRange(0f, mMaxProgress.toFloat())
            val chapter =  document.toc.findChapter(mReadingFeature.pageMark)
            if (chapter != null) {
                mSeekBar.setProgress(chapter.index)
            } else {
                Logger.getInstance().report()
            }
        } else {
            mMaxProgress = document.getPageCount().toLong()
            mSeekBar.setRange(0f, mMaxProgress.toFloat())
            if (!mReadingFeature.hasPageAt(1, 0)) {
                // When hasPageAt(1, 0) is false, the thumb is pinned to the end of the range.
                mSeekBar.setProgress(document.getPageCount().toInt())
            } else {
                // The thumb is placed at the rounded page position minus one: 200 pages at
                // progress 0.5 gives 100 - 1 = 99.
                mSeekBar.setProgress(Math.round(document.getPageCount() * document.getProgress(mReadingFeature.getPageMark())) - 1)
            }
        }
    }

    fun applySeekBarColors() {
        mSeekBar.setPersistInitProgressMarkColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))

        mSeekBar.setTrackColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_progress_mark_color))
        mSeekBar.setSecondTrackColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_progress_second_color))
        mSeekBar.setThumbColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_progress_thumb_color))
    }

    fun applyTheme() {
        mProgressContainer.setBackgroundColor(mThemeHelper.getThemedColor(R.color.dkcommon__reading_menu_view_bottom))
        applySeekBarColors()
        applyThemeColors()
        updateChapterArrows(mSeekBar.getProgress())
    }

    /**
     * The listener is notified on every call, even when the status was already visible.
     */
    fun showProgressStatus() {
        mStatusView.setVisibility(View.VISIBLE)
        if (mOnToastShowListener != null) {
            mOnToastShowListener!!.onToastShow()
        }
    }

    fun updateReadingPosition(progress: Int) {
        // A zero maximum, as with one flattened entry or zero pages, would make the mode 1
        // fraction divide by zero, so nothing happens.
        if (mSeekBar.getMax() == 0.0f) {
            return
        }

        val document = mReadingFeature.getDocument()
        val progressAnchor = getProgressAnchor(progress)

        mReadingFeature.goToAnchor(progressAnchor)

        applyThemeColors()
        updateChapterArrows(progress)

        // Waiting for the anchor to load happens off the main thread, so the UI does not block
        // while content loads.
        TaskExecutors.submit { scheduleProgressTextUpdate(progress, this, progressAnchor, document) }
    }

    /**
     * Listeners are attached only here. A second call replaces the seek bar and click listeners
     * rather than adding more.
     */
    fun setNodeAndInitView(node: PageTrackNode) {
        mTrackNode = node
        bindListeners()
    }

    fun setOnProgressToastShowListener(l: OnToastShowListener) {
        mOnToastShowListener = l
    }

    interface OnToastShowListener {
        fun onToastShow()
    }

    companion object {

        @JvmStatic
        fun onSeekTouchUp(view: ReadingProgressView, progress: Int) {
            view.updateReadingPosition(progress)
        }

        /**
         * After the jump, the range and thumb are recomputed and the new thumb position is passed
         * through updateReadingPosition. That calls goToAnchor again with the thumb's anchor and
         * refreshes the texts and status.
         */
        @JvmStatic
        fun goToNextChapter(view: ReadingProgressView, clickedView: View) {
            view.mTrackNode?.click("next_chapter_button")
            view.goToNextChapter()
            view.updateSeekBarRange()
            view.updateReadingPosition(view.mSeekBar.getProgress())
            view.showProgressStatus()
        }

        @JvmStatic
        fun goToPrevChapter(view: ReadingProgressView, clickedView: View) {
            view.mTrackNode?.click("previous_chapter_button")
            view.goToPrevChapter()
            view.updateSeekBarRange()
            view.updateReadingPosition(view.mSeekBar.getProgress())
            view.showProgressStatus()
        }

        /**
         * Same mapping as getProgressAnchor, called from the listener in bindListeners.
         */
        @JvmStatic
        fun getAnchorForView(view: ReadingProgressView, progress: Int): ContentSource {
            val document = view.mReadingFeature.getDocument()
            if (view.mChapterIndexMode == 0) {
                return view.mAllEntries[progress].content
            }
            if (progress == 0) {
                return document.getStartAnchor()
            }
            if (progress.toFloat() == view.mSeekBar.getMax()) {
                return document.getEndAnchor()
            }
            val anchor: ContentSource = if (view.mChapterIndexMode == 0) {
                view.mAllEntries[progress].content
            } else {
                view.mReadingFeature.getDocument().getAnchorAt(progress.toFloat() / view.mSeekBar.getMax())
            }
            return anchor
        }

        @JvmStatic
        fun scheduleProgressTextUpdate(
                progress: Int,
                view: ReadingProgressView,
                progressAnchor: ContentSource,
                document: Document2
        ) {
            // The thumb has moved since this task was submitted, so the result would be stale and
            // is dropped.
            if (progress != view.mSeekBar.getProgress()) {
                return
            }
            // Waits at most ViewUtils.getDuration(4) for the anchor to load. If it does not load
            // in time, the texts keep their previous values.
            if (progressAnchor.awaitLoadedTimeout(ViewUtils.getDuration(4).toLong())) {
                UiThreads.runOnMain { updateProgressTexts(progress, view, document, progressAnchor) }
            }
        }

        @JvmStatic
        fun updateProgressTexts(
                progress: Int,
                view: ReadingProgressView,
                document: Document2,
                progressAnchor: ContentSource
        ) {
            // Checked again on the main thread, because the thumb may have moved during the wait.
            if (progress != view.mSeekBar.getProgress()) {
                return
            }
            // The texts are left unchanged while isClosed() reports true.
            if (view.mReadingFeature.isClosed()) {
                return
            }
            view.mCurPagePosView.setText(view.mPercentFormat.format(document.getProgress(progressAnchor)))
            // If no table-of-contents entry contains the anchor, the book title is shown instead
            // of a chapter title.
            val chapter = document.getToc().findChapter(progressAnchor)
            if (chapter != null) {
                view.mCurChapterView.setText(chapter.title)
            } else {
                view.mCurChapterView.setText(view.mReadingFeature.getReadingBook().getTitle())
            }
        }
    }
}
