/*
 * Carries the sports screen and an amount that passed its checks, and is handed to the purchase
 * dialog as its holder.
 */
package agent.ui.redeem.sports;

/**
 * 金额
 */
public final class AmountHolder {
    public final SportsFragment presenter;
    public final int amount;

    public AmountHolder(SportsFragment presenter, int amount) {
        this.presenter = presenter;
        this.amount = amount;
    }
}
