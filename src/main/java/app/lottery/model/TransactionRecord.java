/*
 * An immutable transaction entry: a long id, a double amount, and time and mobile strings, all set
 * by the single constructor.
 */
package app.lottery.model;

import java.io.Serializable;

public final class TransactionRecord implements Serializable {

    private final long id;
    /**
     * amount is a double, so a decimal such as 0.1 is stored only approximately; round it before
     * display.
     */
    private final double amount;
    private final String time;
    private final String mobile;

    public TransactionRecord(long id, double amount, String time, String mobile) {
        this.id = id;
        this.amount = amount;
        this.time = time;
        this.mobile = mobile;
    }

    public double getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTime() {
        return time;
    }
}
