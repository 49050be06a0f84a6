/*
 * Stand-in for the product's backend: map and ride paths of the stub server (area fence, stations,
 * vehicles, scan card, unlock and Bluetooth confirm, pause/continue, lock and pricing, trips,
 * fault reports).
 */
package com.obranix.greenant.server;

import com.obranix.greenant.server.State.Area;
import com.obranix.greenant.server.State.Member;
import com.obranix.greenant.server.State.Order;
import com.obranix.greenant.server.State.Station;
import com.obranix.greenant.server.State.Vehicle;
import com.obranix.greenant.server.StubServer.Fail;
import com.obranix.greenant.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.obranix.greenant.server.AccountApi.url;
import static com.obranix.greenant.server.StubServer.fail;
import static com.obranix.greenant.server.StubServer.o;
import static com.obranix.greenant.server.StubServer.page;

final class RideApi {
    private RideApi() { }

    static void register(StubServer s) {
        s.on("Area/into", RideApi::area);
        s.on("Vehicle/network", RideApi::stations);
        s.on("Vehicle/nearby", RideApi::nearby);
        s.on("Vehicle/networkVehicle", RideApi::stationVehicles);
        s.on("Vehicle/info_prices", RideApi::scanInfo);
        s.on("Vehicle/search", RideApi::search);
        s.on("Vehicle/using", RideApi::using);
        s.on("Vehicle/current", RideApi::current);
        s.on("Vehicle/journey_details", RideApi::journey);
        s.on("v2.order/unlock", RideApi::unlock);
        s.on("v2.order/btUnLock", RideApi::btUnlock);
        s.on("v2.order/openOff", RideApi::openOff);
        s.on("v2.order/lock", RideApi::lock);
        s.on("Order/into", RideApi::orders);
        s.on("Order/details", RideApi::orderDetails);
        s.on("order_feedback/form", RideApi::forms);
        s.on("order_feedback/submit", RideApi::submitFault);
        s.on("order_feedback/details", RideApi::faultDetails);
    }

    static List<Map<String, Object>> path(List<double[]> pts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (double[] p : pts) out.add(o("lat", r6(p[0]), "lng", r6(p[1])));
        return out;
    }

    static double r6(double x) { return Math.round(x * 1e6) / 1e6; }

    private static double[] at(Req r) throws Fail {
        double[] g = State.gps(r.s("gps"));
        if (g == null) throw fail("定位失败，请检查定位权限");
        return g;
    }

    /** Where the member stands, "lng,lat" as the app sends it; null when there is no fix. */
    private static double[] lngLat(String s) {
        try {
            String[] p = s.split(",");
            double lng = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
            return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
        } catch (RuntimeException e) { return null; }
    }

    // ---- map ----
    /** The area whose fence holds the point, else one whose centre lies within 50 km. */
    private static Object area(Req r) throws Fail {
        double[] g = at(r);
        Area a = r.st.areaAt(g[0], g[1]);
        if (a == null) for (Area x : r.st.areas) if (State.dist(g[0], g[1], x.lat, x.lng) < 50_000) a = x;
        List<Object> out = new ArrayList<>();
        if (a != null) out.add(o("area_id", a.id, "name", a.name, "city", a.city, "setting_id", a.settingId,
                "is_tips", r.st.areaAt(g[0], g[1]) == a ? "0" : "1", "gfixed_path", path(a.fence)));
        return out;
    }

    private static Object stations(Req r) throws Fail {
        double[] g = at(r);
        List<Station> near = new ArrayList<>();
        for (Station s : r.st.stations) if (State.dist(g[0], g[1], s.lat, s.lng) < 5000) near.add(s);
        near.sort(Comparator.comparingDouble(s -> State.dist(g[0], g[1], s.lat, s.lng)));
        List<Object> out = new ArrayList<>();
        for (Station s : near)
            out.add(o("fixed_id", s.id, "name", s.name, "fixed_type", s.type, "is_forbid", s.forbid,
                    "vehicle_number", String.valueOf(r.st.idleAt(s)), "lat", s.lat, "lng", s.lng, "glat", s.lat, "glng", s.lng,
                    "blat", s.lat, "blng", s.lng, "network_range", s.range, "gfixed_path", path(s.path)));
        return out;
    }

