/*
 * Holds the eight string values of one account log entry. The constructor sets them once and the
 * getters only return them, so an instance cannot change after it is built, and it can be written
 * with Java serialization.
 */
package app.lottery.model;

import java.io.Serializable;

public class AccountLog implements Serializable {
    private final String order_time;
    private final String deal_type;
    private final String description;
    private final String deal_type_desc;
    private final String order_id;
    private final String deal_money;
    /**
     * Money values such as deal_money and balance stay as text. Nothing here parses or checks
     * them, so callers must convert them and handle null or malformed values themselves.
     */
    private final String balance;
    private final String order_no;

    /**
     * Every argument is a String, so swapping two of them compiles without error. Keep the order
     * order_time, deal_type, description, deal_type_desc, order_id, deal_money, balance, order_no.
     */
    public AccountLog(String order_time, String deal_type, String description, String deal_type_desc, String order_id, String deal_money, String balance, String order_no) {
        this.order_time = order_time;
        this.deal_type = deal_type;
        this.description = description;
        this.deal_type_desc = deal_type_desc;
        this.order_id = order_id;
        this.deal_money = deal_money;
        this.balance = balance;
        this.order_no = order_no;
    }

    public String getBalance() {
        return balance;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public String getDeal_type_desc() {
        return deal_type_desc;
    }

    public String getDescription() {
        return description;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_time() {
        return order_time;
    }
}
