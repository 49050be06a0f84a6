package com.obranix.greenant.activity;

/**
 * 联系客服: WebViewActivity's customer-service page (member and area in the link).
 */
public class CustomerWebViewActivity extends WebViewActivity {

    @Override
    public void initView() {
        getIntent().putExtra("type", "联系客服");
        super.initView();
    }
}
