/*
 * Builds the request for an agent buying a charge card of a given amount. The constructor packs
 * the amount into a JSON body named agent_buy_charge_card, and the shadowing header fields copy
 * Protocol's values.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理充值卡购买
 */
public final class RechargeCardApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private final String cid = super.cid;
    /** 当前协议版本 */
    private final String pver = super.pver;
    /** 当前客户端版本 */
    private final String cver = super.cver;
    /**
     * These copies run after Protocol's constructor, so super already holds the filled-in values.
     */
    private final String pcode = super.pcode;
    /** 客户端类型 */
    private final String app = super.app;
    /** 设备标识 */
    private final String sid = super.sid;
    /** 设备分辨率 */
    private final String screen = super.screen;

    @HttpIgnore
    private final int amount;
    private final JSONObject req;

    public RechargeCardApi(int amount) {
        this.amount = amount;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_buy_charge_card");
            data.put("id", "");
            JSONObject params = new JSONObject();
            params.put("amount", amount);
            data.put("params", params);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and req still gets the partly built object.
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        // Empty path; the operation is picked by the name in req.
        return "";
    }
}
