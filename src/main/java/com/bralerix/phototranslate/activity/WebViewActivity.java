/*
 * Shows a web page whose address and header title come from the url and title intent extras, with
 * a back button that finishes the screen.
 */
package com.bralerix.phototranslate.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;

/**
 * 网页：显示 url（asset 或网址），标题为 title
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webview);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // These views exist here because BaseActivity runs initView before initData. A missing
        // title extra leaves the header empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // 链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
