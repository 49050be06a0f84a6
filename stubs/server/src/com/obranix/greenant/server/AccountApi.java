/*
 * Stand-in for the product's backend: account paths of the stub server (SMS codes, login, profile,
 * real-name check, messages, feedback, help, ads, app update, violations).
 */
package com.obranix.greenant.server;

import com.obranix.greenant.server.State.Member;
import com.obranix.greenant.server.State.Message;
import com.obranix.greenant.server.State.Violation;
import com.obranix.greenant.server.StubServer.Fail;
import com.obranix.greenant.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.obranix.greenant.server.StubServer.fail;
import static com.obranix.greenant.server.StubServer.o;
import static com.obranix.greenant.server.StubServer.page;

final class AccountApi {
    private AccountApi() { }

    static final String[] VIOLATION_STATES = {"待处理", "审核中", "申诉驳回", "已处理", "无需处理"};

    static void register(StubServer s) {
        s.on("Sms/into", AccountApi::sms);
        s.on("v2.Sms/into", AccountApi::sealedSms);
        s.on("Login/into", AccountApi::login);
        s.on("Member/again_login", AccountApi::againLogin);
        s.on("Member/get_info", AccountApi::getInfo);
        s.on("Member/set_info", AccountApi::setInfo);
        s.on("Member/auth", AccountApi::auth);
        s.on("Member/feedback", AccountApi::feedback);
        s.on("Messages/into", AccountApi::messages);
        s.on("Messages/details", r -> msg(r, false));
        s.on("Messages/readMessage", r -> msg(r, false));
        s.on("Messages/deleteMessage", r -> msg(r, true));
        s.on("Messages/unreadNumber", AccountApi::unread);
        s.on("Ad/into", AccountApi::ads);
        s.on("Article/cate", AccountApi::cates);
        s.on("Article/into", AccountApi::articles);
        s.on("Apply/update", AccountApi::update);
        s.on("Violation/into", AccountApi::violations);
        s.on("Violation/details", AccountApi::violation);
        s.on("Violation/handing", AccountApi::handing);
    }

    static String url(Req r, String path) { return path.startsWith("/") ? r.base + path : path; }

    // ---- SMS and login ----
    private static Object sms(Req r) throws Fail {
        String mobile = r.s("account"), type = r.s("type");
        if (!State.isMobile(mobile)) throw fail("请输入正确的手机号");
        smsRules(r.st, mobile, type);
        r.st.sendCode(mobile, type);
        r.msg = "验证码已发送";
        return o();
    }

    /** Type 2 (new mobile) must be free; types 4 and 5 are for members only. */
    private static void smsRules(State st, String mobile, String type) throws Fail {
        if ("2".equals(type) && st.memberByMobile(mobile) != null) throw fail("该手机号已被注册");
        if ("5".equals(type) && st.memberByMobile(mobile) == null) throw fail("该手机号未注册");
    }

    /** content is {"account","type"} sealed by the app (MyUtil.encryptRsa): RSA with the product's public key. */
    private static Object sealedSms(Req r) throws Fail {
        byte[] sealed;
        try { sealed = Base64.getDecoder().decode(r.s("content")); } catch (IllegalArgumentException e) { sealed = new byte[0]; }
        if (sealed.length < 64) throw fail("参数错误");
        r.st.sendSealedCode();
        r.msg = "验证码已发送";
        return o();
    }

    private static Object login(Req r) throws Fail {
        String mobile = r.s("account"), code = r.s("verify_code");
        if (!State.isMobile(mobile)) throw fail("请输入正确的手机号");
        if (!code.matches("\\d{6}")) throw fail("请输入6位验证码");
        String err = r.st.checkCode(mobile, "1", code);
        if (err != null) throw fail(err);
        Member m = r.st.memberByMobile(mobile);
        if (m == null) m = r.st.newMember(mobile);
        m.device = r.s("device_number");
        m.token = r.st.token();
        r.msg = "登录成功";
        return profile(r, m);
    }

    private static Object againLogin(Req r) throws Fail {
        if (r.s("member_id").isEmpty()) throw fail("未登录");
        Member m = r.member();
        return profile(r, m);
    }

