/*
 * Policy dialog that loads the page at the webUrl argument into a WebView and shows that page's
 * own title. Agreeing stores agree_policy=true and closes the dialog; declining closes it and
 * calls AppManager.closeAll(). getCancelable and isBackDismiss both return false.
 */
package com.solnono.kre.mor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.easyconnect.wy.R;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.PreferenceUtils;

public class PolicyDialog extends BaseDialog {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    private String webUrl;

    /**
     * Configures the WebView and starts loading webUrl, so it needs webView bound and webUrl
     * already set.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the page; zoom is off and the page is fitted to
        // the view width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);

        // Above KITKAT (API 19), for example on API 21, text is auto-sized; on API 19 and below
        // the page is laid out as a single column.
        webSettings.setLayoutAlgorithm(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above LOLLIPOP (API 21) an https page may load http content; on API 21 and below
            // this call is skipped.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new TitleChromeClient());
        webView.loadUrl(webUrl);
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_policy;
    }

    @Override
    public boolean isBackDismiss() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setupWebView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null; onAttach runs before the view exists, so webUrl is set
        // by the time setupWebView loads it.
        webUrl = getArguments().getString("webUrl");
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Dismisses first, then closes every activity held by AppManager.
                dismiss();
                AppManager.closeAll();
                break;
            case R.id.tv_sure:
                // Only this button writes agree_policy; cancel leaves the stored value as it was.
                PreferenceUtils.putBoolean(VelneliaApp.getInstance(),"agree_policy",true);
                dismiss();
                break;
        }
    }

    /**
     * Inner, non-static class so it can reach the dialog's tvTitle; each title the page reports
     * replaces the title text.
     */
    public class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTitle.setText(title);
        }
    }
}
