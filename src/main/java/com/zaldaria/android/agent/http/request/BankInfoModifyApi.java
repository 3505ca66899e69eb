/*
 * Builds the request that changes the agent's bank account. The three constructor arguments are
 * kept in fields marked @HttpIgnore and are also copied into req's params, which is what carries
 * them.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInfoModifyApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final String bank_code;
    @HttpIgnore
    private final String bank_details;
    @HttpIgnore
    private final String bank_no;
    private final JSONObject req;

    public BankInfoModifyApi(String bank_code, String bank_details, String bank_no) {
        this.bank_code = bank_code;
        this.bank_details = bank_details;
        this.bank_no = bank_no;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_modify_bank");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            // A null argument is not sent: JSONObject.put with a null value removes the key, so
            // params then lacks it.
            params.put("bank_code", bank_code);
            params.put("bank_details", bank_details);
            params.put("bank_no", bank_no);

            jsonObject.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.req = jsonObject;
    }

    @Override
    public String getApi() {
        return "";
    }
}
