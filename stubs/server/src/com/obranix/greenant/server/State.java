/*
 * Stand-in for the product's backend: the stub server's in-memory state (members, area, stations,
 * vehicles, rides, money, messages, violations, help, ads, partner plan), its seed data and the rules
 * shared by the handlers (SMS codes, fence and station tests, ride pricing, records).
 */
package com.obranix.greenant.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public static final int PAGE = 10;
    /** The start point the seed is laid out around (Hangzhou, Wulin Square). */
    public static final double START_LAT = 30.2741, START_LNG = 120.1551;
    public static final String SERVICE_TEL = "400-820-1234";
    static final long SMS_TTL = 5 * 60_000L;
    final SecureRandom rnd = new SecureRandom();
    /** Added to the wall clock: a run can move time on (ride length, code expiry). */
    public long skewMs;
    private int seq = 10000;
    final Map<String, Ent> byId = new HashMap<>();

    public static class Ent { public String id; }

    public static final class Member extends Ent {
        public String mobile, nickname, name = "", card = "", face = "", email = "", token, memberToken, device = "";
        public String isPartner = "0", refundAccount = "";
        public boolean refundBlocked;
        public long balance, depositFreeUntil, profit, surplus, withdrawn;
        public final Map<String, Long> deposits = new LinkedHashMap<>();
    }

    public static final class Area extends Ent {
        public String name, city, settingId;
        public long deposit, startFee, unitFee, dispatchFee;
        public int startMin, unitMin;
        public double lat, lng;
        public final List<double[]> fence = new ArrayList<>();
    }

    public static final class Station extends Ent {
        public String areaId, name, type, forbid = "0";
        public double lat, lng;
        public int range;
        public final List<double[]> path = new ArrayList<>();
    }

    public static final class Vehicle extends Ent {
        public String number, areaId, device = "", bleToken = "", redPacket = "0";
        public double lat, lng;
        public int battery, status;
        public boolean bt;
        public long bellAt;
    }

    public static final class Order extends Ent {
        public String code, memberId, vehicleId, number, status, startPath = "", endPath = "", couponId = "", payMode = "";
        public long startAt, endAt, rideMs, runFrom, money, dispatch, paid;
        public int feedbackId;
        public final List<double[]> track = new ArrayList<>();
    }

    public static final class Coupon extends Ent {
        public String memberId, name, typeName, disable = "0";
        public long discount, expireAt;
        public boolean used;
    }

    public static final class Finance extends Ent {
        public String memberId, remark, areaId = "", name = "", feedback = "";
        public int type, state;
        public long money, at;
    }

    public static final class Message extends Ent {
        public String memberId, title, contents;
        public long at;
        public boolean read, deleted;
    }

    public static final class Violation extends Ent {
        public String memberId, orderId, number, title, address, remark, reply = "", explain = "", paid = "0";
        public int state;
        public long fine, at;
        public List<String> pictures = new ArrayList<>(), handing = new ArrayList<>();
    }

    public static final class Feedback extends Ent {
        public String memberId, orderId, content, reply = "";
        public List<String> photos = new ArrayList<>(), forms = new ArrayList<>();
        public long at;
    }

    public static final class Ad extends Ent { public String type, title, picture; }

    public static final class Cate extends Ent { public String name, logo; }

    public static final class Article extends Ent { public String cateId, title, body; public boolean top; }

    public static final class DepositPkg extends Ent {
        public String areaId, type, name, describe, activity;
        public long sell, total;
        public int days;
    }

    public static final class ShopCoupon extends Ent { public String name; public long price, discount; public int days; }

    public static final class Contract extends Ent {
        public String code, memberId, month, status = "0", paid = "0", type, pdf = "", name = "", mobile = "", card = "";
        public int number;
        public long money, at;
    }

    public static final class Income extends Ent {
        public String memberId, contractId, orderCode, years;
        public int number;
        public long money, at;
    }

    public static final class Withdrawal extends Ent {
        public String memberId, mode, account, status = "0";
        public long money, at;
    }

    /** A WeChat/Alipay payment waiting for the provider's notice; effect runs when it is paid. */
    public static final class Payment extends Ent {
        public String memberId, mode, subject;
        public long money;
        public boolean paid;
        Runnable effect;
    }

    public static final class Release { public String version, title, explain, file; public boolean force; }

    static final class Sms { String mobile, type, code; long expireAt; }

    public final List<Member> members = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Vehicle> vehicles = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Finance> finances = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Violation> violations = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Cate> cates = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<DepositPkg> depositPkgs = new ArrayList<>();
    public final List<ShopCoupon> shopCoupons = new ArrayList<>();
    public final List<Contract> contracts = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Release> releases = new ArrayList<>();
    /** Fault report options (form_id, name). */
    public final Map<String, String> forms = new LinkedHashMap<>();
    /** Top-up amounts in cents and the bonus each one gives. */
    public final Map<Long, Long> topUps = new LinkedHashMap<>();
    /** Uploaded files (avatars, photos, contracts) by name. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final List<Sms> sealed = new ArrayList<>();
    /** Partner plan offer: unit price per vehicle, vehicles on offer, profit text, terms (months to rate). */
    public long vehiclePrice = 200000;
    public int vehiclesOnOffer = 50;
    public final Map<String, Integer> terms = new LinkedHashMap<>();

    public long now() { return System.currentTimeMillis() + skewMs; }

    String nextId() { return String.valueOf(seq++); }

    <T extends Ent> T add(List<T> list, T e, String id) {
        e.id = id == null ? nextId() : id;
        list.add(e);
        byId.put(e.id, e);
        return e;
    }

    // ---- look-ups ----
    public Member member(String id) { Ent e = byId.get(id); return e instanceof Member ? (Member) e : null; }

    public Member memberByMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Member memberByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members) if (token.equals(m.token) || token.equals(m.memberToken)) return m;
        return null;
    }

    public Vehicle vehicleByNumber(String number) {
        for (Vehicle v : vehicles) if (v.number.equals(number)) return v;
        return null;
    }

    Area area(String id) { Ent e = byId.get(id); return e instanceof Area ? (Area) e : null; }

    /** The member's ride that is not paid yet (waiting for Bluetooth, riding, paused, returned). */
    Order openOrder(Member m, String... statuses) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.memberId.equals(m.id)) for (String s : statuses) if (s.equals(o.status)) return o;
        }
        return null;
    }

    long depositFor(Member m, String areaId) { return m.deposits.getOrDefault(areaId, 0L); }

    boolean hasOpenViolation(Member m) {
        for (Violation v : violations) if (v.memberId.equals(m.id) && (v.state == 0 || v.state == 2) && "0".equals(v.paid)) return true;
        return false;
    }

    // ---- members and SMS codes ----
    Member newMember(String mobile) {
        Member m = add(members, new Member(), null);
        m.mobile = mobile;
        m.nickname = "用户" + mobile.substring(mobile.length() - 4);
        m.face = "/static/img/face.png";
        m.token = token();
        m.memberToken = token();
        return m;
    }

    String token() { return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()); }

    static boolean isMobile(String s) { return s != null && s.matches("1\\d{10}"); }

    /** Makes a 6-digit code for the number and "sends" it: the console stands for the SMS gateway. */
    String sendCode(String mobile, String type) {
        Sms s = code(mobile, type);
        sms.put(type + ":" + mobile, s);
        return s.code;
    }

    /**
     * A code asked for through v2.Sms/into: the app seals {"account","type"} with the product's RSA
     * public key, whose private half this stand-in does not have, so the code is kept without a number
     * and any login or mobile change may use it once while it is valid.
     */
    String sendSealedCode() {
        Sms s = code(null, null);
        sealed.add(s);
        return s.code;
    }

    private Sms code(String mobile, String type) {
        Sms s = new Sms();
        s.mobile = mobile;
        s.type = type;
        s.code = String.format("%06d", rnd.nextInt(1_000_000));
        s.expireAt = now() + SMS_TTL;
        System.out.println("[SMS] to " + (mobile != null ? mobile : "(number sealed by the app)") + ": 您的验证码是" + s.code
                + "，" + SMS_TTL / 60_000 + "分钟内有效" + (type != null ? " (type " + type + ")" : ""));
        return s;
    }

    /** The code last sent for the number and type (else the latest sealed one) that is still valid, as the user reads it. */
    public String codeFor(String mobile, String type) {
        Sms s = sms.get(type + ":" + mobile);
        if (s != null && s.expireAt >= now()) return s.code;
        for (int i = sealed.size() - 1; i >= 0; i--) if (sealed.get(i).expireAt >= now()) return sealed.get(i).code;
        return null;
    }

    /** Checks and uses up a code; the refusal's text, or null when it is right. */
    String checkCode(String mobile, String type, String code) {
        Sms s = sms.get(type + ":" + mobile);
        if (s != null && s.code.equals(code)) {
            if (s.expireAt < now()) return "验证码已过期，请重新获取";
            sms.remove(type + ":" + mobile);
            return null;
        }
        boolean expired = false;
        for (Sms x : sealed)
            if (x.code.equals(code)) {
                if (x.expireAt < now()) { expired = true; continue; }
                sealed.remove(x);
                return null;
            }
        if (expired) return "验证码已过期，请重新获取";
        return s == null && sealed.isEmpty() ? "请先获取验证码" : "验证码错误";
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Keeps an uploaded file (base64, optionally a data: URL) and answers its path; a URL is kept as it is. */
    String upload(String data) {
        if (data.startsWith("http") || data.startsWith("/static/")) return data;
        byte[] bytes;
        try { bytes = java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)); }
        catch (IllegalArgumentException e) { return null; }
        if (bytes.length == 0) return null;
        String ext = bytes[0] == (byte) 0x89 ? ".png" : bytes[0] == '%' ? ".pdf" : ".jpg";
        String name = nextId() + ext;
        uploads.put(name, bytes);
        return "/static/upload/" + name;
    }

    // ---- places ----
    static boolean inPolygon(double lat, double lng, List<double[]> path) {
        boolean in = false;
        for (int i = 0, j = path.size() - 1; i < path.size(); j = i++) {
            double[] a = path.get(i), b = path.get(j);
            if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** "lng,lat" as the app sends it, as {lat, lng}. */
    static double[] gps(String s) {
        try {
            String[] p = s.split(",");
            double a = Double.parseDouble(p[0].trim()), b = Double.parseDouble(p[1].trim());
            if (a == 0 && b == 0) return null;
            return new double[]{b, a};
        } catch (RuntimeException e) { return null; }
    }

    boolean inStation(Station s, double lat, double lng) {
        return "1".equals(s.type) ? inPolygon(lat, lng, s.path) : dist(lat, lng, s.lat, s.lng) <= s.range;
    }

    /** The station (not a no-parking zone) that holds the point, or null. */
    Station stationAt(double lat, double lng, boolean forbid) {
        for (Station s : stations) if (("1".equals(s.forbid)) == forbid && inStation(s, lat, lng)) return s;
        return null;
    }

    Area areaAt(double lat, double lng) {
        for (Area a : areas) if (inPolygon(lat, lng, a.fence)) return a;
        return null;
    }

    int idleAt(Station s) {
        int n = 0;
        for (Vehicle v : vehicles) if (v.status == 0 && inStation(s, v.lat, v.lng)) n++;
        return n;
    }

    String place(double lat, double lng) {
        Station s = stationAt(lat, lng, false);
        if (s == null) s = stationAt(lat, lng, true);
        Area a = areaAt(lat, lng);
        return (a != null ? a.city : "杭州市") + (s != null ? s.name : String.format("(%.5f,%.5f)附近", lat, lng));
    }

    // ---- money and time ----
    static String m(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    static long cents(String s) {
        try { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).unscaledValue().longValueExact(); }
        catch (RuntimeException e) { return -1; }
    }

    String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    long rideMs(Order o) { return o.rideMs + ("1".equals(o.status) ? Math.max(0, now() - o.runFrom) : 0); }

    static String duration(long ms) {
        long min = Math.max(1, (ms + 59_999) / 60_000);
        return min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟";
    }

    /** The area's rule: a start fee for the first minutes, then a unit fee per started block. */
    long price(Order o) {
        Vehicle v = (Vehicle) byId.get(o.vehicleId);
        Area a = area(v.areaId);
        long min = Math.max(1, (rideMs(o) + 59_999) / 60_000);
        long blocks = min <= a.startMin ? 0 : (min - a.startMin + a.unitMin - 1) / a.unitMin;
        return a.startFee + blocks * a.unitFee + o.dispatch;
    }

    String billing(Area a) {
        return "起步价" + m(a.startFee) + "元/" + a.startMin + "分钟，超出后每" + a.unitMin + "分钟" + m(a.unitFee) + "元";
    }

    Finance finance(Member m, int type, long money, String remark, int state) {
        Finance f = add(finances, new Finance(), null);
        f.memberId = m.id; f.type = type; f.money = money; f.remark = remark; f.state = state; f.at = now();
        return f;
    }

    public Message message(Member m, String title, String contents) {
        Message g = add(messages, new Message(), null);
        g.memberId = m.id; g.title = title; g.contents = contents; g.at = now();
        return g;
    }

    static double[] box(double lat, double lng, double dLat, double dLng, List<double[]> into) {
        into.add(new double[]{lat + dLat, lng - dLng});
        into.add(new double[]{lat + dLat, lng + dLng});
        into.add(new double[]{lat - dLat, lng + dLng});
        into.add(new double[]{lat - dLat, lng - dLng});
        return new double[]{lat, lng};
    }

    // ---- seed ----
    public State() {
        long now = now(), day = 86_400_000L;
        Area a = add(areas, new Area(), "1");
        a.name = "西湖运营区"; a.city = "杭州市"; a.settingId = "1"; a.deposit = 9900;
        a.startFee = 150; a.startMin = 30; a.unitFee = 100; a.unitMin = 30; a.dispatchFee = 500;
        a.lat = START_LAT; a.lng = START_LNG;
        a.fence.add(new double[]{30.3050, 120.1200}); a.fence.add(new double[]{30.3080, 120.1850});
        a.fence.add(new double[]{30.2450, 120.1900}); a.fence.add(new double[]{30.2400, 120.1250});

        Object[][] st = {
                {"11", "武林广场站", "1", "0", START_LAT, START_LNG},
                {"12", "西湖文化广场站", "0", "0", 30.2790, 120.1610},
                {"13", "湖滨银泰站", "1", "0", 30.2590, 120.1650},
                {"14", "断桥禁停区", "1", "1", 30.2600, 120.1500}};
        for (Object[] r : st) {
            Station s = add(stations, new Station(), (String) r[0]);
            s.areaId = a.id; s.name = (String) r[1]; s.type = (String) r[2]; s.forbid = (String) r[3];
            s.lat = (double) r[4]; s.lng = (double) r[5]; s.range = 80;
            if ("1".equals(s.type)) box(s.lat, s.lng, 0.0008, 0.0009, s.path);
        }
        // number, lat, lng, battery, Bluetooth lock
        Object[][] vs = {
                {"10001", START_LAT + 0.0002, START_LNG + 0.0002, 95, false}, {"10002", START_LAT - 0.0003, START_LNG + 0.0001, 76, false},
                {"10003", 30.2791, 120.1611, 48, false}, {"10004", 30.2789, 120.1608, 25, false},
                {"10005", START_LAT + 0.0001, START_LNG - 0.0003, 88, true}, {"10006", 30.2591, 120.1652, 63, true},
                {"10007", 30.2592, 120.1648, 8, false}, {"10008", 30.2700, 120.1580, 100, false}};
        int vid = 21;
        for (Object[] r : vs) {
            Vehicle v = add(vehicles, new Vehicle(), String.valueOf(vid++));
            v.number = (String) r[0]; v.areaId = a.id; v.lat = (double) r[1]; v.lng = (double) r[2]; v.battery = (int) r[3];
            v.bt = (boolean) r[4];
            if (v.bt) { v.device = "00" + v.number; v.bleToken = md5("ble" + v.number).substring(0, 8).toUpperCase(); }
            if (stationAt(v.lat, v.lng, false) == null) v.redPacket = "1";
        }

        Member m1 = add(members, new Member(), "101");
        m1.mobile = "13800138000"; m1.nickname = "骑行达人"; m1.name = "张三"; m1.card = "33010619900101123X";
        m1.face = "/static/img/face.png"; m1.token = token(); m1.memberToken = token(); m1.balance = 2000; m1.deposits.put(a.id, a.deposit);
        m1.refundAccount = "13800138000"; m1.isPartner = "1"; m1.profit = 12800; m1.withdrawn = 5000; m1.surplus = 7800;
        Member m2 = add(members, new Member(), "102");
        m2.mobile = "13900139000"; m2.nickname = "李四"; m2.name = "李四"; m2.card = "330102198805052344";
        m2.face = "/static/img/face.png"; m2.token = token(); m2.memberToken = token(); m2.deposits.put(a.id, a.deposit); m2.refundBlocked = true;

        Order o1 = seedOrder("401", m1, vehicles.get(0), now - 3 * day, 22, 150, stations.get(1));
        Order o2 = seedOrder("402", m2, vehicles.get(2), now - 2 * day, 41, 750, stations.get(3));
        Feedback f = add(feedbacks, new Feedback(), "411");
        f.memberId = m1.id; f.orderId = o1.id; f.content = "车铃不响"; f.forms.add("1"); f.at = now - 3 * day + 3_600_000;
        f.reply = "感谢反馈，车辆已安排检修。";
        o1.feedbackId = Integer.parseInt(f.id);

        Violation vio = add(violations, new Violation(), "501");
        vio.memberId = m2.id; vio.orderId = o2.id; vio.number = o2.number; vio.title = "违规停放";
        vio.address = o2.endPath; vio.remark = "车辆停放在禁停区内"; vio.fine = 1000; vio.at = now - 2 * day + 7_200_000;
        vio.pictures.add("/static/img/violation1.png");

        Object[][] cs = {{"201", "骑行券", 200, "0"}, {"202", "新人骑行券", 100, "0"}, {"203", "余额专用券", 300, "1"}};
        for (Object[] r : cs) {
            Coupon c = add(coupons, new Coupon(), (String) r[0]);
            c.memberId = m1.id; c.name = (String) r[1]; c.typeName = "骑行券"; c.discount = (int) r[2]; c.disable = (String) r[3];
            c.expireAt = now + 30 * day;
        }
        Object[][] ds = {{"301", "1", "基础押金", "可随时申请退还", 9900L, 0L, "", 0},
                {"302", "2", "30天免押金卡", "30天内免押金骑行", 1500L, 3000L, "限时五折", 30},
                {"303", "2", "90天免押金卡", "90天内免押金骑行", 3900L, 9000L, "", 90}};
        for (Object[] r : ds) {
            DepositPkg p = add(depositPkgs, new DepositPkg(), (String) r[0]);
            p.areaId = a.id; p.type = (String) r[1]; p.name = (String) r[2]; p.describe = (String) r[3];
            p.sell = (long) r[4]; p.total = (long) r[5]; p.activity = (String) r[6]; p.days = (int) r[7];
        }
        Object[][] sc = {{"311", "5元骑行券", 390L, 500L}, {"312", "10元骑行券", 790L, 1000L}, {"313", "20元骑行券", 1490L, 2000L}};
        for (Object[] r : sc) {
            ShopCoupon s = add(shopCoupons, new ShopCoupon(), (String) r[0]);
            s.name = (String) r[1]; s.price = (long) r[2]; s.discount = (long) r[3]; s.days = 30;
        }
        topUps.put(1000L, 0L); topUps.put(2000L, 100L); topUps.put(5000L, 500L); topUps.put(10000L, 1500L);

        Finance fr = finance(m1, 1, 3000, "余额充值", 1); fr.at = now - 5 * day;
        Finance fd = finance(m1, 1, a.deposit, "缴纳押金", 1); fd.at = now - 5 * day; fd.areaId = a.id;
        Finance fc = finance(m1, 2, 150, "骑行消费", 1); fc.at = o1.endAt;
        Finance f2 = finance(m2, 1, a.deposit, "缴纳押金", 1); f2.at = now - 4 * day; f2.areaId = a.id;
        Message g1 = message(m1, "欢迎使用共享单车", "实名认证并缴纳押金后即可扫码用车，请在站点内规范停车。"); g1.at = now - 5 * day;
        Message g2 = message(m2, "违章通知", "您的订单" + o2.code + "存在违规停放，请及时处理。"); g2.at = vio.at;

        Object[][] ad = {{"901", "1", "开屏活动"}, {"902", "2", "充值送好礼"}, {"903", "3", "文明骑行"}};
        for (Object[] r : ad) {
            Ad x = add(ads, new Ad(), (String) r[0]);
            x.type = (String) r[1]; x.title = (String) r[2]; x.picture = "/static/img/ad" + x.id + ".png";
        }
        Object[][] ca = {{"801", "用车问题"}, {"802", "费用问题"}, {"803", "账户问题"}};
        for (Object[] r : ca) {
            Cate c = add(cates, new Cate(), (String) r[0]);
            c.name = (String) r[1]; c.logo = "/static/img/cate" + c.id + ".png";
        }
        Object[][] ar = {
                {"811", "801", true, "如何扫码开锁？", "打开首页点击扫码用车，对准车把上的二维码即可开锁；二维码损坏时可手动输入车辆编号。"},
                {"812", "801", false, "如何临时停车？", "骑行中点击暂停用车，车辆上锁但计费继续保留，点击继续用车即可开锁。"},
                {"813", "801", true, "怎样还车？", "将车辆停入还车站点后点击结束用车，站点外还车需支付调度费。"},
                {"814", "802", true, "骑行如何计费？", "起步价1.50元/30分钟，超出后每30分钟1.00元，暂停期间不计费。"},
                {"815", "802", false, "押金如何退还？", "在我的钱包中点击退押金，选择对应区域，押金将原路退回。"},
                {"816", "803", false, "如何修改手机号？", "在个人信息中点击手机号，验证新号码后即可修改。"}};
        for (Object[] r : ar) {
            Article x = add(articles, new Article(), (String) r[0]);
            x.cateId = (String) r[1]; x.top = (boolean) r[2]; x.title = (String) r[3]; x.body = (String) r[4];
        }
        String[] fm = {"车铃损坏", "刹车失灵", "车锁故障", "二维码损坏", "轮胎没气", "其他"};
        for (int i = 0; i < fm.length; i++) forms.put(String.valueOf(i + 1), fm[i]);

        Release r0 = new Release(); r0.version = "1.0.0"; r0.title = "1.0.0"; r0.explain = "首个版本"; r0.file = "greenant-1.0.0.apk";
        Release r1 = new Release(); r1.version = "1.1.0"; r1.title = "发现新版本1.1.0";
        r1.explain = "1. 优化扫码开锁速度\n2. 修复已知问题"; r1.file = "greenant-1.1.0.apk";
        releases.add(r0); releases.add(r1);

        terms.put("6", 8); terms.put("12", 10); terms.put("24", 12);
        Contract k = add(contracts, new Contract(), "951");
        k.code = "HT" + day(now - 20 * day).replace("-", "") + "0951"; k.memberId = m1.id; k.month = "12"; k.type = "1";
        k.number = 2; k.money = 2 * vehiclePrice; k.status = "1"; k.paid = "1"; k.at = now - 20 * day; k.name = m1.name; k.mobile = m1.mobile;
        for (int i = 1; i <= 3; i++) for (int n = 1; n <= 2; n++) {
            Income in = add(incomes, new Income(), null);
            in.memberId = m1.id; in.contractId = k.id; in.orderCode = k.code; in.years = k.month; in.number = n;
            in.money = 1100 + 100 * n; in.at = now - i * day;
        }
        Withdrawal w = add(withdrawals, new Withdrawal(), "981");
        w.memberId = m1.id; w.mode = "1"; w.account = "微信"; w.status = "1"; w.money = 5000; w.at = now - 10 * day;
    }

    private Order seedOrder(String id, Member m, Vehicle v, long start, int minutes, long money, Station end) {
        Order o = add(orders, new Order(), id);
        o.code = "GA" + day(start).replace("-", "") + id; o.memberId = m.id; o.vehicleId = v.id; o.number = v.number;
        o.status = "4"; o.startAt = start; o.rideMs = minutes * 60_000L; o.endAt = start + o.rideMs; o.money = money; o.paid = money;
        o.payMode = "1";
        o.track.add(new double[]{v.lat, v.lng});
        o.track.add(new double[]{(v.lat + end.lat) / 2 + 0.001, (v.lng + end.lng) / 2});
        o.track.add(new double[]{end.lat, end.lng});
        o.startPath = place(v.lat, v.lng);
        o.endPath = place(end.lat, end.lng);
        return o;
    }
}
