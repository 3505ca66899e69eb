/*
 * Describes one ticket with an id, a lottery id, an identifier, a name, a long amount, scrape and
 * sale flags, a key and a share_url. Most fields are fixed by the constructor, but is_sale and
 * lastShareTime can change later through setters.
 */
package app.lottery.model;

import java.io.Serializable;

public final class Ticket implements Serializable {
    private final long id;
    private final int lottery_id;
    private final String ticket_identifier;
    private final String name;
    private final long amount;
    private final int is_scrape;
    /**
     * This field is non-final so setIs_sale can change it after construction. Every holder of the
     * same instance sees the new value.
     */
    private int is_sale;
    private final String key;
    private final String share_url;
    /**
     * This is not a constructor argument, so it stays null until setLastShareTime is called, and
     * callers must handle that.
     */
    private String lastShareTime;

    /**
     * Keep the argument order. ticket_identifier and name are adjacent strings, as are key and
     * share_url, so swapping either pair compiles without error.
     */
    public Ticket(long id, int lottery_id, String ticket_identifier, String name, long amount,
                  int is_scrape, int is_sale, String key, String share_url) {
        this.id = id;
        this.lottery_id = lottery_id;
        this.ticket_identifier = ticket_identifier;
        this.name = name;
        this.amount = amount;
        this.is_scrape = is_scrape;
        this.is_sale = is_sale;
        this.key = key;
        this.share_url = share_url;
    }

    public long getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public int getIs_sale() {
        return is_sale;
    }


    public int getIs_scrape() {
        return is_scrape;
    }

    public String getKey() {
        return key;
    }

    public String getLastShareTime() {
        return lastShareTime;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public String getName() {
        return name;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTicket_identifier() {
        return ticket_identifier;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public void setLastShareTime(String lastShareTime) {
        this.lastShareTime = lastShareTime;
    }

}
