/*
 * Read-only share data with no constructor arguments and no setters; fields stay 0, 0L and null
 * unless set reflectively, as Gson does with private fields.
 */
package app.lottery.model;

import java.io.Serializable;

public final class ShareInfo implements Serializable {

    private double amount;
    private long id;
    private String share_url;

    private int status;

    public double getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStatus() {
        return status;
    }
}
