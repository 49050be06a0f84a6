package com.obranix.greenant.partner;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.activity.WebViewActivity;

/**
 * 合伙人计划 introduction page for members who are not partners yet, shown by WebViewActivity.
 * The page's apply button calls partner.apply(), which opens the application (CooperationActivity).
 */
public class PartnerWebViewActivity extends WebViewActivity {

    @Override
    public void initView() {
        getIntent().putExtra("type", "ad")
                .putExtra("url", Constant.PANTERURL)
                .putExtra("titles", getString(R.string.partner_plan));
        super.initView();
        ((WebView) findViewById(R.id.webview)).addJavascriptInterface(this, "partner");
    }

    @JavascriptInterface
    public void apply() {
        JumpActivitys(CooperationActivity.class);
    }
}
