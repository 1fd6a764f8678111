/*
 * Stand-in for the APICloud engine (a host program that no registry serves): the web view that
 * the engine hands to each module. It holds the app's Context and the app's feature params, as
 * the engine reads them from config.xml, and resolves the engine's path schemes.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

import org.json.JSONObject;

public class UZWebView {
    private final Context context;
    private final JSONObject features;

    /** features: feature name -> { param name -> value }. */
    public UZWebView(Context context, JSONObject features) {
        this.context = context;
        this.features = features;
    }

    public Context getContext() {
        return context;
    }

    public String getFeatureValue(String feature, String param) {
        JSONObject params = features.optJSONObject(feature);
        return params == null || !params.has(param) ? null : params.optString(param);
    }

    /** fs://, cache:// and widget:// name the app's own folders; any other path comes back as it is. */
    public String makeRealPath(String path) {
        if (path.startsWith("fs://")) {
            return context.getFilesDir() + "/" + path.substring(5);
        }
        if (path.startsWith("cache://")) {
            return context.getCacheDir() + "/" + path.substring(8);
        }
        if (path.startsWith("widget://")) {
            return context.getFilesDir() + "/widget/" + path.substring(9);
        }
        return path;
    }
}
