/*
 * Bundles a MoneyDiscount list, an int multiple and a min_money string, all fixed at construction.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class DiscountConfig implements Serializable {
    private final List<MoneyDiscount> discount;
    private final int multiple;
    private final String min_money;

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getDiscount.
     */
    public DiscountConfig(List<MoneyDiscount> discount, int multiple, String min_money) {
        this.discount = discount;
        this.multiple = multiple;
        this.min_money = min_money;
    }

    public List<MoneyDiscount> getDiscount() {
        return discount;
    }

    public String getMin_money() {
        return min_money;
    }

    public int getMultiple() {
        return multiple;
    }
}
