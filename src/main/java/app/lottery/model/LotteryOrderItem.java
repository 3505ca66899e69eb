/*
 * Holds one order line: a lottery id, an int count, and a double price and discount. It has no
 * getters, so toString is its only output.
 */
package app.lottery.model;

import java.io.Serializable;

public class LotteryOrderItem implements Serializable {
    private final int lottery_id;
    private final int num;
    private final double price;
    private final double discount;

    public LotteryOrderItem(int lottery_id, int num, double price, double discount) {
        this.lottery_id = lottery_id;
        this.num = num;
        this.price = price;
        this.discount = discount;
    }

    /**
     * For lottery_id 3, num 2, price 1.5 and discount 0.9, this returns {lottery_id=3, num=2,
     * price=1.5, discount=0.9}. Whole doubles print with .0, as in 2.0.
     */
    @Override
    public String toString() {
        return "{" +
                "lottery_id=" + lottery_id +
                ", num=" + num +
                ", price=" + price +
                ", discount=" + discount +
                '}';
    }
}
