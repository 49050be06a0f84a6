/*
 * Walks the partner screens against the test server: plan figures, applying or signing up for
 * vehicles, contract tabs, income by day and withdrawals. openPlan, pickTerm, sign, payBy and
 * enterSmsCode are the shared steps, and each test calls them in the screens' own order: term and
 * signature before the payment sheet, the sheet before payBy, the WeChat reply before the SMS
 * dialog. Some tests hold the server State's monitor so a reply cannot arrive while they type.
 * Amounts on the server are in cents: a 4000.00 total is stored as 400000.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.adapter.MyAgreementFragmnetAdapter;
import com.obranix.greenant.bean.InvestTop;
import com.obranix.greenant.partner.AgreeMentActivity;
import com.obranix.greenant.partner.CooperationActivity;
import com.obranix.greenant.partner.IncomeDetailsListAcitivity;
import com.obranix.greenant.partner.PartnerPlanActivity;
import com.obranix.greenant.partner.PartnerWebViewActivity;
import com.obranix.greenant.partner.SignUpActivity;
import com.obranix.greenant.partner.WithDrawPutForwardActivity;
import com.obranix.greenant.partner.WithDrawRecordListActivity;
import com.obranix.greenant.partner.WriteSignActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

public class PartnerTest extends AppTest {
    /**
     * Logs in as member "101", who is already a partner with income, one ongoing contract and one
     * earlier withdrawal.
     */
    private static final String PARTNER = "13800138000";

    @Test
    public void partnerSeesPlanFigures() {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        // The figures agree with each other: 128.00 earned minus 50.00 withdrawn leaves 78.00.
        waitFor("the figures", () -> "128.00".equals(text(plan, R.id.profit)));
        assertEquals("78.00", text(plan, R.id.surplus_profit));
        assertEquals("50.00", text(plan, R.id.withdraw));
    }

    @Test
    public void nonPartnerAppliesFromPlanPage() throws Exception {
        // This mobile is not a partner, so the partner row opens the web page instead of the plan.
        String id = login("13700137000");
        PartnerWebViewActivity page = openPlan(PartnerWebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = server.baseUrl() + "/partner/";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page's button calls partner.apply(). The test calls the same JavaScript interface
        // object directly.
        assertTrue(fetch(url).contains("onclick=\"partner.apply()\""));
        ((PartnerWebViewActivity) shadowOf(web).getJavascriptInterface("partner")).apply();

        CooperationActivity apply;
        // a count typed before the offer has answered (the server holds it): no total yet
        synchronized (server.state()) {
            apply = follow(page, CooperationActivity.class);
            type(apply, R.id.car_numbers, "2");
            assertEquals("(0.00)", text(apply, R.id.money_result));
        }
        // The offer sets the unit price to 2000.00 per vehicle.
        waitFor("the offer", () -> text(apply, R.id.car_price_ed).equals("车辆单价：2000.00元/辆"));
        type(apply, R.id.show_name, "王五");
        type(apply, R.id.mobile, "13700137000");
        click(apply, R.id.countdown);
        // The code is looked up under type "4", the type this form's request uses.
        waitFor("the SMS code", () -> server.state().codeFor("13700137000", "4") != null);
        type(apply, R.id.show_code, server.state().codeFor("13700137000", "4"));
        type(apply, R.id.show_auth_code, "11010519491231002X");
        type(apply, R.id.car_numbers, "2");
        // 2 vehicles × 2000.00 = 4000.00.
        assertEquals("(4000.00)", text(apply, R.id.money_result));
        // Term row 0 is the one the contract stores as month "6".
        pickTerm(apply, 0);
        ((CheckBox) apply.findViewById(R.id.signup_clause_choose)).setChecked(true);
        sign(apply);
        assertTrue(new File(app().getFilesDir(), "greenant_agreement.pdf").isFile());
        click(apply, R.id.signup_payment);
        waitFor("the payment sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.show_dialog_money) != null);

        // The partner's ongoing contract is the first of two, so the new one is at index 1.
        State.Contract k = lastContract();
        assertEquals(id, k.memberId);
        assertEquals("2", k.type);
        assertEquals("王五", k.name);
        assertEquals("6", k.month);
        // 4000.00 is stored as 400000 cents.
        assertEquals(400000, k.money);
        payBy(R.id.click_wx);
        waitForToast("您还没有安装微信");
        // The app reports that WeChat is missing, but the server still records an order for the
        // full amount. The contract stays unpaid ("0").
        waitFor("the WeChat order", () -> !server.state().payments.isEmpty());
        assertEquals(400000, server.state().payments.get(0).money);
        assertEquals("0", k.paid);
    }

    @Test
    public void partnerSignsUpAndPays() throws Exception {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        click(plan, R.id.signup);
        SignUpActivity signUp;
        // a count typed before the offer has answered (the server holds it): no total yet
        synchronized (server.state()) {
            signUp = follow(plan, SignUpActivity.class);
            type(signUp, R.id.car_numbers, "3");
            assertEquals("(0.00)", text(signUp, R.id.money_result));
            // Clears the count again, so the submit after the offer sees an empty count and is
            // refused.
            type(signUp, R.id.car_numbers, "");
        }
        // The offer reports 48 vehicles available at 2000.00 each.
        waitFor("the offer", () -> "48".equals(text(signUp, R.id.vehicle_count)));
        assertEquals("车辆单价：2000.00元/辆", text(signUp, R.id.car_price));
        click(signUp, R.id.signup_payment);
        assertEquals("请输入正确的车辆数量", toast());
        type(signUp, R.id.car_numbers, "3");
        // 3 × 2000.00 = 6000.00.
        assertEquals("(6000.00)", text(signUp, R.id.money_result));
        ((CheckBox) signUp.findViewById(R.id.signup_clause_choose)).setChecked(true);
        // Term row 1 is stored as month "12".
        pickTerm(signUp, 1);
        // the chosen term stays checked when its row is bound again, as when the list scrolls
        ListView terms = signUp.findViewById(R.id.listview);
        // getView with no view to reuse binds row 1 again, and its checkbox at child 0 must still
        // be checked.
        assertTrue(((CheckBox) ((ViewGroup) terms.getAdapter().getView(1, null, terms)).getChildAt(0)).isChecked());
        click(signUp, R.id.signup_payment);
        assertEquals("请先签名", toast());
        sign(signUp);
        // This flow writes yx_agreement.pdf, while the apply flow writes greenant_agreement.pdf.
        assertTrue(new File(app().getFilesDir(), "yx_agreement.pdf").isFile());
        click(signUp, R.id.signup_payment);
        waitFor("the payment sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.show_dialog_money) != null);
        assertEquals("6000.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_dialog_money)).getText().toString());

        State.Contract k = lastContract();
        assertEquals("101", k.memberId);
        assertEquals("1", k.type);
        assertEquals(3, k.number);
        assertEquals("12", k.month);
        // The server serves the contract's pdf path, and the file starts with the PDF header.
        assertTrue(fetch(server.baseUrl() + k.pdf).startsWith("%PDF"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Marks the second payment app's package as installed, so choosing it goes past the
        // installed check.
        shadowOf(app().getPackageManager()).installPackage(alipay);
        payBy(R.id.click_zfb);
        // The payment ends in a failure toast, yet the order of 600000 cents, with the contract
        // code in its subject, is recorded and the contract stays unpaid.
        waitForToast("支付失败");
        State.Payment p = server.state().payments.get(0);
        assertEquals(600000, p.money);
        assertTrue(p.subject.contains(k.code));
        assertEquals("0", k.paid);
    }

    @Test
    public void contractTabsListByStatus() {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        click(plan, R.id.click_argeement);
        AgreeMentActivity agree = follow(plan, AgreeMentActivity.class);
        ViewPager pager = agree.findViewById(R.id.agreement_pager);
        // The all-contracts tab shows the single ongoing contract.
        waitFor("all contracts", () -> rows(pager) == 1);
        assertEquals("进行中", ((TextView) list(pager).getChildAt(0).findViewById(R.id.status)).getText().toString());
        // every tab reloads with the selected status: wait for all three answers before the next switch
        pager.setCurrentItem(2);
        // A tab switch reloads all three lists with the new status. All of them must answer before
        // the next switch, or a late reply could fill the wrong list.
        waitFor("no finished contract", () -> rows(pager, 0) == 0 && rows(pager, 1) == 0 && rows(pager, 2) == 0);
        pager.setCurrentItem(1);
        waitFor("the ongoing contract", () -> rows(pager, 1) == 1);
    }

    @Test
    public void incomeGroupsByDay() {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        click(plan, R.id.click_incomewithdraw);
        IncomeDetailsListAcitivity income = follow(plan, IncomeDetailsListAcitivity.class);
        ListView list = income.findViewById(R.id.listview);
        // Six income entries group into three days, each with two entries and a total of 25.00.
        waitFor("the income days", () -> list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            InvestTop day = (InvestTop) list.getAdapter().getItem(i);
            assertEquals("25.00", day.total);
            assertEquals(2, day.list.size());
        }
        // the day's row shows both of its entries
        View row = list.getAdapter().getView(0, null, list);
        // An unspecified height lets the nested income list lay out all its rows, so its child
        // count is the number of entries.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        assertEquals(2, ((ListView) row.findViewById(R.id.income_list)).getChildCount());
    }

    @Test
    public void partnerWithdrawsToWeChat() {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        click(plan, R.id.income_withdraw);
        WithDrawPutForwardActivity withdraw = follow(plan, WithDrawPutForwardActivity.class);
        // The balance shown is the partner's 78.00 surplus.
        waitFor("the balance", () -> "78.00".equals(text(withdraw, R.id.show_balance)));
        // The SMS step sends the code to the mobile this screen saves, so the test waits until
        // that mobile is stored.
        waitFor("the partner's mobile", () -> PARTNER.equals(prefs().getString("mobiles")));
        type(withdraw, R.id.with_moneys, "20");
        enterSmsCode(withdraw);
        waitForToast("提现申请已提交，请等待审核");
        assertTrue(withdraw.isFinishing());
        // 7800 cents minus the 2000 withdrawn leaves 5800.
        assertEquals(5800, server.state().member("101").surplus);

        // Moves the main looper one second forward before the plan's withdraw button is tapped
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(plan, R.id.income_withdraw);
        WithDrawPutForwardActivity again = follow(plan, WithDrawPutForwardActivity.class);
        click(again, R.id.right_img);
        WithDrawRecordListActivity records = follow(again, WithDrawRecordListActivity.class);
        ListView list = records.findViewById(R.id.listview);
        // The adapter stays null until the records load. The new 20.00 withdrawal comes first,
        // ahead of the earlier one.
        waitFor("the withdrawals", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("20.00", ((InvestTop) list.getAdapter().getItem(0)).total);
    }

    @Test
    public void withdrawalRefusals() {
        login(PARTNER);
        PartnerPlanActivity plan = openPlan(PartnerPlanActivity.class);
        click(plan, R.id.income_withdraw);
        WithDrawPutForwardActivity withdraw = follow(plan, WithDrawPutForwardActivity.class);
        waitFor("the partner's mobile", () -> PARTNER.equals(prefs().getString("mobiles")));
        type(withdraw, R.id.with_moneys, "0.5");
        click(withdraw, R.id.withdraw);
        // Amounts under 1 are refused on the client, before any request is made.
        assertEquals("提现金额不能小于1元", toast());

        type(withdraw, R.id.with_moneys, "10");
        click(withdraw, R.id.cb_zfb);
        click(withdraw, R.id.withdraw);
        waitForToast("");
        // With the cb_zfb option, no SMS code is issued for type "5".
        assertNull(server.state().codeFor(PARTNER, "5"));

        type(withdraw, R.id.with_moneys, "100");
        enterSmsCode(withdraw);
        // 100 is more than the 78.00 balance, so the server refuses it. The dialog closes, and
        // neither the surplus nor the single withdrawal changes.
        waitForToast("提现金额超出可提现余额");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7800, server.state().member("101").surplus);
        assertEquals(1, server.state().withdrawals.size());
    }

    /** From the profile menu, the partner row opens the plan (partner) or its web page. */
    private static <T extends Activity> T openPlan(Class<T> expected) {
        MyActivity my = start(MyActivity.class);
        // Waits until is_partner is stored, because its value decides which screen the partner row
        // opens.
        waitFor("the partner flag", () -> !prefs().getString("is_partner").isEmpty());
        click(my, R.id.click_partner);
        return follow(my, expected);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    private static State.Contract lastContract() {
        // Waits for a second contract: the partner's existing one plus the one just made.
        waitFor("the contract", () -> server.state().contracts.size() == 2);
        return server.state().contracts.get(1);
    }

    private static void pickTerm(Activity a, int row) {
        ListView terms = a.findViewById(R.id.listview);
        // All three term rows must be laid out before one is tapped.
        waitFor("the terms", () -> terms.getChildCount() == 3);
        terms.getChildAt(row).findViewById(R.id.regular_layout).performClick();
    }

    /** The contract dialog, the signature pad (its file kept in the app's own storage), then save. */
    private static void sign(Activity a) {
        click(a, R.id.franchise_contract_txt);
        Dialog contract = ShadowDialog.getLatestDialog();
        contract.findViewById(R.id.parta).performClick();
        // The signature area refuses taps until the clause box in the dialog is ticked.
        assertEquals("请先阅读并勾选合同条款", toast());
        ((CheckBox) contract.findViewById(R.id.franchise_arrangement_choose)).setChecked(true);
        contract.findViewById(R.id.parta).performClick();
        WriteSignActivity pad = follow(a, WriteSignActivity.class);
        View line = pad.findViewById(R.id.linepathview);
        // One stroke: DOWN at the first point, MOVE through the middle ones, UP at the last. All
        // share one down time and are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float[][] path = {{20, 20}, {80, 60}, {140, 40}, {200, 90}};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            line.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, path[i][0], path[i][1], 0));
        }
        click(pad, R.id.save_path);
        assertTrue(pad.isFinishing());
        assertTrue(new File(app().getFilesDir(), "greenant_agreement.jpg").isFile());
        // Once the pad closes, the dialog shows the signature image.
        assertNotNull(((ImageView) contract.findViewById(R.id.parta)).getDrawable());
        contract.findViewById(R.id.save).performClick();
        // Moves the main looper one second forward after the save tap, so tasks posted with a
        // delay of up to a second run before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void payBy(int row) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(row).performClick();
        // Picks a payment option in the sheet, taps pay, then runs the main-looper tasks that
        // follow.
        sheet.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat sign-in (its reply stands in for the WeChat app), the SMS code to the partner's mobile, typed into the dialog. */
    private static void enterSmsCode(WithDrawPutForwardActivity withdraw) {
        click(withdraw, R.id.cb_wx);
        click(withdraw, R.id.withdraw);
        // Builds the sign-in reply the way the WeChat SDK packs it into a Bundle. The extras carry
        // the token key, content, SDK version, package and a checksum made by the SDK's own
        // routine from the same three values, so WXEntryActivity accepts the reply.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent reply = new Intent(app(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://sendresp?appid=" + Constant.WXAppID)
                .putExtra("_mmessage_sdkVersion", 0x27000d00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp?appid=" + Constant.WXAppID, 0x27000d00, "com.tencent.mm"));
        start(WXEntryActivity.class, reply);
        waitFor("the SMS code", () -> server.state().codeFor(PARTNER, "5") != null);
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.verificationCodeInput) != null);
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.verificationCodeInput);
        String code = server.state().codeFor(PARTNER, "5");
        // The code dialog has six boxes, and each one gets one character of the issued code.
        for (int i = 0; i < 6; i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(ViewPager pager) {
        return list(pager, pager.getCurrentItem());
    }

    /**
     * The adapter keeps each tab's fragment by position. The fragment's view must already exist
     * before its list is looked up.
     */
    private static ListView list(ViewPager pager, int tab) {
        return ((MyAgreementFragmnetAdapter) pager.getAdapter()).fragmentMap.get(tab)
                .getView().findViewById(R.id.agreement_listview);
    }

    /** The rows the current tab's list lays out. */
    private static int rows(ViewPager pager) {
        return rows(pager, pager.getCurrentItem());
    }

    private static int rows(ViewPager pager, int tab) {
        ListView list = list(pager, tab);
        // A full 1080 by 1920 layout makes the ListView create its rows, so the child count is the
        // number of rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }
}
