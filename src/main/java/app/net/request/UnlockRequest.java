/*
 * Sends one account's chapter, purchase and wait-to-unlock calls to the store server and turns
 * each JSON answer into a WebQueryResult. Every call builds its url from StoreServerConfig's base
 * url and runs through readJson(executeRequest(...)). It then copies result (0 when absent) and
 * msg (empty when absent) before mapping data. signRequest adds the account's extras, taken once
 * at construction, as request headers. Private converters map the shapes several answers share,
 * and joinIds and parseFragmentIds carry chapter ids as comma-separated text. No method catches,
 * so any exception from building, running or parsing a request reaches the caller.
 */
package app.net.request;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.cloud.WaitToUnlockBookInfo;
import com.evlerio.reader.domain.cloud.WaitToUnlockState;
import com.evlerio.reader.domain.store.ChapterPurchaseResult;
import com.evlerio.reader.domain.store.DkCloudPurchasedFictionInfo;

import org.json.JSONArray;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import account.AccountInfo;
import account.AccountSnapshot;
import app.bookshelf.model.BookMeta;
import app.net.client.Request;

/**
 * Requests about a fiction's chapters for the signed-in account: the download links of chapters
 * (/drm/v0/fiction/link and /links), a chapter's price, buying a chapter with coins or an ad, and
 * the wait-to-unlock entries (/user/wait_free/*). A chapter's link comes back as a BookMeta:
 * subtitle = the link (one mirror url a line), url = the file's sha1, count = its size.
 */
public class UnlockRequest extends CommonRequest {
    /**
     * The account's extra values, read once when this object is built. The field is null when no
     * account was given, and then signRequest adds nothing.
     */
    public final Map<String, String> extras;

    /**
     * The two constructors differ only in where extras come from: an AccountInfo's getExtras() or
     * an AccountSnapshot's extras field.
     */
    public UnlockRequest(WebSession session, AccountInfo account) {
        super(session);
        this.extras = account == null ? null : account.getExtras();
    }

    public UnlockRequest(WebSession session, AccountSnapshot account) {
        super(session);
        this.extras = account == null ? null : account.extras;
    }

