/*
 * Orders lottery games by ascending order_num; INSTANCE is a shared instance that holds no state.
 */
package app.util;

import app.lottery.model.LotteryGame;

import java.util.Comparator;

public final class OrderNumComparator implements Comparator<LotteryGame> {

    public static final  OrderNumComparator INSTANCE = new OrderNumComparator();

    @Override
    public final int compare(LotteryGame first, LotteryGame second) {
        // E.g. order numbers 3 and 5 give -2, so the game with 3 sorts first.
        return first.getOrder_num() - second.getOrder_num();
    }
}
