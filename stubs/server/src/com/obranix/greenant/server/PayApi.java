/*
 * Stand-in for the product's backend: money paths of the stub server (ride price, ride coupons,
 * Payment/into by balance or as WeChat/Alipay orders, the providers' paid notice, top-up amounts,
 * deposit packages, wallet balance and records, deposit refund and its resubmission).
 */
package com.obranix.greenant.server;

import com.obranix.greenant.server.State.Area;
import com.obranix.greenant.server.State.Coupon;
import com.obranix.greenant.server.State.Member;
import com.obranix.greenant.server.State.Order;
import com.obranix.greenant.server.State.Payment;
import com.obranix.greenant.server.StubServer.Fail;
import com.obranix.greenant.server.StubServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.obranix.greenant.server.StubServer.fail;
import static com.obranix.greenant.server.StubServer.o;
import static com.obranix.greenant.server.StubServer.page;

final class PayApi {
    private PayApi() { }

    /** The app id the app registers with the WeChat SDK (Constant.WXAppID). */
    static final String WX_APPID = "YOUR_WECHAT_APP_ID", WX_MCH = "1900000109", ALI_APPID = "2021000000000000";

    static void register(StubServer s) {
        s.on("Order/price", PayApi::price);
        s.on("Order/coupon", PayApi::coupons);
        s.on("Payment/into", PayApi::pay);
        s.on("Payment/notify", PayApi::notice);
        s.on("v2.member/topUp", PayApi::topUps);
        s.on("v2.member/depositCoupon", PayApi::depositPkgs);
        s.on("billing_setting/deposit", PayApi::depositInfo);
        s.on("Member/balance", PayApi::balance);
        s.on("Member/finance", PayApi::finance);
        s.on("Member/depositList", PayApi::depositList);
        s.on("member_balance/withdraws", PayApi::refund);
        s.on("Member/depositFeedback", PayApi::refundAgain);
    }

    // ---- ride bill ----
    /** The member's returned and unpaid ride asked for. */
    private static Order unpaid(Req r, Member m, String id) throws Fail {
        State.Ent e = r.st.byId.get(id);
        if (e instanceof Order && ((Order) e).memberId.equals(m.id) && "3".equals(((Order) e).status)) return (Order) e;
        throw fail("没有待支付的订单");
    }