    private static Map<String, Object> bike(Vehicle v) {
        return o("vehicle_id", v.id, "number", v.number, "glat", r6(v.lat), "glng", r6(v.lng), "battery", v.battery,
                "journey", String.valueOf(journey(v)), "red_packet", v.redPacket, "device", v.device);
    }

    /** Kilometres the battery still gives. */
    static int journey(Vehicle v) { return v.battery * 50 / 100; }

    private static Object nearby(Req r) throws Fail {
        double[] g = at(r);
        List<Vehicle> near = new ArrayList<>();
        for (Vehicle v : r.st.vehicles) if (v.status == 0 && State.dist(g[0], g[1], v.lat, v.lng) < 2000) near.add(v);
        near.sort(Comparator.comparingDouble(v -> State.dist(g[0], g[1], v.lat, v.lng)));
        List<Object> out = new ArrayList<>();
        for (Vehicle v : near) out.add(bike(v));
        return out;
    }

    private static Object stationVehicles(Req r) throws Fail {
        State.Ent e = r.st.byId.get(r.s("fixed_id"));
        if (!(e instanceof Station)) throw fail("站点不存在");
        List<Object> out = new ArrayList<>();
        for (Vehicle v : r.st.vehicles)
            if (v.status == 0 && r.st.inStation((Station) e, v.lat, v.lng)) {
                Map<String, Object> b = bike(v);
                b.put("battery", String.valueOf(v.battery));
                b.put("fixed_id", Integer.parseInt(e.id));
                out.add(b);
            }
        return out;
    }

    // ---- scan card and unlock ----
    /** The number as typed, or taken from a scanned link that carries number=. */
    private static Vehicle vehicleByCode(Req r) throws Fail {
        String n = r.s("number");
        int i = n.lastIndexOf("number=");
        if (i >= 0) n = n.substring(i + 7).split("[&#]")[0];
        Vehicle v = r.st.vehicleByNumber(n);
        if (v == null) throw fail("车辆不存在，请核对车辆编号");
        return v;
    }

    private static Object scanInfo(Req r) throws Fail {
        Vehicle v = vehicleByCode(r);
        Area a = r.st.area(v.areaId);
        return o("area_id", a.id, "city_path", a.city + a.name, "vehicle_id", v.id, "number", v.number,
                "battery", String.valueOf(v.battery), "journey", String.valueOf(journey(v)), "billing", r.st.billing(a),
                "content", "押金" + State.m(a.deposit) + "元，请在站点内还车，站点外还车收取调度费" + State.m(a.dispatchFee) + "元",
                "vehicle_status", String.valueOf(v.status), "start_time", "", "is_remote", v.bt ? "0" : "1",
                "car_logo", r.base + "/static/img/bike.png");
    }

