/*
 * Stand-in for EasyHttp (com.hjq.http): turns the server's answer into what the callbacks get.
 */
package com.hjq.http.config;

import okhttp3.Response;

public interface IRequestHandler {

    /** The result handed to OnHttpListener.onSucceed; throws when the answer is a failure. */
    Object requestSucceed(Response response) throws Exception;

    /** The exception handed to OnHttpListener.onFail. */
    Exception requestFail(Exception e);
}
