/*
 * An immutable reply with an int ret code and a message string, set once by the constructor.
 */
package app.lottery.model;

import java.io.Serializable;

public class MessageResponse implements Serializable {

    private final int ret;
    private final String message;

    /**
     * This has the same shape as BaseResponse.
     */
    public MessageResponse(int ret, String message) {
        this.ret = ret;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * ret is returned exactly as it was given; this class does not interpret it.
     */
    public int getRet() {
        return ret;
    }
}
