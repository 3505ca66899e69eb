/*
 * A subclass of HttpException that only passes its message, and optionally a cause, to the
 * superclass.
 */
package app.exception;

import com.hjq.http.exception.HttpException;

public class ApiException extends HttpException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
