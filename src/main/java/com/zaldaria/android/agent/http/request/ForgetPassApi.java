/*
 * Builds the request that resets a forgotten agent password. Mobile number, area code, new
 * password and auth code are stored in @HttpIgnore fields and sent inside req's params under the
 * same key names.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final String mobile;
    @HttpIgnore
    private final String area_code;
    @HttpIgnore
    private final String password;
    @HttpIgnore
    private final String auth_code;
    private final JSONObject req;

    /**
     * The argument order is mobile, area code, password, auth code. All four are Strings, so a
     * call with two of them swapped still compiles and sends wrong data.
     */
    public ForgetPassApi(String mobile, String area_code, String password, String auth_code) {
        this.mobile = mobile;
        this.area_code = area_code;
        this.password = password;
        this.auth_code = auth_code;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "agent_forgot_password");
            jsonObject.put("id", "");
            JSONObject params = new JSONObject();
            // Any null argument is dropped from params, because JSONObject.put removes a key whose
            // value is null.
            params.put("mobile", mobile);
            params.put("area_code", area_code);
            params.put("password", password);
            params.put("auth_code", auth_code);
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
