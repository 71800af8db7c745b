/*
 * Calls the user task, award and chapter-list endpoints. Each method joins getBaseUrl with a path
 * and sends a GET or POST whose parameters are given as alternating names and values, then reads
 * the UTF-8 reply. startTask, finishTask and updateMergedAward build a WebQueryResult from the
 * reply's result, msg and data fields by hand. getMergedAwardLevel and fetchFinishedChapters let
 * Gson fill the whole result.
 */
package app.net.request;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.reading.CollectionRewardHelper;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import account.AccountInfo;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONObject;

public class TaskApi extends SessionApi {

    public TaskApi(WebSession session, AccountInfo account) {
        super(session, account);
    }

    public WebQueryResult<Void> startTask(String taskId, String uuid) throws Exception {
        String url = getBaseUrl() + "/user/task/start";
        // No locale or time zone is given, so the day is taken in the device's default time zone
        // and locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(new Date(System.currentTimeMillis()));

        ArrayList<String> params = new ArrayList<>();

        // uuid is always sent here, even when empty, unlike in finishTask.
        params.add("uuid");
        params.add(uuid);
        params.add("taskId");
        params.add(taskId);
        params.add("taskDate");
        params.add(dateStr);

        JSONObject jsonObject = readJsonWithCharset(executeRequest(buildPostRequest(true, url, params.toArray(new String[0]))), "UTF-8");

        WebQueryResult<Void> webQueryResult = new WebQueryResult<>();
        // getInt throws when result is missing, which fails the call. msg defaults to an empty
        // string.
        webQueryResult.result = jsonObject.getInt("result");
        webQueryResult.msg = jsonObject.optString("msg", "");

        return webQueryResult;

    }

    public final String getBaseUrl() {
        // The profile's host as resolved, with the preference override; no scheme.
        return StoreServerConfig.getInstance().resolveHost();
    }

    public WebQueryResult<CollectionRewardHelper.CollectionRewardLevel> getMergedAwardLevel(String fictionId, String chapterId) throws Exception {

        String url = getBaseUrl() + "/user/merged_award";

        String json = readString(executeRequest(buildGetRequest(true, url, "fictionId", fictionId, "chapterId", chapterId)), "UTF-8");

        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
        // CollectionRewardLevel for data instead of a plain map.
        Type type = new TypeToken<WebQueryResult<CollectionRewardHelper.CollectionRewardLevel>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public WebQueryResult<LinkedList<TocItem>> fetchFinishedChapters(String fictionId) throws Exception {
        String url = getBaseUrl() + "/discovery/chapter/finish/list";

        String json = readString(executeRequest(buildGetRequest(true, url, "fictionId", fictionId)), "UTF-8");

        // Same type capture for a list of TocItem, which keeps the reply's order in a LinkedList.
        Type type = new TypeToken<WebQueryResult<LinkedList<TocItem>>>() {
        }.getType();
        return new Gson().fromJson(json, type);

    }

    public WebQueryResult<Integer> updateMergedAward(String fictionId, String chapterId, int level) throws Exception {
        String url = getBaseUrl() + "/user/merged_award";

        // The level is sent as its decimal string, for example 3 becomes "3".
        JSONObject jsonObject = readJsonWithCharset(executeRequest(buildPostRequest(true, url, "fictionId", fictionId, "chapterId", chapterId, "currentLevel", String.valueOf(level))), "UTF-8");

        WebQueryResult<Integer> webQueryResult = new WebQueryResult<>();
        webQueryResult.result = jsonObject.getInt("result");
        webQueryResult.msg = jsonObject.optString("msg", "");
        // data is -1 when the reply has no numeric data field.
        webQueryResult.data = jsonObject.optInt("data", -1);

        return webQueryResult;


    }

    public WebQueryResult<Void> finishTask(String taskId, String uuid) throws Exception {
        String url = getBaseUrl() + "/user/task/finish";
        // Date and time zone are the device defaults, as in startTask.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateStr = format.format(new Date());

        ArrayList<String> params = new ArrayList<>();

        params.add("taskId");
        params.add(taskId);
        params.add("taskDate");
        params.add(dateStr);
        // uuid is added only when non-empty, so a null or blank uuid is left out of the request.
        if (!TextUtils.isEmpty(uuid)) {
            params.add("uuid");
            params.add(uuid);
        }
        JSONObject jsonObject = readJsonWithCharset(executeRequest(buildPostRequest(true, url, params.toArray(new String[0]))), "UTF-8");

        WebQueryResult<Void> webQueryResult = new WebQueryResult<>();
        webQueryResult.result = jsonObject.getInt("result");
        webQueryResult.msg = jsonObject.optString("msg", "");

        return webQueryResult;

    }
}
