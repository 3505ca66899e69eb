package app.lottery.model;

import java.io.Serializable;

/**
 * One bank of the Nigerian list: its name and its code.
 */
public class BankNG implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
