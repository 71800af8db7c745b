/*
 * Holds store detail fields for one fiction title and converts them to and from JSON text. There
 * are three ways to fill it: defaults, a store `DkStoreFictionDetail`, or a string produced by
 * `toString`. `toString` writes the same keys the string constructor reads, so a saved value can
 * be read back. `limitFreeStatus` goes through its own string form.
 */
package app.bookshelf.model;

import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.domain.store.DkStoreCategory;
import com.evlerio.reader.domain.store.DkStoreFictionCategory;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.util.json.JsonUtils;

import org.json.JSONObject;

public class FictionDetailInfo {
    /**
     * -1 is the default both here and when the JSON key is missing.
     */
    public float entirePrice = -1.0f;
    public long updateTime = 0;
    public int freeChapterCount = 0;
    //fiction resource language
    public String language = "";
    //fiction publisher
    public String publisher = "";
    //fiction tags
    public String tag = "";
    //fiction category
    public String category = "";
    /**
     * Built in parallel with `category`, using the same comma and dash layout.
     */
    public String categoryId = "";
    public String publisherId = "";
    public boolean finished = false;
    // 限免状态
    public LimitedFreeStatus limitFreeStatus = new LimitedFreeStatus();
    // 等待阅读时长（以分钟为单位）
    public long waitInMinutes;
    // 等待阅读类型
    public int waitFreeType = 1;
    // 可通过完整广告进行解锁
    public boolean adUnlock = false;

    /**
     * Note that `waitInMinutes` stays 0 here, but the JSON constructor uses -1 when its key is
     * missing.
     */
    public FictionDetailInfo() {

    }

    /**
     * If a `put` throws, the remaining keys are skipped and the fields already written are still
     * returned.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entire_price", entirePrice);
            jsonObject.put("update_time", updateTime);
            jsonObject.put("publisher", publisher);
            jsonObject.put("language", language);
            jsonObject.put("freeChapterCount", freeChapterCount);
            jsonObject.put("tag", tag);
            jsonObject.put("publisher_id", publisherId);
            jsonObject.put("category", category);
            jsonObject.put("category_id", categoryId);
            jsonObject.put("isFinished", finished);
            jsonObject.put("limitFreeStatus", limitFreeStatus.toString());
            jsonObject.put("waitInMinutes", waitInMinutes);
            jsonObject.put("waitFreeType", waitFreeType);
            jsonObject.put("adUnlock", adUnlock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * `tag` is not set here and stays empty.
     */
    public FictionDetailInfo(DkStoreFictionDetail detail) {
        StringBuilder builder = new StringBuilder();
        StringBuilder builderCategoryId = new StringBuilder();
        for (DkStoreFictionCategory category : detail.getCategories()) {
            // Commas separate only top-level categories, and children are joined with dashes:
            // category A with children a1 and a2, followed by B, gives "A-a1-a2,B", and the ids
            // follow the same pattern.
            if (builder.length() > 0) {
                builder.append(",");
                builderCategoryId.append(",");
            }
            builder.append(category.getLabel());
            builderCategoryId.append(category.getCategoryId());

            for (DkStoreCategory subCategory : category.getChildBookCategories()) {
                builder.append("-").append(subCategory.getLabel());
                builderCategoryId.append("-").append(subCategory.getCategoryId());
            }
        }

        this.updateTime = detail.getFiction().getUpdateDate().getTime();
        this.entirePrice = detail.getFiction().getSpecialPrice();
        this.language = detail.getLanguage();
        this.freeChapterCount = detail.getFreeChapterCount();
        this.publisher = detail.getCopyright();
        this.publisherId = detail.getCopyrightId();
        this.category = builder.toString();
        this.categoryId = builderCategoryId.toString();
        this.finished = detail.getFiction().isFinish();
        this.limitFreeStatus = detail.getFiction().getLimitedFreeStatus();
        this.waitInMinutes = detail.getFiction().getWaitInMinutes();
        this.waitFreeType = detail.getFiction().getWaitFreeType();
        this.adUnlock = detail.getFiction().getAdUnlock();
    }

    /**
     * A null or empty source leaves every default in place.
     */
    public FictionDetailInfo(String source) {
        if (!TextUtils.isEmpty(source)) {
            try {
                JSONObject jsonObject = new JSONObject(source);
                this.entirePrice = (float) jsonObject.optDouble("entire_price", -1);
                this.updateTime = jsonObject.optLong("update_time", 0);
                this.publisher = jsonObject.optString("publisher", "");
                this.language = jsonObject.optString("language", "");
                this.freeChapterCount = jsonObject.optInt("freeChapterCount", 0);
                this.tag = jsonObject.optString("tag", "");
                this.category = JsonUtils.getString(jsonObject, "category");
                this.categoryId = JsonUtils.getString(jsonObject, "category_id");
                this.publisherId = JsonUtils.getString(jsonObject, "publisher_id");
                this.finished = jsonObject.optBoolean("isFinished", false);
                this.limitFreeStatus = new LimitedFreeStatus(jsonObject.optString("limitFreeStatus", ""));
                // Unlike the no-arg constructor, a missing key gives -1 rather than 0.
                this.waitInMinutes = jsonObject.optLong("waitInMinutes", -1L);
                this.waitFreeType = jsonObject.optInt("waitFreeType", 1);
                this.adUnlock = jsonObject.optBoolean("adUnlock", false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
