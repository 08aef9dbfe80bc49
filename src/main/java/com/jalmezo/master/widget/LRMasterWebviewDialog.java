/*
 * Opens a full-screen, title-less dialog that hosts a single WebView on the link passed to the
 * constructor; the page is loaded when the dialog is first created, not when it is built.
 */
package com.jalmezo.master.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A dialog filling the screen with a WebView on the given link.
 */
public class LRMasterWebviewDialog extends Dialog {
    private final String link;

    public LRMasterWebviewDialog(Activity activity, String link) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(link);
    }
}
