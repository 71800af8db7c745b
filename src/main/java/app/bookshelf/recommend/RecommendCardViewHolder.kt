/*
 * Binds one recommended fiction card and handles its actions. setItemData loads the rounded cover
 * and picks the card background by the holder's fixed backgroundIndex. It also fills the texts,
 * score and up to three category tags, and wires the listeners. Tapping the card opens the item
 * through the feed service. The read button opens the book through the ReaderFeature, which is
 * found on the host context at construction. The add button goes through addFictionToShelf. The
 * card tap and the read button also send tracking events.
 */
package app.bookshelf.recommend

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.context.weak.FeatureContextWrapper
import app.util2.ValueCallback2
import app.core.view.ViewUtils
import app.image.glide.ImageLoader
import app.bookshelf.model.BookshelfManager
import app.bookshelf.model.ReadingBook
import app.bookshelf.model.SerialBook
import app.core.scope.PageTrackNode
import app.core.scope.StatTracker
import reader.overlay.TouchFeedbackUtils
import app.bookshelf.fileexplorer.ShelfView
import app.store.feed.FeedService
import store.feed.holder.ImageHolder
import app.ui.widget.MessageToast
import com.bumptech.glide.Glide
import com.evlerio.reader.ReaderFeature
import com.evlerio.reader.domain.store.DkStoreFictionDetail
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.general.AutoEllipseLineLayout
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem
import com.google.gson.Gson
import com.mellador.bookshelf.R
import org.json.JSONException
import org.json.JSONObject

