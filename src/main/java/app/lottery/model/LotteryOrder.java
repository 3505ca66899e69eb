/*
 * A mutable lottery order line: an id, price and discount as strings, multiple and multipleEdit
 * counts, and a check flag. Unlike the other models, every field has a setter, so a list of orders
 * can be edited in place, e.g. toggled with setCheck or given a new multiple.
 */
package app.lottery.model;

import java.io.Serializable;

public final class LotteryOrder implements Serializable {

    /**
     * Fields are not final because the setters below change them after construction.
     */
    private int lottery_id;
    /**
     * price and discount are strings and must be parsed before a total can be calculated.
     */
    private String price;
    private int multiple;
    /**
     * multipleEdit is stored apart from multiple, and neither setter changes the other.
     */
    private int multipleEdit;
    private String discount;
    private boolean check;

    public LotteryOrder(int lottery_id, String price, int multiple, int multipleEdit, String discount, boolean check) {
        this.lottery_id = lottery_id;
        this.price = price;
        this.multiple = multiple;
        this.multipleEdit = multipleEdit;
        this.discount = discount;
        this.check = check;
    }

    public String getDiscount() {
        return discount;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getMultipleEdit() {
        return multipleEdit;
    }

    public String getPrice() {
        return price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setMultipleEdit(int multipleEdit) {
        this.multipleEdit = multipleEdit;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
