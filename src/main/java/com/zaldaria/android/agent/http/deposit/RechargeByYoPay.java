/*
 * Builds the charge_by_yopay deposit body for an agent. The constructor fills req with the name,
 * an empty id and params holding money, charge type, is_agent 1 and, for charge type "1", the
 * mobile number; the Protocol session fields are copied into private fields.
 */
package com.zaldaria.android.agent.http.deposit;


import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.zaldaria.android.agent.http.request.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeByYoPay extends Protocol implements IRequestApi {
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
    private final JSONObject req;

    public RechargeByYoPay(String money, String charge_type, String mobile) {
        this.money = money;
        this.charge_type = charge_type;
        this.mobile = mobile;
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", "charge_by_yopay");
            jo.put("id", "");
            JSONObject params = new JSONObject();
            params.put("money", money);
            params.put("charge_type", charge_type);
            if("1".equals(charge_type)) {
                // The number gains the 234 prefix, so 7001234567 becomes 2347001234567; any other
                // charge type leaves mobile out.
                params.put("mobile", "234" + mobile);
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
        // There is no path of its own; the server setting decides the address.
        return "";
    }
}