    private static Object unlock(Req r) throws Fail {
        Member m = r.member();
        State.Ent e = r.st.byId.get(r.s("vehicle_id"));
        if (!(e instanceof Vehicle)) throw fail("车辆不存在", o("state", "0"));
        Vehicle v = (Vehicle) e;
        Area a = r.st.area(v.areaId);
        if (m.card.isEmpty()) throw fail("请先完成实名认证", o("state", "1"));
        if (r.st.depositFor(m, a.id) < a.deposit && m.depositFreeUntil < r.st.now())
            throw fail("请先缴纳押金", o("state", "2", "setting_id", a.settingId));
        if (r.st.hasOpenViolation(m)) throw fail("您有未处理的违章，请先处理", o("state", "3"));
        if (m.balance <= 0) throw fail("余额不足，请先充值", o("state", "4"));
        Order pending = r.st.openOrder(m, "0");
        if (pending != null) cancel(r.st, pending);
        Order open = r.st.openOrder(m, "1", "2", "3");
        if (open != null) throw fail("3".equals(open.status) ? "您有未支付的订单，请先支付" : "您有进行中的行程", o("state", "0"));
        if (v.status != 0) throw fail("该车辆正在使用中，请更换车辆", o("state", "0"));
        if (v.battery < 10) throw fail("车辆电量不足，请更换车辆", o("state", "0"));

        Order o = r.st.add(r.st.orders, new Order(), null);
        o.code = "GA" + State.day(r.st.now()).replace("-", "") + o.id;
        o.memberId = m.id; o.vehicleId = v.id; o.number = v.number; o.startAt = r.st.now();
        o.startPath = r.st.place(v.lat, v.lng);
        double[] g = lngLat(r.s("gps"));
        o.track.add(g != null ? g : new double[]{v.lat, v.lng});
        if (v.bt) {
            o.status = "0";
            v.status = 3;
            r.msg = "请打开蓝牙，靠近车辆开锁";
            return o("type", 1, "order_id", o.id, "number", v.number, "device", v.device, "token", v.bleToken);
        }
        start(r.st, o, v);
        r.msg = "开锁成功，开始计费";
        return o("type", 0, "order_id", o.id, "number", v.number, "vehicle_id", v.id);
    }

    private static void start(State st, Order o, Vehicle v) {
        o.status = "1";
        o.startAt = o.runFrom = st.now();
        v.status = 1;
    }

    private static void cancel(State st, Order o) {
        ((Vehicle) st.byId.get(o.vehicleId)).status = 0;
        st.orders.remove(o);
        st.byId.remove(o.id);
    }

    /** The app reports the Bluetooth unlock: status 1 starts the ride, anything else drops the order. */
    private static Object btUnlock(Req r) throws Fail {
        State.Ent e = r.st.byId.get(r.s("order_id"));
        if (!(e instanceof Order) || !"0".equals(((Order) e).status)) throw fail("订单不存在或已开锁");
        Order o = (Order) e;
        Vehicle v = (Vehicle) r.st.byId.get(o.vehicleId);
        if (!"1".equals(r.s("status"))) {
            cancel(r.st, o);
            throw fail("开锁失败，订单已取消");
        }
        start(r.st, o, v);
        r.msg = "开锁成功，开始计费";
        return o("type", 0, "order_id", o.id, "number", o.number, "vehicle_id", v.id);
    }

    // ---- riding ----
    private static Object using(Req r) throws Fail {
        Order o = r.st.openOrder(r.member(), "1", "2", "3");
        if (o == null) throw fail("当前没有进行中的订单");
        return o("vehicle_status", Integer.parseInt(o.status), "vehicle_id", o.vehicleId, "order_id", o.id, "number", o.number,
                "run_time", State.duration(r.st.rideMs(o)));
    }

    private static Object current(Req r) throws Fail {
        Order o = r.st.openOrder(r.member(), "1", "2");
        if (o == null) throw fail("当前没有进行中的行程");
        long ms = r.st.rideMs(o);
        return o("order_id", Integer.parseInt(o.id), "number", o.number, "vehicle_status", Integer.parseInt(o.status),
                "run_times", (int) (ms / 1000), "run_time", State.duration(ms), "money", State.m(r.st.price(o)));
    }

    private static Object journey(Req r) throws Fail {
        Order o = r.st.openOrder(r.member(), "1", "2");
        if (o == null) throw fail("当前没有进行中的行程");
        return o("order_id", o.id, "gps", path(o.track));
    }

    private static Order riding(Req r, Member m) throws Fail {
        Order o = r.st.openOrder(m, "1", "2");
        if (o == null) throw fail("当前没有进行中的行程", o("type", 0));
        return o;
    }

