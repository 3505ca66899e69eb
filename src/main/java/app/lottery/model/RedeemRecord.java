/*
 * An immutable redemption entry: a long id, a double amount, a time string, the is_redeem int
 * flag, the redeem time and a share URL.
 */
package app.lottery.model;

import java.io.Serializable;

public final class RedeemRecord implements Serializable {

    private final double amount; //: 兑奖金额
    private final long id;
    private final int is_redeem; //: 是否可兑换
    private final String redeem_time; //: 兑奖时间
    private final String share_url; //: 分享的链接
    /**
     * time is separate from redeem_time; both are plain strings that nothing here parses or
     * compares.
     */
    private final String time;

    /**
     * The parameter order (id, amount, time, ...) differs from the field declaration order.
     */
    public RedeemRecord(long id, double amount, String time, int is_redeem, String redeem_time, String share_url) {
        this.id = id;
        this.amount = amount;
        this.time = time;
        this.is_redeem = is_redeem;
        this.redeem_time = redeem_time;
        this.share_url = share_url;

    }

    public double getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public int getIs_redeem() {
        return is_redeem;
    }

    public String getRedeem_time() {
        return redeem_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTime() {
        return time;
    }
}
