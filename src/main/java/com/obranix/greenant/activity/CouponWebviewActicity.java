/*
 * Reuses WebViewActivity for the member's coupon page by writing its extras before the parent's
 * setup runs.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.Constant;
import com.obranix.greenant.util.Url;

/**
 * 我的优惠券: the member's coupon page, shown by WebViewActivity.
 */
public class CouponWebviewActicity extends WebViewActivity {

    @Override
    public void initView() {
        // These extras must be put before super.initView. The URL ends with member_id from shared
        // preferences.
        getIntent().putExtra("type", "ad")
                .putExtra("url", Url.BASE_URL + Constant.my_coupon_url + spUtils.getString("member_id"))
                .putExtra("titles", "我的优惠券");
        super.initView();
    }
}