    /** Pause and continue share the path: it toggles. A Bluetooth vehicle first asks the app to act on the lock. */
    private static Object openOff(Req r) throws Fail {
        Order o = riding(r, r.member());
        Vehicle v = (Vehicle) r.st.byId.get(o.vehicleId);
        boolean pause = "1".equals(o.status);
        if (v.bt && !"1".equals(r.s("type"))) {
            r.msg = pause ? "请打开蓝牙，靠近车辆上锁" : "请打开蓝牙，靠近车辆开锁";
            return o("type", 1, "device", v.device, "token", v.bleToken);
        }
        if (pause) {
            o.rideMs = r.st.rideMs(o);
            o.status = "2";
            v.status = 2;
            r.msg = "车辆已上锁，暂停计费";
        } else {
            o.runFrom = r.st.now();
            o.status = "1";
            v.status = 1;
            r.msg = "车辆已开锁，继续计费";
        }
        return o("type", 0, "order_id", o.id);
    }

    /**
     * Return: inside the area fence, not in a no-parking zone; outside a station only when the user
     * accepts the dispatch fee (type 2); a Bluetooth vehicle is locked by the app first (type 1).
     */
    private static Object lock(Req r) throws Fail {
        Member m = r.member();
        Order o = riding(r, m);
        Vehicle v = (Vehicle) r.st.byId.get(o.vehicleId);
        Area a = r.st.area(v.areaId);
        String type = r.s("type");
        double[] g = State.gps(r.s("gps"));
        if (g == null) g = new double[]{v.lat, v.lng};
        if (!State.inPolygon(g[0], g[1], a.fence)) throw fail("当前位置不在运营区域内，请在运营区域内还车", o("type", 0));
        if (r.st.stationAt(g[0], g[1], true) != null) throw fail("当前位置为禁停区，请在还车站点内还车", o("type", 0));
        Station s = r.st.stationAt(g[0], g[1], false);
        if (s == null && !"1".equals(type) && !"2".equals(type))
            throw fail("当前位置不在还车站点内，确认还车将收取调度费" + State.m(a.dispatchFee) + "元", o("type", 2));
        if (v.bt && !"1".equals(type)) throw fail("请打开蓝牙，靠近车辆上锁还车", o("type", 1, "device", v.device, "token", v.bleToken));
        o.rideMs = r.st.rideMs(o);
        o.status = "3";
        o.endAt = r.st.now();
        if (s == null) o.dispatch = a.dispatchFee;
        o.track.add(g);
        o.money = r.st.price(o);
        o.endPath = r.st.place(g[0], g[1]);
        v.lat = g[0];
        v.lng = g[1];
        v.status = 0;
        v.redPacket = s == null ? "1" : "0";
        v.battery = Math.max(0, v.battery - (int) Math.min(v.battery, o.rideMs / 600_000));
        r.msg = "还车成功";
        return o("type", 0, "order_id", o.id, "money", State.m(o.money));
    }

    private static Object search(Req r) throws Fail {
        State.Ent e = r.st.byId.get(r.s("vehicle_id"));
        if (!(e instanceof Vehicle)) throw fail("车辆不存在");
        ((Vehicle) e).bellAt = r.st.now();
        r.msg = "寻车指令已发送，车辆正在鸣笛";
        return null;
    }

    // ---- trips ----
    static double distanceM(Order o) {
        double d = 0;
        for (int i = 1; i < o.track.size(); i++) {
            double[] p = o.track.get(i - 1), q = o.track.get(i);
            d += State.dist(p[0], p[1], q[0], q[1]);
        }
        return d;
    }

