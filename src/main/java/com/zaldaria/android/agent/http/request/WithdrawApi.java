/*
 * Builds the withdraw request: the constructor keeps its arguments in HttpIgnore fields and writes
 * a params object whose keys depend on type and withdraw_type, with is_agent set to 1.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认提款
 */
public class WithdrawApi extends Protocol implements IRequestApi {


    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;


    private final JSONObject req;
    // 提款金额
    @HttpIgnore
    private final String money;
    @HttpIgnore
    private final int type;
    // 提款保护密码
    @HttpIgnore
    private final String protected_password;
    // 提款类型
    @HttpIgnore
    private final int withdraw_type;
    // 区号
    @HttpIgnore
    private final String area_code;
    // 手机号
    @HttpIgnore
    private final String mobile;


    public WithdrawApi(String money, int type, String protected_password, int withdraw_type, String area_code, String mobile) {
        this.money = money;
        this.type = type;
        this.protected_password = protected_password;
        this.withdraw_type = withdraw_type;
        this.area_code = area_code;
        this.mobile = mobile;


        JSONObject reqTemp = new JSONObject();
        try {
            reqTemp.put("name", "withdraw");
            reqTemp.put("id", "");
            JSONObject params = new JSONObject();
            params.put("money", money);
            params.put("type", type);
            params.put("is_agent", 1);
            // Only type 1 sends the protected password; type 0 sends withdraw_type instead, and
            // any other type sends just money, type and is_agent.
            if (1 == type) {
                params.put("protected_password", protected_password);
            } else if (0 == type) {
                params.put("withdraw_type", withdraw_type);
                // Area code and mobile are added only for withdraw_type 1; for example type 0 with
                // withdraw_type 1 yields money, type, is_agent, withdraw_type, area_code and
                // mobile.
                if (1 == withdraw_type) {
                    params.put("area_code", area_code);
                    params.put("mobile", mobile);
                }
            }
            reqTemp.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.req = reqTemp;


    }


    @Override
    public String getApi() {
        return "";

    }
}
