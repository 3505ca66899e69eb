/*
 * Holds the detail of one prize entry in eleven fields set once by the constructor. ApiResult
 * carries it as its data payload.
 */
package app.lottery.model;

import java.io.Serializable;

public final class PrizeDetail implements Serializable {
    private final String order_id;
    private final String code;
    /**
     * przAmt is a double, while prz_amount is a string. The constructor sets them separately, so
     * nothing keeps the two in agreement, and callers must pick one.
     */
    private final double przAmt;
    private final String name;
    private final String time;
    private final int is_return;
    private final String redeem_time;
    private final int is_settled;
    private final String settled_time;
    private final String bonus;
    private final String prz_amount;

    /**
     * Takes eleven positional arguments, eight of them strings. Pass them exactly in the order
     * order_id, code, przAmt, name, time, is_return, redeem_time, is_settled, settled_time, bonus,
     * prz_amount, since swapped strings compile without error.
     */
    public PrizeDetail(String order_id, String code, double przAmt, String name, String time, int is_return, String redeem_time, int is_settled, String settled_time, String bonus, String prz_amount) {
        this.order_id = order_id;
        this.code = code;
        this.przAmt = przAmt;
        this.name = name;
        this.time = time;
        this.is_return = is_return;
        this.redeem_time = redeem_time;
        this.is_settled = is_settled;
        this.settled_time = settled_time;
        this.bonus = bonus;
        this.prz_amount = prz_amount;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCode() {
        return code;
    }

    public int getIs_return() {
        return is_return;
    }

    public int getIs_settled() {
        return is_settled;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public double getPrzAmt() {
        return przAmt;
    }

    public String getPrz_amount() {
        return prz_amount;
    }

    public String getRedeem_time() {
        return redeem_time;
    }

    public String getSettled_time() {
        return settled_time;
    }

    public String getTime() {
        return time;
    }
}