    /**
     * Adds the account's extras as headers.
     */
    @Override
    public void signRequest(Request request) throws Exception {
        // A null map adds no headers, and entries whose value is null are skipped, so only keys
        // with a value are sent.
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                if (extra.getValue() != null) {
                    appendHeader(request, extra.getKey(), extra.getValue());
                }
            }
        }
    }

    /**
     * Asks for one chapter's download link. The BookMeta it returns carries the requested
     * chapterId, not an id read from the answer.
     */
    public WebQueryResult<BookMeta> queryChapterLink(String fictionId, String chapterId) throws Exception {
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/drm/v0/fiction/link",
                "fictionId", fictionId, "chapterId", chapterId)));
        WebQueryResult<BookMeta> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        // Without a data object, result.data stays null, so a caller checks it before reading the
        // link.
        if (data != null) {
            result.data = toBookMeta(chapterId, data);
        }
        return result;
    }

    /**
     * The links of several chapters, keyed by chapter id. A locked chapter comes back without a
     * link (and the result is 403).
     */
    public WebQueryResult<Map<String, BookMeta>> queryChapterLinks(String fictionId, String[] chapterIds) throws Exception {
        // The ids travel as one comma-joined parameter; for example, {"7","9"} becomes
        // chapterIds=7,9.
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/drm/v0/fiction/links",
                "fictionId", fictionId, "chapterIds", joinIds(chapterIds))));
        WebQueryResult<Map<String, BookMeta>> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        // The map is set on the result even when data is absent, so a failed answer gives an empty
        // map rather than null.
        Map<String, BookMeta> links = new HashMap<>();
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String chapterId = keys.next();
                // Each key of data is a chapter id. A value that is not an object is skipped, so
                // one chapter can be missing from the map while others are present.
                JSONObject link = data.optJSONObject(chapterId);
                if (link != null) {
                    links.put(chapterId, toBookMeta(chapterId, link));
                }
            }
        }
        result.data = links;
        return result;
    }

    /**
     * A chapter's entry in the table of contents: title, index (seqId), cover = its preview text,
     * count = its price.
     */
    public WebQueryResult<BookMeta> queryChapterInfo(String fictionId, String chapterId) throws Exception {
        // Uses the same path as queryChapterIndex, but addresses the chapter by chapterId instead
        // of by position.
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/drm/v0/fiction/chapter",
                "fictionId", fictionId, "chapterId", chapterId)));
        WebQueryResult<BookMeta> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            BookMeta meta = new BookMeta();
            // Defaults: the id falls back to the requested chapterId, the index to -1 when seqId
            // is absent, the price to 0, and the title and preview to empty text.
            meta.id = data.optString("chapterId", chapterId);
            meta.title = data.optString("title", "");
            meta.index = data.optInt("seqId", -1);
            meta.cover = data.optString("preview", "");
            meta.count = data.optInt("price", 0);
            result.data = meta;
        }
        return result;
    }

    /**
     * The chapter at an index of the table of contents, as the server sends it (preview, price,
     * purchased, readable, balance ...).
     */
    public WebQueryResult<JSONObject> queryChapterIndex(String fictionId, int index) throws Exception {
        // The index is sent as decimal text, so 5 becomes index=5. The answer's data is handed
        // over without parsing.
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/drm/v0/fiction/chapter",
                "fictionId", fictionId, "index", String.valueOf(index))));
        WebQueryResult<JSONObject> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        // This may be null when the answer carries no data object.
        result.data = json.optJSONObject("data");
        return result;
    }

    /**
     * Buys a chapter with coins (the bonus is spent first). errorCode 1008: already unlocked,
     * 1006: too few coins.
     */
    public WebQueryResult<ChapterPurchaseResult> requestUnlock(String fictionId, String chapterId, boolean autoPay) throws Exception {
        // A single chapterId goes in the chapterIds parameter, and autoPay is sent as 1 or 0.
        JSONObject json = readJson(executeRequest(buildPostRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/payment/chapter/unlock",
                "fictionId", fictionId, "chapterIds", chapterId, "autoPay", autoPay ? "1" : "0")));
        WebQueryResult<ChapterPurchaseResult> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        // The purchase is created before data is checked, so result.data is never null here. When
        // data is present, a missing balance, bonus or errorCode is set to 0 by optInt.
        ChapterPurchaseResult purchase = new ChapterPurchaseResult();
        if (data != null) {
            purchase.setCoinBalance(data.optInt("balance"));
            purchase.setAwardCoinBalance(data.optInt("bonus"));
            purchase.setErrorCode(data.optInt("errorCode"));
        }
        result.data = purchase;
        return result;
    }

    /**
     * Unlocks a chapter after a rewarded ad; makeup is 1 when the ad was watched to make up a
     * failed unlock.
     */
    public WebQueryResult<Void> requestUnlock(String fictionId, String chapterId, int makeup) throws Exception {
        // makeup is sent as decimal text. Only result and msg are read, and data stays unset.
        JSONObject json = readJson(executeRequest(buildPostRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/payment/chapter/ad_unlock",
                "fictionId", fictionId, "chapterId", chapterId, "makeup", String.valueOf(makeup))));
        WebQueryResult<Void> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        return result;
    }

    /**
     * The free slots of the account: {remainCount, maxCount}.
     */
    public WebQueryResult<WaitToUnlockState> getWaitToUnlockRemainCount() throws Exception {
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/user/wait_free/state")));
        WebQueryResult<WaitToUnlockState> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // WaitToUnlockState is built from the data object's JSON text, not from the object
            // itself.
            result.data = new WaitToUnlockState(data.toString());
        }
        return result;
    }

    /**
     * Starts waiting for a locked chapter; data is the new entry.
     */
    public WebQueryResult<WaitToUnlockBookInfo> addBook(String fictionId, String chapterId) throws Exception {
        JSONObject json = readJson(executeRequest(buildPostRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/user/wait_free/add",
                "fictionId", fictionId, "chapterId", chapterId)));
        WebQueryResult<WaitToUnlockBookInfo> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // data stays null when the answer has no entry object.
            result.data = toWaitInfo(data);
        }
        return result;
    }

    /**
     * Gives entries up; waiting tells whether they are still waiting.
     */
    public WebQueryResult<String> returnBooks(List<WaitToUnlockBook> books, boolean waiting) throws Exception {
        // Ids are taken in list order; for example, entries w1 and w2 send waitFreeIds=w1,w2.
        String[] ids = new String[books.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = books.get(i).getId();
        }
        // waiting is sent as 1 or 0.
        JSONObject json = readJson(executeRequest(buildPostRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/user/wait_free/return",
                "waitFreeIds", joinIds(ids), "waiting", waiting ? "1" : "0")));
        WebQueryResult<String> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        // data is read as plain text, and is empty when the answer has none.
        result.data = json.optString("data", "");
        return result;
    }

    /**
     * Unlocks the chapter of an entry whose wait has ended.
     */
    public WebQueryResult<String> unlockBook(String waitFreeId) throws Exception {
        JSONObject json = readJson(executeRequest(buildPostRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/user/wait_free/unlock",
                "waitFreeId", waitFreeId)));
        WebQueryResult<String> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        // As in returnBooks, data is plain text and empty when absent.
        result.data = json.optString("data", "");
        return result;
    }

    /**
     * The entries whose wait has ended.
     */
    public WebQueryResult<List<WaitToUnlockBookInfo>> queryPurchasedBooks() throws Exception {
        // Both unpaged queries pass null page arguments, which queryWaitBooks treats as the
        // unpaged request.
        return queryWaitBooks("ready", null, null);
    }

    /**
     * The entries still waiting.
     */
    public WebQueryResult<List<WaitToUnlockBookInfo>> queryWaitFreeBooks() throws Exception {
        return queryWaitBooks("waiting", null, null);
    }

    /**
     * One page (from 0) of the entries whose wait has ended.
     */
    public WebQueryResult<List<WaitToUnlockBookInfo>> queryBookPage(int page, int pageSize) throws Exception {
        // page and pageSize go as decimal text, with the same ready status as queryPurchasedBooks.
        return queryWaitBooks("ready", String.valueOf(page), String.valueOf(pageSize));
    }

    /**
     * Shared by the three list queries. status selects ready or waiting entries, and pageIndex
     * decides whether paging parameters are sent.
     */
    private WebQueryResult<List<WaitToUnlockBookInfo>> queryWaitBooks(String status, String pageIndex, String pageSize) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/user/wait_free/books";
        // Only pageIndex is checked: when it is null, pageSize is not sent at all.
        Request request = pageIndex == null
                ? buildGetRequest(true, url, "status", status)
                : buildGetRequest(true, url, "status", status, "pageIndex", pageIndex, "pageSize", pageSize);
        JSONObject json = readJson(executeRequest(request));
        WebQueryResult<List<WaitToUnlockBookInfo>> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        // The list is set even when data is absent, so callers get an empty list instead of null.
        List<WaitToUnlockBookInfo> books = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                // Unlike the opt calls elsewhere, getJSONObject throws a JSONException when an
                // element is not an object, and that ends the whole call.
                books.add(toWaitInfo(data.getJSONObject(i)));
            }
        }
        result.data = books;
        return result;
    }

    /**
     * The fictions the account bought chapters of since afterTimeSec (seconds; 0: all of them).
     */
    public WebQueryResult<DkCloudPurchasedFictionInfo[]> queryPurchasedFictions(long afterTimeSec) throws Exception {
        // afterTimeSec is sent as its decimal text.
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/payment/fiction/purchased",
                "afterTime", String.valueOf(afterTimeSec))));
        WebQueryResult<DkCloudPurchasedFictionInfo[]> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONArray data = json.optJSONArray("data");
        // The array is sized from data, so no data gives an empty array and the loop never touches
        // a null data. For example, three elements give an array of three, filled in order.
        result.data = new DkCloudPurchasedFictionInfo[data == null ? 0 : data.length()];
        for (int i = 0; i < result.data.length; i++) {
            // Here too, an element that is not an object throws and ends the call.
            result.data[i] = toPurchasedInfo(data.getJSONObject(i));
        }
        return result;
    }

    /**
     * The chapters of one fiction the account bought.
     */
    public WebQueryResult<DkCloudPurchasedFictionInfo> queryPurchasedFiction(String fictionId) throws Exception {
        JSONObject json = readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/payment/fiction/purchased/detail",
                "fictionId", fictionId)));
        WebQueryResult<DkCloudPurchasedFictionInfo> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // data stays null when the answer has no object.
            result.data = toPurchasedInfo(data);
        }
        return result;
    }

    /**
     * Missing fields fall back to empty text, false for hide, and 0 for both times.
     */
    private static DkCloudPurchasedFictionInfo toPurchasedInfo(JSONObject data) {
        DkCloudPurchasedFictionInfo info = new DkCloudPurchasedFictionInfo();
        info.mFictionId = data.optString("fictionId", "");
        info.mTitle = data.optString("title", "");
        info.mCoverUri = data.optString("cover", "");
        info.mIsHide = data.optBoolean("hide", false);
        JSONArray chapterIds = data.optJSONArray("chapterIds");
        // Sized the same way as in queryPurchasedFictions: with no chapterIds array the field is
        // an empty array, never null.
        info.mPurchasedChapterIds = new String[chapterIds == null ? 0 : chapterIds.length()];
        for (int i = 0; i < info.mPurchasedChapterIds.length; i++) {
            info.mPurchasedChapterIds[i] = chapterIds.optString(i);
        }
        info.mPurchaseTime = data.optLong("purchaseTime", 0);
        info.mUpdateTime = data.optLong("updateTime", 0);
        return info;
    }

    /**
     * Text fields default to empty. Both times are 0 when absent, since optLong with no fallback
     * gives 0.
     */
    private static WaitToUnlockBookInfo toWaitInfo(JSONObject data) {
        WaitToUnlockBookInfo info = new WaitToUnlockBookInfo();
        info.setWaitFreeId(data.optString("waitFreeId", ""));
        info.setFictionId(data.optString("fictionId", ""));
        info.setTitle(data.optString("title", ""));
        info.setChapterTitle(data.optString("chapterTitle", ""));
        info.setChapterId(data.optString("chapterId", ""));
        info.setCover(data.optString("cover", ""));
        info.setWaitStartTime(data.optLong("waitStartTime"));
        info.setWaitEndTime(data.optLong("waitEndTime"));
        return info;
    }

    /**
     * The id is the one the caller asked with, not a field of link. A missing link or sha1 becomes
     * empty text, and a missing size becomes 0.
     */
    private static BookMeta toBookMeta(String chapterId, JSONObject link) {
        BookMeta meta = new BookMeta();
        meta.id = chapterId;
        meta.subtitle = link.optString("link", "");
        meta.url = link.optString("sha1", "");
        meta.count = link.optInt("size", 0);
        return meta;
    }

    /**
     * For example, {"a","b","c"} gives "a,b,c". Ids are joined exactly as given.
     */
    public static String joinIds(String[] ids) {
        return TextUtils.join(",", ids);
    }

    /**
     * The chapter ids of a download url's fragment ("id1,id2,..."); none for an empty fragment.
     */
    public static String[] parseFragmentIds(String fragment) {
        // TextUtils.isEmpty covers both null and empty text.
        if (TextUtils.isEmpty(fragment)) {
            return new String[0];
        }
        // String.split drops trailing empty pieces, so "3,4," gives two ids, while "3,,4" gives
        // three with an empty one in the middle.
        return fragment.split(",");
    }
}
