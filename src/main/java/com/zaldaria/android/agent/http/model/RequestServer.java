package com.zaldaria.android.agent.http.model;

import com.hjq.http.config.IRequestServer;
import com.zaldaria.android.agentnga.R;

import app.manager.AppHolder;

/**
 * Where the requests go: the server_host setting, which the system property "agent.server"
 * overrides for a run.
 */
public final class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("agent.server",
                AppHolder.getInstance().application.getString(R.string.server_host));
    }
}