class RecommendCardViewHolder(
    v: View,
    private val backgroundIndex: Int,
    private val trackNode: PageTrackNode
) : ImageHolder<RecommendFictionItem?>(v) {
    /**
     * Resolved once in init from the host context; readBook depends on it.
     */
    private var readerFeature: ReaderFeature

    init {
        val readHost = FeatureContextWrapper.findHostContext(context)
        this.readerFeature = readHost.getFeature(ReaderFeature::class.java) as ReaderFeature
        val shelfView = readHost.getFeature(ShelfView::class.java) as ShelfView
    }

    private fun addFictionToShelf(
        forceUpdate: Boolean,
        item: RecommendFictionItem?,
        callback: ValueCallback2<SerialBook?>?
    ): ReadingBook? {
        // Returns the new ReadingBook, or null in two cases: the fiction is already shelved (a
        // toast says so), or its JSON cannot be parsed. The item becomes a DkStoreFictionDetail by
        // serializing it with Gson and parsing that text back as a JSONObject. A null item throws
        // here.
        if (BookshelfManager.getInstance().isInShelf(item!!.getFictionId())) {
            this.showToast(R.string.store__fiction_detail_added_to_bookshelf)
        } else {
            try {
                // Clears the table of contents on the passed item itself before it is serialized.
                // Gson leaves null fields out of the JSON by default.
                item.setToc(null)
                val builder = Gson()
                val json = builder.toJson(item)
                val jsonObject = JSONObject(json)
                val book = DkStoreFictionDetail(jsonObject)
                val readingBook = BookshelfManager.getInstance().addBook(book)
                // The callback fires only for a SerialBook, and only once fetchDetailThen
                // delivers. Other ReadingBook kinds get no callback.
                if (readingBook is SerialBook) {
                    readingBook.fetchDetailThen(
                        forceUpdate,
                        ValueCallback2 { detailResult: DkStoreFictionDetail? ->
                            if (callback != null) {
                                callback.onValue(readingBook)
                            }
                            // After the callback runs, the book's detail stat params become the
                            // tracker's common params.
                            val commonStatics =
                                readingBook.getStatParams(
                                    "detail",
                                    "",
                                    null
                                )
                            StatTracker.getInstance().setCommonParams(commonStatics)
                        }, null)
                }

                // The added time is stamped with the current clock for every kind of ReadingBook,
                // not only SerialBook.
                readingBook.setAddedTime(System.currentTimeMillis())
                return readingBook
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    override fun setItemData(data: RecommendFictionItem?) {
        super.setItemData(data)

        // A 4 dp corner radius, converted to pixels for this display, rounds the cover.
        val radius = ViewUtils.dpToPx(context, 4f)

        Glide.with(context)
            .load(data?.getCover())
            .transform(*ImageLoader.createTransformations(radius))
            .placeholder(R.drawable.bookshelf__loading_recommend_book)
            .centerCrop()
            .into(itemView.findViewById<View>(R.id.bookshelf__recommend_card_vh_cover_image) as ImageView)

        val view = itemView
        // When data is null, only the cover load with a null source and the clearing of the tag
        // row happen. Texts, listeners and background from an earlier binding stay as they were.
        if (data != null) {
            val backgrounds =
                context.resources.obtainTypedArray(R.array.bookshelf_recommend_detail_background)
            // backgroundIndex picks an entry of the background array. An entry with no resource
            // yields 0, and a resource id of 0 removes the view's background.
            view.setBackgroundResource(backgrounds.getResourceId(this.backgroundIndex, 0))
            itemView.setOnClickListener { v: View? ->
                FeedService.getInstance().openFictionItem(
                    FeatureContextWrapper.findHostContext(
                        context
                    ), data, trackNode
                )
                FeedService.getInstance().trackEvent("library_rec_list_card_click", data)
            }
            // The typed array is recycled once the id has been read; the click listener above
            // captures only data and trackNode.
            backgrounds.recycle()
            val className =
                view.findViewById<View>(R.id.bookshelf__recommend_card_vh_class_name) as ThemeTextView
            className.text = data.getMainTitle()
            val subTitle =
                view.findViewById<View>(R.id.bookshelf__recommend_card_vh_subtitle) as ThemeTextView
            subTitle.text = data.getSubTitle()

            val nameTv =
                view.findViewById<View>(R.id.bookshelf__rcvh_cover_book_summary_string) as ThemeTextView
            nameTv.text =
                view.context.getText(R.string.bookshelf__recommend_more_big_card_reference_words)
            val coverDescTv =
                view.findViewById<View>(R.id.bookshelf__rcvh_cover_book_reference_words) as ThemeTextView
            coverDescTv.text =
                data.getRecommendedReason()

            val coverBookNameTv =
                view.findViewById<View>(R.id.bookshelf__recommend_card_vh_cover_book_name) as ThemeTextView
            coverBookNameTv.text = data.getTitle()
            val coverAuthorTv =
                view.findViewById<View>(R.id.bookshelf__recommend_card_vh_cover_book_author) as ThemeTextView
            coverAuthorTv.text = data.getAuthors()

            val readBtn = view.findViewById<View>(R.id.bookshelf__rcvh_read_button)
            readBtn!!.setOnClickListener { v: View? ->
                this.readBook(
                    data, trackNode
                )
            }

            val addShelfBtn =
                view.findViewById<View>(R.id.bookshelf__rcvh_cover_add_shelf_button) as ThemeTextView
            TouchFeedbackUtils.releaseTouch(addShelfBtn)
            val addShelfIcon =
                view.findViewById<View>(R.id.bookshelf__rcvh_cover_add_shelf_icon) as ImageView

            // The icon switches to the added state only from the callback. That callback runs once
            // a SerialBook has fetched its detail. When the fiction is already shelved, only the
            // toast shows.
            addShelfBtn.setOnClickListener { v: View? ->
                this.addFictionToShelf(
                    false,
                    data
                ) { b: SerialBook? ->
                    addShelfIcon.setImageResource(R.drawable.shelf__recommend_already_added_shelf_ic)
                }
            }
            // The icon is set from the shelf state on every bind with data, so a reused holder
            // does not keep the previous card's icon.
            if (BookshelfManager.getInstance().isInShelf(data!!.getFictionId()))
                addShelfIcon.setImageResource(R.drawable.shelf__recommend_already_added_shelf_ic)
            else addShelfIcon.setImageResource(R.drawable.shelf__recommend_add_to_shelf_ic)

            // Scores outside 0..5 fall back to the default rating
            var score = data.getScore()
            // toInt truncates toward zero. So 5.9 gives 5 and is kept, -0.5 gives 0 and is kept,
            // and 6.0 gives 6 and is replaced by 4.6.
            val scoreNum = score.toInt()
            if (scoreNum < 0 || scoreNum >= 6) {
                score = 4.6
            }
            val scoreView =
                view.findViewById<View>(R.id.bookshelf__recommend_book_score_star_view) as ThemeTextView
            scoreView.text = score.toString()
        }
        val layout =
            view.findViewById<View>(R.id.bookshelf__rcvh_book_view__header_tags) as AutoEllipseLineLayout
        // The tag row is emptied on every bind, even for null data, before categories are added.
        layout.removeAllViews()
        val categories = data?.getCategories()
        if (null != categories) {
            // At most three tags are shown: five categories give subList(0, 3), while two
            // categories give both.
            val categoriesAlive = categories.subList(
                0,
                3.coerceAtMost(categories.size)
            )
            for (category in categoriesAlive) {
                val categoryLayoutId = R.layout.store__fiction_detail_view__category
                // Each chip is inflated without attaching to the row, so addView below is its only
                // attachment.
                val categoryView = LayoutInflater.from(context)
                    .inflate(
                        categoryLayoutId, layout,
                        false
                    ) as TextView
                categoryView.text = category.label
                layout.addView(categoryView)
            }
        }
    }

    private fun readBook(data: RecommendFictionItem, trackNode: PageTrackNode?) {
        // Opens by getId, while the shelf check uses getFictionId. The page's track node is passed
        // along, and the read-click event follows.
        this.readerFeature.openBook(data.getId(), true, null, trackNode)
        FeedService.getInstance().trackEvent("library_rec_list_card_read_click", data)
    }

    private fun showToast(messageId: Int) {
        MessageToast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }
}