    private static List<Coupon> usable(State st, Member m) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : st.coupons) if (c.memberId.equals(m.id) && !c.used && c.expireAt > st.now()) out.add(c);
        return out;
    }

    private static Object price(Req r) throws Fail {
        Member m = r.member();
        Order o = unpaid(r, m, r.s("order_id"));
        return o("order_id", o.id, "money", State.m(o.money), "balance", State.m(m.balance),
                "tips", o.dispatch > 0 ? "(含调度费" + State.m(o.dispatch) + "元)" : "", "coupon_number", usable(r.st, m).size(),
                "number", o.number, "run_time", State.duration(o.rideMs), "insurance_money", 0, "is_open", 0, "discount", 0);
    }

    private static Object coupons(Req r) throws Fail {
        Member m = r.member();
        List<Object> out = new ArrayList<>();
        for (Coupon c : usable(r.st, m))
            out.add(o("mc_id", c.id, "name", c.name, "type_name", c.typeName, "discount", State.m(c.discount),
                    "remark", ("1".equals(c.disable) ? "仅限余额支付，" : "") + "有效期至" + State.day(c.expireAt),
                    "is_check", c.id.equals(r.s("mc_id")) ? "1" : "0", "is_disable", c.disable, "member_id", m.id));
        return out;
    }

    // ---- payments ----
    /** What a payment is for: its amount, title and effect once paid. */
    private static final class Target { long money; String subject; Runnable effect; boolean topUp; }

    /**
     * Finds what is paid for: a ride (type 3) is the order in ids with the coupon in mc_id; other
     * kinds are the violation, contract, deposit package or shop coupon (type 5) in ids; type 1/5 with only an
     * amount is a top-up.
     */
    private static Target target(Req r, Member m) throws Fail {
        State st = r.st;
        String type = r.s("type");
        Coupon coupon = null;
        Object found = null;
        if ("3".equals(type)) {
            found = st.byId.get(r.s("ids"));
            State.Ent c = st.byId.get(r.s("mc_id"));
            if (!(found instanceof Order)) throw fail("订单不存在");
            if (c instanceof Coupon && ((Coupon) c).memberId.equals(m.id)) coupon = (Coupon) c;
            else if (!r.s("mc_id").isEmpty()) throw fail("优惠券不可用");
        } else {
            State.Ent e = st.byId.get(r.s("ids"));
            if (e instanceof State.Violation || e instanceof State.Contract || e instanceof State.DepositPkg
                    || e instanceof State.ShopCoupon && "5".equals(type)) found = e;
        }
        Target t = new Target();
        if (found instanceof Order) {
            Order o = (Order) found;
            if (!o.memberId.equals(m.id)) throw fail("订单不存在");
            if ("4".equals(o.status)) throw fail("该订单已支付");
            if (!"3".equals(o.status)) throw fail("行程尚未结束");
            if (coupon != null && (coupon.used || coupon.expireAt < st.now())) throw fail("优惠券不可用");
            if (coupon != null && "1".equals(coupon.disable) && !"1".equals(r.s("payment_mode"))) throw fail("该优惠券仅限余额支付");
            Coupon c = coupon;
            String mode = r.s("payment_mode");
            t.money = Math.max(0, o.money - (c == null ? 0 : c.discount));
            t.subject = "骑行订单" + o.code;
            long pay = t.money;
            t.effect = () -> {
                if (c != null) c.used = true;
                o.status = "4";
                o.paid = pay;
                o.couponId = c == null ? "" : c.id;
                o.payMode = mode;
                st.finance(m, 2, pay, "骑行消费", 1);
                st.message(m, "支付成功", "您的骑行订单" + o.code + "已支付" + State.m(pay) + "元，感谢您的使用。");
            };
        } else if (found instanceof State.Violation) {
            State.Violation v = (State.Violation) found;
            if (!v.memberId.equals(m.id)) throw fail("违章记录不存在");
            if ("1".equals(v.paid)) throw fail("该罚款已缴纳");
            t.money = v.fine;
            t.subject = "违章罚款";
            t.effect = () -> {
                v.paid = "1";
                v.state = 3;
                st.finance(m, 2, v.fine, "违章罚款", 1);
                st.message(m, "违章已处理", "您的违章罚款" + State.m(v.fine) + "元已缴纳，违章已处理。");
            };
        } else if (found instanceof State.Contract) {
            State.Contract k = (State.Contract) found;
            if (!k.memberId.equals(m.id)) throw fail("合同不存在");
            if ("1".equals(k.paid)) throw fail("该合同已支付");
            t.money = k.money;
            t.subject = "合伙人合同" + k.code;
            t.effect = () -> {
                k.paid = "1";
                k.status = "1";
                m.isPartner = "1";
                st.message(m, "合同生效", "您的合伙人合同" + k.code + "已支付，合同生效。");
            };
        } else if (found instanceof State.DepositPkg) {
            State.DepositPkg p = (State.DepositPkg) found;
            if ("1".equals(p.type) && st.depositFor(m, p.areaId) > 0) throw fail("您已缴纳押金");
            t.money = p.sell;
            t.subject = p.name;
            t.effect = () -> {
                if ("1".equals(p.type)) {
                    m.deposits.merge(p.areaId, p.sell, Long::sum);
                    st.finance(m, 1, p.sell, "缴纳押金", 1).areaId = p.areaId;
                } else {
                    m.depositFreeUntil = Math.max(m.depositFreeUntil, st.now()) + p.days * 86_400_000L;
                    st.finance(m, 2, p.sell, "购买" + p.name, 1);
                }
            };
        } else if (found instanceof State.ShopCoupon) {
            State.ShopCoupon s = (State.ShopCoupon) found;
            t.money = s.price;
            t.subject = s.name;
            t.effect = () -> {
                Coupon c = st.add(st.coupons, new Coupon(), null);
                c.memberId = m.id; c.name = s.name; c.typeName = "骑行券"; c.discount = s.discount;
                c.expireAt = st.now() + s.days * 86_400_000L;
                st.finance(m, 2, s.price, "购买" + s.name, 1);
            };
        } else if ("5".equals(type) || "1".equals(type)) {
            long money = State.cents(r.s("money"));
            if (!st.topUps.containsKey(money)) throw fail("请选择充值金额");
            long gain = st.topUps.get(money);
            t.money = money;
            t.subject = "余额充值";
            t.topUp = true;
            t.effect = () -> {
                m.balance += money + gain;
                st.finance(m, 1, money + gain, gain > 0 ? "余额充值(赠送" + State.m(gain) + "元)" : "余额充值", 1);
            };
        } else {
            throw fail("支付参数错误");
        }
        return t;
    }

    private static Object pay(Req r) throws Fail {
        Member m = r.member();
        String mode = r.s("payment_mode");
        Target t = target(r, m);
        if ("1".equals(mode)) {
            if (t.topUp) throw fail("充值请选择微信或支付宝");
            if (m.balance < t.money) throw fail("余额不足，请充值或选择其他支付方式");
            m.balance -= t.money;
            t.effect.run();
            r.msg = "支付成功";
            return o("money", State.m(t.money), "balance", State.m(m.balance));
        }
        if (!"2".equals(mode) && !"3".equals(mode)) throw fail("请选择支付方式");
        if (t.money <= 0) throw fail("支付金额不能为0");
        Payment p = r.st.add(r.st.payments, new Payment(), null);
        p.memberId = m.id; p.mode = mode; p.money = t.money; p.subject = t.subject; p.effect = t.effect;
        String tradeNo = "P" + State.day(r.st.now()).replace("-", "") + p.id;
        r.msg = "下单成功";
        if ("2".equals(mode)) {
            String nonce = r.st.token().substring(0, 16), ts = String.valueOf(r.st.now() / 1000), prepay = "wx" + tradeNo;
            String sign = State.md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH
                    + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=stub").toUpperCase();
            return o("appid", WX_APPID, "partnerid", WX_MCH, "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", ts, "sign", sign, "out_trade_no", tradeNo);
        }
        String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + State.m(t.money) + "\",\"subject\":\"" + t.subject
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String q = "app_id=" + ALI_APPID + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(r.st.fmt(r.st.now())) + "&version=1.0";
        // The sign here is an upper-case-free MD5 hex of the query, while sign_type names RSA2.
        // Alipay's app SDK checks an RSA2 sign as an RSA signature with SHA-256 made with the
        // merchant's private key, so it would not accept this order string the way it accepts one
        // signed that way.
        return o("contents", q + "&sign=" + enc(State.md5(q)), "out_trade_no", tradeNo);
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** The payment provider's notice that an order was paid (out_trade_no): the effect runs once. */
    private static Object notice(Req r) throws Fail {
        String no = r.s("out_trade_no");
        State.Ent e = r.st.byId.get(no.length() > 9 ? no.substring(9) : "");
        if (!(e instanceof Payment)) throw fail("支付单不存在");
        Payment p = (Payment) e;
        if (!p.paid) {
            p.paid = true;
            p.effect.run();
        }
        r.msg = "success";
        return null;
    }

    // ---- amounts and deposit packages ----
    private static Object topUps(Req r) {
        List<Object> out = new ArrayList<>();
        boolean first = true;
        for (Map.Entry<Long, Long> e : r.st.topUps.entrySet()) {
            out.add(o("money", State.m(e.getKey()), "gain", State.m(e.getValue()),
                    "subject", "充" + State.m(e.getKey()) + "元" + (e.getValue() > 0 ? "送" + State.m(e.getValue()) + "元" : ""),
                    "is_check", first ? 1 : 0));
            first = false;
        }
        return out;
    }

    private static Area areaOf(Req r, String id) {
        Area a = r.st.area(id);
        return a != null ? a : r.st.areas.get(0);
    }

    private static Object depositPkgs(Req r) throws Fail {
        Area a = areaOf(r, r.s("area_id"));
        List<Object> out = new ArrayList<>();
        for (State.DepositPkg p : r.st.depositPkgs)
            if (p.areaId.equals(a.id))
                out.add(o("ids", p.id, "type", p.type, "name", p.name, "describe", p.describe, "sell_price", State.m(p.sell),
                        "total", p.total > 0 ? State.m(p.total) : "", "activity", p.activity));
        if (out.isEmpty()) throw fail("该区域暂无押金套餐");
        return out;
    }

    private static Object depositInfo(Req r) {
        Area a = areaOf(r, r.s("area_id"));
        return o("setting_id", a.settingId, "deposit", State.m(a.deposit), "area_id", a.id);
    }

    // ---- wallet ----
    /** The member's refund that the payment channel refused and that is not resubmitted yet. */
    private static State.Finance failedRefund(State st, Member m, String areaId) {
        for (State.Finance f : st.finances)
            if (f.memberId.equals(m.id) && f.type == 3 && f.state == 2 && (areaId == null || areaId.equals(f.areaId))) return f;
        return null;
    }

    private static Object balance(Req r) throws Fail {
        Member m = r.member();
        long deposit = 0;
        String setting = "";
        for (Map.Entry<String, Long> e : m.deposits.entrySet())
            if (e.getValue() > 0) { deposit += e.getValue(); setting = r.st.area(e.getKey()).settingId; }
        State.Finance f = failedRefund(r.st, m, null);
        return o("balance", State.m(m.balance), "deposit", deposit / 100.0, "setting_id", setting,
                "deposit_count", (int) m.deposits.values().stream().filter(d -> d > 0).count(), "md_id", "",
                "finance_id", f == null ? 0 : Integer.parseInt(f.id), "state_name", f == null ? "" : "退款失败",
                "name", f == null ? m.name : f.name, "feedback", f == null ? m.refundAccount : f.feedback);
    }

    private static Object finance(Req r) throws Fail {
        Member m = r.member();
        String type = r.s("type").isEmpty() ? "2" : r.s("type");
        List<Object> out = new ArrayList<>();
        for (int i = r.st.finances.size() - 1; i >= 0; i--) {
            State.Finance f = r.st.finances.get(i);
            if (f.memberId.equals(m.id) && String.valueOf(f.type).equals(type))
                out.add(o("finance_id", f.id, "type", String.valueOf(f.type), "money", State.m(f.money), "remark", f.remark,
                        "create_time", r.st.fmt(f.at), "state", f.state));
        }
        return page(out, r.page());
    }

    private static Object depositList(Req r) throws Fail {
        Member m = r.member();
        List<Object> out = new ArrayList<>();
        for (Area a : r.st.areas) {
            State.Finance f = failedRefund(r.st, m, a.id);
            long d = r.st.depositFor(m, a.id);
            if (d > 0 || f != null)
                out.add(o("area_name", a.name, "deposit", State.m(d > 0 ? d : f.money), "setting_id", a.settingId,
                        "finance_id", f == null ? 0 : Integer.parseInt(f.id), "md_id", a.id,
                        "name", f == null ? m.name : f.name, "feedback", f == null ? m.refundAccount : f.feedback));
        }
        return out;
    }

    /** Refunds the area's deposit to the channel it was paid with; a blocked channel marks the record failed. */
    private static Object refund(Req r) throws Fail {
        Member m = r.member();
        Area a = null;
        for (Area x : r.st.areas) if (x.settingId.equals(r.s("setting_id")) || x.id.equals(r.s("setting_id"))) a = x;
        if (a == null || r.st.depositFor(m, a.id) <= 0) throw fail("没有可退还的押金");
        if (r.st.openOrder(m, "0", "1", "2", "3") != null) throw fail("您有未完成的订单，暂不能退押金");
        if (r.st.hasOpenViolation(m)) throw fail("您有未处理的违章，暂不能退押金");
        long d = m.deposits.remove(a.id);
        State.Finance f = r.st.finance(m, 3, d, "押金退款", m.refundBlocked ? 2 : 1);
        f.areaId = a.id;
        f.name = m.name;
        f.feedback = m.refundAccount;
        if (m.refundBlocked) {
            f.remark = "押金退款失败：原支付账户异常，请提交收款账户";
            r.st.message(m, "押金退款失败", "您的押金" + State.m(d) + "元退款失败，请在钱包中提交收款账户后重新退款。");
        } else {
            r.st.message(m, "押金退款成功", "您的押金" + State.m(d) + "元已原路退回。");
        }
        r.msg = m.refundBlocked ? "押金退款失败，请在钱包中提交收款账户" : "退押金申请已提交，押金将原路退回";
        return o("finance_id", f.id, "money", State.m(d), "state", f.state);
    }

    private static Object refundAgain(Req r) throws Fail {
        Member m = r.member();
        State.Ent e = r.st.byId.get(r.s("finance_id"));
        if (!(e instanceof State.Finance) || !((State.Finance) e).memberId.equals(m.id) || ((State.Finance) e).state != 2)
            throw fail("退款记录不存在");
        String name = r.s("name"), account = r.s("feedback");
        if (name.isEmpty()) throw fail("请输入真实姓名");
        if (account.isEmpty()) throw fail("请输入支付宝账号");
        if (!m.name.isEmpty() && !m.name.equals(name)) throw fail("姓名与实名认证信息不一致");
        State.Finance f = (State.Finance) e;
        f.name = name;
        f.feedback = account;
        f.state = 1;
        f.remark = "押金退款(退至支付宝" + account + ")";
        m.refundAccount = account;
        m.refundBlocked = false;
        r.st.message(m, "押金退款成功", "您的押金" + State.m(f.money) + "元已退至支付宝" + account + "。");
        r.msg = "提交成功，押金将退至您的支付宝账户";
        return null;
    }
}
