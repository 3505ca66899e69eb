/*
 * Carries a payment outcome: an int status, a pay_url, an error text and an optional
 * transaction_id.
 */
package app.lottery.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    private int status = -1;
    private String pay_url = "";
    private String error = "";
    private String transaction_id;

    public PayResult(int status, String pay_url, String error) {
        this.status = status;
        this.pay_url = pay_url;
        this.error = error;
    }

    /**
     * Only this four-argument form sets transaction_id. The three-argument constructor leaves it
     * null, so callers must null-check getTransaction_id.
     */
    public PayResult(int status, String pay_url, String error, String transaction_id) {
        this.status = status;
        this.pay_url = pay_url;
        this.error = error;
        this.transaction_id = transaction_id;
    }

    public String getError() {
        return error;
    }

    public String getPay_url() {
        return pay_url;
    }

    public int getStatus() {
        return status;
    }

    public String getTransaction_id() {
        return transaction_id;
    }
}
