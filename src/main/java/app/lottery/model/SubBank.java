package app.lottery.model;

import java.io.Serializable;

/**
 * One branch or region of a bank.
 */
public class SubBank implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
