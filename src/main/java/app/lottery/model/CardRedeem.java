/*
 * An immutable value, set once by its constructor; amount is a double and is_redeem an int rather
 * than a boolean.
 */
package app.lottery.model;

import java.io.Serializable;

// 兑换卡券
public final class CardRedeem implements Serializable {

    private final double amount; //: 兑换金额
    private final String card_pwd; //:卡密
    private final int is_redeem; //:是否兑换
    private final String redeem_time; //:兑换时间
    private final String share_url; //:分享的链接

    /**
     * Arguments follow the field order, so in new CardRedeem(amount, pwd, 0, time, url) the 0 goes
     * into is_redeem.
     */
    public CardRedeem(double amount, String card_pwd, int is_redeem, String redeem_time, String share_url) {
        this.amount = amount;
        this.card_pwd = card_pwd;
        this.is_redeem = is_redeem;
        this.redeem_time = redeem_time;
        this.share_url = share_url;
    }

    public double getAmount() {
        return amount;
    }

    public String getCard_pwd() {
        return card_pwd;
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
}
