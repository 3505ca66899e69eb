/*
 * Builds the request that cancels an agent's sports order. The order id is sent as params.order_id
 * in an agent_abolition_sports body, with header fields from Protocol.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体育撤单
 */
public final class SportsCancelApi extends Protocol implements IRequestApi {

    /** 渠道 */
    private final String cid = super.cid;
    /** 当前协议版本 */
    private final String pver = super.pver;
    /** 当前客户端版本 */
    private final String cver = super.cver;
    /**
     * Copied after Protocol's constructor has set the parent fields, so each value matches the
     * parent's.
     */
    private final String pcode = super.pcode;
    /** 客户端类型 */
    private final String app = super.app;
    /** 设备标识 */
    private final String sid = super.sid;
    /** 设备分辨率 */
    private final String screen = super.screen;

    /**
     * Kept out of the sent fields; the long id appears only inside req.
     */
    @HttpIgnore
    private final long order_id;
    private final JSONObject req;

    public SportsCancelApi(long order_id) {
        this.order_id = order_id;
        JSONObject data = new JSONObject();
        try {
            data.put("name", "agent_abolition_sports");
            data.put("id", "");
            JSONObject params = new JSONObject();
            params.put("order_id", order_id);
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