    private static Object orders(Req r) throws Fail {
        Member m = r.member();
        List<Object> out = new ArrayList<>();
        for (int i = r.st.orders.size() - 1; i >= 0; i--) {
            Order o = r.st.orders.get(i);
            if (!o.memberId.equals(m.id) || "0".equals(o.status)) continue;
            boolean done = "3".equals(o.status) || "4".equals(o.status);
            out.add(o("order_id", o.id, "order_code", o.code, "status", o.status, "number", o.number, "vehicle_id", o.vehicleId,
                    "start_time", r.st.fmt(o.startAt), "end_time", done ? r.st.fmt(o.endAt) : "", "start_path", o.startPath,
                    "end_path", o.endPath, "money", State.m(done ? o.money : r.st.price(o)),
                    "distance", String.format("%.2f", distanceM(o) / 1000), "duration_time", State.duration(r.st.rideMs(o))));
        }
        return page(out, r.page());
    }

    static Order orderOf(Req r, Member m, String id) throws Fail {
        State.Ent e = r.st.byId.get(id);
        if (!(e instanceof Order) || !((Order) e).memberId.equals(m.id)) throw fail("订单不存在");
        return (Order) e;
    }

    private static Object orderDetails(Req r) throws Fail {
        Order o = orderOf(r, r.member(), r.s("order_id"));
        List<double[]> rev = new ArrayList<>(o.track);
        java.util.Collections.reverse(rev);
        boolean done = "3".equals(o.status) || "4".equals(o.status);
        return o("order_id", o.id, "order_code", o.code, "status", o.status, "vehicle_number", o.number,
                "duration", State.duration(r.st.rideMs(o)), "money", State.m(done ? o.money : r.st.price(o)),
                "start_time", r.st.fmt(o.startAt), "end_time", done ? r.st.fmt(o.endAt) : "", "start_path", o.startPath,
                "end_path", o.endPath, "distance", String.format("%.2f", distanceM(o) / 1000), "feedback_id", o.feedbackId,
                "gd_gps", path(rev));
    }

    // ---- fault reports ----
    private static Object forms(Req r) {
        List<Object> out = new ArrayList<>();
        r.st.forms.forEach((id, name) -> out.add(o("form_id", id, "name", name, "is_check", 0)));
        return out;
    }

    private static Object submitFault(Req r) throws Fail {
        Member m = r.member();
        Order o = orderOf(r, m, r.s("order_id"));
        if (o.feedbackId > 0) throw fail("该行程已提交过故障反馈");
        List<String> forms = r.list("form_id");
        for (String f : forms) if (!r.st.forms.containsKey(f)) throw fail("故障类型不存在");
        if (forms.isEmpty() && r.s("content").isEmpty()) throw fail("请选择故障类型或填写故障描述");
        State.Feedback f = r.st.add(r.st.feedbacks, new State.Feedback(), null);
        f.memberId = m.id; f.orderId = o.id; f.content = r.s("content"); f.forms = forms; f.at = r.st.now();
        for (String p : r.list("photo")) {
            String u = r.st.upload(p);
            if (u == null) throw fail("图片上传失败");
            f.photos.add(u);
        }
        o.feedbackId = Integer.parseInt(f.id);
        r.msg = "提交成功，感谢您的反馈";
        return null;
    }

    private static Object faultDetails(Req r) throws Fail {
        Member m = r.member();
        State.Ent e = r.st.byId.get(r.s("feedback_id"));
        if (!(e instanceof State.Feedback) || !((State.Feedback) e).memberId.equals(m.id)) throw fail("反馈不存在");
        State.Feedback f = (State.Feedback) e;
        List<String> photos = new ArrayList<>();
        for (String p : f.photos) photos.add(url(r, p));
        List<Object> list = new ArrayList<>();
        r.st.forms.forEach((id, name) -> list.add(o("form_id", id, "name", name, "is_check", f.forms.contains(id) ? 1 : 0)));
        return o("feedback_id", f.id, "order_id", f.orderId, "content", f.content, "reply", f.reply, "photo", photos,
                "feedback_list", list, "create_time", r.st.fmt(f.at));
    }
}
