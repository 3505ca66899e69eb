/*
 * Builds the charge_by_kazang request body for an agent. The card password and is_agent 1 go into
 * req's params, and the Protocol session fields are copied when the object is created.
 */
package com.zaldaria.android.agent.http.deposit;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.zaldaria.android.agent.http.request.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeByKazang extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    /**
     * Excluded from the fields the library sends; the password reaches the server only in req's
     * params.
     */
    @HttpIgnore
    private final String card_password;
    private final JSONObject req;
    public RechargeByKazang(String card_password) {
        this.card_password = card_password;
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", "charge_by_kazang");
            jo.put("id", "");
            JSONObject params = new JSONObject();
            params.put("card_password", card_password);
            params.put("is_agent", 1);
            jo.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = jo;
    }

    @Override
    public String getApi() {
        // An empty path, so the request goes to the address the configured server supplies, with
        // nothing appended.
        return "";
    }
}
