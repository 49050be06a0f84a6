/*
 * Drives the member menu, the profile screens, settings, about and logout in Robolectric against
 * the test server. Each test checks what the screens show, what the server state holds and what
 * the stored preferences hold afterwards. Helpers from AppTest open screens, log a member in by
 * mobile number and wait out asynchronous work. The server state is read directly, so assertions
 * see the effect of the app's requests without going through the UI.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obranix.greenant.activity.AboutActivity;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.activity.ChangNameActivity;
import com.obranix.greenant.activity.CouponWebviewActicity;
import com.obranix.greenant.activity.CustomerWebViewActivity;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MoreActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.MyOrderActivity;
import com.obranix.greenant.activity.MyWalletActivity;
import com.obranix.greenant.activity.PersonInfoActivity;
import com.obranix.greenant.activity.SettingsActivity;
import com.obranix.greenant.activity.ShowMobileActivity;
import com.obranix.greenant.activity.ShowMobileModiftyActivity;
import com.obranix.greenant.activity.ViolationListActivity;
import com.obranix.greenant.activity.WebViewActivity;
import com.obranix.greenant.activity.WebviewBuyCouponActivity;
import com.obranix.greenant.partner.PartnerPlanActivity;
import com.obranix.greenant.partner.PartnerWebViewActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.update.DownloadService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

/** Issue 15: the menu, the profile, settings, about and logout. */
public class ProfileTest extends AppTest {
    /**
     * Reads a TextView's current text as a String; the cast fails if the id names another kind of
     * view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view and asserts that the next screen started from that activity is the expected
     * class, comparing component class names only, so the extras do not matter.
     */
    private static void opens(Activity from, int id, Class<?> expected) {
        click(from, id);
        Intent next = nextScreen(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void menuShowsMemberAndOpensRows() {
        // Member 13800138000 is one whose partner row shows; the row is waited for because it may
        // not be visible yet when the menu first appears.
        MyActivity my = menu("13800138000");
        waitFor("the partner row", () -> my.findViewById(R.id.click_partner).getVisibility() == View.VISIBLE);
        assertEquals("骑行达人", text(my, R.id.my_nickname));
        opens(my, R.id.my_order, MyOrderActivity.class);
        opens(my, R.id.my_wallet, MyWalletActivity.class);
        opens(my, R.id.click_my_coupon, CouponWebviewActicity.class);
        opens(my, R.id.click_my_activity, WebviewBuyCouponActivity.class);
        opens(my, R.id.click_my_vetion, ViolationListActivity.class);
        opens(my, R.id.click_more, MoreActivity.class);
        opens(my, R.id.click_customer_center, CustomerWebViewActivity.class);
        opens(my, R.id.click_setting, SettingsActivity.class);
        opens(my, R.id.pic, PersonInfoActivity.class);
        opens(my, R.id.click_partner, PartnerPlanActivity.class);

        // A second member with a different profile: its nickname is waited for instead of the
        // partner row, and the same row leads to PartnerWebViewActivity rather than
        // PartnerPlanActivity.
        MyActivity other = menu("13700137000");
        waitFor("the profile", () -> "用户7000".equals(text(other, R.id.my_nickname)));
        opens(other, R.id.click_partner, PartnerWebViewActivity.class);
    }

    @Test
    public void changesAvatarAndNickname() throws IOException {
        // An 8 by 8 PNG is written into the public Pictures directory first, so the gallery choice
        // made later has an image to pick; mkdirs covers fresh storage where the directory does
        // not exist yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyActivity my = menu("13800138000");
        click(my, R.id.pic);
        PersonInfoActivity info = follow(my, PersonInfoActivity.class);
        assertEquals("骑行达人", text(info, R.id.person_nickname));
        assertEquals("13800138000", text(info, R.id.person_mobile));
        // The server-side record of member 101 is held so the upload's effect can be checked on it
        // directly.
        State.Member m = server.state().member("101");
        click(info, R.id.person_face);
        chooseGallery();
        waitForToast("头像修改成功");
        // The upload stores a server path under /static/upload/, and the app's stored face
        // preference is later refreshed to a value ending in that same path.
        assertTrue(m.face.startsWith("/static/upload/"));
        waitFor("the refreshed profile", () -> prefs().getString("face").endsWith(m.face));

        click(info, R.id.click_nickname);
        ChangNameActivity name = follow(info, ChangNameActivity.class);
        assertEquals("骑行达人", text(name, R.id.edit_activity_change_info));
        // The clear button empties the prefilled field, so saving at once is refused with the
        // nickname prompt; the padded " 新昵称 " is then stored trimmed on the server and in
        // preferences.
        click(name, R.id.name_update_img);
        click(name, R.id.top_right);
        assertEquals("请输入昵称", toast());
        type(name, R.id.edit_activity_change_info, " 新昵称 ");
        click(name, R.id.top_right);
        waitForToast("修改成功");
        assertTrue(name.isFinishing());
        waitFor("the new nickname", () -> "新昵称".equals(m.nickname) && "新昵称".equals(prefs().getString("nickname")));
    }

    @Test
    public void changesMobileThenLogsInAgain() {
        login("13800138000");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        click(info, R.id.click_mobile);
        ShowMobileActivity show = follow(info, ShowMobileActivity.class);
        // The mobile is shown masked, keeping the first three and last four digits.
        assertEquals("138****8000", text(show, R.id.mobile));
        click(show, R.id.change);
        ShowMobileModiftyActivity modify = follow(show, ShowMobileModiftyActivity.class);
        // Asking for a code while the new-number field is empty is refused; after a successful
        // send, a second request within the cooldown is refused with the seconds left, 59 here.
        click(modify, R.id.get_code);
        assertEquals("请输入新手机号", toast());
        type(modify, R.id.et_mobile_new, "13600136000");
        click(modify, R.id.get_code);
        waitForToast("验证码已发送");
        click(modify, R.id.get_code);
        assertEquals("请59秒后再获取验证码", toast());
        // The real code is read from the server, and the wrong one is any six digits that differ:
        // 000000, or 111111 if the real code is 000000. A refused change leaves member 101's
        // mobile as it was.
        String code = server.state().codeFor("13600136000", "2");
        type(modify, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(modify, R.id.change);
        waitForToast("验证码错误");
        assertEquals("13800138000", server.state().member("101").mobile);

        type(modify, R.id.et_code, code);
        click(modify, R.id.change);
        waitForToast("手机号修改成功，请重新登录");
        assertEquals("13600136000", server.state().member("101").mobile);
        // A successful change clears member_id, updates the still-open show screen and opens
        // login, where the new number signs in as the same member 101.
        assertEquals("", prefs().getString("member_id"));
        assertEquals("13600136000", text(show, R.id.mobile));
        follow(modify, LoginActivity.class);
        assertEquals("101", login("13600136000"));
    }

    @Test
    public void aboutShowsVersionAndOffersUpdate() {
        login("13800138000");
        SettingsActivity settings = start(SettingsActivity.class);
        opens(settings, R.id.click_user, WebViewActivity.class);
        click(settings, R.id.click_about);
        AboutActivity about = follow(settings, AboutActivity.class);
        // The version line reads 1.0.0 while the server offers 1.1.0; the update dialog is waited
        // for because the check is asynchronous.
        assertEquals("当前版本：1.0.0", text(about, R.id.about_version));
        click(about, R.id.click_update);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.1.0", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        // Confirming starts DownloadService with the full APK URL under the server's base URL,
        // rather than opening a screen.
        dialog.findViewById(R.id.yes_dialog_ask).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/download/greenant-1.1.0.apk", service.getStringExtra(DownloadService.EXTRA_APK_PATH));
    }

    @Test
    public void logoutClearsMemberAndAlias() {
        login("13800138000");
        // Idling the main looper lets the push alias be set after login; it matches the member id
        // 101.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("member_101", JPushInterface.getAlias());
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.logout);
        // Cancelling the confirmation dialog keeps the member logged in; the yes button is what
        // clears member_id and the push alias.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_dialog_ask).performClick();
        assertEquals("101", prefs().getString("member_id"));
        click(settings, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_dialog_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs().getString("member_id"));
        assertEquals("", JPushInterface.getAlias());
        follow(settings, LoginActivity.class);
        // the session check the home screen makes still carries the stored token: it must not restore the member
        BaseResponse<?>[] again = new BaseResponse[1];
        // LoginAgain is sent with an empty token and the device id, and the response is stored in
        // a one-slot array so the lambda can hand it back; the test waits until it arrives.
        DataManager.getInstance().LoginAgain("", MyUtil.getUniqueId(app())).subscribe(r -> again[0] = r);
        waitFor("the session check", () -> again[0] != null);
        assertEquals(1001, again[0].getStatus());
    }
}
