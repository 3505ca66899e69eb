/*
 * Pairs one page of TicketOrder items with the total page count. The list is held by reference,
 * not copied, and its size is not checked against total_page.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class TicketOrderPage implements Serializable {
    private final List<TicketOrder> records;
    private final int total_page;

    public TicketOrderPage(List<TicketOrder> records, int total_page) {
        this.records = records;
        this.total_page = total_page;
    }

    public List<TicketOrder> getRecords() {
        return records;
    }

    public int getTotal_page() {
        return total_page;

    }
}
