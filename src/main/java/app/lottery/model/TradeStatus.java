/*
 * Exposes an amount, an id, a status and a time through getters only. Nothing in the class assigns
 * them, so a new instance returns 0.0, 0, 0 and null.
 */
package app.lottery.model;

import java.io.Serializable;

public final class TradeStatus implements Serializable{
    private double amount;
    private long id;
    private int status;
    private String time;

    public double getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
