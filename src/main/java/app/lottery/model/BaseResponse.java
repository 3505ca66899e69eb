/*
 * Holds a server reply's result code and message; both are set once in the constructor and are
 * only read after that.
 */
package app.lottery.model;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private final int ret;
    private final String message;

    /**
     * This has the same shape as MessageResponse.
     */
    public BaseResponse(int ret, String message) {
        this.ret = ret;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getRet() {
        return ret;
    }

}
