/*
 * Shows up to two recommended books in a themed block below a chapter. The constructor inflates
 * the layout, binds the first item to the first book slot and the second item, if there is one, to
 * the second slot, then applies colours through a ReadingMenuThemeHelper built from the host
 * context. updateBooks repeats the binding for a new list. applyTheme re-reads the background, the
 * title colour and both book views, so it can be called again on its own.
 */
package com.evlerio.reader.ui.reading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.context.weak.FeatureContextWrapper
import com.evlerio.reader.theme.view.ThemeTextView
import com.evlerio.reader.ui.store.fiction.data.FictionItem
import com.evlerio.readerbase.R
import androidx.core.content.res.ResourcesCompat
import java.util.LinkedList

class ChapterEndRecommendView : LinearLayout {
    private val themeHelper: ReadingMenuThemeHelper
    private val chapterTitleView: ThemeTextView
    private val firstBookView: ChapterEndRecommendBookView
    private val secondBookView: ChapterEndRecommendBookView

    constructor(context: Context, chapterItems: List<FictionItem>) : this(context, chapterItems, null)

    constructor(context: Context, items: List<FictionItem>, attrs: AttributeSet?) : super(context, attrs) {
        themeHelper = ReadingMenuThemeHelper(FeatureContextWrapper.findHostContext(context))
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(this.context).inflate(R.layout.reading__chapter_end_recommend_view, this, true)
        orientation = VERTICAL

        chapterTitleView = findViewById<ThemeTextView>(R.id.reading__chapter_end_recommend_title)!!
        firstBookView = findViewById<ChapterEndRecommendBookView>(R.id.reading__chapter_end_recommend_first_book)!!
        secondBookView = findViewById<ChapterEndRecommendBookView>(R.id.reading__chapter_end_recommend_second_book)!!

        // With an empty list both slots stay unbound and visible. With exactly one item the second
        // slot is hidden.
        if (items.isNotEmpty()) {
            if (items.size > 1) {
                // 如果有两个或以上的推荐内容
                secondBookView.bindBook(items[1])
            } else {
                secondBookView.visibility = GONE
            }
            firstBookView.bindBook(items[0])
        }
        applyTheme()
    }

    /**
     * The XML path passes an empty list, so no book is bound until updateBooks is called.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, LinkedList(), attrs)

    /**
     * The list must hold at least one item, because items[0] is read without a check. Items after
     * the second are ignored.
     */
    fun updateBooks(items: List<FictionItem>) {
        if (items.size > 1) {
            // 如果有两个或以上的推荐内容
            secondBookView.bindBook(items[1])
        } else {
            secondBookView.visibility = GONE
        }
        firstBookView.bindBook(items[0])
        applyTheme()
    }

    fun applyTheme() {
        // The drawable and colour ids go through the theme helper instead of being used directly.
        background = ResourcesCompat.getDrawable(resources, themeHelper.getThemedResId(R.drawable.reading__chapter_end_recommend_view__background), null)
        chapterTitleView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_chapter_end_primary_color))
        firstBookView.applyTheme(themeHelper)
        secondBookView.applyTheme(themeHelper)
    }
}
