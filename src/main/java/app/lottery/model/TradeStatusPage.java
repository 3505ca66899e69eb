/*
 * Offers a TradeStatus list and a page count. With no constructor or setter here, a new instance
 * returns null and 0.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class TradeStatusPage implements Serializable{
    private List<TradeStatus> records;
    private int total_page;

    public List<TradeStatus> getRecords() {
        return records;
    }

    public int getTotal_page() {
        return total_page;
    }
}
