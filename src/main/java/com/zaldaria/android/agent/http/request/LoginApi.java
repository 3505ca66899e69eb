/*
 * Builds the agent login request. The constructor stores phone, password, area code and push token
 * in @HttpIgnore fields and maps them into req's params. Two of them go under different key names,
 * and a fixed need_lid flag is added.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    @HttpIgnore
    private final String phone;
    @HttpIgnore
    private final String area_code;
    @HttpIgnore
    private final String password;
    @HttpIgnore
    private final String push_token;

    private final JSONObject req;

    /**
     * Arguments come as phone, password, area code, push token, not in field order; all are
     * Strings, so a swapped call still compiles.
     */
    public LoginApi(String phone, String password, String area_code, String push_token) {
        this.phone = phone;
        this.area_code = area_code;
        this.password = password;
        this.push_token = push_token;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_login");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            params.put("area_code", area_code);
            // The phone is sent as user_name and the push token as device_token; a null push token
            // drops device_token from params.
            params.put("user_name", phone);
            params.put("password", password);
            params.put("device_token", push_token);
            params.put("need_lid", false);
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
