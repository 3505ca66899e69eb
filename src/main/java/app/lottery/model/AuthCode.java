/*
 * Wraps a single auth_code string, set once by the constructor and read back through its getter.
 */
package app.lottery.model;

import java.io.Serializable;

public class AuthCode implements Serializable {
    private final String auth_code;

    public AuthCode(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getAuth_code() {
        return auth_code;
    }
}
