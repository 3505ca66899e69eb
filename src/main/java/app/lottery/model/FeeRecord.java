/*
 * Holds one fee log entry as seven strings and one int, set once by the constructor and read
 * through getters.
 */
package app.lottery.model;

import java.io.Serializable;

public class FeeRecord implements Serializable {
    private final String id;
    /**
     * fee, user_fee and status are kept as strings, while fee_status is an int. The two status
     * fields are set separately, and nothing here keeps them consistent.
     */
    private final String fee;
    private final String user_fee;
    private final String status;
    private final String user_name;
    private final String created_at;
    private final String Updated_at;
    private final int fee_status;

    public FeeRecord(String id, String fee, String user_fee, String status, String user_name, String created_at, String updatedAt, int fee_status) {
        this.id = id;
        this.fee = fee;
        this.user_fee = user_fee;
        this.status = status;
        this.user_name = user_name;
        this.created_at = created_at;
        // The field name starts with a capital letter and differs from the parameter updatedAt, so
        // no this. prefix is needed. getUpdated_at reads this field.
        Updated_at = updatedAt;
        this.fee_status = fee_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFee() {
        return fee;
    }

    public int getFee_status() {
        return fee_status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return Updated_at;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public String getUser_name() {
        return user_name;
    }
}
