/*
 * Builds a paged search of the agent's sports sales logs. The agent_sports_logs body always holds
 * page and per_page 20, and adds keywords only when it has text.
 */
package com.zaldaria.android.agent.http.request;

import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体育销售记录
 */
public final class SportsBuyRecordApi extends Protocol implements IRequestApi {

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

    @HttpIgnore
    private final String keywords;
    @HttpIgnore
    private final int page;
    private final JSONObject req;

    public SportsBuyRecordApi(String keywords, int page) {
        this.keywords = keywords;
        this.page = page;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_sports_logs");
            data.put("id", "");
            JSONObject params = new JSONObject();
            params.put("page", page);
            params.put("per_page", 20);
            // Null or empty keywords send no keywords key: keywords "" with page 2 gives params
            // {page:2, per_page:20}.
            if (!TextUtils.isEmpty(keywords)) {
                params.put("keywords", keywords);
            }
            data.put("params", params);
        } catch (JSONException e) {
            // A JSON error is printed and req still gets the object built so far.
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        return "";
    }
}
