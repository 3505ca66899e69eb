/*
 * Keeps one bet summary fixed by the constructor: code, mode and time as strings, the staked
 * amount and the prize amount as doubles, and two int flags.
 */
package app.lottery.model;

import java.io.Serializable;

public final class BetRecord implements Serializable {
    private final String code;
    private final String bet_mode;
    private final String time;
    /**
     * amount and prz_amt are binary doubles, so sums over many records can carry rounding error.
     * For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private final double amount;
    private final double prz_amt;
    private final int is_redeem;
    private final int is_settled;

    public BetRecord(String code, String bet_mode, String time, double amount, double prz_amt, int is_redeem, int is_settled) {
        this.code = code;
        this.bet_mode = bet_mode;
        this.time = time;
        this.amount = amount;
        this.prz_amt = prz_amt;
        this.is_redeem = is_redeem;
        this.is_settled = is_settled;
    }

    public double getAmount() {
        return amount;
    }

    public String getBet_mode() {
        return bet_mode;
    }

    public String getCode() {
        return code;
    }

    public int getIs_redeem() {
        return is_redeem;
    }

    public int getIs_settled() {
        return is_settled;
    }

    public double getPrz_amt() {
        return prz_amt;
    }

    public String getTime() {
        return time;
    }
}
