/*
 * Builds the request that checks an SMS code. Mobile, area code, type and the entered auth_number
 * are placed in a check_sms_code body. Header fields come from Protocol, and the inputs are
 * @HttpIgnore so they travel only inside req.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证确认
 */
public class SMSCodeCheckApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private final String cid = super.cid;
    /** 当前协议版本 */
    private final String pver = super.pver;
    /** 当前客户端版本 */
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    /** 客户端类型 */
    private final String app = super.app;
    /** 设备标识 */
    private final String sid = super.sid;
    /** 设备分辨率 */
    private final String screen = super.screen;

    /** 手机号 */
    @HttpIgnore
    private final String mobile;
    /** 手机国际区号 */
    @HttpIgnore
    private final String area_code;
    /** 短信类型 */
    @HttpIgnore
    private final String type;
    /** 验证码 */
    @HttpIgnore
    private final String auth_number;
    private final JSONObject req;

    public SMSCodeCheckApi(String mobile, String area_code, String type, String auth_number) {
        this.mobile = mobile;
        this.area_code = area_code;
        this.type = type;
        this.auth_number = auth_number;

        JSONObject data = new JSONObject();
        try {
            data.put("name", "check_sms_code");
            // Fixed id "511", where most of these requests send an empty id.
            data.put("id", "511");
            JSONObject params = new JSONObject();
            params.put("mobile", mobile);
            params.put("area_code", area_code);
            params.put("type", type);
            // Not checked here; a null code drops the auth_number key because JSONObject.put
            // removes a mapping on null.
            params.put("auth_number", auth_number);
            data.put("params", params);
        } catch (JSONException e) {
            // Printed only; req is still assigned.
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        return "";
    }
}
