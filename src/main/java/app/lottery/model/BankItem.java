/*
 * An immutable entry pairing a bank's name and int id with its SubBank list; UserBankInfo keeps a
 * list of these.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public class BankItem implements Serializable {

    private final String name;
    private final int id;
    private final List<SubBank> sub_banks;

    public BankItem(String name, int id, List<SubBank> sub_banks) {
        this.name = name;
        this.id = id;
        this.sub_banks = sub_banks;
    }



    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The list is returned as stored, not copied.
     */
    public List<SubBank> getSub_banks() {
        return sub_banks;
    }
}
