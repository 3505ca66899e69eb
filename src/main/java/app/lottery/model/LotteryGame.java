/*
 * Describes one lottery game with an int lottery_id, a tag, a price string, an int order_num, a
 * name and an int is_sale flag. toString gives a compact text form of these values.
 */
package app.lottery.model;

import java.io.Serializable;

public class LotteryGame implements Serializable {
    private final int lottery_id;
    private final String tag;
    private final String price;
    private final int order_num;
    private final String name;
    private final int is_sale;

    public LotteryGame(int lottery_id, String tag, String price, int order_num, String name, int is_sale) {
        this.lottery_id = lottery_id;
        this.tag = tag;
        this.price = price;
        this.order_num = order_num;
        this.name = name;
        this.is_sale = is_sale;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public String getName() {
        return name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Every value except order_num is wrapped in quotes, including the ints lottery_id and
     * is_sale. For lottery_id 5, tag "hot", price "2", order_num 1, name "A" and is_sale 1, the
     * result is {lottery_id='5', tag='hot', price='2', order_num=1, name='A', is_sale='1'}. A null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
        return "{" +
                "lottery_id='" + lottery_id + '\'' +
                ", tag='" + tag + '\'' +
                ", price='" + price + '\'' +
                ", order_num=" + order_num +
                ", name='" + name + '\'' +
                ", is_sale='" + is_sale + '\'' +
                '}';
    }
}
