/*
 * Tests the wallet screens against the server's state. They cover the balance and deposit, the
 * finance records in three tabs with paging and reload, top-up, paying a deposit package, and
 * refunding a deposit, including a failed refund resubmitted with an Alipay account. wallet opens
 * the wallet from the MyActivity kept in my and returns only once balance and records have loaded.
 * The static helpers text, row, rowText, paySheet and installAlipay are shared with ViolationTest;
 * lastPayment reads the newest payment the server recorded.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.ChooseAddressListActivity;
import com.obranix.greenant.activity.DespoitActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.MyWalletActivity;
import com.obranix.greenant.activity.RechargeActivity;
import com.obranix.greenant.activity.RefundDespotiSuccessActivity;
import com.obranix.greenant.activity.WithDrawFailedSubmitActivity;
import com.obranix.greenant.server.State;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Wallet: balance and records, top-up, deposit, deposit refund (issue 10). */
public class WalletTest extends AppTest {
    /**
     * Reused by wallet(null) after a refund or a finished wallet, so the same menu opens the
     * wallet again within one test.
     */
    private MyActivity my;

    private MyWalletActivity wallet(String mobile) {
        if (my == null) my = menu(mobile);
        click(my, R.id.my_wallet);
        MyWalletActivity w = follow(my, MyWalletActivity.class);
        // Both waits matter: callers read the balance and the list straight away.
        waitFor("the balance", () -> text(w, R.id.balance).length() > 0);
        RecyclerView list = w.findViewById(R.id.recyclerview);
        waitFor("the records", () -> list.getAdapter().getItemCount() > 0);
        return w;
    }

