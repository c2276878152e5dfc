package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The backend's in-memory state (accounts, lines, packages, orders) and the action handlers. */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String HOST = "127.0.0.1";
    static final String BAD_TOKEN = "登录已失效，请重新登录";

    /** A failed request: becomes {code, message, data: null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    static final class Account {
        String token, username, password, uuid;
        LocalDateTime expiry; // null = never had VIP time
        int needBind;
        boolean credentialsByServer;
        final List<JsonObject> logs = new ArrayList<>(); // newest first
    }

    static final class Pkg { String id, name, money, originalMoney, packageId, hot; int days; }

    static final class Order { String no; Account account; Pkg pkg; boolean paid; }

    private final List<Account> accounts = new ArrayList<>();
    private final List<Pkg> packages = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final JsonArray lines = new JsonArray();
    final List<Integer> listenPorts = new ArrayList<>();
    private String latest, minimum;
    private boolean failBootstrap;
    private long orderSeq;

    Store(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        latest = seed.get("latest_version").getAsString();
        minimum = seed.get("minimum_version").getAsString();
        LocalDateTime now = now();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.username = o.get("username").getAsString();
            a.password = o.get("password").getAsString();
            a.token = o.get("token").getAsString();
            a.uuid = o.get("uuid").getAsString();
            int days = o.get("days_left").getAsInt();
            a.expiry = days > 0 ? now.plusDays(days) : null;
            a.needBind = o.get("need_bind").getAsInt();
            a.credentialsByServer = o.get("credentials_by_server").getAsBoolean();
            accounts.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject(), line = new JsonObject();
            line.addProperty("id", o.get("id").getAsString());
            line.addProperty("title", o.get("title").getAsString());
            line.addProperty("is_free", o.get("is_free").getAsInt());
            line.addProperty("usable", o.get("usable").getAsInt());
            JsonArray ips = new JsonArray();
            for (JsonElement ie : o.getAsJsonArray("ip_list")) {
                JsonObject io = ie.getAsJsonObject(), ip = new JsonObject();
                int port = io.get("port").getAsInt();
                ip.addProperty("ip", HOST);
                ip.addProperty("port", port);
                ip.addProperty("canuse", io.get("canuse").getAsInt());
                ips.add(ip);
                if (io.has("listen") && io.get("listen").getAsBoolean()) listenPorts.add(port);
            }
            line.add("ip_list", ips);
            lines.add(line);
        }
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            JsonObject o = e.getAsJsonObject();
            Pkg p = new Pkg();
            p.id = o.get("id").getAsString();
            p.name = o.get("name").getAsString();
            p.money = o.get("money").getAsString();
            p.originalMoney = o.get("original_money").getAsString();
            p.packageId = o.get("package_id").getAsString();
            p.hot = o.get("hot").getAsString();
            p.days = o.get("days").getAsInt();
            packages.add(p);
        }
    }

    synchronized void setVersions(String latest, String minimum) { this.latest = latest; this.minimum = minimum; }

    synchronized void failBootstrap(boolean fail) { failBootstrap = fail; }

    /** Runs one action; returns its data or throws {@link Fail}. */
    synchronized JsonElement handle(String actionText, Map<String, String> p, int httpPort) {
        int action;
        try { action = Integer.parseInt(actionText.trim()); } catch (RuntimeException e) { throw new Fail(400, "未知请求"); }
        switch (action) {
            case -2: {
                if (failBootstrap) throw new Fail(503, "服务器维护中");
                JsonArray a = new JsonArray();
                a.add("http://" + HOST + ":" + httpPort + "/api");
                return a;
            }
            case 1005: return upgrade(p.getOrDefault("version", ""));
            case 1001: return login(p);
            case 1002: return register(p);
            case 1006: return bind(p);
            case 1010: return view(byToken(p));
            case 1003: return lines.deepCopy();
            case 1007: return packageList();
            case 1008: return order(p);
            case 1009: return pay(p);
            case 1011: {
                JsonArray list = new JsonArray();
                byToken(p).logs.forEach(list::add);
                JsonObject d = new JsonObject();
                d.add("list", list);
                return d;
            }
            default: throw new Fail(400, "未知请求");
        }
    }

    private JsonObject upgrade(String version) {
        int up = 0, force = 0;
        if (compare(version, minimum) < 0) { up = 1; force = 1; }
        else if (compare(version, latest) < 0) up = 1;
        JsonObject d = new JsonObject();
        d.addProperty("up", up);
        d.addProperty("force", force);
        d.addProperty("summary", up == 1 ? "发现新版本 " + latest + "，请更新" : "当前已是最新版本 " + latest);
        return d;
    }

    /** Compares dotted version numbers; missing or non-numeric parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(num(x, i), num(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long num(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    private JsonObject login(Map<String, String> p) {
        String user = p.getOrDefault("username", ""), pass = p.getOrDefault("password", "");
        if (!user.isEmpty() && !pass.isEmpty()) {
            Account a = byName(user);
            if (a == null || !a.password.equals(pass)) throw new Fail(401, "用户名或密码错误");
            return view(a);
        }
        if (p.getOrDefault("token", "").isEmpty()) throw new Fail(400, "请输入账号和密码");
        return view(byToken(p));
    }

    private JsonObject register(Map<String, String> p) {
        String user = p.getOrDefault("username", "").trim(), pass = p.getOrDefault("password", "");
        if (user.isEmpty() || pass.isEmpty()) throw new Fail(400, "请输入账号和密码");
        if (byName(user) != null) throw new Fail(409, "用户名已存在");
        Account a = new Account();
        a.token = UUID.randomUUID().toString();
        a.uuid = UUID.randomUUID().toString();
        a.username = user;
        a.password = pass;
        accounts.add(a);
        return view(a);
    }

    private JsonObject bind(Map<String, String> p) {
        Account a = byToken(p);
        String user = p.getOrDefault("username", "").trim(), pass = p.getOrDefault("password", "");
        if (user.isEmpty() || pass.isEmpty()) throw new Fail(400, "请输入账号和密码");
        Account other = byName(user);
        if (other != null && other != a) throw new Fail(409, "用户名已存在");
        a.username = user;
        a.password = pass;
        a.needBind = 0;
        a.credentialsByServer = false;
        return view(a);
    }

    private JsonArray packageList() {
        JsonArray list = new JsonArray();
        for (Pkg k : packages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("name", k.name);
            o.addProperty("money", k.money);
            o.addProperty("original_money", k.originalMoney);
            o.addProperty("package_id", k.packageId);
            o.addProperty("hot", k.hot);
            list.add(o);
        }
        return list;
    }

    private JsonObject order(Map<String, String> p) {
        Account a = byToken(p);
        String id = p.getOrDefault("package_id", "");
        Pkg k = packages.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "套餐不存在"));
        Order o = new Order();
        o.no = "NO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderSeq);
        o.account = a;
        o.pkg = k;
        orders.put(o.no, o);
        JsonObject d = new JsonObject();
        d.addProperty("order_no", o.no);
        d.addProperty("money", k.money);
        d.addProperty("currency", "USD");
        d.addProperty("package", k.name);
        d.add("param", new JsonArray());
        return d;
    }

    private JsonObject pay(Map<String, String> p) {
        Order o = orders.get(p.getOrDefault("order_no", ""));
        if (o == null) throw new Fail(404, "订单不存在");
        if (o.paid) throw new Fail(409, "订单已支付");
        o.paid = true;
        Account a = o.account;
        LocalDateTime now = now();
        LocalDateTime from = a.expiry != null && a.expiry.isAfter(now) ? a.expiry : now;
        a.expiry = from.plusDays(o.pkg.days);
        JsonObject log = new JsonObject();
        log.addProperty("title", o.pkg.name);
        log.addProperty("money", o.pkg.money);
        log.addProperty("success_time", now.format(TIME));
        a.logs.add(0, log);
        return view(a);
    }

    private Account byToken(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        for (Account a : accounts) if (!token.isEmpty() && a.token.equals(token)) return a;
        throw new Fail(401, BAD_TOKEN);
    }

    private Account byName(String user) {
        for (Account a : accounts) if (a.username.equals(user)) return a;
        return null;
    }

    /** The account as the app's screens read it. */
    private static JsonObject view(Account a) {
        LocalDateTime now = now();
        long left = 0;
        if (a.expiry != null && a.expiry.isAfter(now)) {
            long secs = Duration.between(now, a.expiry).getSeconds();
            left = (secs + 86399) / 86400; // whole days, a started day counts
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", a.token);
        o.addProperty("username", a.username);
        if (a.credentialsByServer) o.addProperty("password", a.password);
        o.addProperty("uuid", a.uuid);
        o.addProperty("vip_time", a.expiry == null ? "" : a.expiry.format(TIME));
        o.addProperty("left_time", Long.toString(left));
        o.addProperty("usertype", left > 0 ? 1 : 0);
        o.addProperty("need_bind", a.needBind);
        return o;
    }

    private static LocalDateTime now() { return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS); }
}
