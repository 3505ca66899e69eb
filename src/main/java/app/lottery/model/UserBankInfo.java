/*
 * An immutable bank profile of a user: name parts and a real name; the bank code, details and
 * number; and an is_complete int flag. It also carries two bank lists, banks of BankItem and
 * ng_banks of BankNG, each set once and returned as stored.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public class UserBankInfo implements Serializable {

    private final String first_name;
    private final String last_name;
    private final String real_name;
    private final String bank_code;
    private final String bank_details;
    private final String bank_no;

    private final List<BankItem> banks;
    /**
     * This list's getter is getBankNGBeans, which is not named after the field, so search for that
     * name when tracing its use.
     */
    private final List<BankNG> ng_banks;
    /**
     * An int rather than a boolean; this class attaches no meaning to its values.
     */
    private final int is_complete;

    public UserBankInfo(String first_name, String last_name, String real_name,
                        String bank_code, String bank_details, String bank_no,
                        List<BankItem> banks, List<BankNG> ng_banks, int is_complete) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.real_name = real_name;
        this.bank_code = bank_code;
        this.bank_details = bank_details;
        this.bank_no = bank_no;

        this.banks = banks;
        this.ng_banks = ng_banks;
        this.is_complete = is_complete;
    }



    public List<BankNG> getBankNGBeans() {
        return ng_banks;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_details() {
        return bank_details;
    }

    public String getBank_no() {
        return bank_no;
    }

    public List<BankItem> getBanks() {
        return banks;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getReal_name() {
        return real_name;
    }
}