    static String text(Activity a, int id) {
        // Throws a ClassCastException when the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's row at pos, laid out so that its views can be clicked. */
    static View row(RecyclerView list, int pos) {
        // Lays the list out at 480 by 800 so it binds view holders; a position that is not laid
        // out has no holder, and the lookup below then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** Picks WeChat or Alipay in the pay sheet that is showing and pays. */
    static void paySheet(boolean wx) {
        // The newest dialog; the assert checks it is still on screen rather than one already
        // closed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // wx picks WeChat (click_wx), otherwise Alipay (click_zfb), before pressing pay.
        sheet.findViewById(wx ? R.id.click_wx : R.id.click_zfb).performClick();
        sheet.findViewById(R.id.pay).performClick();
    }

    /** The device has the Alipay app, so the code hands the order to PayTask. */
    static void installAlipay() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.eg.android.AlipayGphone";
        // Registered through the shadow package manager, so the app's lookups find this package as
        // installed.
        shadowOf(app().getPackageManager()).installPackage(p);
    }

    static State.Payment lastPayment() {
        java.util.List<State.Payment> ps = server.state().payments;
        // null when the server has no payment; the callers here assume one exists.
        return ps.isEmpty() ? null : ps.get(ps.size() - 1);
    }

    @Test
    public void walletShowsBalanceDepositAndRecordsByTab() {
        MyWalletActivity w = wallet("13800138000");
        assertEquals("20.00", text(w, R.id.balance));
        assertEquals("99.0元,申请退还", text(w, R.id.deposit));
        RecyclerView list = w.findViewById(R.id.recyclerview);
        waitFor("the consumption records", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("骑行消费", rowText(list, 0, R.id.remark));
        assertEquals("￥1.50", rowText(list, 0, R.id.money));
        click(w, R.id.btn_recharge_click);
        waitFor("the recharge records", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("缴纳押金", rowText(list, 0, R.id.remark));
        assertEquals("余额充值", rowText(list, 1, R.id.remark));
        click(w, R.id.btn_withdraws_click);
        // The consumption tab also had one item, so the wait checks for the placeholder's view
        // type instead of the count.
        waitFor("the empty withdrawal tab", () -> list.getAdapter().getItemViewType(0) != 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());

        // a tab starts from page 1, and a reload keeps the selected tab
        State st = server.state();
        // Twelve more rides give thirteen consumption records: ten on page 1, then three more
        // after load more.
        for (int i = 0; i < 12; i++) finance(st, 2, "骑行消费");
        click(w, R.id.btn_consume_click);
        // Returning to the tab reloads it from page 1, so ten items show, not the single earlier
        // one.
        waitFor("page 1 of the rides", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) w.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("page 2 of the rides", () -> list.getAdapter().getItemCount() == 13);
        click(w, R.id.btn_recharge_click);
        // The recharge tab starts over with its two records.
        waitFor("the recharge records", () -> list.getAdapter().getItemCount() == 2);
        finance(st, 1, "余额充值(赠送1.00元)");
        // The event reloads the wallet, and the reload stays on the recharge tab: three records,
        // the new one first.
        EventBus.getDefault().post("refresh_wallet_list");
        waitFor("the reloaded recharge records", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("余额充值(赠送1.00元)", rowText(list, 0, R.id.remark));
    }

    private static void finance(State st, int type, String remark) {
        // Ids count up from 900 by the list size, so they stay distinct while nothing is removed;
        // type picks the tab (2 consumption, 1 recharge) and money is in hundredths.
        State.Finance f = new State.Finance();
        f.id = String.valueOf(900 + st.finances.size());
        f.memberId = "101"; f.type = type; f.money = 100; f.remark = remark; f.state = 1; f.at = System.currentTimeMillis();
        st.finances.add(f);
    }

    @Test
    public void topUpOrdersTheChosenAmountByWeChatAndAlipay() {
        MyWalletActivity w = wallet("13800138000");
        click(w, R.id.recharge_btn);
        RechargeActivity r = follow(w, RechargeActivity.class);
        RadioGroup amounts = r.findViewById(R.id.recharge_group);
        waitFor("the top-up amounts", () -> amounts.getChildCount() == 4);
        assertEquals("20.00元（充20.00元送1.00元）", ((TextView) amounts.getChildAt(1)).getText().toString());
        // Picks the second option, a 20.00 top-up, which the server receives as 2000.
        amounts.getChildAt(1).performClick();
        click(r, R.id.recharge_pay);
        // No method was chosen, and the order goes out as mode 2, the same mode paySheet(true)
        // gives for WeChat elsewhere.
        waitForToast("您还没有安装微信");
        State.Payment p = lastPayment();
        assertEquals("2", p.mode);
        assertEquals(2000, p.money);
        assertEquals("余额充值", p.subject);

        installAlipay();
        click(r, R.id.pay_zfb);
        click(r, R.id.recharge_pay);
        waitForToast("支付失败");
        assertEquals("3", lastPayment().mode);
        // The failed Alipay payment leaves the balance at 2000.
        assertEquals(2000, server.state().member("101").balance);
    }

    @Test
    public void noDepositLeadsToTheDepositPackagesWhichArePaid() {
        // With no deposit the wallet offers to pay one, and the same button leads to the packages
        // instead of a refund.
        server.state().member("101").deposits.clear();
        MyWalletActivity w = wallet("13800138000");
        assertEquals("0.0元,缴纳押金", text(w, R.id.deposit));
        click(w, R.id.withdraws);
        Intent next = nextScreen(w);
        assertEquals("1", next.getStringExtra("isDespoitBack"));
        DespoitActivity d = start(DespoitActivity.class, next);
        RecyclerView list = d.findViewById(R.id.recyclerview);
        waitFor("the deposit packages", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("基础押金", rowText(list, 0, R.id.name));
        row(list, 0).performClick();
        paySheet(true);
        waitForToast("您还没有安装微信");
        assertEquals("基础押金", lastPayment().subject);
        // 9900 is the 99.00 base deposit in hundredths.
        assertEquals(9900, lastPayment().money);

        installAlipay();
        row(list, 1).performClick();
        paySheet(false);
        waitForToast("支付失败");
        assertEquals("30天免押金卡", lastPayment().subject);
        assertEquals("3", lastPayment().mode);
        // Neither failed payment adds a deposit.
        assertTrue(server.state().member("101").deposits.isEmpty());
    }

    @Test
    public void memberWithoutIdCardIsSentToAuthentication() {
        // For this member the deposit button leads to authentication, and the wallet closes.
        MyWalletActivity w = wallet("13700137000");
        click(w, R.id.withdraws);
        Intent next = nextScreen(w);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isBackAuth"));
        assertTrue(w.isFinishing());
    }

    /**
     * Starts a refund: the deposit button opens the per-area list with one area, its deposit row
     * is pressed and the dialog confirmed. The success screen shows 99.00元 at once, before the
     * server answers, so callers wait for the outcome.
     */
    private RefundDespotiSuccessActivity refund(MyWalletActivity w) {
        click(w, R.id.withdraws);
        ChooseAddressListActivity c = follow(w, ChooseAddressListActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        waitFor("the deposits by area", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("西湖运营区", rowText(list, 0, R.id.areaname));
        row(list, 0).findViewById(R.id.click_despoit_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_dialog_ask).performClick();
        RefundDespotiSuccessActivity r = follow(c, RefundDespotiSuccessActivity.class);
        assertEquals("99.00元", text(r, R.id.refund_money));
        return r;
    }

    @Test
    public void depositIsRefunded() {
        RefundDespotiSuccessActivity r = refund(wallet("13800138000"));
        waitFor("the refund", () -> server.state().member("101").deposits.isEmpty());
        waitFor("the answer", () -> text(r, R.id.refund_status).startsWith("退押金申请已提交"));
        click(r, R.id.refund_done);
        // The menu is still there after refund_done, so wallet(null) reopens the wallet from it.
        MyWalletActivity w = wallet(null);
        waitFor("no deposit", () -> text(w, R.id.deposit).equals("0.0元,缴纳押金"));
        click(w, R.id.btn_withdraws_click);
        RecyclerView list = w.findViewById(R.id.recyclerview);
        // The refund shows on the withdrawal tab for the full 99.00 deposit.
        waitFor("the refund record", () -> rowText(list, 0, R.id.remark).equals("押金退款"));
        assertEquals("￥99.00", rowText(list, 0, R.id.money));
    }

    @Test
    public void failedRefundIsResubmittedWithAnAlipayAccount() {
        State st = server.state();
        st.violations.get(0).paid = "1";
        RefundDespotiSuccessActivity r = refund(wallet("13900139000"));
        waitFor("the failed refund", () -> !st.member("102").deposits.containsKey("1"));
        // Read after the failure, when the refund record is the newest finance record; state 2
        // marks it failed and becomes 1 once resubmitted.
        State.Finance f = st.finances.get(st.finances.size() - 1);
        waitFor("the answer", () -> text(r, R.id.refund_status).equals("押金退款失败，请在钱包中提交收款账户"));
        assertEquals(2, f.state);
        click(r, R.id.refund_done);
        MyWalletActivity w = wallet(null);
        // The wallet shows a failed-refund row while that record stays failed.
        waitFor("the failed refund row", () -> w.findViewById(R.id.refund_failed_layout).getVisibility() == View.VISIBLE);
        // the member pays a deposit again: the refund list offers the failed record too
        st.member("102").deposits.put("1", 9900L);
        // Closing the old wallet and opening a new one loads the restored 99.00 deposit.
        w.finish();
        MyWalletActivity w2 = wallet(null);
        waitFor("the deposit", () -> text(w2, R.id.deposit).startsWith("99.0"));
        click(w2, R.id.withdraws);
        ChooseAddressListActivity c = follow(w2, ChooseAddressListActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        waitFor("the deposits by area", () -> list.getAdapter().getItemCount() == 1);
        // The area row offers the failed record beside the new deposit; its button opens the
        // account form.
        row(list, 0).findViewById(R.id.withdraw_failed_btn).performClick();
        WithDrawFailedSubmitActivity s = follow(c, WithDrawFailedSubmitActivity.class);
        // The form is filled with the member's real name from the server.
        assertEquals("李四", text(s, R.id.zfb_real_name));
        click(s, R.id.refund_faild_btn);
        // An empty account is refused with a toast.
        waitForToast("请输入支付宝账号");
        type(s, R.id.zfb_account, "lisi@example.com");
        click(s, R.id.refund_faild_btn);
        waitForToast("提交成功，押金将退至您的支付宝账户");
        // Resubmitting turns the record back to state 1 and keeps the Alipay account in feedback.
        assertEquals(1, f.state);
        assertEquals("lisi@example.com", f.feedback);
    }
}
