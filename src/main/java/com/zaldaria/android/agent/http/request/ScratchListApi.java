/*
 * Builds the request for the scratch-card list. It needs no input, so the constructor writes only
 * the get_scratch_list name and an empty id into req.
 */
package com.zaldaria.android.agent.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刮刮乐列表
 */
public final class ScratchListApi extends Protocol implements IRequestApi {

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

    private final JSONObject req;

    public ScratchListApi() {
        JSONObject data = new JSONObject();
        try {
            data.put("name", "get_scratch_list");
            // No params key is added at all, so the body holds just name and id.
            data.put("id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req = data;
    }

    @Override
    public String getApi() {
        // Empty path, as elsewhere.
        return "";
    }
}
