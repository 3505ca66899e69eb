/*
 * Wraps a single int status, fixed at construction and read through getStatus.
 */
package app.lottery.model;

import java.io.Serializable;

public class StatusInfo implements Serializable{
    private final int status;

    public StatusInfo(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
