/*
 * The WeChat SDK starts this screen with a result intent. handleIntent passes that intent to onReq
 * or onResp. onResp shows the outcome, passes a successful payment's extData tag to paid, and then
 * finishes. onNewIntent lets a running instance handle a later result the same way.
 */
package com.obranix.greenant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.activity.PaySuccessActivity;
import com.obranix.greenant.event.CoopertionEnd;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay result. The extData tag the paying screen set says what was paid; a paid result
 * posts the events those screens refresh on, as their Alipay success paths do.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAppID);
        // An intent the SDK does not recognise would never reach onResp to finish the screen, so
        // it is closed here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so it returns the latest intent, not the one that created the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled here; any other type just finishes, and WXEntryActivity
        // overrides this method for sign-in results.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showToast(getString(R.string.pay_success));
                paid(((PayResp) resp).extData);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast("支付已取消");
            } else {
                ToastUtil.showToast(getString(R.string.pay_failed));
            }
        }
        // Finishes for every response, whatever its type or outcome.
        finish();
    }

    private void paid(String tag) {
        // Comparing with the literal first means a null extData matches no branch and posts
        // nothing.
        if ("orderPay".equals(tag)) {
            EventBus.getDefault().post(new OpenOrClose(false));
            EventBus.getDefault().post("fresh_car_list");
            startActivity(new Intent(this, PaySuccessActivity.class));
        } else if ("DepositPay".equals(tag) || "RechargePay".equals(tag)) {
            EventBus.getDefault().post("refresh_wallet_list");
        } else if ("coopertionPay".equals(tag)) {
            EventBus.getDefault().post(new CoopertionEnd());
        }
        // "violationPay": the violation screen reloads its state in onResume.
    }
}
