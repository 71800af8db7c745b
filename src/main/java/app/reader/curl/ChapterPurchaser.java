/*
 * Declares the chapter-purchase contract for a reader feature. Buying a chapter is asynchronous
 * and reports a DkCloudPurchasedFiction through a TaskCallback, and refreshPurchases reloads
 * purchase state. The other methods are direct or OptionalValue-wrapped queries for purchased and
 * listed chapter ids, fiction purchase, chapter price, free state, book status and per-page error
 * codes. Because it extends ChapterInfoFeature, implementers must provide both sets of methods.
 */
package app.reader.curl;

import app.image.render.ImageDrawable;
import app.image.render.PageView;
import app.task.callback.TaskCallback;
import app.util2.OptionalValue;

import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.domain.store.ChapterPurchaseResult;

import java.util.List;

public interface ChapterPurchaser extends ChapterInfoFeature {
    void purchaseChapter(String code, String chapterId, ChapterPurchaseResult result, TaskCallback<DkCloudPurchasedFiction> callback);

    void refreshPurchases();

    List<String> getPurchasedChapterIds(ImageDrawable source);

    List<String> getChapterIds(ImageDrawable source);

    boolean isChapterPurchased(String chapterId);

    boolean isFictionPurchased(long bookId);

    OptionalValue<Boolean> queryFictionPurchase(int type, String fictionId);

    OptionalValue<Integer> getChapterPrice(long chapterId);

    boolean isBookFree(long id);

    short getBookStatus(long bookId);

    OptionalValue<Boolean> observeFreeState(long bookId);

    boolean isChapterFree(PageView pageInfo);

    int getChapterErrorCode(PageView pageInfo);
}
