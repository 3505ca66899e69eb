/*
 * An immutable status reply with tips and error text.
 */
package app.lottery.model;

import java.io.Serializable;

public class StatusResponse implements Serializable {

    /**
     * The -1 and "" initializers are always overwritten, since the only constructor assigns all
     * three fields.
     */
    private int status = -1;

    private String tips = "";

    private String error = "";

    public StatusResponse(int status, String tips, String error) {
        this.status = status;
        this.tips = tips;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }
}
