/*
 * Describes one bet with fourteen fields of mixed types, exposed only through getters. No
 * constructor or setter in the class assigns them, so a plain new instance returns 0, 0.0 or null
 * from every getter.
 */
package app.lottery.model;

import java.io.Serializable;

public final class BetDetail implements Serializable{
    /**
     * Money-like values come in mixed types: add_amount, bonus, odds and ratio are strings, while
     * amount, est_prz and prz_amount are doubles. Callers must convert them before comparing.
     */
    private String add_amount;
    private double amount;
    private String bet_mode;
    private int bet_state;
    private String bonus;
    private double est_prz;
    private long id;
    /**
     * is_redeem, is_settled, bet_state and win_state are plain ints, and no values for them are
     * defined or checked here.
     */
    private int is_redeem;
    private int is_settled;
    private String odds;
    private double prz_amount;
    private String ratio;
    private String time;
    private int win_state;

    public String getAdd_amount() {
        return add_amount;
    }

    public double getAmount() {
        return amount;
    }

    public String getBet_mode() {
        return bet_mode;
    }

    public int getBet_state() {
        return bet_state;
    }

    public String getBonus() {
        return bonus;
    }

    public double getEst_prz() {
        return est_prz;
    }

    public long getId() {
        return id;
    }

    public int getIs_redeem() {
        return is_redeem;
    }

    public int getIs_settled() {
        return is_settled;
    }

    public String getOdds() {
        return odds;
    }

    public double getPrz_amount() {
        return prz_amount;
    }

    public String getRatio() {
        return ratio;
    }

    public String getTime() {
        return time;
    }

    public int getWin_state() {
        return win_state;
    }
}
