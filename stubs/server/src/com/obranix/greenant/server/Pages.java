/*
 * Stand-in for the product's backend: the plain web pages the app opens under the base URL
 * (agreements, help articles, customer service, coupon shop, my coupons, ads, partner plan, unlock
 * guide), the images it shows, uploaded files and the update download.
 */
package com.obranix.greenant.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

final class Pages {
    private Pages() { }

    static final class Page {
        final String type; final byte[] bytes;
        Page(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private static final String[][] EXPLAIN = {
            {"1", "用户协议", "欢迎使用本共享单车服务。注册并使用本服务即表示您同意遵守本协议：用户须年满16周岁，完成实名认证并缴纳押金后方可用车；"
                    + "骑行中请遵守交通规则，按规定在还车站点内停放车辆；站点外还车将收取调度费，违规停放将产生违章记录。"},
            {"2", "软件许可协议", "本软件仅供个人非商业用途使用，未经许可不得复制、修改、反向工程或以其他方式传播本软件。"},
            {"3", "隐私政策", "我们仅为提供用车服务收集必要信息：手机号用于登录，身份信息用于实名认证，位置信息用于查找车辆和计算行程。"
                    + "我们不会向第三方出售您的个人信息。"},
            {"9", "平台介绍", "我们在城市核心区域提供共享单车服务，扫码即可开锁，按时计费，随借随还。"}};

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static Page text(String title, String body) {
        return new Page("text/html; charset=utf-8", html(title, body).getBytes(StandardCharsets.UTF_8));
    }

    /** The page for a path under the base URL, or null (404). */
    static Page page(State st, String path, Map<String, String> q, String base) {
        switch (path) {
            case "/index.php/Explain/details":
                for (String[] e : EXPLAIN) if (e[0].equals(q.get("explain_id"))) return text(e[1], "<p>" + esc(e[2]) + "</p>");
                return null;
            case "/index.php/Article/details": {
                State.Ent e = st.byId.get(String.valueOf(q.get("article_id")));
                if (!(e instanceof State.Article)) return null;
                return text(((State.Article) e).title, "<p>" + esc(((State.Article) e).body) + "</p>");
            }
            case "/index.php/Ad/details": {
                State.Ent e = st.byId.get(String.valueOf(q.get("ad_id")));
                if (!(e instanceof State.Ad)) return null;
                State.Ad a = (State.Ad) e;
                return text(a.title, "<img src=\"" + base + a.picture + "\" width=\"100%\"><p>" + esc(a.title) + "活动火热进行中。</p>");
            }
            case "/index.php/service/index":
                return service(st, q, base);
            case "/index.php/Coupon/index":
                return shop(st, q, base);
            case "/index.php/Coupon/details": {
                State.Ent e = st.byId.get(String.valueOf(q.get("coupon_id")));
                if (!(e instanceof State.ShopCoupon)) return null;
                State.ShopCoupon c = (State.ShopCoupon) e;
                return text(c.name, "<p>售价" + State.m(c.price) + "元，可抵扣骑行费用" + State.m(c.discount) + "元，购买后"
                        + c.days + "天内有效。</p>");
            }
            case "/index.php/Coupon/member":
                return myCoupons(st, q);
            case "/partner/":
            case "/partner/index.html":
                return text("城市合伙人计划", "<p>认购车辆成为城市合伙人，车辆单价" + State.m(st.vehiclePrice) + "元，预计年化收益8%-12%，"
                        + "收益按日结算，可随时提现。</p><p><button onclick=\"partner.apply()\">立即申请</button></p>"
                        + "<p>咨询电话：<a href=\"tel:" + State.SERVICE_TEL + "\">" + State.SERVICE_TEL + "</a></p>");
            case "/dist/index.html":
                return text("开锁指引", "<p>请对准车辆二维码扫码，或输入车辆编号开锁。</p>");
            default:
        }
        if (path.startsWith("/download/")) {
            for (State.Release r : st.releases) if (path.equals("/download/" + r.file)) return new Page("application/vnd.android.package-archive", apk(r));
            return null;
        }
        if (path.startsWith("/static/upload/")) {
            byte[] b = st.uploads.get(path.substring("/static/upload/".length()));
            if (b == null) return null;
            return new Page(path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", b);
        }
        if (path.startsWith("/static/img/") && path.endsWith(".png")) return new Page("image/png", png(path));
        return null;
    }

    private static Page service(State st, Map<String, String> q, String base) {
        State.Member m = st.member(String.valueOf(q.get("member_id")));
        StringBuilder b = new StringBuilder("<p>" + (m != null ? "您好，" + esc(m.nickname) + "。" : "您好。") + "请问有什么可以帮您？</p><ul>");
        for (State.Article a : st.articles)
            if (a.top) b.append("<li><a href=\"").append(base).append("/index.php/Article/details?article_id=").append(a.id).append("\">")
                    .append(esc(a.title)).append("</a></li>");
        b.append("</ul><p>客服热线：<a href=\"tel:").append(State.SERVICE_TEL).append("\">").append(State.SERVICE_TEL).append("</a></p>");
        return text("联系客服", b.toString());
    }

    /** Each link carries member_id, area_id, coupon_id and money, in that order, as the app splits them. */
    private static Page shop(State st, Map<String, String> q, String base) {
        String member = q.getOrDefault("member_id", ""), area = q.getOrDefault("area_id", "0");
        StringBuilder b = new StringBuilder("<ul>");
        for (State.ShopCoupon c : st.shopCoupons)
            b.append("<li><a href=\"").append(base).append("/index.php/Coupon/details?member_id=").append(esc(member))
                    .append("&amp;area_id=").append(esc(area)).append("&amp;coupon_id=").append(c.id).append("&amp;money=")
                    .append(State.m(c.price)).append("\">").append(esc(c.name)).append(" ￥").append(State.m(c.price)).append("</a></li>");
        return text("优惠活动", b.append("</ul>").toString());
    }

    private static Page myCoupons(State st, Map<String, String> q) {
        State.Member m = st.member(String.valueOf(q.get("member_id")));
        if (m == null) return text("我的卡券", "<p>请先登录</p>");
        StringBuilder b = new StringBuilder("<ul>");
        int n = 0;
        for (State.Coupon c : st.coupons)
            if (c.memberId.equals(m.id)) {
                n++;
                b.append("<li>").append(esc(c.name)).append(" ￥").append(State.m(c.discount)).append(" ")
                        .append(c.used ? "已使用" : c.expireAt < st.now() ? "已过期" : "有效期至" + State.day(c.expireAt)).append("</li>");
            }
        return text("我的卡券", n == 0 ? "<p>暂无卡券</p>" : b.append("</ul>").toString());
    }

    /** The release's download: a zip-headed file of fixed size, the same bytes each time. */
    private static byte[] apk(State.Release r) {
        byte[] b = new byte[256 * 1024];
        new Random(r.version.hashCode()).nextBytes(b);
        b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
        return b;
    }

    /** A plain square image, its colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }
}
