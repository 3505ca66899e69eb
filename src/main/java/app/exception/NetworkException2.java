package app.exception;

import com.hjq.http.exception.HttpException;

/**
 * A separate HttpException subtype, so handlers can tell it apart from ApiException by type alone.
 */
public class NetworkException2 extends HttpException {

    public NetworkException2(String message) {
        super(message);
    }

    public NetworkException2(String message, Throwable cause) {
        super(message, cause);
    }
}
