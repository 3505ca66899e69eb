/*
 * An immutable item with a name, an int amount and a float commission.
 */
package app.lottery.model;

import java.io.Serializable;

public final class CommissionItem implements Serializable {

    private final int amount;
    private final float commission;
    private final String name;

    /**
     * The parameter order (name, amount, commission) differs from the field order, so positional
     * calls must follow the parameters.
     */
    public CommissionItem(String name, int amount, float commission) {
        this.name = name;
        this.amount = amount;
        this.commission = commission;
    }

    public int getAmount() {
        return amount;
    }

    public float getCommission() {
        return commission;
    }

    public String getName() {
        return name;
    }
}
