/*
 * Keeps one ticket order summary in nine fields fixed by the constructor: a long id, several text
 * values, a double discount and an int is_pay flag.
 */
package app.lottery.model;

import java.io.Serializable;

public final class TicketOrder implements Serializable {
    private final long id;
    private final String order_num;
    private final String sold_num;
    /**
     * discount is a double, while amount, ticket_amount and sold_num are strings. Any arithmetic
     * across them needs parsing first, and a non-numeric string would fail at that step.
     */
    private final double discount;
    private final String amount;
    private final String ticket_amount;
    private final int is_pay;
    /**
     * pay_time and time are plain strings, and no format is enforced here.
     */
    private final String pay_time;
    private final String time;

    public TicketOrder(long id, String order_num, String sold_num, double discount, String amount, String ticket_amount, int is_pay, String pay_time, String time) {
        this.id = id;
        this.order_num = order_num;
        this.sold_num = sold_num;
        this.discount = discount;
        this.amount = amount;
        this.ticket_amount = ticket_amount;
        this.is_pay = is_pay;
        this.pay_time = pay_time;
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }

    public long getId() {
        return id;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getSold_num() {
        return sold_num;
    }

    public String getTicket_amount() {
        return ticket_amount;
    }

    public String getTime() {
        return time;
    }
}
