/*
 * Loads the page named by the webUrl extra into a WebView with JavaScript and DOM storage on, and
 * no presenter. The page's reported title replaces the blank toolbar title, and the back key steps
 * through the page history before leaving the screen.
 */
package com.solnono.kre.mor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

/**
 * Shows the page given in the "webUrl" extra (agreement, repayment guide); the toolbar takes the
 * page's title.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter getPresenter() {
        // Null makes BaseActivity skip attaching a presenter.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        // A blank title holds the toolbar until the page reports its own.
        setToolbar(" ");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs each time the page reports a title, so navigation inside the view updates
                // it too.
                setToolbar(StringUtils.getText(title));
            }
        });
        webView.loadUrl(StringUtils.getText(getIntent().getStringExtra("webUrl")));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
