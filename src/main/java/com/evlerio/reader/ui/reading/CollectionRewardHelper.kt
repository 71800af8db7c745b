/*
 * Finds which chapters of the book being read carry a collection reward, and which reward levels
 * the reader can redeem. reloadChapters fetches a table of contents. applyRewards matches each
 * entry against the book's chapter list and requests its level. applyRewardLevel records the entry
 * and the run of chapters after it. getRewardLevel then combines the cached level with download
 * and free state from the reading feature. It fills in the free chapter count, the highest
 * reachable level and each level's redeem state. Session callbacks write the concurrent maps and
 * list, and the lookups read them.
 */
package com.evlerio.reader.ui.reading

import android.content.Context
import app.context.weak.FeatureContextWrapper
import app.util2.ValueCallback2
import account.AccountManager2
import app.bookshelf.model.LocalBook
import app.net.request.TaskApi
import app.reader.curl.ChapterCloudFeature
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.ui.store.data.cms.TocItem
import java.io.Serializable
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CollectionRewardHelper(private val context: Context, private val fictionId: String) {
    /**
     * May be null. Then applyRewards returns early, getRewardLevel returns null and findTocItem
     * finds nothing.
     */
    private val readingService = FeatureContextWrapper.findHostContext(context)?.getFeature(ChapterCloudFeature::class.java)
    private var rewardLevels = ConcurrentHashMap<String, CollectionRewardLevel>()
    private var tocItems = CopyOnWriteArrayList<TocItem>()
    /**
     * Holds at most one entry, because putSerialChapterIds clears the map before each put.
     */
    private val chapterIdsByFiction = ConcurrentHashMap<String, List<String>>()

    class CollectionRewardLevel : Serializable {
        var maxReadLevel = 0
        var currentLevel = 0
        var freeChapterCount = 0
        var awardConfig = AwardConfig()
    }

    class AwardConfig : Serializable {
        var awardChapterSize = 0
        var awardLevelInfos: List<AwardLevelInfo> = LinkedList()
    }

    class AwardLevelInfo : Serializable {
        /**
         * 1-based: getRewardLevel maps it to chapterIds[levelNo - 1].
         */
        var levelNo = 0
        var chapterId = ""
        var bonus = 0
        var redeemState = 0
    }

    private fun applyRewards(tocs: LinkedList<TocItem>?) {
        val book = readingService?.readingBook
        val chapterList = (book as? LocalBook)?.chapterEntries?.asList() ?: return
        // Only even indices are kept, so [a, x, b, y, c, z] gives [a, b, c]. A list of odd length
        // is skipped.
        if (chapterList.size % 2 != 0) {
            return
        }
        val serialChapterList: LinkedList<String> = LinkedList()
        chapterList.forEachIndexed { index, chapterId ->
            if (index % 2 == 0) {
                serialChapterList.add(chapterId)
            }
        }
        tocs?.forEach { toc ->
            val i = serialChapterList.indexOf(toc.chapterId)
            // The last chapter is skipped, since no chapter follows it.
            if (i >= 0 && i < serialChapterList.size - 1) {
                // Each match starts its own request, and the results are applied in the order the
                // responses arrive.
                fetchRewardLevel(toc.chapterId) { level ->
                    applyRewardLevel(serialChapterList, i, toc, level)
                }
            }
        }
    }

    private fun applyRewardLevel(serialChapterIds: LinkedList<String>, i: Int, chapter: TocItem, level: CollectionRewardLevel?) {
        // 判断是否可以奖励宝箱
        if (level == null) {
            return
        }
        // Needs awardChapterSize chapters after i. With 10 ids and i = 3, six remain, so a size of
        // 5 passes and subList(4, 9) takes ids 4 to 8.
        if (serialChapterIds.size - 1 - i < level.awardConfig.awardChapterSize) {
            return
        }
        // tocItems can gather several entries, but chapterIdsByFiction keeps only the latest run.
        tocItems.add(chapter)
        putSerialChapterIds(chapter.chapterId, serialChapterIds.subList(i + 1, i + 1 + level.awardConfig.awardChapterSize))
        readingService?.isPageTurnEnabled = false
    }

    fun getRewardLevel(chapterId: String): CollectionRewardLevel? {
        if (readingService == null) {
            return null
        }
        val rewardFictionId = findRewardFictionId(chapterId) ?: return null
        if (!readingService.isChapterPurchased(rewardFictionId)) {
            return null
        }
        val rewardLevel = rewardLevels[rewardFictionId] ?: return null
        val chapterIds = chapterIdsByFiction[rewardFictionId] ?: return null
        if (rewardLevel.awardConfig.awardLevelInfos.isEmpty()) {
            return null
        }
        if (chapterIds.isEmpty() || chapterIds.size < rewardLevel.awardConfig.awardChapterSize) {
            return null
        }
        // If chapterId is not in the run, i is -1 and the download check passes for every chapter.
        val i = chapterIds.indexOf(chapterId)
        // 判断该章到目前是否都下载好
        chapterIds.forEachIndexed { index, id ->
            if (index <= i && !readingService.containsText(id)) {
                return null
            }
        }
        // 获取剩余免费章节数量
        if (readingService.readingBook.limitedFreeStatus.isFree()) {
            rewardLevel.freeChapterCount = rewardLevel.awardConfig.awardChapterSize
        } else {
            // Counts chapters from the start of the run until the first one whose book status is
            // not 0.
            var count = 0
            for (id in chapterIds) {
                if (readingService.getBookStatus(readingService.getChapterIndexById(id)).toInt() != 0) {
                    break
                }
                count++
            }
            rewardLevel.freeChapterCount = count
        }
        // 获取可是领取等级
        var end = 0
        // Stops at the first chapter that is not downloaded or, outside a limited-free period, is
        // observed as free. For example, 5 chapters with the first 3 downloaded give end = 2. With
        // currentLevel 1, maxReadLevel is then max(2, 0) + 1 = 3.
        for (index in chapterIds.indices) {
            val id = chapterIds[index]
            val sid = readingService.getChapterIndexById(id)
            if (!readingService.readingBook.limitedFreeStatus.isFree() && readingService.observeFreeState(sid).orElse(false)
                    || !readingService.containsText(id)) {
                end = index - 1
                break
            }
            end = index
        }
        // coerceAtLeast keeps maxReadLevel from falling below currentLevel, even when end is -1.
        rewardLevel.maxReadLevel = end.coerceAtLeast(rewardLevel.currentLevel - 1) + 1

        // redeem state: 2 = redeemed, 1 = can be redeemed, 0 = not reached yet
        rewardLevel.awardConfig.awardLevelInfos.forEach { info ->
            info.chapterId = chapterIds[info.levelNo - 1]
            // With currentLevel 1 and maxReadLevel 3, levels 1 to 4 get states 2, 1, 1, 0.
            info.redeemState = if (info.levelNo <= rewardLevel.currentLevel) {
                2
            } else if (info.levelNo <= rewardLevel.maxReadLevel) {
                1
            } else {
                0
            }
        }
        // Puts back the same object, so the filled-in fields stay on the cached level.
        rewardLevels[rewardFictionId] = rewardLevel
        return rewardLevel
    }

    fun reloadChapters(fictionId: String) {
        tocItems.clear()
        // The argument is used for the TOC request, while fetchRewardLevel uses the constructor's
        // fictionId.
        fetchToc(fictionId) { toc ->
            applyRewards(toc)
        }
    }

    /**
     * Returns the chapter itself if it is a matched, purchased TOC entry. Otherwise it returns the
     * key whose run contains the chapter, or null.
     */
    fun findRewardFictionId(chapterId: String): String? {
        if (findTocItem(chapterId) != null) {
            return chapterId
        }
        for ((fictionId, value) in chapterIdsByFiction) {
            if (value.contains(chapterId)) {
                return fictionId
            }
        }
        return null
    }

    fun findTocItem(chapterId: String): TocItem? {
        for (item in tocItems) {
            if (item.chapterId == chapterId) {
                if (readingService?.isChapterPurchased(chapterId) == true) {
                    return item
                }
            }
        }
        return null
    }

    private fun fetchToc(fictionId: String, callback: ValueCallback2<LinkedList<TocItem>?>?) {
        FetchToc(fictionId, callback).open()
    }

    /**
     * The callback gets the list only when the session succeeds and the result reports success.
     * Every other outcome passes null.
     */
    private class FetchToc(private val fictionId: String, val callback: ValueCallback2<LinkedList<TocItem>?>?) : WebSession() {
        private var result: WebQueryResult<LinkedList<TocItem>>? = null

        override fun onSessionFailed() {
            callback?.onValue(null)
        }

        override fun onSessionSucceeded() {
            if (result?.isSuccess() == true) {
                callback?.onValue(result!!.data)
            } else {
                callback?.onValue(null)
            }
        }

        override fun onSessionTry() {
            result = TaskApi(this, AccountManager2.getInstance().account).fetchFinishedChapters(fictionId)
        }
    }

    private fun putSerialChapterIds(chapterId: String, serialChapterIds: List<String>) {
        chapterIdsByFiction.clear()
        chapterIdsByFiction.put(chapterId, serialChapterIds)
    }

    fun fetchRewardLevel(finishChapterId: String, callback: ValueCallback2<CollectionRewardLevel?>?) {
        val webSession: WebSession = object : WebSession() {
            private var result: WebQueryResult<CollectionRewardLevel>? = null
            override fun onSessionSucceeded() {
                if (result != null && result!!.isSuccess) {
                    // The level is cached under the finished chapter id, which is the key
                    // getRewardLevel looks up.
                    rewardLevels[finishChapterId] = result!!.data
                    callback?.onValue(rewardLevels[finishChapterId])
                } else {
                    callback?.onValue(null)
                }
            }

            override fun onSessionFailed() {
                callback?.onValue(null)
            }

            override fun onSessionTry() {
                result = TaskApi(this, AccountManager2.getInstance().account)
                        .getMergedAwardLevel(fictionId, finishChapterId)
            }
        }
        webSession.open()
    }
}
