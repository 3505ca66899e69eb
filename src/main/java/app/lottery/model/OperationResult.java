/*
 * Exposes an id, a message and a status through getters only. Nothing here assigns them, so a new
 * instance reports 0, null and 0.
 */
package app.lottery.model;

import java.io.Serializable;

public final class OperationResult implements Serializable{
    private long id;
    private String message;
    private int status;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