    static Map<String, Object> profile(Req r, Member m) {
        boolean deposit = m.depositFreeUntil > r.st.now();
        for (long d : m.deposits.values()) deposit |= d > 0;
        return o("member_id", m.id, "account", m.mobile, "email", m.email, "mobile", m.mobile, "nickname", m.nickname,
                "name", m.name, "card", m.card, "face", url(r, m.face), "token", m.token, "member_token", m.memberToken,
                "is_account", m.refundAccount.isEmpty() ? "0" : "1", "state", "1", "join_tel", State.SERVICE_TEL,
                "service_tel", State.SERVICE_TEL, "remark", "", "is_partner", m.isPartner, "is_deposit", deposit ? "1" : "0",
                "is_bank_card", "0", "alias", "member_" + m.id, "is_open", "1", "balance", State.m(m.balance));
    }

    // ---- profile ----
    private static Object getInfo(Req r) throws Fail { return profile(r, r.member()); }

    private static Object setInfo(Req r) throws Fail {
        Member m = r.member();
        if (r.b.has("mobile")) {
            String mobile = r.s("mobile");
            if (!State.isMobile(mobile)) throw fail("请输入正确的手机号");
            Member other = r.st.memberByMobile(mobile);
            if (other != null && other != m) throw fail("该手机号已被注册");
            String err = r.st.checkCode(mobile, "2", r.s("verify_code"));
            if (err != null) throw fail(err);
            m.mobile = mobile;
            m.token = r.st.token();
            r.msg = "手机号修改成功，请重新登录";
            return o("member_id", m.id, "mobile", m.mobile);
        }
        if (r.b.has("face")) {
            String face = r.st.upload(r.s("face"));
            if (face == null) throw fail("头像上传失败");
            m.face = face;
            r.msg = "头像修改成功";
            return o("member_id", m.id, "face", url(r, m.face));
        }
        String nick = r.s("nickname");
        if (nick.isEmpty()) throw fail("昵称不能为空");
        if (nick.length() > 16) throw fail("昵称不能超过16个字");
        m.nickname = nick;
        r.msg = "修改成功";
        return o("member_id", m.id, "nickname", m.nickname);
    }

    private static Object auth(Req r) throws Fail {
        Member m = r.member();
        String name = r.s("name"), card = r.s("card").toUpperCase();
        if (name.isEmpty()) throw fail("请输入真实姓名");
        if (!card.matches("\\d{17}[\\dX]") || !cardChecksum(card)) throw fail("请输入正确的身份证号码");
        for (Member x : r.st.members) if (x != m && card.equals(x.card)) throw fail("该身份证已被其他账号认证");
        m.name = name;
        m.card = card;
        r.msg = "认证成功";
        return o("member_id", m.id, "name", m.name, "card", m.card);
    }

    /** The ID card's last character checks the first 17 (GB 11643). */
    static boolean cardChecksum(String card) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private static Object feedback(Req r) throws Fail {
        Member m = r.member();
        String content = r.s("content");
        if (content.isEmpty()) throw fail("请输入反馈内容");
        State.Feedback f = r.st.add(r.st.feedbacks, new State.Feedback(), null);
        f.memberId = m.id; f.content = content; f.at = r.st.now();
        for (String p : r.list("photo")) {
            String u = r.st.upload(p);
            if (u == null) throw fail("图片上传失败");
            f.photos.add(u);
        }
        r.msg = "提交成功，感谢您的反馈";
        return null;
    }

