/*
 * Wraps the store and recommendation endpoints as blocking calls. Each public method builds a GET
 * or JSON POST request against a base URL from StoreServerConfig, runs it through the inherited
 * executeRequest, reads the body and returns a WebQueryResult. Parsing goes one of three ways: a
 * fresh plain Gson with a TypeToken; the shared gson field, whose Data adapter maps objects
 * carrying fiction_id to FictionItem; or walking org.json trees by hand for paged fiction lists.
 * signRequest overrides the base hook to copy the account's extra headers onto a request.
 * getRecommendByCategory chains calls: it fetches a chapter link, downloads that link's text, and
 * builds a styled paragraph from it.
 */
package com.evlerio.reader.ui.store;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.data.HotTag;
import com.evlerio.reader.ui.store.data.SearchTrending;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.data.TocItems;
import com.evlerio.reader.ui.store.data.cms.BannerBasicDTO;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.StoreData;
import com.evlerio.reader.ui.store.fiction.data.FictionDetailItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import account.AccountInfo;
import account.UserSettings;
import app.net.request.CommonRequest;
import app.net.request.StoreServerConfig;
import app.net.client.Request;
import app.net.client.Response;
import app.fiction.data.FictionSection;
import app.fiction.data.StringArrayHolder;
import app.util.MiscUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreService extends CommonRequest {
    /**
     * Source of the extra headers added in signRequest. When it is null, or its extras are null,
     * requests go out without them.
     */
    public final AccountInfo commonHeaders;
    /**
     * This Gson carries the Data adapter. DataDeserializer reads this field through
     * StoreService.this, so it must be assigned before any parse reaches a Data field.
     */
    public Gson gson;

    public StoreService(WebSession webSession, AccountInfo accountInfo) {
        super(webSession);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With this adapter registered, any Data-typed field parsed through this instance is
        // resolved by the fiction_id check rather than by plain reflection.
        gsonBuilder.registerTypeAdapter(Data.class, new DataDeserializer());
        gson = gsonBuilder.create();
        commonHeaders = accountInfo;
    }

    /**
     * The positionType value selects which banner slot the list endpoint returns;
     * getBookShelfBanners uses the same URL with BOOK_SHELF. The body is parsed with a new plain
     * Gson, so the Data adapter does not apply.
     */
    public WebQueryResult<BannerBasicDTO> getUserCenterBanners() throws Exception {
        String resp = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/singleModule/banner/list",
                "positionType", "USER_CENTER")), "utf-8");
        Type type = new TypeToken<WebQueryResult<BannerBasicDTO>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * Passes false as the first buildGetRequest argument, unlike the store endpoints. A null or
     * empty url returns an empty string without making a request.
     */
    public String fetchText(String url) throws Exception {
        String text = "";
        if (!TextUtils.isEmpty(url)) {
            Response resp = executeRequest(buildGetRequest(false, url));
            text = readString(resp, "");
        }
        return text;
    }

    /**
     * Maps a pool code to a request. 1 is the wait-free pool with empty fictionId and categoryIds,
     * 0 is the welfare list, and 2 is the stick-face recommendation with new-user and top-up flags
     * sent as "1" or "0". Any other value requests the bare recommend base URL. For example,
     * getStickFaceFictions calls this with 2, and getPoolBooks passes its argument straight
     * through.
     */
    public Request buildFictionRequest(int poolType) throws Exception {
        if (1 == poolType) {
            return buildGetRequest(true,
                    StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/pool",
                    "poolType", "WAIT_FREE", "fictionId", "", "categoryIds", "");
        } else if (poolType == 0) {
            return buildGetRequest(true,
                    StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/list/welfare");
        } else if (2 == poolType) {
            return buildGetRequest(true,
                    StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/recommend/stick_face",
                    "isNewUser", DkEnv.get().isNewUser() ? "1" : "0", "isTopUp", UserSettings.getInstance().isNew() ? "1" : "0");
        } else {
            return buildGetRequest(true, StoreServerConfig.getInstance().recommendBaseUrl());
        }
    }

    public WebQueryResult<List<String>> getSearchPresetWords() throws Exception {
        String response = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/search/preset_words")), "utf-8");
        Type type = new TypeToken<WebQueryResult<List<String>>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    /**
     * Query pairs are collected as alternating name and value strings and then flattened into the
     * vararg array buildGetRequest takes. Names and values pair by position, so the order of the
     * adds matters.
     */
    public WebQueryResult<FictionSection> searchFictions(String keyWords,
                                                         int pageNum, int pageSize) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/search";
        List<String> params = new ArrayList<>();
        params.add("keyWords");
        params.add(keyWords);
        params.add("pageNum");
        params.add(String.valueOf(pageNum));
        params.add("pageSize");
        params.add(String.valueOf(pageSize));
        Response resp = executeRequest(buildGetRequest(true, url,
                params.toArray(new String[0])));
        // The response is parsed by hand: the code comes from "result" and the items from a
        // top-level "data" array. A missing code reads as 0 through optInt.
        JSONObject json = readJson(resp);
        WebQueryResult<FictionSection> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        JSONArray fictionsObj = json.optJSONArray("data");
        // result.data stays null on a failure code or when "data" is absent or not an array, so
        // callers must check it. An empty array yields a section with no items.
        if (isSuccessCode(result.result) && fictionsObj != null) {
            List<FictionItem> items = new ArrayList<>();
            for (int i = 0; i < fictionsObj.length(); i++) {
                // Each element must be a JSON object; otherwise getJSONObject throws JSONException
                // and the whole search fails.
                items.add(MiscUtils.fromJson(fictionsObj.getJSONObject(i), FictionItem.class));
            }

            FictionSection section = new FictionSection();
            items.size();
            section.items = items;
            result.data = section;
        }
        return result;
    }

    /**
     * Returns the recommended fictions shown on the search page, parsed with a plain Gson.
     */
    public WebQueryResult<List<FictionItem>> getRecommendSearchFictions() throws Exception {
        String response = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/search/recommend/fictions")), "utf-8");
        Type type = new TypeToken<WebQueryResult<List<FictionItem>>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    /**
     * Returns the hot search words as SearchTrending entries, parsed with a plain Gson.
     */
    public WebQueryResult<List<SearchTrending>> getHotSearchWords() throws Exception {
        String response = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/search/hot_words")), "utf-8");
        Type type = new TypeToken<WebQueryResult<List<SearchTrending>>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    public WebQueryResult<BannerBasicDTO> getBookShelfBanners() throws Exception {
        String resp = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/singleModule/banner/list",
                "positionType", "BOOK_SHELF")), "utf-8");
        Type type = new TypeToken<WebQueryResult<BannerBasicDTO>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * Uses the tag list endpoint with the BOOK_SHELF position. The whole body maps onto a single
     * HotTag as data.
     */
    public WebQueryResult<HotTag> getBookShelfTags() throws Exception {
        String resp = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/singleModule/tag/list",
                "positionType", "BOOK_SHELF")), "utf-8");
        Type type = new TypeToken<WebQueryResult<HotTag>>() {
        }.getType();

        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * Returns the top tab list. Each entry maps onto StoreTabData's public fields by name.
     */
    public WebQueryResult<List<StoreTabData>> getTopTabs() throws Exception {
        String resp = readString(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/v1/listTopTab")), "utf-8");
        Type type = new TypeToken<WebQueryResult<List<StoreTabData>>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * Parsed like searchFictions, except the fictions sit one level deeper under data.fictions and
     * the section title comes from data.label.
     */
    public WebQueryResult<FictionSection> getListFictions(String listId, int pageNum) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/list";
        List<String> params = new ArrayList<>();
        params.add("listId");
        params.add(listId);
        params.add("pageNum");
        params.add(String.valueOf(pageNum));
        Response resp = executeRequest(buildGetRequest(true, url,
                params.toArray(new String[0])));

        JSONObject json = readJson(resp);
        WebQueryResult<FictionSection> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        JSONObject data = json.optJSONObject("data");
        JSONArray fictionsObj = null;
        if (data != null) {
            fictionsObj = data.optJSONArray("fictions");
        }
        // A success code is not enough: when "data" or its "fictions" array is missing,
        // result.data stays null.
        if (isSuccessCode(result.result) && fictionsObj != null) {
            List<FictionItem> items = new ArrayList<>();
            for (int i = 0; i < fictionsObj.length(); i++) {
                items.add(MiscUtils.fromJson(fictionsObj.getJSONObject(i), FictionItem.class));
            }

            FictionSection section = new FictionSection();
            data.optInt("count");
            data.optBoolean("more");
            section.items = items;
            // optString gives an empty string when label is absent, so the title is never null
            // here.
            section.title = data.optString("label");
            result.data = section;
        }
        return result;
    }

    /**
     * 获取免费广告接口
     */
    public WebQueryResult<SimDetailBookItem> getFreeAdvertisingBooks() throws Exception {
        // Success comes from the body's own isSuccess. Only data is copied into the result, so
        // result.result and msg keep their defaults whether or not the call succeeded.
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/list/advertising/free";
        String resp = readString(executeRequest(buildGetRequest(true, url)), "UTF-8");
        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    /**
     * Fetches one recommendation for a category and gives its item a teaser paragraph. The chapter
     * 0 link is tried first, and any throwable falls back to chapter 1. The link's text is then
     * downloaded through fetchText and turned into styled text by buildRecommendParagraph. A
     * failure in the fallback call, or while parsing, propagates out of the method.
     */
    @Deprecated
    public WebQueryResult<FictionDetailItem> getRecommendByCategory(String fictionId, String categoryId,
                                                                    int count) throws Exception {
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/recommendByCategoryId";
        String resp = readString(executeRequest(buildGetRequest(true, url, "categoryId", categoryId,
                "fictionId", fictionId, "count", String.valueOf(count))), "UTF-8");
        WebQueryResult<FictionDetailItem> result = new WebQueryResult<>();
        FictionDetailItem detailItem = gson.fromJson(resp, FictionDetailItem.class);
        if (detailItem != null && detailItem.isSuccess()) {
            result.data = detailItem;
            FictionItem currentItem = detailItem.getItem();
            String link;
            try {
                // getChapterLink returns null data on a failure code without throwing, so the
                // fallback runs only when the call itself throws. A null link then gives empty
                // text from fetchText and an empty paragraph.
                link = getChapterLink(currentItem.getFictionId(), "0").data;
                // The start chapter is set only after its link call returns, so it always names
                // the chapter whose link is used.
                currentItem.setStartChapterId("0");
            } catch (Throwable e) {
                // 章节 0 失败时改用章节 1
                link = getChapterLink(currentItem.getFictionId(), "1").data;
                currentItem.setStartChapterId("1");
            }
            String text = fetchText(link);
            currentItem.setRecommendParagraph(buildRecommendParagraph(text));
        }
        return result;
    }

    /**
     * Uses the same pool endpoint as getDetailPoolBooks but with poolType CHAPTER_END. fictionId
     * and categoryIds are sent as given.
     */
    public WebQueryResult<SimDetailBookItem> getChapterEndPoolBooks(String fictionId, String categoryIds) throws Exception {
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/pool";
        String resp = readString(executeRequest(buildGetRequest(true, url, "fictionId", fictionId, "poolType", "CHAPTER_END", "categoryIds", categoryIds)), "UTF-8");
        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    public WebQueryResult<FictionDetailItem> getFictionDetail(String fictionId) throws Exception {
        // fictionId is concatenated into the URL itself instead of being passed as a name and
        // value pair.
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/detail?fictionId=" + fictionId;
        String resp = readString(executeRequest(buildGetRequest(true, url)), "UTF-8");
        WebQueryResult<FictionDetailItem> result = new WebQueryResult<>();
        FictionDetailItem detailItem = gson.fromJson(resp, FictionDetailItem.class);
        // Unlike the pool methods, this copies the code and message even when the body reports
        // failure, so callers can tell an error response apart from an empty one.
        if (detailItem != null) {
            result.result = detailItem.result;
            result.data = detailItem;
            result.msg = detailItem.msg;
        }
        return result;
    }

    public WebQueryResult<List<FictionItem>> getListDetailFictions(String listId,
                                                                   String fictionId,
                                                                   String uipageId,
                                                                   String moduleId) throws Exception {
        // All four ids go into the query string as they are. A null argument becomes the text
        // "null" through string concatenation.
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/list/detail" +
                "?listId="+listId +
                "&fictionId="+fictionId +
                "&uipageId="+uipageId +
                "&moduleId="+moduleId;
        String resp = readString(executeRequest(buildGetRequest(true, url)), "UTF-8");
        Type type = new TypeToken<WebQueryResult<List<FictionItem>>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }


    /**
     * Posts the body {"fictionIdList": [...]}. The list is serialized with gson and reparsed into
     * a JSONArray so it can sit inside the org.json object.
     */
    public WebQueryResult<List<FictionItem>> getFictionDetailList(List<String> fictionIds) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/detail/list";
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray(gson.toJson(fictionIds));
        json.put("fictionIdList", jsonArray);
        Request request = buildJsonPostRequest(true, url, json);
        Response response = executeRequest(request);
        String resp = readString(response, "UTF-8");
        Type type = new TypeToken<WebQueryResult<List<FictionItem>>>() {
        }.getType();
        // Parsed with the field gson, so any Data fields inside the items go through
        // DataDeserializer.
        return gson.fromJson(resp, type);
    }

    /**
     * 匹配接口
     */
    public WebQueryResult<SimDetailBookItem> getRecommendBooks(String fictionId, int count) throws Exception {
        // count is sent as its decimal string; the server decides how many books come back.
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/recommendBooks";
        String resp = readString(executeRequest(buildGetRequest(true, url, "fictionId", fictionId, "count", String.valueOf(count))), "UTF-8");
        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    /**
     * 详情页，猜你喜欢
     */
    public WebQueryResult<SimDetailBookItem> getDetailPoolBooks(String fictionId, String categoryIds) throws Exception {
        // Same pool endpoint with poolType DETAIL. Success is judged by the body's isSuccess, as
        // in the other pool calls.
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/pool";
        String resp = readString(executeRequest(buildGetRequest(true, url, "fictionId", fictionId, "poolType", "DETAIL", "categoryIds", categoryIds)), "UTF-8");
        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    /**
     * 获取看过这本书的人还喜欢
     */
    public WebQueryResult<SimDetailBookItem> getOthersLikeBooks(String fictionId, String author, String categoryId, int count) throws Exception {
        // Sends fictionId, categoryId, author and count as name and value pairs. The success check
        // is the same as in getRecommendBooks.
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/othersLike";

        String resp = readString(executeRequest(buildGetRequest(true, url
                , "fictionId", fictionId, "categoryId", categoryId, "author", author, "count",
                String.valueOf(count))), "UTF-8");

        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    /**
     * Takes the first run of text between two single quotes, Base64-decodes it into a JSON object,
     * and renders its "t" as a bold 17dp heading line. Each entry of its "p" array follows on its
     * own line, indented with four tabs. With no quoted run, an empty "t" or a missing "p", it
     * returns an empty builder. Malformed JSON throws JSONException, and invalid Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public final SpannableStringBuilder buildRecommendParagraph(String text) throws JSONException {
        // The lookbehind and lookahead keep the quotes out of the match, and the lazy .*? stops at
        // the first closing quote. For x('abc')y the group is abc.
        Pattern pattern = Pattern.compile("(?<=').*?(?=')");
        Matcher matcher = pattern.matcher(text);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (matcher.find()) {
            byte[] data = Base64.decode(matcher.group(), Base64.DEFAULT);
            // Bytes are decoded with the platform default charset.
            String decoded = new String(data);
            JSONObject json = new JSONObject(decoded);
            String paragraph = json.optString("t");
            JSONArray paragraphArray = json.optJSONArray("p");
            if (!paragraph.isEmpty() && paragraphArray != null) {
                // optString copies each entry as a string, so entries that are not strings become
                // their text form and missing ones become empty.
                String[] answers = new String[paragraphArray.length()];
                for (int index = 0; index < paragraphArray.length(); ++index) {
                    answers[index] = paragraphArray.optString(index);
                }
                StringArrayHolder holder = new StringArrayHolder(paragraph, answers);
                builder.append(paragraph)
                        .append("\n");
                for (String answer : holder.getValues()) {
                    builder.append("\t\t\t\t").append(answer).append("\n");
                }
                // Both spans cover only the heading characters, from 0 to paragraph.length(); the
                // trailing newline and the answer lines keep the default style. The true flag
                // makes 17 a dip size rather than pixels.
                builder.setSpan(new AbsoluteSizeSpan(17, true),
                        0, paragraph.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, paragraph.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    public void signRequest(Request request) throws Exception {
        if (commonHeaders != null && commonHeaders.getExtras() != null) {
            Map<String, String> extras = commonHeaders.getExtras();
            Set<String> keySet = extras.keySet();
            // Each key with a non-null value becomes a header of that name; null values are
            // skipped.
            for (String key : keySet) {
                String value = extras.get(key);
                if (value != null) {
                    appendHeader(request, key, value);
                }
            }
        }
    }

    /**
     * Reuses buildFictionRequest with code 2, so the new-user and top-up flags are sent with it.
     */
    public WebQueryResult<RecommendFictionItem> getStickFaceFictions() throws Exception {
        Response response = executeRequest(buildFictionRequest(2));
        Type type = new TypeToken<WebQueryResult<RecommendFictionItem>>() {
        }.getType();
        String resp = readString(response, "UTF-8");
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * The pool code is passed straight to buildFictionRequest, so any code other than 0, 1 or 2
     * queries the bare recommend base URL.
     */
    public WebQueryResult<SimDetailBookItem> getPoolBooks(int poolType) throws Exception {
        Response response = executeRequest(buildFictionRequest(poolType));
        String resp = readString(response, "UTF-8");
        WebQueryResult<SimDetailBookItem> result = new WebQueryResult<>();

        SimDetailBookItem detailBookItem = gson.fromJson(resp, SimDetailBookItem.class);
        if (detailBookItem != null && detailBookItem.isSuccess()) {
            result.data = detailBookItem;
        }
        return result;
    }

    /**
     * 获取书架推荐
     *
     * @param isCarousel 是否 轮播
     */
    public WebQueryResult<List<RecommendFictionItem>> getBookshelfRecommendFictions(boolean isCarousel) throws Exception {
        // true requests the "carousel" layout and false requests "slide". The new-user and top-up
        // flags are sent the same way as for the stick-face request.
        String type = isCarousel ? "carousel" : "slide";
        Response response = executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v1/recommend/bookshelf_posid",
                "isNewUser", DkEnv.get().isNewUser() ? "1" : "0", "isTopUp",
                UserSettings.getInstance().isNew() ? "1" : "0", "type", type));
        String resp = readString(response, "UTF-8");
        Type dataType = new TypeToken<WebQueryResult<List<RecommendFictionItem>>>() {
        }.getType();

        Gson gson = new Gson();
        return gson.fromJson(resp, dataType);
    }

    /**
     * Parsed with a plain Gson, so the Data adapter on the field is not used for this StoreData.
     */
    public WebQueryResult<StoreData> getWelfareStoreData() throws Exception {
        String url = StoreServerConfig.getInstance().recommendBaseUrl() + "/discovery/fiction/v2/list/welfare";
        Response response = executeRequest(
                buildGetRequest(true, url));
        String resp = readString(response, "UTF-8");
        Type type = new TypeToken<WebQueryResult<StoreData>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * Parsed like getListFictions: the fictions come from data.fictions and the title from
     * data.label.
     */
    public WebQueryResult<FictionSection> getCategoryFictions(String categoryId,
                                                              int pageNum) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/category";
        List<String> params = new ArrayList<>();
        params.add("categoryId");
        params.add(categoryId);
        params.add("pageNum");
        params.add(String.valueOf(pageNum));
        Response resp = executeRequest(buildGetRequest(true, url,
                params.toArray(new String[0])));

        JSONObject json = readJson(resp);
        WebQueryResult<FictionSection> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        JSONObject data = json.optJSONObject("data");
        JSONArray fictionsObj = null;
        if (data != null) {
            fictionsObj = data.optJSONArray("fictions");
        }
        if (isSuccessCode(result.result) && fictionsObj != null) {
            List<FictionItem> items = new ArrayList<>();
            for (int i = 0; i < fictionsObj.length(); i++) {
                items.add(MiscUtils.fromJson(fictionsObj.getJSONObject(i), FictionItem.class));
            }

            FictionSection section = new FictionSection();
            data.optInt("count");
            data.optBoolean("more");
            section.items = items;
            section.title = data.optString("label");
            result.data = section;
        }
        return result;
    }

    /**
     * Asks for a chapter's content link in jsonp form. On a success code with a data object, the
     * link is read from jsonpExloc, and getString throws JSONException if that key is missing.
     */
    public WebQueryResult<String> getChapterLink(String fictionId, String chapterId) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/drm/v0/fiction/link" +
                "?fictionId=" + fictionId + "&chapterId=" + chapterId + "&format=jsonp";
        Response response = executeRequest(buildGetRequest(true, url));
        JSONObject jsonObject = readJson(response);
        WebQueryResult<String> result = new WebQueryResult<>();
        result.result = jsonObject.optInt("result");
        JSONObject data = jsonObject.optJSONObject("data");
        if (isSuccessCode(result.result) && data != null && !url.isEmpty()) {
            result.data = data.getString("jsonpExloc");
        }
        return result;

    }

    /**
     * The result code is not copied. result.result keeps its default, and data holds the whole
     * parsed TocItems body, which may be null if the body is empty.
     */
    public WebQueryResult<TocItems> getTocItems(String fictionId, int seq, int pageNum, int pageSize) throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/chapter/v1/list" +
                "?fictionId=" + fictionId + "&seq=" + seq + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        String resp = readString(executeRequest(buildGetRequest(true, url)), "UTF-8");

        WebQueryResult<TocItems> result = new WebQueryResult<>();

        TocItems items = gson.fromJson(resp, TocItems.class);
        result.data = items;
        return result;

    }

    /**
     * Returns the launch screen configuration, parsed with a plain Gson.
     */
    public WebQueryResult<LaunchScreenData> getLaunchScreen() throws Exception {
        String url = StoreServerConfig.getInstance().baseUrl() + "/discovery/v1/launchscreen";
        String resp = readString(executeRequest(buildGetRequest(true, url)), "utf-8");
        Type type = new TypeToken<WebQueryResult<LaunchScreenData>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(resp, type);
    }

    /**
     * An inner, non-static class so it can reach the outer gson field. Any object with a
     * fiction_id key becomes a FictionItem and any other object yields null. registerTypeAdapter
     * matches Data exactly, so parsing as FictionItem does not re-enter this adapter. A non-object
     * element makes getAsJsonObject throw IllegalStateException.
     */
    public class DataDeserializer implements JsonDeserializer<Data> {

        @Override
        public Data deserialize(JsonElement json,
                                Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
            if (json.getAsJsonObject().has("fiction_id")) {
                return StoreService.this.gson.fromJson(json, FictionItem.class);
            }
            return null;
        }
    }
}
