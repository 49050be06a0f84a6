/*
 * Covers paying for a finished ride on the price screen: balance payment, coupon discounts, a
 * coupon that allows only balance, refusal when the balance is short, and the WeChat and Alipay
 * paths. Each test starts from priced, which rides vehicle 10001 for 70 simulated minutes, so
 * every case begins at a price of 3.50 with member 101 holding a balance of 2000. chooseCoupon
 * replays the coupon list's result into the price screen. Assertions read the server's orders,
 * payments and finances directly.
 */
package com.obranix.greenant;

import static com.obranix.greenant.RideTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.obranix.greenant.activity.CouponListActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.PaySuccessActivity;
import com.obranix.greenant.activity.RidingActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.server.State;

import org.junit.Test;

import java.time.Duration;

public class RidePayTest extends AppTest {
    /** A 70-minute ride on 10001 returned at its station: the price screen the app opens after the lock. */
    static RidingPriceActivity priced() {
        MainActivity main = RideTest.home("13800138000");
        RidingActivity riding = RideTest.ride(main, "10001");
        // The server clock skew makes the ride 70 minutes long, and at the return the price shows
        // 3.50.
        server.state().skewMs = 70 * 60_000L;
        click(riding, R.id.btn_stop);
        RidingPriceActivity price = follow(riding, RidingPriceActivity.class);
        waitFor("the price", () -> "3.50".equals(text(price, R.id.show_money)));
        return price;
    }

    /** Chooses the member's coupon in the list and hands the choice back to the price screen. */
    static void chooseCoupon(RidingPriceActivity price, String couponId) {
        click(price, R.id.click_coupon);
        // The coupon list is started by hand from the intent the price screen issued, so its
        // result can later be replayed against that same request intent.
        Intent toList = nextScreen(price);
        CouponListActivity list = start(CouponListActivity.class, toList);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Three coupons are seeded; the short idle lets the list lay out its view holders before
        // one is looked up by position.
        waitFor("the coupons", () -> rv.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Coupons sit in seeded order: 201 at 0, 202 at 1, any other id at 2.
        int pos = couponId.equals("201") ? 0 : couponId.equals("202") ? 1 : 2;
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.click_coupen_layout).performClick();
        click(list, R.id.top_right);
        // The list confirms with result code 9, which is passed back with its result intent the
        // way the price screen would receive it.
        assertEquals(9, shadowOf(list).getResultCode());
        shadowOf(price).receiveResult(toList, 9, shadowOf(list).getResultIntent());
    }

    static State.Order order() {
        return RideTest.order("101");
    }

    @Test
    public void priceShowsAndBalancePays() {
        RidingPriceActivity price = priced();
        assertEquals("10001", text(price, R.id.bike_codes));
        // Balance 20.00 and 3 coupons belong to the seeded member, and the 70-minute ride reads as
        // starting with 1 hour.
        assertEquals("(20.00)", text(price, R.id.yue_num));
        assertEquals("(3)", text(price, R.id.coupon_number));
        assertTrue(text(price, R.id.times).startsWith("1小时"));
        click(price, R.id.click_balance);
        click(price, R.id.pay);
        PaySuccessActivity done = follow(price, PaySuccessActivity.class);
        assertEquals("4", order().status);
        // Balance 2000 minus the 350 price leaves 1650, and the newest finance record is the 350
        // ride charge; after a second the success screen moves on to home.
        assertEquals(1650, server.state().member("101").balance);
        State.Finance f = server.state().finances.get(server.state().finances.size() - 1);
        assertEquals("骑行消费", f.remark);
        assertEquals(350, f.money);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextScreen(done).getComponent().getClassName());
    }

    @Test
    public void couponLowersThePrice() {
        RidingPriceActivity price = priced();
        chooseCoupon(price, "201");
        // Coupon 201 takes 2.00 off, so 350 - 200 = 150 is paid and 1850 is left.
        assertEquals("-￥2.00", text(price, R.id.coupon_discount));
        click(price, R.id.click_balance);
        click(price, R.id.pay);
        follow(price, PaySuccessActivity.class);
        assertEquals(1850, server.state().member("101").balance);
        assertEquals(150, order().paid);
        assertEquals("201", order().couponId);
    }

    @Test
    public void balanceOnlyCouponSwitchesWeChatToBalance() {
        RidingPriceActivity price = priced();
        // WeChat is chosen first; coupon 203 then disables and unchecks it and checks balance, so
        // no third-party payment is recorded and only 50 leaves the balance (2000 to 1950).
        click(price, R.id.click_wx);
        chooseCoupon(price, "203");
        CheckBox wx = price.findViewById(R.id.cb_wx);
        assertFalse(wx.isEnabled());
        assertFalse(wx.isChecked());
        assertTrue(((CheckBox) price.findViewById(R.id.cb_balance)).isChecked());
        click(price, R.id.pay);
        follow(price, PaySuccessActivity.class);
        assertTrue(server.state().payments.isEmpty());
        assertEquals(1950, server.state().member("101").balance);
        assertEquals("203", order().couponId);
    }

    @Test
    public void balanceNotEnoughIsRefused() {
        RidingPriceActivity price = priced();
        // Lowering the balance to 300, below the 350 price, after the price has loaded makes the
        // payment fail; the order stays at status 3 and nothing is charged.
        server.state().member("101").balance = 300;
        click(price, R.id.click_balance);
        click(price, R.id.pay);
        waitForToast("余额不足，请充值或选择其他支付方式");
        assertEquals("3", order().status);
        assertEquals(300, server.state().member("101").balance);
    }

    @Test
    public void wechatAndAlipayGetTheRideOrder() {
        RidingPriceActivity price = priced();
        chooseCoupon(price, "201");
        click(price, R.id.click_wx);
        click(price, R.id.pay);
        // WeChat shows the wx_installed toast, and a payment of mode 2 for the discounted 150 is
        // still recorded on the server.
        waitForToast(app().getString(R.string.wx_installed));
        State.Payment wx = server.state().payments.get(0);
        assertEquals("2", wx.mode);
        assertEquals(150, wx.money);

        // Alipay is first refused with the zfb_installed toast. Once its package is installed in
        // the shadow package manager, the next attempt goes on and fails with pay_failed. That
        // leaves a mode-3 payment at index 2, the order unpaid and the balance untouched.
        click(price, R.id.click_zfb);
        click(price, R.id.pay);
        waitForToast(app().getString(R.string.zfb_installed));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app().getPackageManager()).installPackage(alipay);
        click(price, R.id.pay);
        waitForToast(app().getString(R.string.pay_failed));
        assertEquals("3", server.state().payments.get(2).mode);
        assertEquals("3", order().status);
        assertEquals(2000, server.state().member("101").balance);
    }
}
