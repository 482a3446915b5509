// Stand-in for the app's backend, which cannot be had: in memory, seeded from seed.json, every answer computed from the requests.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BazarServer {

    static class Tx {
        String amount, transactionType, message, date, marketName, gameName, number, session;
        transient String kind; // bid, win, deposit, withdraw
    }

    static class Member {
        String id, name, mobile, password, mpin, status = "active";
        int wallet;
        String holder_name = "", account_no = "", ifsc_code = "", bank_name = "", branch_name = "";
        String paytm_no = "", gpay_no = "", phonepe_no = "";
        List<Tx> history = new ArrayList<>();
        List<JsonObject> notifications = new ArrayList<>();
    }

    static class Order {
        String id, memberId, amount, method, status = "ACTIVE";
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> pendingPasswords = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> manualDeposits = new ArrayList<>();
    private final Random random = new Random();
    private final Set<String> failing = new HashSet<>();
    private int nextMemberId = 1001, nextOrderId = 1;
    private HttpServer http;
    private ExecutorService executor;

    private BazarServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = gson.fromJson(o, Member.class);
            JsonArray history = o.getAsJsonArray("history"); // kind is transient, so it is set by hand
            for (int i = 0; i < history.size(); i++) {
                Tx t = m.history.get(i);
                t.kind = str(history.get(i).getAsJsonObject(), "kind");
                if (t.marketName == null) t.marketName = t.gameName = t.number = t.session = "";
            }
            members.put(m.id, m);
            nextMemberId = Math.max(nextMemberId, Integer.parseInt(m.id) + 1);
        }
    }

    public static BazarServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BazarServer server = new BazarServer(readSeed());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bazar-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        BazarServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + server.domain());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String domain() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    // Changes an admin setting (or a top-level one such as appVersion); tests restore the old value.
    public synchronized void setSetting(String key, String value) {
        JsonObject admin = seed.getAsJsonObject("admin");
        (admin.has(key) ? admin : seed).addProperty(key, value);
    }

    // Answers these api calls with HTTP 500 until the next call (a test's failure paths); none ends it.
    public synchronized void failCalls(String... names) {
        failing.clear();
        failing.addAll(Arrays.asList(names));
    }

    public synchronized void markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.status.equals("PAID")) return;
        order.status = "PAID";
        Member m = members.get(order.memberId);
        if (m != null) {
            m.wallet += Integer.parseInt(order.amount);
            m.history.add(tx("deposit", order.amount, "credit", "Deposit (" + order.method + ") order " + order.id));
        }
    }

    private static JsonObject readSeed() throws IOException {
        String property = System.getProperty("bazar.seed");
        InputStream in = property != null ? Files.newInputStream(Paths.get(property))
                : BazarServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path path = Paths.get("stubs/server/seed.json");
            in = Files.newInputStream(Files.exists(path) ? path : Paths.get("seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> p = form(body);
                Object answer;
                boolean failed;
                synchronized (this) {
                    failed = failing.contains(path.substring(5));
                    answer = failed ? null : api(path.substring(5), p);
                }
                if (failed) {
                    send(ex, 500, "application/json", bytes(gson.toJson(obj("status", "failure", "msg", "Server error"))));
                } else if (answer == null) {
                    send(ex, 401, "application/json", bytes(gson.toJson(obj("status", "failure", "msg", "Session expired"))));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", bytes(gson.toJson(answer)));
                }
            } else if (path.startsWith("/uploads/images/")) {
                send(ex, 200, "image/png", png(path));
            } else {
                String html;
                synchronized (this) {
                    html = page(path);
                }
                if (html == null) send(ex, 404, "text/html; charset=utf-8", bytes(html("Not found", "<p>No such page.</p>")));
                else send(ex, 200, "text/html; charset=utf-8", bytes(html));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", bytes(gson.toJson(obj("status", "failure", "msg", String.valueOf(e)))));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private String link(String value) {
        return value == null || value.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? value : domain() + value;
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- API ----

    // Answers the call, or null when the member id it carries is unknown (HTTP 401, an expired session).
    private Object api(String name, Map<String, String> p) {
        JsonObject json = p.containsKey("json") ? gson.fromJson(p.get("json"), JsonObject.class) : null;
        String memberId = p.containsKey("userId") ? p.get("userId") : p.containsKey("memberId") ? p.get("memberId")
                : json != null && json.has("MemberId") ? str(json, "MemberId") : null;
        Member m = memberId == null ? null : members.get(memberId);
        if (memberId != null && m == null) return null;
        String mobile = p.getOrDefault("mobile", "");
        switch (name) {
            case "admin":
                return obj("status", "success", "adminData", List.of(seed.getAsJsonObject("admin")));
            case "appUpdate":
                return obj("status", "success", "appUpdateDetails", str(seed, "appVersion"),
                        "appUpdateUrl", link(str(seed, "appUpdateUrl")));
            case "register": {
                if (memberByMobile(mobile) != null) return obj("status", "failure", "msg", "Mobile number already registered");
                Member n = new Member();
                n.id = String.valueOf(nextMemberId++);
                n.name = p.getOrDefault("name", "");
                n.mobile = mobile;
                n.password = p.getOrDefault("password", "");
                n.mpin = p.getOrDefault("mpin", "");
                for (JsonElement e : seed.getAsJsonArray("welcomeNotifications")) {
                    JsonObject note = e.getAsJsonObject().deepCopy();
                    note.addProperty("date", now());
                    n.notifications.add(note);
                }
                members.put(n.id, n);
                return obj("status", "success", "msg", "Registration successful", "member_id", n.id);
            }
            case "login": {
                Member l = memberByMobile(mobile);
                if (l == null || !l.password.equals(p.get("password")))
                    return obj("status", "failure", "msg", "Invalid mobile number or password");
                return loginDetails(l, "Login successful");
            }
            case "sendOtp":
            case "resendOtp":
                newOtp(mobile);
                return obj("status", "success", "msg", "OTP sent");
            case "verifyOtp": {
                if (!p.getOrDefault("otp", "").equals(otps.get(mobile))) return obj("status", "failure", "msg", "Invalid OTP");
                Member v = memberByMobile(mobile);
                if ("1".equals(p.get("flag")) && v != null && pendingPasswords.containsKey(mobile))
                    v.password = pendingPasswords.remove(mobile);
                return obj("status", "success", "msg", "OTP verified");
            }
            case "forgetPassword": {
                Member f = memberByMobile(mobile);
                if (f == null) return obj("status", "failure", "msg", "Mobile number not registered");
                pendingPasswords.put(mobile, p.getOrDefault("newPassword", ""));
                newOtp(mobile);
                return loginDetails(f, "OTP sent");
            }
            case "pin":
                return obj("status", m.mpin.equals(p.get("pin")) ? "success" : "failure");
            case "forgetMpin":
                if (!m.password.equals(p.get("password"))) return obj("status", "failure", "msg", "Wrong password");
                m.mpin = p.getOrDefault("mpin", "");
                return obj("status", "success", "msg", "MPIN updated");
            case "profile":
                return obj("status", "success", "profile_details", List.of(profileData(m)));
            case "userDetails":
                return obj("status", "success", "userData", obj("user_id", m.id, "usrname", m.name, "phone", m.mobile));
            case "updateUpi": {
                String number = p.getOrDefault("upiNumber", "");
                switch (p.getOrDefault("type", "").toLowerCase()) {
                    case "paytm": m.paytm_no = number; break;
                    case "gpay": m.gpay_no = number; break;
                    case "phonepe": m.phonepe_no = number; break;
                    default: return obj("status", "failure", "msg", "Unknown payment type");
                }
                return obj("status", "success", "msg", "UPI Details updated successfully");
            }
            case "updateBank":
                m.holder_name = p.getOrDefault("holderName", "");
                m.account_no = p.getOrDefault("accountNo", "");
                m.ifsc_code = p.getOrDefault("ifsc", "");
                m.bank_name = p.getOrDefault("bankName", "");
                m.branch_name = p.getOrDefault("branchName", "");
                return obj("status", "success", "msg", "Bank details updated successfully");
            case "markets":
                return obj("status", "success", "marketList", markets("markets"));
            case "starlineMarkets":
                return obj("status", "success", "starLineMarketList", markets("starlineMarkets"));
            case "jackpotMarkets":
                return obj("status", "success", "marketList", markets("jackpotMarkets"));
            case "starlineRates":
                return obj("status", "success", "starLineRateList", seed.get("starlineRates"));
            case "jackpotRates":
                return obj("status", "success", "gameRateList", seed.get("jackpotRates"));
            case "banners": {
                JsonArray banners = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    banners.add(obj("offerimages", link(str(b, "offerimages")), "sliderImageUrl", link(str(b, "sliderImageUrl"))));
                }
                return obj("status", "success", "alloffercode", banners);
            }
            case "openGame":
            case "openStarlineGame": {
                List<String[]> bets = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray("openGame"))
                    bets.add(new String[]{str(e.getAsJsonObject(), "number"), str(e.getAsJsonObject(), "amount")});
                String kind = json.has("MarketKind") ? str(json, "MarketKind") : "market";
                String status = bet(m, kind, str(json, "MarketId"), str(json, "MarketName"), str(json, "GameName"), str(json, "BetType"), bets);
                return obj("status", status, "message", status.equals("success") ? "Bet placed" : "Insufficient balance");
            }
            case "sangamGame": {
                List<String[]> bets = new ArrayList<>();
                bets.add(new String[]{p.get("openValue") + "-" + p.get("closeValue"), p.get("points")});
                String status = bet(m, "market", p.get("marketId"), p.get("marketName"), p.get("gameName"), p.get("betType"), bets);
                return obj("status", status, "message", status.equals("success") ? "Bet placed" : "Insufficient balance");
            }
            case "history":
                return obj("status", "success", "transectionHistoryList",
                        history(m, p.get("type"), p.getOrDefault("fromDate", ""), p.getOrDefault("toDate", "")));
            case "notifications":
                return obj("status", m.notifications.isEmpty() ? "failure" : "success", "notificationlist", m.notifications);
            case "withdraw": {
                int amount, min = Integer.parseInt(seed.getAsJsonObject("admin").get("min_withdreal_rate").getAsString());
                try {
                    amount = Integer.parseInt(p.getOrDefault("amount", ""));
                } catch (NumberFormatException e) {
                    return obj("status", "failure", "msg", "Enter a valid amount");
                }
                if (amount < min) return obj("status", "failure", "msg", "Minimum withdraw amount is " + min);
                if (amount > m.wallet) return obj("status", "failure", "msg", "Insufficient balance");
                m.wallet -= amount;
                m.history.add(tx("withdraw", String.valueOf(amount), "debit",
                        "Withdraw request (" + p.getOrDefault("method", "") + " " + p.getOrDefault("number", "") + ")"));
                return obj("status", "success", "msg", "Withdraw request submitted");
            }
            case "manualPayment": {
                Map<String, String> request = new HashMap<>(p);
                request.put("status", "pending");
                manualDeposits.add(request);
                return obj("status", "success", "message", "Request submitted, it will be verified");
            }
            case "createOrder": {
                Order o = new Order();
                o.id = "ORD" + (nextOrderId++);
                o.memberId = m.id;
                o.amount = p.getOrDefault("amount", "0");
                o.method = p.getOrDefault("method", "");
                orders.put(o.id, o);
                return orderDetails(o);
            }
            case "orderStatus": {
                Order o = orders.get(p.getOrDefault("orderId", ""));
                return o == null ? obj("status", "failure", "msg", "Order not found") : orderDetails(o);
            }
            case "deleteAccount":
                members.remove(m.id);
                return obj("status", "success", "msg", "Account deleted");
            default:
                return obj("status", "failure", "msg", "Unknown endpoint " + name);
        }
    }

    // No SMS: the OTP is printed, and tests read it through otpFor.
    private void newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("[stand-in server] OTP for " + mobile + ": " + otp);
    }

    private Member memberByMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    private JsonObject loginDetails(Member m, String msg) {
        return obj("status", "success", "msg", msg, "member_id", m.id, "mobile", m.mobile, "name", m.name);
    }

    private JsonObject profileData(Member m) {
        JsonObject o = obj("member_id", m.id, "member_name", m.name, "member_mobile", m.mobile, "member_status", m.status,
                "member_wallet_balance", m.wallet, "holder_name", m.holder_name, "account_no", m.account_no,
                "ifsc_code", m.ifsc_code, "bank_name", m.bank_name, "branch_name", m.branch_name);
        o.addProperty("paytm_no", m.paytm_no);
        o.addProperty("gpay_no", m.gpay_no);
        o.addProperty("phonepe_no", m.phonepe_no);
        return o;
    }

    private JsonObject orderDetails(Order o) {
        return obj("status", "success", "msg", "Order " + o.status.toLowerCase(), "order_id", o.id,
                "payment_url", domain() + "pay/" + o.id, "order_status", o.status);
    }

    private JsonArray markets(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject market = e.getAsJsonObject().deepCopy();
            market.remove("results");
            market.addProperty("resultChartUrl", link(str(market, "resultChartUrl")));
            out.add(market);
        }
        return out;
    }

    private JsonObject findMarket(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), "marketId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Tx tx(String kind, String amount, String type, String message) {
        Tx t = new Tx();
        t.kind = kind;
        t.amount = amount;
        t.transactionType = type;
        t.message = message;
        t.date = now();
        t.marketName = t.gameName = t.number = t.session = "";
        return t;
    }

    private Tx betTx(String kind, String amount, String type, String what, String marketName, String game, String number, String session) {
        Tx t = tx(kind, amount, type, what + marketName + " (" + game + ")");
        t.marketName = marketName;
        t.gameName = game;
        t.number = number;
        t.session = session;
        return t;
    }

    // Places the bets (number, amount) when the wallet covers them all; a bet matching the declared result is paid at once.
    private String bet(Member m, String kind, String marketId, String marketName, String game, String session, List<String[]> bets) {
        int total = 0;
        for (String[] b : bets) total += Integer.parseInt(b[1]);
        if (total > m.wallet) return "failure";
        String list = kind.equals("starline") ? "starlineMarkets" : kind.equals("jackpot") ? "jackpotMarkets" : "markets";
        JsonObject market = findMarket(list, marketId);
        if (market != null) marketName = str(market, "marketName");
        String result = market == null ? "" : str(market, "marketResult");
        m.wallet -= total;
        for (String[] b : bets) {
            m.history.add(betTx("bid", b[1], "debit", "Bid on ", marketName, game, b[0], session));
            if (wins(kind, result, session, b[0])) {
                String payout = b[0].contains("-") ? "sangam" : String.valueOf(b[0].length());
                int won = (int) (Integer.parseInt(b[1]) * seed.getAsJsonObject("payouts").get(payout).getAsDouble());
                m.history.add(betTx("win", String.valueOf(won), "credit", "Win on ", marketName, game, b[0], session));
                m.wallet += won;
            }
        }
        return "success";
    }

    // Result "open pana-jodi-close pana" for markets ("*" = not declared yet); starline and jackpot results are matched part by part.
    static boolean wins(String kind, String result, String session, String number) {
        String[] parts = result.split("-");
        Set<String> open = new HashSet<>(), close = new HashSet<>();
        if (kind.equals("market") && parts.length == 3) {
            String jodi = parts[1];
            if (!parts[0].contains("*")) open.add(parts[0]);
            if (jodi.length() == 2 && jodi.charAt(0) != '*') open.add(jodi.substring(0, 1));
            if (jodi.length() == 2 && jodi.charAt(1) != '*') close.add(jodi.substring(1));
            if (!jodi.contains("*")) close.add(jodi);
            if (!parts[2].contains("*")) close.add(parts[2]);
        } else {
            for (String part : parts) if (!part.contains("*") && !part.isEmpty()) open.add(part);
            close.addAll(open);
        }
        if (number.contains("-")) {
            Set<String> all = new HashSet<>(open);
            all.addAll(close);
            return all.containsAll(Arrays.asList(number.split("-")));
        }
        return ("open".equalsIgnoreCase(session) ? open : close).contains(number);
    }

    private List<Tx> history(Member m, String type, String from, String to) {
        List<Tx> out = new ArrayList<>();
        for (int i = m.history.size() - 1; i >= 0; i--) {
            Tx t = m.history.get(i);
            String day = t.date.substring(0, 10);
            if ("BID".equals(type) && !t.kind.equals("bid")) continue;
            if ("WIN".equals(type) && !t.kind.equals("win")) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            out.add(t);
        }
        return out;
    }

    // ---- pages served by URL ----

    private String page(String path) {
        String[] seg = path.substring(1).split("/");
        if (seg.length == 2 && seg[0].equals("page") && seed.getAsJsonObject("pages").has(seg[1])) {
            JsonObject pg = seed.getAsJsonObject("pages").getAsJsonObject(seg[1]);
            return html(str(pg, "title"), "<p>" + escape(str(pg, "body")) + "</p>");
        }
        if (seg.length == 2 && seg[0].equals("chart")) {
            JsonObject market = null;
            for (String list : new String[]{"markets", "starlineMarkets", "jackpotMarkets"})
                if (market == null) market = findMarket(list, seg[1]);
            if (market == null) return null;
            StringBuilder rows = new StringBuilder("<table border=\"1\"><tr><th>Date</th><th>Result</th></tr>");
            for (JsonElement e : market.getAsJsonArray("results"))
                rows.append("<tr><td>").append(escape(str(e.getAsJsonObject(), "date"))).append("</td><td>")
                        .append(escape(str(e.getAsJsonObject(), "result"))).append("</td></tr>");
            return html(str(market, "marketName") + " result chart", rows + "</table>");
        }
        if (seg.length == 2 && seg[0].equals("pay") && orders.containsKey(seg[1])) {
            Order o = orders.get(seg[1]);
            return html("Billing stand-in", "<p>Order " + escape(o.id) + ", amount " + escape(o.amount)
                    + ": the payment was not completed.</p><p><a href=\"https://failed.com/\">Return to the app</a></p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h2>"
                + escape(title) + "</h2>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // A solid square whose colour follows the file name.
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
