/*
 * An immutable pair of CommissionItem lists, amounts and cards, set together by the constructor.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

//兑换卡
public final class CardsAndAmounts implements Serializable {

    private final List<CommissionItem> amounts;
    private final List<CommissionItem> cards;

    /**
     * Both lists are stored as given, including null; nothing here checks them.
     */
    public CardsAndAmounts(List<CommissionItem> amounts, List<CommissionItem> cards) {
        this.amounts = amounts;
        this.cards = cards;
    }

    public List<CommissionItem> getAmounts() {
        return amounts;
    }

    public List<CommissionItem> getCards() {
        return cards;
    }
}
