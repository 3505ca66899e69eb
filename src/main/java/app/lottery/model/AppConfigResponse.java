/*
 * An immutable wrapper around a single ConfigBean, set once in the constructor and read through
 * one getter.
 */
package app.lottery.model;

import com.zaldaria.android.agent.http.request.ConfigBean;

import java.io.Serializable;

public class AppConfigResponse implements Serializable {

    private final ConfigBean app_config;

    public AppConfigResponse(ConfigBean app_config) {
        this.app_config = app_config;
    }

    public ConfigBean getApp_config() {
        return app_config;
    }
}
