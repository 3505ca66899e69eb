/*
 * Wraps a single int ret value, set once by the constructor.
 */
package app.lottery.model;

import java.io.Serializable;

public class ReturnCode implements Serializable {
    private final int ret;

    public ReturnCode(int ret) {
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }
}
