/*
 * Gson model of an audio book record, mapping snake_case JSON keys to fields through
 * SerializedName and implementing Serializable for Java serialization. Most fields are plain
 * values copied from the response with no logic of their own. isQuality combines chargeMode with
 * the categories list to classify the book, and toString prints every field under its JSON key.
 */
package com.evlerio.reader.ui.store.data.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AudioBook extends Data implements Serializable {

    @SerializedName("audio_id")
    public String audioId;

    @SerializedName("title")
    public String title;

    @SerializedName("special")
    public String special;

    @SerializedName("hot")
    public int hot;

    /**
     * Boxed Float, so a score missing from the JSON stays null rather than becoming 0.
     */
    @SerializedName("score")
    public Float score;

    @SerializedName("score_count")
    public int scoreCount;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("authors")
    public String authors;
    //声音
    @SerializedName("speaker")
    public String speaker;
    //播放量
    @SerializedName("play_count")
    public int playCount;

    /**
     * isQuality walks this list directly, so it must be non-null whenever chargeMode is non-zero.
     */
    @SerializedName("categories")
    public List<Categorie> categories;

    @SerializedName("first_categories")
    public List<Categorie> firstCategories;

    @SerializedName("cover")
    public String cover;

    /**
     * Unlike the other fields, the Java name keeps the JSON key's snake_case form.
     */
    @SerializedName("cover_big")
    public String cover_big;

    @SerializedName("book_cover")
    public String bookCover;

    @SerializedName("summary")
    public String summary;

    @SerializedName("finish")
    public boolean finish;

    @SerializedName("on_sale")
    public boolean onSale;

    /**
     * Zero makes isQuality return false without looking at categories.
     */
    @SerializedName("charge_mode")
    public int chargeMode;
    //免费章节
    @SerializedName("free_count")
    public int freeCount;

    @SerializedName("chapter_count")
    public int chapterCount;

    //章节价格
    @SerializedName("chapter_price")
    public int chapterPrice;

    @SerializedName("click")
    public int click;
    //听众的人数
    @SerializedName("listener_count")
    public int listenerCount;

    @SerializedName("latest_id")
    public int latestId;

    @SerializedName("latest")
    public String latest;

    @SerializedName("allow_free_read")
    public int allowFreeRead;

    @SerializedName("duration")
    public int duration;

    @SerializedName("updated")
    public int updated;

    @SerializedName("allow_anon_try")
    public int allowAnonTry;

    @SerializedName("vip_status")
    public int vipStatus;

    @SerializedName("rights")
    public String rights;

    @SerializedName("rights_id")
    public int rightsId;

    @SerializedName("owner")
    public int owner;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("background")
    public String background;

    /**
     * Held as a String, unlike int flags such as allowFreeRead, so callers must compare it as
     * text.
     */
    @SerializedName("allow_discount")
    public String allowDiscount;

    @SerializedName("platforms")
    public String platforms;

    @SerializedName("outer_id")
    public String outerId;

    @SerializedName("has_ad")
    public String hasAd;

    @SerializedName("encrypt")
    public int encrypt;

    /**
     * True only for a charged book with at least one category whose id is 10000 or 40000; e.g.
     * chargeMode 1 with category ids 20000 and 40000 returns true on the second entry, while
     * chargeMode 0 returns false whatever the categories hold.
     */
    public boolean isQuality() {
        if (chargeMode == 0) {
            return false;
        }
        for (Categorie categorie : categories) {
            if (categorie.categoryId == 10000 || categorie.categoryId == 40000) {
                return true;
            }
        }
        return false;
    }


    /**
     * Labels the output Book{ and quotes each value; the categories lists print through
     * List.toString, which calls Categorie.toString per element, and null values print as null.
     */
    @Override
    public String toString() {
        return "Book{" +
                "comment_count = '" + commentCount + '\'' +
                ",rights_id = '" + rightsId + '\'' +
                ",allow_discount = '" + allowDiscount + '\'' +
                ",book_cover = '" + bookCover + '\'' +
                ",score_count = '" + scoreCount + '\'' +
                ",title = '" + title + '\'' +
                ",hot = '" + hot + '\'' +
                ",outer_id = '" + outerId + '\'' +
                ",audio_id = '" + audioId + '\'' +
                ",platforms = '" + platforms + '\'' +
                ",free_count = '" + freeCount + '\'' +
                ",duration = '" + duration + '\'' +
                ",cover = '" + cover + '\'' +
                ",score = '" + score + '\'' +
                ",encrypt = '" + encrypt + '\'' +
                ",rights = '" + rights + '\'' +
                ",finish = '" + finish + '\'' +
                ",categories = '" + categories + '\'' +
                ",on_sale = '" + onSale + '\'' +
                ",chapter_count = '" + chapterCount + '\'' +
                ",latest = '" + latest + '\'' +
                ",owner = '" + owner + '\'' +
                ",summary = '" + summary + '\'' +
                ",item_id = '" + itemId + '\'' +
                ",allow_anon_try = '" + allowAnonTry + '\'' +
                ",allow_free_read = '" + allowFreeRead + '\'' +
                ",first_categories = '" + firstCategories + '\'' +
                ",charge_mode = '" + chargeMode + '\'' +
                ",has_ad = '" + hasAd + '\'' +
                ",play_count = '" + playCount + '\'' +
                ",chapter_price = '" + chapterPrice + '\'' +
                ",click = '" + click + '\'' +
                ",latest_id = '" + latestId + '\'' +
                ",background = '" + background + '\'' +
                ",speaker = '" + speaker + '\'' +
                ",vip_status = '" + vipStatus + '\'' +
                ",listener_count = '" + listenerCount + '\'' +
                ",updated = '" + updated + '\'' +
                ",authors = '" + authors + '\'' +
                ",special = '" + special + '\'' +
                ",cover_big = '" + cover_big + '\'' +
                "}";
    }
}
