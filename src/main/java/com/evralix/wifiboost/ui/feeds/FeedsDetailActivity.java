/*
 * Shows one page in a full-screen WebView built in code. Callers start it through launch, which
 * passes the address under EXTRA_URL, the key onCreate reads back.
 */
package com.evralix.wifiboost.ui.feeds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens a web page (an article, a banner's page) inside the app.
 */
public class FeedsDetailActivity extends AppCompatActivity {

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, FeedsDetailActivity.class).putExtra("EXTRA_URL", url));
    }

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // With a WebViewClient set, links followed in the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }

}
