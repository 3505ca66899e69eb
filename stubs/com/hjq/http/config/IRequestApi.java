/*
 * Stand-in for EasyHttp (com.hjq.http): a request object; its fields make the request body.
 */
package com.hjq.http.config;

public interface IRequestApi {

    /** The path of the request, after the server's host. */
    String getApi();
}
