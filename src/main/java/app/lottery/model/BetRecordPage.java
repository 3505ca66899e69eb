/*
 * Pairs one page of BetRecord items with the total page count. The list is kept as the same
 * reference that was passed in, not a copy, and total_page is not checked against its size.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class BetRecordPage implements Serializable {
    private final List<BetRecord> records;
    private final int total_page;

    public BetRecordPage(List<BetRecord> records, int total_page) {
        this.records = records;
        this.total_page = total_page;
    }

    public List<BetRecord> getRecords() {
        return records;
    }

    public int getTotal_page() {
        return total_page;
    }
}
