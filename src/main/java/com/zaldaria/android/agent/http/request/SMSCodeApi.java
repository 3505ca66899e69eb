/*
 * Builds the request that asks the server to send an SMS code. Mobile, area code and type go into
 * the params of a send_sms_code body, with the header fields copied from Protocol.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信验证码
 */
public class SMSCodeApi extends Protocol implements IRequestApi {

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
    private final JSONObject req;

    public SMSCodeApi(String mobile, String area_code, String type) {
        this.mobile = mobile;
        this.area_code = area_code;
        this.type = type;

        JSONObject data = new JSONObject();
        try {
            data.put("name", "send_sms_code");
            // A fixed id of "510", unlike the empty id most other requests here send.
            data.put("id", "510");
            JSONObject params = new JSONObject();
            params.put("area_code", area_code);
            params.put("mobile", mobile);
            params.put("type", type);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        // Empty path; the name in req selects the operation.
        return "";
    }
}
