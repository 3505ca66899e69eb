/*
 * Builds an agent deposit request body shaped like the other charge requests, except that the
 * caller chooses the request name. The constructor puts money, charge type, is_agent 1 and, when
 * the charge type is "1", the mobile number into req's params, beside session fields copied from
 * Protocol.
 */
package com.zaldaria.android.agent.http.deposit;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.zaldaria.android.agent.http.request.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeByH5 extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    @HttpIgnore
    private final String money;
    @HttpIgnore
    private final String mobile;
    @HttpIgnore
    private final String charge_type;
    @HttpIgnore
    private final String requestName;
    private final JSONObject req;

    public RechargeByH5(String money, String type, String charge_type, String mobile) {
        this.money = money;
        // The name is "charge_by_" followed by type; for example, type "card" gives
        // "charge_by_card", and a null type gives "charge_by_null".
        this.requestName =  "charge_by_" + type;
        this.charge_type = charge_type;
        this.mobile = mobile;
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", requestName);
            jo.put("id", "");
            JSONObject params = new JSONObject();
            params.put("money", money);
            params.put("charge_type", charge_type);
            if("1".equals(charge_type)) {
                // Unlike the fixed-name requests, this sends the mobile number as given, with no
                // prefix.
                params.put("mobile", mobile);
            }
            params.put("is_agent", 1);
            jo.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = jo;
    }

    @Override
    public String getApi() {
        return "";
    }
}
