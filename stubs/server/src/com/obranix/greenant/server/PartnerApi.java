/*
 * Stand-in for the product's backend: partner plan paths of the stub server (profit summary, income by
 * date, the offer, contract submission, contracts by status, partner withdrawals).
 */
package com.obranix.greenant.server;

import com.obranix.greenant.server.State.Contract;
import com.obranix.greenant.server.State.Member;
import com.obranix.greenant.server.StubServer.Fail;
import com.obranix.greenant.server.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obranix.greenant.server.StubServer.fail;
import static com.obranix.greenant.server.StubServer.o;
import static com.obranix.greenant.server.StubServer.page;

final class PartnerApi {
    private PartnerApi() { }

    static void register(StubServer s) {
        s.on("v2.Invest/info", PartnerApi::info);
        s.on("v2.Invest/into", PartnerApi::income);
        s.on("v2.Contract/memberInfo", PartnerApi::offer);
        s.on("v2.Contract/submits", PartnerApi::submit);
        s.on("v2.Contract/into", PartnerApi::contracts);
        s.on("v2.Withdraw/balance", r -> o("balance", State.m(r.member().surplus)));
        s.on("v2.Withdraw/getAuth", PartnerApi::alipayAuth);
        s.on("v2.Withdraw/submit", PartnerApi::withdraw);
        s.on("v2.Withdraw/into", PartnerApi::withdrawals);
    }

    private static Object info(Req r) throws Fail {
        Member m = r.member();
        if (!"1".equals(m.isPartner)) throw fail("您还不是合伙人");
        return o("profit", State.m(m.profit), "surplus_profit", State.m(m.surplus), "withdraw", State.m(m.withdrawn));
    }

    private static Object income(Req r) throws Fail {
        Member m = r.member();
        Map<String, List<State.Income>> byDay = new LinkedHashMap<>();
        for (int i = r.st.incomes.size() - 1; i >= 0; i--) {
            State.Income in = r.st.incomes.get(i);
            if (in.memberId.equals(m.id)) byDay.computeIfAbsent(State.day(in.at), k -> new ArrayList<>()).add(in);
        }
        List<Object> out = new ArrayList<>();
        byDay.forEach((day, list) -> {
            long total = 0;
            List<Object> sub = new ArrayList<>();
            for (State.Income in : list) {
                total += in.money;
                sub.add(o("invest_id", in.id, "contract_id", in.contractId, "years", in.years + "个月", "money", State.m(in.money),
                        "create_time", r.st.fmt(in.at), "order_code", in.orderCode, "number", String.valueOf(in.number)));
            }
            out.add(o("create_time", day, "total", State.m(total), "subclass", sub));
        });
        return out;
    }

    private static int sold(State st) {
        int n = 0;
        for (Contract k : st.contracts) if (!"3".equals(k.status)) n += k.number;
        return n;
    }

    private static Object offer(Req r) throws Fail {
        Member m = r.member();
        List<Object> regular = new ArrayList<>();
        r.st.terms.forEach((months, rate) -> regular.add(o("title", months + "个月(年化" + rate + "%)", "name", months, "type", "1",
                "money", State.m(r.st.vehiclePrice * rate * Integer.parseInt(months) / 1200))));
        return o("price", State.m(r.st.vehiclePrice), "vehicle_count", String.valueOf(r.st.vehiclesOnOffer - sold(r.st)),
                "profit", "预计年化收益8%-12%", "regular", regular, "mobile", m.mobile);
    }

