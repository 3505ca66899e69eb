/*
 * Stand-in for EasyHttp (com.hjq.http): the base of the request failures.
 */
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
