/*
 * Builds the get_client_id request. The constructor reads the setting named by
 * Settings.Secure.ANDROID_ID through the context's content resolver and falls back to an empty
 * string when it is missing. It then puts the result in req's params under imei, with a fixed id.
 */
package com.zaldaria.android.agent.http.request;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class CidApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;

    @HttpIgnore
    private String imei;

    private final JSONObject req;

    public CidApi(Context context) {
        // A SecurityException here is only printed; imei then stays null and the check below turns
        // it into an empty string.
        try {
            this.imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Replacing null with an empty string keeps the imei key in params, because JSONObject.put
        // drops a key whose value is null.
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "get_client_id");
            jsonObject.put("id", "1");
            JSONObject params = new JSONObject();
            params.put("imei", imei);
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
