/*
 * Groups two LotteryGame lists, happy_games and games, with one DiscountConfig, all fixed at
 * construction.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public class GameList implements Serializable {
    private final List<LotteryGame> happy_games;
    private final List<LotteryGame> games;
    private final DiscountConfig config;

    /**
     * Both lists are stored as the references passed in, so a null or any later change from the
     * caller shows through the getters.
     */
    public GameList(List<LotteryGame> happy_games, List<LotteryGame> games, DiscountConfig config) {
        this.happy_games = happy_games;
        this.games = games;
        this.config = config;
    }

    public DiscountConfig getConfig() {
        return config;
    }

    public List<LotteryGame> getGames() {
        return games;
    }

    public List<LotteryGame> getHappy_games() {
        return happy_games;
    }
}
