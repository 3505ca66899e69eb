/*
 * Builds a batch_buy_scratch request. The list of order items is kept in an @HttpIgnore field and
 * turned into a JSON array under params.data. The array is made by parsing the joined text of each
 * item's toString.
 */
package com.zaldaria.android.agent.http.request;

import app.lottery.model.LotteryOrderItem;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineStoreApi extends Protocol implements IRequestApi {
    private final String cid = super.cid;
    private final String pver = super.pver;
    private final String cver = super.cver;
    private final String pcode = super.pcode;
    private final String app = super.app;
    private final String sid = super.sid;
    private final String screen = super.screen;
    @HttpIgnore
    private final List<LotteryOrderItem> data;
    private final JSONObject req;

    public OnlineStoreApi(List<LotteryOrderItem> data) {
        this.data = data;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "batch_buy_scratch");
            jsonObject.put("id", "98");
            JSONObject params = new JSONObject();
            // Arrays.toString gives text like "[a, b]" from each item's toString, and new
            // JSONArray parses it, so each item must print valid JSON. If parsing throws, params
            // is never added. An empty list gives an empty array, and a null list throws an
            // uncaught NullPointerException.
            params.put("data", new JSONArray(Arrays.toString(data.toArray())));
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
