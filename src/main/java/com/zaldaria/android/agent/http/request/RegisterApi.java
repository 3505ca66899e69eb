/*
 * Builds the agent registration request. The constructor stores the form values, works out a
 * device identifier for imei, and packs everything into the params of an agent_register body
 * alongside the header fields copied from Protocol. The imei value comes from the ANDROID_ID
 * setting. It falls back to device_token, and ends as an empty string when both are empty.
 */
package com.zaldaria.android.agent.http.request;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterApi extends Protocol implements IRequestApi {

    @HttpIgnore
    private final String area_code;
    @HttpIgnore
    private final String mobile;
    @HttpIgnore
    private final String password;
    @HttpIgnore
    private final String auth_code;
    @HttpIgnore
    private final String id_card;
    @HttpIgnore
    private final String device_token;
    /**
     * Not final because the constructor may assign it twice: once from the settings lookup and
     * again in the fallback.
     */
    @HttpIgnore
    private String imei;
    @HttpIgnore
    private final String first_name;
    @HttpIgnore
    private final String last_name;
    private final JSONObject req;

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

    public RegisterApi(Context context,
                       String area_code,
                       String password,
                       String mobile,
                       String auth_code,
                       String id_card,
                       String device_token,
                       String first_name,
                       String last_name) {
        this.area_code = area_code;
        this.mobile = mobile;
        this.password = password;
        this.auth_code = auth_code;
        this.id_card = id_card;
        this.device_token = device_token;
        try {
            // Reads the setting keyed by Settings.Secure.ANDROID_ID through Settings.System. A
            // SecurityException is printed and leaves imei null for the fallback below.
            imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // For a null or empty imei, use device_token if it has text, else "", so the params never
        // carry a null imei.
        if (TextUtils.isEmpty(imei)) {
            if (!TextUtils.isEmpty(device_token)) {
                imei = device_token;
            } else {
                imei = "";
            }
        }
        this.first_name = first_name;
        this.last_name = last_name;

        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_register");
            data.put("id", "");
            JSONObject params = new JSONObject();
            params.put("area_code", area_code);
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("auth_code", auth_code);
            // id_card is optional and omitted when null or empty. The other values are put as
            // given, so a null one drops its key.
            if (!TextUtils.isEmpty(id_card)) {
                params.put("id_card", id_card);
            }
            params.put("device_token", device_token);
            params.put("imei", imei);
            params.put("first_name", first_name);
            params.put("last_name", last_name);
            data.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        return "";
    }
}
