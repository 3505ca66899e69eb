/*
 * One page of RedeemRecord entries plus the total page count, fixed at construction.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class RedeemPage implements Serializable {

    private final List<RedeemRecord> records;
    private final int total_page; //: 总页数

    public RedeemPage(List<RedeemRecord> records, int total_page) {
        this.records = records;
        this.total_page = total_page;
    }

    /**
     * The list is returned as stored, so an empty or null list passes through unchanged.
     */
    public List<RedeemRecord> getRecords() {
        return records;
    }

    public int getTotal_page() {
        return total_page;
    }
}
