/*
 * Stand-in for the APICloud engine's module base class (a host program that no registry serves).
 * The engine creates each module with its UZWebView and calls its jsmethod_ methods.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    public Context context() {
        return webView.getContext();
    }

    public String getFeatureValue(String feature, String param) {
        return webView.getFeatureValue(feature, param);
    }

    public String makeRealPath(String path) {
        return webView.makeRealPath(path);
    }
}
