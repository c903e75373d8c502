/*
 * Displays a bundled HTML page chosen by the title extra, with JavaScript, storage, zoom and
 * cookies enabled. setupViews fixes the order: configure the WebView, read the title and url
 * extras, then load the page. The url extra is used only when the page navigates, and every such
 * navigation loads that url in the same WebView.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.base.BaseActivity;
import com.calvofen.dailyhabits.R;

public class WebViewActivity extends BaseActivity{

    public String title;
    public String url;

    public static String titleExtraKey = "common_extra_key_web_title";
    public static String urlExtraKey = "common_extra_key_web_url";

    @BindView(R.id.web_view)
    public WebView mWebView;

    /**
     * Callers pass the title that picks the page and the url used for in-page navigation. Both
     * travel as string extras under the two keys above.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(titleExtraKey, title);
        intent.putExtra(urlExtraKey, url);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        // Binding here fills mWebView before setupViews configures it.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setupViews() {
        // 1.设置webView的属性
        configureWebView();
        // 2.获取Intent传过来的title和url
        readIntentExtras();
        // 3.加载页面
        loadPage();
    }

    public final void loadPage() {
        toolbarTitle.setText(title);
        // The constant is the receiver, so a null title falls through to the last page instead of
        // throwing. Inside the matching branch, one device manufacturer gets its own asset file.
        if ("隐私政策".equals(title)) {
            if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                mWebView.loadUrl("file:////android_asset/ysmz.html");
            } else {
                mWebView.loadUrl("file:////android_asset/ys.html");
            }
        } else {
            mWebView.loadUrl("file:////android_asset/xy.html");
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent both fields stay null, and loadPage then shows the last asset.
        if (intent != null) {
            title = intent.getStringExtra(titleExtraKey);
            url = intent.getStringExtra(urlExtraKey);
        }
    }

    // 配置WebView
    public final void configureWebView() {
        WebSettings webSettings = mWebView.getSettings();

        //设置WebView属性,能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); //支持缩放
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //同步cookie，保持session
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 页面内跳转时在当前WebView中加载传入的url
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes cached disk files. Nulling the field after destroy keeps
        // the destroyed view from being reached later.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
