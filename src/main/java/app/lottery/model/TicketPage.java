/*
 * Holds one page of Ticket records, a list of strings named lottery_list and the total page count,
 * all fixed at construction.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class TicketPage implements Serializable {
    private final List<Ticket> records;
    private final List<String> lottery_list;
    private final int total_page;

    /**
     * Both lists are kept as passed in, not copied, so later changes by the caller show through
     * the getters.
     */
    public TicketPage(List<Ticket> records, List<String> lottery_list, int total_page) {
        this.records = records;
        this.lottery_list = lottery_list;
        this.total_page = total_page;
    }

    public List<String> getLottery_list() {
        return lottery_list;
    }

    public List<Ticket> getRecords() {
        return records;
    }

    public int getTotal_page() {
        return total_page;
    }
}
