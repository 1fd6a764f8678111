/*
 * Stand-in for the APICloud engine's call context (a host program that no registry serves): one
 * JS call module.xxx(args, function(ret, err){}). Its arguments are read as a JSONObject; its
 * results go to the JS callback.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {

    /** The JS function(ret, err). */
    public interface Callback {
        void call(JSONObject ret, JSONObject err);
    }

    private final UZWebView webView;
    private final Callback callback;

    public UZModuleContext(UZWebView webView, String args, Callback callback) throws JSONException {
        super(args);
        this.webView = webView;
        this.callback = callback;
    }

    public void success(JSONObject ret, boolean delete) {
        callback.call(ret, null);
    }

    public void error(JSONObject err, boolean delete) {
        callback.call(null, err);
    }

    public String makeRealPath(String path) {
        return webView.makeRealPath(path);
    }
}
