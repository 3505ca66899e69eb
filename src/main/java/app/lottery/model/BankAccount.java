/*
 * Account data holder with three constructors that carry different amounts of data. Balance,
 * money, mobile, is_complete and the income figures are assigned by every constructor. The bank
 * details and chs_channels are filled only by some of them. Getters are the only access, so the
 * values given at construction are all that callers ever see.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public class BankAccount implements Serializable {

    private final String balance;
    private final String present_money;
    private final String mobile;
    private final int is_complete;
    private final String today_income;
    private final String today_num;
    private final String total_income;

    /**
     * These four start as empty strings, so their getters return "" rather than null after the
     * first or third constructor.
     */
    private String bank_name = "";
    private String bank_no = "";
    private String bank_code = "";
    private String account_name = "";
    /**
     * This field is neither final nor defaulted: only the first constructor sets it, so after the
     * other two it is null.
     */
    private List<GameCategory> chs_channels;

    /**
     * Sets the seven common values and chs_channels; the bank fields keep their empty defaults.
     */
    public BankAccount(String balance, String present_money, String mobile, int is_complete,
                       String today_income, String today_num, String total_income, List<GameCategory> chs_channels) {

        this.balance = balance;
        this.present_money = present_money;
        this.mobile = mobile;
        this.is_complete = is_complete;
        this.today_income = today_income;
        this.today_num = today_num;
        this.total_income = total_income;
        this.chs_channels = chs_channels;
    }

    /**
     * The only constructor that sets the four bank fields; chs_channels stays null.
     */
    public BankAccount(String balance, String present_money, String mobile, int is_complete,
                       String bank_name, String bank_no, String bank_code, String account_name,
                       String today_income, String today_num, String total_income) {
        this.balance = balance;
        this.present_money = present_money;
        this.mobile = mobile;
        this.is_complete = is_complete;
        this.bank_name = bank_name;
        this.bank_no = bank_no;
        this.bank_code = bank_code;
        this.account_name = account_name;
        this.today_income = today_income;
        this.today_num = today_num;
        this.total_income = total_income;
    }

    /**
     * Sets just the seven common values, leaving the bank fields empty and chs_channels null.
     */
    public BankAccount(String balance, String present_money, String mobile, int is_complete, 
                       String today_income, String today_num, String total_income) {
        this.balance = balance;
        this.present_money = present_money;
        this.mobile = mobile;
        this.is_complete = is_complete;
        this.today_income = today_income;
        this.today_num = today_num;
        this.total_income = total_income;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getBalance() {
        return balance;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public List<GameCategory> getChs_channels() {
        return chs_channels;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPresent_money() {
        return present_money;
    }

    public String getToday_income() {
        return today_income;
    }

    public String getToday_num() {
        return today_num;
    }

    public String getTotal_income() {
        return total_income;
    }
}
