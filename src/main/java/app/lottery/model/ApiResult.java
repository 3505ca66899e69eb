/*
 * Pairs one PrizeDetail payload with an int code, an int status and a message, all fixed at
 * construction.
 */
package app.lottery.model;

import java.io.Serializable;

public final class ApiResult implements Serializable {
    private final PrizeDetail data;
    private final int code;
    private final String message;
    private final int status;

    /**
     * The data argument is stored without a null check, so getData can return null.
     */
    public ApiResult(PrizeDetail data, int code, String message, int status) {
        this.data = data;
        this.code = code;
        this.message = message;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public PrizeDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
