/*
 * Holds one page of FeeRecord entries together with total_pages. The constructor takes the count
 * first and the list second, the reverse of BetRecordPage and the other page classes.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public class FeeRecordPage implements Serializable {
    private final int total_pages;
    private final List<FeeRecord> logs;

    public FeeRecordPage(int total_pages, List<FeeRecord> logs) {
        this.total_pages = total_pages;
        this.logs = logs;
    }

    public List<FeeRecord> getLogs() {
        return logs;
    }

    public int getTotal_pages() {
        return total_pages;
    }
}
