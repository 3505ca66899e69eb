/*
 * Turns raw HTTP responses into the payload that request callbacks receive, and maps failures to
 * app exceptions. requestSucceed reads the body and rejects a non-2xx status with a message
 * carrying the status code. It then parses the JSON envelope and returns its data member as text.
 * requestFail wraps I/O errors in a NetworkException with the network hint and passes every other
 * exception through unchanged.
 */
package com.zaldaria.android.agent.http.model;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;
import com.zaldaria.android.agentnga.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.exception.ApiException;
import app.exception.NetworkException;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the backend's answer, {"code": 0, "message": "...", "data": ...}: hands on the data as
 * JSON text, or fails with the message when the code is not 0; a failed connection fails with the
 * network message.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSucceed(Response response) throws Exception {
        ResponseBody body = response.body();
        // The body is read before the status check, and a missing body becomes the empty string.
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new ApiException(application.getString(R.string.status_layout_error_request) + " (" + response.code() + ")");
        }
        try {
            JSONObject answer = new JSONObject(text);
            // A missing or non-numeric code counts as -1, so it fails like any other code that is
            // not 0.
            if (answer.optInt("code", -1) != 0) {
                throw new ApiException(answer.optString("message"));
            }
            Object data = answer.opt("data");
            // An absent key and JSON null both yield ""; objects and arrays come back as their
            // JSON text, and strings and numbers as plain text.
            return data == null || data == JSONObject.NULL ? "" : data.toString();
        } catch (JSONException e) {
            // Malformed JSON, including an empty body, becomes an ApiException with the generic
            // request error and keeps the parse error as its cause.
            throw new ApiException(application.getString(R.string.status_layout_error_request), e);
        }
    }

    @Override
    public Exception requestFail(Exception e) {
        // I/O failures such as a refused connection or a timeout get the network hint as their
        // message.
        if (e instanceof IOException) {
            return new NetworkException(application.getString(R.string.common_network_hint), e);
        }
        return e;
    }
}
