/*
 * An immutable pair: a whole-number money amount held as a long, and a double discount.
 */
package app.lottery.model;

import java.io.Serializable;

public final class MoneyDiscount implements Serializable {

    private final double discount;
    private final long money;

    /**
     * The constructor takes money first, though the fields declare discount first.
     */
    public MoneyDiscount(long money, double discount) {
        this.money = money;
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public long getMoney() {
        return money;
    }
}
