/*
 * Fetches store detail records for one session and account. queryDetail sends a GET to the fiction
 * detail path under the store base url, with the id as fictionId, and returns the parsed JSON.
 * fetchFictionDetail and fetchBookDetail call it, copy result and msg, and wrap the data object in
 * their own detail type. queryFictionDetail passes straight through to fetchFictionDetail.
 */
package app.net.request;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreBookDetailInfo;
import com.evlerio.reader.domain.store.DkStoreFictionDetailInfo;

import org.json.JSONObject;

import account.AccountInfo;

/**
 * The store's detail request: a fiction's detail (/discovery/fiction/v1/detail?fictionId=). A store
 * book's detail is read from the same answer.
 */
public class TouchDispatcher extends SessionApi {
    public TouchDispatcher(WebSession session, AccountInfo account) {
        super(session, account);
    }

    public WebQueryResult<DkStoreFictionDetailInfo> fetchFictionDetail(String fictionId, boolean refreshCache, boolean withDiscovery) throws Exception {
        JSONObject json = queryDetail(fictionId);
        WebQueryResult<DkStoreFictionDetailInfo> result = new WebQueryResult<>();
        // result reads 0 and msg reads empty text when the answer lacks them.
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        // Without a data object, result.data stays null, so callers check it before use.
        if (data != null) {
            result.data = new DkStoreFictionDetailInfo(data);
        }
        return result;
    }

    public WebQueryResult<DkStoreFictionDetailInfo> queryFictionDetail(String fictionId, boolean refreshCache, boolean withDiscovery, boolean track) throws Exception {
        return fetchFictionDetail(fictionId, refreshCache, withDiscovery);
    }

    public WebQueryResult<DkStoreBookDetailInfo> fetchBookDetail(String bookId, boolean refreshCache, String track) throws Exception {
        // A book id is sent under the same fictionId parameter as a fiction id.
        JSONObject json = queryDetail(bookId);
        WebQueryResult<DkStoreBookDetailInfo> result = new WebQueryResult<>();
        result.result = json.optInt("result");
        result.msg = json.optString("msg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            result.data = new DkStoreBookDetailInfo(data);
        }
        return result;
    }

    public JSONObject queryDetail(String id) throws Exception {
        // Nothing is caught here, so a failure to build, run or parse the request reaches the
        // caller.
        return readJson(executeRequest(buildGetRequest(true,
                StoreServerConfig.getInstance().baseUrl() + "/discovery/fiction/v1/detail", "fictionId", id)));
    }
}
