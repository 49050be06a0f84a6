package com.obranix.greenant.wxapi;

import com.obranix.greenant.event.WxCode;
import com.obranix.greenant.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's sign-in result (it reaches WeChat's callback the way the pay result does): an authorised code is
 * posted as WxCode for the withdraw screen.
 */
public class WXEntryActivity extends WXPayEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxCode(((SendAuth.Resp) resp).code));
            } else {
                ToastUtil.showToast("微信授权失败");
            }
        }
        finish();
    }
}
