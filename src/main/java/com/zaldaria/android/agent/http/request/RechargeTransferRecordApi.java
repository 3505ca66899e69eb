/*
 * Builds a paged query of the agent's transaction logs. The get_agent_transaction_logs body always
 * has page and per_page 20. start_time and end_time are added only when they are neither null nor
 * empty, so an open range sends no bounds.
 */
package com.zaldaria.android.agent.http.request;

import android.text.TextUtils;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理转账记录
 */
public final class RechargeTransferRecordApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private final String cid = super.cid;
    /** 当前协议版本 */
    private final String pver = super.pver;
    /** 当前客户端版本 */
    private final String cver = super.cver;
    /**
     * Set after Protocol's constructor returns, so these shadowing copies hold the filled header
     * values.
     */
    private final String pcode = super.pcode;
    /** 客户端类型 */
    private final String app = super.app;
    /** 设备标识 */
    private final String sid = super.sid;
    /** 设备分辨率 */
    private final String screen = super.screen;

    @HttpIgnore
    private final String start_time;
    @HttpIgnore
    private final String end_time;
    @HttpIgnore
    private final int page;
    private final JSONObject req;

    public RechargeTransferRecordApi(String start_time, String end_time, int page) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.page = page;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "get_agent_transaction_logs");
            data.put("id", "");
            JSONObject params = new JSONObject();
            if (!TextUtils.isEmpty(start_time)) {
                params.put("start_time", start_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                params.put("end_time", end_time);
            }
            // Page is sent as given; for example page 3 with both times empty gives params
            // {page:3, per_page:20}.
            params.put("page", page);
            params.put("per_page", 20);
            data.put("params", params);
        } catch (JSONException e) {
            // Only printed; construction still finishes with the object built so far.
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        return "";
    }
}
