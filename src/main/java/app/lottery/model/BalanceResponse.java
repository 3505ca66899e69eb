/*
 * An immutable reply holding an int ret code, plus balance and frozen_money as strings, all set
 * once by the constructor.
 */
package app.lottery.model;

import java.io.Serializable;

public class BalanceResponse implements Serializable {

    private final int ret;
    /**
     * Money values are kept as strings, so they must be parsed before any arithmetic.
     */
    private final String balance;
    private final String frozen_money;

    public BalanceResponse(int ret, String balance, String frozen_money) {
        this.ret = ret;
        this.balance = balance;
        this.frozen_money = frozen_money;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public int getRet() {
        return ret;
    }

}
