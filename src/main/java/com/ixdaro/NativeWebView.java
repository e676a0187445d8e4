/*
 * One activity that builds a WebView in code, makes it the whole content and loads the URL from
 * its start Intent.
 */
package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a WebView with the URL that the activity is started with, as the Intent's data. */
public class NativeWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Pages and their links open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Started without data, the page stays blank rather than loading a null URL.
        String url = getIntent().getDataString();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
