/*
 * Shows a centered, dimmed overlay that fetches one recommended book and displays its cover only
 * after that fetch succeeds. Construction starts the fetch through FetchSession. Its background
 * step stores the query result, and its success step hands the item to bindBook, which either
 * loads the cover, wires the tap and shows the overlay, or hides it. The close button, the back
 * key and a failed fetch all hide the overlay. A cover tap opens the book through the reader
 * feature, hides the overlay and records a click event.
 */
package app.store.firstcharge

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evlerio.reader.ReaderFeature
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.ui.store.StoreService
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem
import com.evlerio.store.R
import account.AccountManager
import app.net.client.CacheOptions
import reader.overlay.CacheSettings
import app.store.feed.FeedService
import app.core.scope.PageTrackNode
import app.context.weak.ActivityChecks
import app.context.weak.FeatureContextWrapper
import app.core.view.Overlay
import app.core.view.ViewUtils
import app.image.glide.ImageLoader

class JustForYouBookDialog(
    context: FeatureContextWrapper,
    var pageTrackNode: PageTrackNode,
    val listener:JustForYouListener?
) : Overlay(context) {
    private val featureContext: FeatureContextWrapper = context
    /**
     * Resolved once from the context; FetchSession checks it before binding, so a result that
     * arrives after the activity became unusable is dropped.
     */
    private var activity: Activity? = ActivityChecks.getActivity(context)
    private var coverImage:ImageView

    init {
        setContentLayoutRes(R.layout.store__recommend_books_just_for_you_dialog)
        gravity = Gravity.CENTER
        dimAmount = 0.8f
        setEnterAnimationRes(R.anim.dkcommon__push_center_in)
        setExitAnimationRes(R.anim.dkcommon__push_center_out)
        consumeTouches = true
        loadBooks()
        coverImage=findViewById(R.id.just_for_you_book_bg_pic) as ImageView
        findViewById<View>(R.id.just_for_you_book_bg_ic_close).setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(v:View){
        hide()
    }

    override fun onTouchOutside(): Boolean = true

    /**
     * Fetches the recommended book in the background and binds it to the dialog on success.
     */
    private inner class FetchSession(
        val dialog: JustForYouBookDialog,
        cacheOption: CacheOptions
    ) : WebSession(cacheOption) {
        /**
         * Assigned in onSessionTry, which the session runs before onSessionSucceeded reads it.
         */
        lateinit var fictionDetailItem: WebQueryResult<RecommendFictionItem>

        override fun onSessionTry() {
            val service = StoreService(this, AccountManager.getInstance().account)
            fictionDetailItem= service.getStickFaceFictions()
        }

        override fun onSessionSucceeded() {
            if (!ActivityChecks.isUsable(dialog.activity)) {
                return
            }
            val bookItem = fictionDetailItem.data
            // A successful query with no data leaves the overlay untouched, neither shown nor
            // hidden.
            bookItem?:return
            dialog.bindBook(bookItem)

        }

        override fun onSessionFailed() {
            dialog.hide()
        }
    }

    private fun onBookClick(
        book: RecommendFictionItem,
        v: View
    ) {
        openBook(book)
        FeedService.getInstance().trackEvent("rec_card_click", book)
    }

    fun openBook(book: RecommendFictionItem) {
        (featureContext.getFeature(ReaderFeature::class.java)).openBook(book.id, null, true, pageTrackNode)
        hide()
    }


    /**
     * Returning true reports the back key as consumed after the overlay is hidden.
     */
    override fun onBackPressed(): Boolean {
        hide()
        return true
    }

    private fun loadBooks() {
        FetchSession(this, CacheSettings.config).open()
    }


    fun bindBook(item: RecommendFictionItem) {
        // An item that reports failure hides the overlay instead of showing it, and the listener
        // is not told.
        if(item.isSuccess()){
            // The transformations are built from 4 dp converted to pixels, so the pixel value
            // scales with screen density.
            Glide.with(featureContext).load(item.url)
                .transform(*ImageLoader.createTransformations(ViewUtils.dpToPx(featureContext, 4f)))
                .into(coverImage)
            coverImage.setOnClickListener {
                onBookClick(item,it)
            }
            // The overlay becomes visible only here, after the cover load has been requested and
            // the tap handler set.
            show()
            listener?.onLoaded(item)
        }else{
            Log.d("AdJustForYouBookCard", "getBookCard empty: failed  item is $item ")
            hide()
        }
    }

    interface JustForYouListener{
        fun onLoaded(item:RecommendFictionItem)
    }


}
