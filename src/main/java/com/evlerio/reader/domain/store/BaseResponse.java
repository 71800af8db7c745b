package com.evlerio.reader.domain.store;

import app.net.request.CommonRequest;

/**
 * The server's JSON envelope {result, msg, data}, parsed by Gson.
 */
public class BaseResponse<T> {
    public int result;
    public String msg;
    public T data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return CommonRequest.isSuccessCode(result);
    }
}
