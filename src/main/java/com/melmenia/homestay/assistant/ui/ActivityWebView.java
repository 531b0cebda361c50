/*
 * Screen that shows a single web page introducing a lock product and closes on back.
 */
package com.melmenia.homestay.assistant.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;

/**
 * 青柠智能锁介绍页（网页）。
 */
public class ActivityWebView extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEvent() {
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // Loaded once, when the screen sets up; nothing reloads it later.
        mWebView.loadUrl("https://api.homestay.example/aiwo/ms-appWeb/file/qingning.html");
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
