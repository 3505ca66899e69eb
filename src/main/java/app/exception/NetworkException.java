/*
 * An HttpException subclass that forwards a message and optional cause unchanged, so callers can
 * catch it apart from other HttpExceptions.
 */
package app.exception;

import com.hjq.http.exception.HttpException;

public class NetworkException extends HttpException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
