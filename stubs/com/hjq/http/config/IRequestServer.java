/*
 * Stand-in for EasyHttp (com.hjq.http): where the requests go.
 */
package com.hjq.http.config;

public interface IRequestServer {

    /** The base address that every request's path is added to. */
    String getHost();
}