    /** Type 1: a member signs for vehicles; type 2: an application with identity and an SMS code (type 4). */
    private static Object submit(Req r) throws Fail {
        Member m = r.member();
        int number;
        try { number = Integer.parseInt(r.s("number")); } catch (NumberFormatException e) { throw fail("请输入车辆数量"); }
        if (number <= 0) throw fail("请输入车辆数量");
        if (number > r.st.vehiclesOnOffer - sold(r.st)) throw fail("可认购车辆不足");
        if (!r.st.terms.containsKey(r.s("month"))) throw fail("请选择合作期限");
        if (r.s("contract").isEmpty()) throw fail("请先签署合同");
        String pdf = r.st.upload(r.s("contract"));
        if (pdf == null) throw fail("合同文件无效");
        Contract k = new Contract();
        if ("2".equals(r.s("type"))) {
            if (r.s("name").isEmpty()) throw fail("请输入真实姓名");
            if (!State.isMobile(r.s("mobile"))) throw fail("请输入正确的手机号");
            String card = r.s("card").toUpperCase();
            if (!card.matches("\\d{17}[\\dX]") || !AccountApi.cardChecksum(card)) throw fail("请输入正确的身份证号码");
            String err = r.st.checkCode(r.s("mobile"), "4", r.s("verify_code"));
            if (err != null) throw fail(err);
            k.name = r.s("name"); k.mobile = r.s("mobile"); k.card = card;
        } else {
            k.name = m.name; k.mobile = m.mobile; k.card = m.card;
        }
        r.st.add(r.st.contracts, k, null);
        k.code = "HT" + State.day(r.st.now()).replace("-", "") + k.id;
        k.memberId = m.id; k.month = r.s("month"); k.type = r.s("type"); k.number = number; k.pdf = pdf;
        k.money = r.st.vehiclePrice * number; k.at = r.st.now();
        r.msg = "合同已提交，请完成支付";
        return o("ids", k.id, "money", State.m(k.money));
    }

    private static Object contracts(Req r) throws Fail {
        Member m = r.member();
        List<Object> out = new ArrayList<>();
        for (int i = r.st.contracts.size() - 1; i >= 0; i--) {
            Contract k = r.st.contracts.get(i);
            if (k.memberId.equals(m.id) && ("0".equals(r.s("status")) || k.status.equals(r.s("status"))))
                out.add(o("contract_id", k.id, "order_code", k.code, "create_time", r.st.fmt(k.at), "number", String.valueOf(k.number),
                        "money", State.m(k.money), "status", k.status, "is_payment", k.paid, "type", k.type, "month", k.month,
                        "contract", AccountApi.url(r, k.pdf)));
        }
        return page(out, r.page());
    }

    private static Object alipayAuth(Req r) throws Fail {
        Member m = r.member();
        String q = "apiname=com.alipay.account.auth&app_id=" + PayApi.ALI_APPID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA2&target_id=" + m.id + r.st.now();
        // As in Payment/into, the sign is an MD5 hex of the query although sign_type says RSA2.
        // Alipay verifies RSA2 as an RSA signature with SHA-256 from the merchant's key, so this
        // auth string is only good for clients that do not pass it on to Alipay for checking.
        return o("contents", q + "&sign=" + State.md5(q));
    }

    private static Object withdraw(Req r) throws Fail {
        Member m = r.member();
        long money = State.cents(r.s("money"));
        String mode = r.s("payment_mode"), account = "1".equals(mode) ? r.s("code") : r.s("payee_account");
        if (!"1".equals(mode) && !"2".equals(mode)) throw fail("请选择提现方式");
        if (account.isEmpty()) throw fail("1".equals(mode) ? "微信授权失败，请重新授权" : "支付宝授权失败，请重新授权");
        if (money <= 0) throw fail("请输入提现金额");
        if (money > m.surplus) throw fail("提现金额超出可提现余额");
        String err = r.st.checkCode(m.mobile, "5", r.s("verify_code"));
        if (err != null) throw fail(err);
        State.Withdrawal w = r.st.add(r.st.withdrawals, new State.Withdrawal(), null);
        w.memberId = m.id; w.mode = mode; w.account = account; w.money = money; w.at = r.st.now();
        m.surplus -= money;
        m.withdrawn += money;
        r.msg = "提现申请已提交，请等待审核";
        return null;
    }

    private static Object withdrawals(Req r) throws Fail {
        Member m = r.member();
        List<Object> out = new ArrayList<>();
        for (int i = r.st.withdrawals.size() - 1; i >= 0; i--) {
            State.Withdrawal w = r.st.withdrawals.get(i);
            if (w.memberId.equals(m.id))
                out.add(o("withdraw_id", w.id, "money", State.m(w.money), "payment_mode", w.mode, "status", w.status,
                        "status_name", "1".equals(w.status) ? "已到账" : "审核中", "create_time", r.st.fmt(w.at)));
        }
        return out;
    }
}
