/*
 * Carries one parsed download request and decides how to serve it. If the params include a detail
 * object, the book detail is built from it and the controller downloads directly. Otherwise the
 * controller is asked to query the detail, and BookDetailCallback continues the flow using this
 * task's fields.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreBookDetail;

import app.common.core.tasks.ThrowableTask;

import org.json.JSONObject;

public class DownloadBookTask implements ThrowableTask {
    public final BookStateTask stateTask;
    public final JSONObject detailJson;
    public final String msgId;
    public final String state;
    public final String bookUuid;
    public final String traceId;

    public DownloadBookTask(BookStateTask task, JSONObject detailJson, String msgId, String state, String bookUuid, String traceId) {
        this.stateTask = task;
        this.detailJson = detailJson;
        this.msgId = msgId;
        this.state = state;
        this.bookUuid = bookUuid;
        this.traceId = traceId;
    }

    @Override
    public void run() throws Exception {
        DkStoreBookDetail detail;
        // detailJson is the request's params object, so detail is an optional key beside bookUuid
        // and state.
        if (detailJson.has("detail")) {
            detail = new DkStoreBookDetail(detailJson.getJSONObject("detail"));
        } else {
            detail = null;
        }

        if (detail != null) {
            stateTask.handler.controller.downloadLinearBook(msgId, state, bookUuid, detail, traceId);
        } else {
            stateTask.handler.controller.queryBookDetail(bookUuid, new BookDetailCallback(this), true);
        }
    }

}
