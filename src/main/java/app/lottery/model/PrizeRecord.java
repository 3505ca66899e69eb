/*
 * Describes one prize record. Every field is fixed at construction except is_settled, which
 * setIs_settled can change later.
 */
package app.lottery.model;

import java.io.Serializable;

public final class PrizeRecord implements Serializable {
    private final String id;
    private final String code;
    private final String name;
    private final String redeem_time;
    /**
     * This field is non-final so setIs_settled can update it in place. Any code sharing the same
     * instance sees the new value.
     */
    private int is_settled;
    /**
     * This prz_amount is a double, unlike the string prz_amount in PrizeDetail.
     */
    private final double prz_amount;

    public PrizeRecord(String id, String code, String name, String redeem_time, int is_settled, double prz_amount) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.redeem_time = redeem_time;
        this.is_settled = is_settled;
        this.prz_amount = prz_amount;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public int getIs_settled() {
        return is_settled;
    }

    public String getName() {
        return name;
    }

    public double getPrz_amount() {
        return prz_amount;
    }

    public String getRedeem_time() {
        return redeem_time;
    }

    public void setIs_settled(int is_settled) {
        this.is_settled = is_settled;
    }
}
