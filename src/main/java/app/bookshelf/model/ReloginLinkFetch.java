/*
 * Fetches chapter links for a LinkFetchTask inside a relogin-capable session and records one
 * BookMeta per chapter id in the task's results map. runQuery asks the server either once for all
 * chapters or once per chapter, and turns failures into codes in index with the server message in
 * author. onReloginError replaces every result with a network or exception code. request and
 * onReloginFailed both pass the results map to the task's callback, and isTokenInvalid inspects
 * the recorded codes.
 */
package app.bookshelf.model;

import android.text.TextUtils;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.domain.account.ReloginSession;

import com.evlerio.core.diagnostic.Logger;
import app.net.client.CacheOptions;
import app.net.request.SessionApi;
import app.net.request.UnlockRequest;
import app.util3.network.DownloadPolicy;
import account.AccountInfo;

import java.util.List;
import java.util.Map;

public class ReloginLinkFetch extends ReloginSession {
  private final AccountInfo account;
  private final String fictionId;
  private final LinkFetchTask linkFetchTask;

  public ReloginLinkFetch(LinkFetchTask linkFetchTask, String userId, CacheOptions cacheOptions, AccountInfo accountInfo, String fictionId) {
    super(userId, cacheOptions);
    this.linkFetchTask = linkFetchTask;
    this.account = accountInfo;
    this.fictionId = fictionId;
  }

  @Override
  public void onReloginError(Exception exc) {
    // Partial results from the failed query are discarded, so every chapter ends up with the same
    // error entry.
    this.linkFetchTask.results.clear();
    for (String chapterId : (List<String>) this.linkFetchTask.chapterIds) {
      BookMeta bookMeta = new BookMeta();
      // The code is 1001 (no network) when disconnected and 1002 otherwise, as
      // FetchResult.toString names them.
      if (!DownloadPolicy.get().isConnected()) {
        bookMeta.index = 1001;
      } else {
        bookMeta.index = 1002;
      }
      // author carries the exception message here, or the empty string when there is none.
      if (TextUtils.isEmpty(exc.getMessage())) {
        bookMeta.author = "";
      } else {
        bookMeta.author = exc.getMessage();
      }
      this.linkFetchTask.results.put(chapterId, bookMeta);
    }
    Logger.get().log(LogLevel.ERROR, "dkbook", String.format("fail to get chapter links(book=%s, name=%s)", this.fictionId, this.linkFetchTask.serial.getBookName()), exc);
  }

  @Override
  public void onReloginFailed(String error) {
    // Both delivery paths expect exactly one entry per requested chapter before passing the map
    // on.
    Logger.get().assertTrue(this.linkFetchTask.results.size() == this.linkFetchTask.chapterIds.size());
    if (this.linkFetchTask.callback != null) {
      this.linkFetchTask.callback.onValue(this.linkFetchTask.results);
    }
  }

  @Override
  public void request() {
    Logger.get().assertTrue(this.linkFetchTask.results.size() == this.linkFetchTask.chapterIds.size());
    if (this.linkFetchTask.callback != null) {
      this.linkFetchTask.callback.onValue(this.linkFetchTask.results);
    }
  }

  @Override
  public void runQuery() throws Exception {
    UnlockRequest unlockRequest = new UnlockRequest(this, this.account);
    // Batch mode makes one request for all ids, and a non-200 reply status applies to each chapter
    // alike.
    if (this.linkFetchTask.useBatch) {
      WebQueryResult result = unlockRequest.queryChapterLinks(this.fictionId, (String[]) this.linkFetchTask.chapterIds.toArray(new String[0]));
      for (String chapterId : (List<String>) this.linkFetchTask.chapterIds) {
        if (result.result != 200) {
          BookMeta bookMeta = new BookMeta();
          // 401 becomes 1003 (login invalid) and 403 becomes 1004 (no auth). Any other status is
          // stored as status + 2000: for example 500 becomes 2500, which FetchResult.toString
          // shows as server error(500).
          switch (result.result) {
            case 401:
              bookMeta.index = 1003;
              break;
            case 403:
              bookMeta.index = 1004;
              break;
            default:
              bookMeta.index = result.result + 2000;
              break;
          }
          if (TextUtils.isEmpty(result.msg)) {
            bookMeta.author = "";
          } else {
            bookMeta.author = result.msg;
          }
          this.linkFetchTask.results.put(chapterId, bookMeta);
        } else {
          // A chapter missing from the reply, or present without a link in subtitle, is marked
          // 1005 (no link).
          BookMeta bookMeta = (BookMeta) ((Map) result.data).get(chapterId);
          if (bookMeta == null) {
            bookMeta = new BookMeta();
            bookMeta.index = 1005;
          } else if (TextUtils.isEmpty(bookMeta.subtitle)) {
            bookMeta.index = 1005;
          }
          this.linkFetchTask.results.put(chapterId, bookMeta);
        }
      }
      return;
    }
    for (String chapterId : (List<String>) this.linkFetchTask.chapterIds) {
      WebQueryResult result = unlockRequest.queryChapterLink(this.fictionId, chapterId);
      // A missing payload still produces an entry, so this chapter is not left out of the results.
      BookMeta bookMeta = (BookMeta) result.data;
      if (bookMeta == null) {
        bookMeta = new BookMeta();
      }
      // Uses the same mapping as the batch path, but success is judged by SessionApi.isSuccess
      // rather than by status 200.
      if (!SessionApi.isSuccess(result.result)) {
        switch (result.result) {
          case 401:
            bookMeta.index = 1003;
            break;
          case 403:
            bookMeta.index = 1004;
            break;
          default:
            bookMeta.index = result.result + 2000;
            break;
        }
        if (TextUtils.isEmpty(result.msg)) {
          bookMeta.author = "";
        } else {
          bookMeta.author = result.msg;
        }
      } else if (TextUtils.isEmpty(bookMeta.subtitle)) {
        bookMeta.index = 1005;
      }
      this.linkFetchTask.results.put(chapterId, bookMeta);
    }
  }

  @Override
  public boolean isTokenInvalid() {
    for (Object value : this.linkFetchTask.results.values()) {
      // Undoes the + 2000 of the server-error mapping. The result is true when any chapter holds
      // index 3001, 3002 or 3003, which are server statuses 1001 to 1003.
      int serverCode = ((BookMeta) value).index - 2000;
      if (serverCode == 1001 || serverCode == 1002 || serverCode == 1003) {
        return true;
      }
    }
    return false;
  }
}
