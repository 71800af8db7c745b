/*
 * Starts a remote chapter-link lookup for one book. When run, it reads the current account and the
 * book's fiction id and opens a ReloginLinkFetch session. That session fills the shared results
 * map with one BookMeta per chapter id and passes the map to the callback.
 */
package app.bookshelf.model;

import app.net.request.CacheConfig;
import app.util2.ValueCallback2;
import account.AccountInfo;
import account.AccountManager;

import java.util.List;
import java.util.Map;

public class LinkFetchTask implements Runnable {
  final ValueCallback2 callback;
  final List chapterIds;
  final Map results;
  final SerialBook serial;
  final boolean useBatch;

  public LinkFetchTask(SerialBook serial, boolean useBatch, List chapterIds, Map results, ValueCallback2 callback) {
    this.serial = serial;
    this.useBatch = useBatch;
    this.chapterIds = chapterIds;
    this.results = results;
    this.callback = callback;
  }

  @Override
  public void run() {
    String fictionId = this.serial.getFictionId();
    AccountInfo account = AccountManager.getInstance().getAccount();
    new ReloginLinkFetch(this, account.getUserId(), CacheConfig.CONFIG, account, fictionId).open();
  }
}
