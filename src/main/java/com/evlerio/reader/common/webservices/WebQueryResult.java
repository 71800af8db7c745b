/*
 * Pairs an API result with a typed payload; success means result code 200.
 */
package com.evlerio.reader.common.webservices;

import app.net.client.ApiResult;

public class WebQueryResult<T> extends ApiResult {

    public T data;

    public boolean isSuccess(){
        return result == 200;
    }
}
