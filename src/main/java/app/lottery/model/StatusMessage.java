/*
 * A read-only message and status pair; without a constructor or setters, they stay null and 0
 * unless set reflectively.
 */
package app.lottery.model;

import java.io.Serializable;

public final class StatusMessage implements Serializable {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