    // ---- messages ----
    private static Object messages(Req r) throws Fail {
        Member m = r.member();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = r.st.messages.size() - 1; i >= 0; i--) {
            Message g = r.st.messages.get(i);
            if (g.memberId.equals(m.id) && !g.deleted) out.add(msgJson(r, g));
        }
        return page(out, r.page());
    }

    private static Map<String, Object> msgJson(Req r, Message g) {
        return o("messages_id", g.id, "title", g.title, "contents", g.contents, "create_time", r.st.fmt(g.at), "is_read", g.read ? 1 : 0);
    }

    /** Details, read and delete: opening a message marks it read. */
    private static Object msg(Req r, boolean delete) throws Fail {
        Member m = r.member();
        State.Ent e = r.st.byId.get(r.s("messages_id"));
        if (!(e instanceof Message) || !((Message) e).memberId.equals(m.id) || ((Message) e).deleted) throw fail("消息不存在");
        Message g = (Message) e;
        if (delete) { g.deleted = true; r.msg = "删除成功"; } else g.read = true;
        return msgJson(r, g);
    }

    private static Object unread(Req r) throws Fail {
        Member m = r.member();
        int n = 0;
        for (Message g : r.st.messages) if (g.memberId.equals(m.id) && !g.deleted && !g.read) n++;
        return o("unread_number", n);
    }

    // ---- ads, help, update ----
    private static Object ads(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Ad a : r.st.ads)
            if (a.type.equals(r.s("type")))
                out.add(o("ad_id", a.id, "type", a.type, "title", a.title, "picture", url(r, a.picture),
                        "link_url", r.base + "/index.php/Ad/details?ad_id=" + a.id));
        return out;
    }

    private static Object cates(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 1;
        for (State.Cate c : r.st.cates) out.add(o("cate_id", c.id, "name", c.name, "logo", url(r, c.logo), "sort", String.valueOf(i++)));
        return out;
    }

    private static Object articles(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean top = "1".equals(r.s("is_top"));
        String cate = r.s("cate_id");
        for (State.Article a : r.st.articles)
            if (top ? a.top : a.cateId.equals(cate)) out.add(o("article_id", a.id, "title", a.title));
        return page(out, r.page());
    }

    /** Apply/update/version_code/{v}/apply_type/{t}: the newest release when it is newer than v. */
    private static Object update(Req r) throws Fail {
        String[] seg = r.s("_path").split("/");
        String version = "";
        for (int i = 2; i + 1 < seg.length; i += 2) if ("version_code".equals(seg[i])) version = seg[i + 1];
        State.Release newest = r.st.releases.get(r.st.releases.size() - 1);
        if (compare(newest.version, version) <= 0) throw fail("已是最新版本");
        return o("version", newest.version, "title", newest.title, "explain", newest.explain, "isUpdate", newest.force ? "1" : "0",
                "storeUrl", r.base + "/download/" + newest.file);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- violations ----
    private static Object violations(Req r) throws Fail {
        Member m = r.member();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = r.st.violations.size() - 1; i >= 0; i--) {
            Violation v = r.st.violations.get(i);
            if (!v.memberId.equals(m.id)) continue;
            State.Order o = (State.Order) r.st.byId.get(v.orderId);
            out.add(o("violation_id", v.id, "title", v.title, "create_time", r.st.fmt(v.at), "order_code", o == null ? "" : o.code,
                    "vehicle_number", v.number, "state", String.valueOf(v.state), "status_name", VIOLATION_STATES[v.state],
                    "money", State.m(v.fine), "is_payment", v.paid));
        }
        return page(out, r.page());
    }

    static Violation violationOf(Req r, Member m, String id) throws Fail {
        State.Ent e = r.st.byId.get(id);
        if (!(e instanceof Violation) || !((Violation) e).memberId.equals(m.id)) throw fail("违章记录不存在");
        return (Violation) e;
    }

    private static Object violation(Req r) throws Fail {
        Violation v = violationOf(r, r.member(), r.s("violation_id"));
        List<String> pics = new ArrayList<>();
        for (String p : v.pictures) pics.add(url(r, p));
        return o("violation_id", v.id, "state", v.state, "status_name", VIOLATION_STATES[v.state], "is_payment", v.paid,
                "reply", v.reply, "picture", pics, "vehicle_number", v.number, "title", v.title, "remark", v.remark,
                "address", v.address, "money", State.m(v.fine), "order_id", v.orderId, "explain", v.explain,
                "handing", v.handing, "create_time", r.st.fmt(v.at));
    }

    private static Object handing(Req r) throws Fail {
        Violation v = violationOf(r, r.member(), r.s("violation_id"));
        if ("1".equals(v.paid) || v.state == 3 || v.state == 4) throw fail("该违章已处理");
        if (v.state == 1) throw fail("申诉正在审核中，请耐心等待");
        if (r.s("explain").isEmpty() && r.list("handing").isEmpty()) throw fail("请填写申诉理由");
        v.explain = r.s("explain");
        v.handing = r.list("handing");
        v.state = 1;
        r.msg = "申诉已提交，请等待审核";
        return null;
    }
}
