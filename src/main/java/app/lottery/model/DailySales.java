/*
 * Immutable figures for one day: a date string, a day number, a ticket count, and float totals for
 * commission, sale amount and whole-sale amount. MonthlySalesSummary holds a list of these as its
 * records.
 */
package app.lottery.model;

import java.io.Serializable;

public final class DailySales implements Serializable {

    private final String date;
    private final int day;
    private final int ticket_num;
    /**
     * Totals are floats with about 7 significant digits, so 12345.67, for example, is stored as
     * 12345.669921875.
     */
    private final float total_commission;
    private final float total_sale_amount;
    private final float total_whole_sale_amount;

    public DailySales(String date, int day, int ticket_num, float total_commission, float total_sale_amount, float total_whole_sale_amount) {
        this.date = date;
        this.day = day;
        this.ticket_num = ticket_num;
        this.total_commission = total_commission;
        this.total_sale_amount = total_sale_amount;
        this.total_whole_sale_amount = total_whole_sale_amount;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getTicket_num() {
        return ticket_num;
    }

    public float getTotal_commission() {
        return total_commission;
    }

    public float getTotal_sale_amount() {
        return total_sale_amount;
    }

    public float getTotal_whole_sale_amount() {
        return total_whole_sale_amount;
    }
}
