/*
 * Replacement for the app's backend, which is not available: one Java 17 file on com.sun.net.httpserver
 * with no dependencies. It keeps users, orders, groups, shipments, memos and the IM messages in memory,
 * seeded from seed.json beside it, and computes every answer from what it was sent. Replies are flat JSON
 * objects with result "0" on success, as the app's beans read them. SMS codes are printed to the log.
 *
 * Run: java stubs/server/AgencyStubServer.java --port 18080 [--seed stubs/server/seed.json]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AgencyStubServer {

    // ---- state ----------------------------------------------------------------------------------

    static class User {
        String id, phone, password, name, image = "", identitytype, ifboss, rolename, company, imToken;
        boolean disabled;
    }

    static class Group {
        String id, groupid, name, image = "", type, manufacturer;
        List<String> users = new ArrayList<>();
    }

    static class Order {
        String id, ordernum, type, ifcaogao, state = "1", creator, creatorCompany, manufacturerid, username = "",
                beizhu = "", shoukuan = "1", ifurgent = "2", groupid = "", lockedBy, createtime,
                changedUrgent = "2", changedShoukuan = "2";
        boolean deleted;
        List<Map<String, Object>> lines = new ArrayList<>();
        List<Map<String, Object>> log = new ArrayList<>();
        boolean edited;
    }

    static class Shipment {
        String id, manufacturerid, username, createtime, content;
        List<String[]> lines = new ArrayList<>(); // fabric, color, unit, count
    }

    static class Memo {
        String id, userId, title, content, createdate;
    }

    final Map<String, String> companies = new LinkedHashMap<>();   // id -> name
    final Set<String> suppliers = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();            // apptoken -> user id
    final Map<String, String> imTokens = new HashMap<>();          // IM token -> user id
    final Map<String, String[]> smsCodes = new HashMap<>();        // phone -> code, expiry millis
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Shipment> shipments = new ArrayList<>();
    final Map<String, Memo> memos = new LinkedHashMap<>();
    final Map<String, String> notices = new HashMap<>();           // company id -> notice
    final List<Map<String, Object>> imMessages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    List<String> fabrics, colors, units, customers;
    List<Object> questions;
    Map<String, Object> about, agreements;
    int seq = 100;

    static final Random RANDOM = new Random();

    // ---- start ----------------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = 18080;
        Path seed = Path.of("stubs/server/seed.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--seed")) seed = Path.of(args[i + 1]);
        }
        start(port, seed);
    }

    static AgencyStubServer running;

    /** The last SMS code sent to the phone (what a person reads from the log). */
    public static String smsCode(String phone) {
        synchronized (running) {
            String[] sent = running.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** Starts the server on 127.0.0.1:port with the given seed and returns the bound port. */
    public static int start(int port, Path seed) throws IOException {
        AgencyStubServer state = new AgencyStubServer();
        running = state;
        state.load(Json.parseObject(Files.readString(seed)));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                state.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                state.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("LISTENING " + http.getAddress().getPort());
        return http.getAddress().getPort();
    }

    @SuppressWarnings("unchecked")
    void load(Map<String, Object> seed) {
        for (Object o : (List<Object>) seed.get("companies")) {
            Map<String, Object> c = (Map<String, Object>) o;
            companies.put(field(c, "id"), field(c, "name"));
            if ("supplier".equals(c.get("kind"))) suppliers.add(field(c, "id"));
            if (c.get("notice") != null) notices.put(field(c, "id"), field(c, "notice"));
        }
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> m = (Map<String, Object>) o;
            User u = new User();
            u.id = field(m, "id"); u.phone = field(m, "phone"); u.password = field(m, "password"); u.name = field(m, "name");
            u.identitytype = field(m, "identitytype"); u.ifboss = field(m, "ifboss"); u.rolename = field(m, "rolename");
            u.company = field(m, "company");
            users.put(u.id, u);
        }
        for (Object o : (List<Object>) seed.get("groups")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Group g = new Group();
            g.id = field(m, "id"); g.groupid = field(m, "groupid"); g.name = field(m, "name"); g.type = field(m, "type");
            g.manufacturer = (String) m.get("manufacturer");
            for (Object id : (List<Object>) m.get("users")) g.users.add((String) id);
            groups.put(g.id, g);
        }
        fabrics = strings(seed.get("fabrics"));
        colors = strings(seed.get("colors"));
        units = strings(seed.get("units"));
        customers = strings(seed.get("customers"));
        questions = (List<Object>) seed.get("questions");
        about = (Map<String, Object>) seed.get("about");
        agreements = (Map<String, Object>) seed.get("agreements");
    }

    // ---- transport ------------------------------------------------------------------------------

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        if (path.startsWith("/app/")) path = path.substring(4);
        Map<String, Object> p = new LinkedHashMap<>();
        Map<String, byte[]> fileParts = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) p.putAll(form(query));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) multipart(body, type, p, fileParts);
        else if (text.startsWith("{")) p.putAll(Json.parseObject(text));
        else if (!text.isEmpty()) p.putAll(form(text));
        if (ex.getRequestMethod().equals("GET")) {
            get(ex, path, p);
            return;
        }
        String token = ex.getRequestHeaders().getFirst("token");
        User me = token == null ? null : users.get(tokens.get(token));
        if (me != null && me.disabled) me = null;
        Map<String, Object> reply = path.startsWith("/im/") ? im(path.substring(4), p) : api(path.substring(1), p, fileParts, me, ex);
        if (!path.equals("/im/poll")) System.out.println("POST " + path + " " + (me == null ? "-" : me.id) + " " + p.keySet() + " -> " + reply.get("result"));
        send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    void get(HttpExchange ex, String path, Map<String, Object> p) throws IOException {
        if (path.equals("/display/agreement") && agreements.containsKey(field(p, "id"))) {
            send(ex, 200, "text/html; charset=utf-8", field(agreements, field(p, "id")).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            String name = path.substring(7);
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, files.get(name));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> form(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static void multipart(byte[] body, String type, Map<String, Object> p, Map<String, byte[]> fileParts) {
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    fileParts.put(name.group(1), data);
                    p.put(name.group(1) + ".filename", file.group(1));
                } else p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- API ------------------------------------------------------------------------------------

    static final Set<String> PUBLIC = Set.of("my/customerlogin", "my/customerloginbycode", "my/getCode", "my/aboutus", "my/questionlist");
    static final Set<String> LISTS = Set.of("my/grouplist", "my/myorderlist", "my/bosslist", "my/myorderlistbymanufacturer",
            "my/ordereditlog", "my/orderfahuolog", "my/orderfahuologbythree", "my/beiwanglulist", "my/questionlist",
            "home/getmanufacturerlist", "home/getcustomernamelist", "home/getunitlist", "home/searchcolorlist",
            "home/searchfabricInfolist", "home/getprocurelist");

    Map<String, Object> api(String path, Map<String, Object> p, Map<String, byte[]> fileParts, User me, HttpExchange ex) {
        if (me == null && !PUBLIC.contains(path)) {
            Map<String, Object> r = fail("登录已过期，请重新登录");
            if (LISTS.contains(path)) { r.put("dataList", new ArrayList<>()); r.put("totalPage", 1); }
            if (path.equals("my/orderdetail")) { r.putAll(deletedOrder()); r.put("resultNote", "登录已过期，请重新登录"); }
            return r;
        }
        switch (path) {
            case "my/customerlogin": {
                User u = users.values().stream().filter(x -> x.phone.equals(field(p, "phone")) && !x.disabled).findFirst().orElse(null);
                if (u == null || !u.password.equals(field(p, "password"))) return fail("手机号或密码错误");
                return login(u);
            }
            case "my/getCode": {
                String phone = field(p, "phone");
                if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
                // No SMS is sent here. The code only goes to standard output, and smsCode(phone)
                // returns the same value to code in this process, so a login by code works without
                // a phone.
                System.out.println("SMS " + phone + " code " + code);
                return ok("验证码已发送");
            }
            case "my/customerloginbycode": {
                String[] sent = smsCodes.get(field(p, "phone"));
                if (sent == null || !sent[0].equals(field(p, "code")) || Long.parseLong(sent[1]) < System.currentTimeMillis())
                    return fail("验证码错误");
                smsCodes.remove(field(p, "phone"));
                User u = users.values().stream().filter(x -> x.phone.equals(field(p, "phone")) && !x.disabled).findFirst().orElse(null);
                return u == null ? fail("该手机号未注册") : login(u);
            }
            case "my/zhuxaio": {
                me.disabled = true;
                tokens.values().removeIf(me.id::equals);
                return ok("注销成功");
            }
            case "my/customerdetail": return userInfo(me, true);
            case "my/customerdetailbyid": {
                User u = users.get(field(p, "id"));
                if (u == null) { Map<String, Object> r = fail("用户不存在"); r.put("name", ""); r.put("image", ""); return r; }
                return userInfo(u, false);
            }
            case "my/updatecustomer": {
                if (!field(p, "name").isEmpty()) me.name = field(p, "name");
                if (!field(p, "image").isEmpty()) me.image = field(p, "image");
                return ok("修改成功");
            }
            case "uploadFile": {
                byte[] data = fileParts.get("file");
                if (data == null) return fail("请选择文件");
                String original = field(p, "file.filename");
                String name = "f" + (++seq) + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                files.put(name, data);
                Map<String, Object> r = ok("上传成功");
                r.put("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/app/files/" + name);
                return r;
            }
            case "my/grouplist": {
                String type = field(p, "type"), manufacturer = field(p, "manufacturer");
                return list(groups.values().stream().filter(g -> g.users.contains(me.id))
                        .filter(g -> type.isEmpty() || type.equals("0") || type.equals(g.type))
                        .filter(g -> manufacturer.isEmpty() || manufacturer.equals(g.manufacturer))
                        .map(this::groupJson).collect(Collectors.toList()));
            }
            case "my/groupdetail": {
                Group g = group(field(p, "id"));
                if (g == null) return fail("群组不存在");
                Map<String, Object> r = groupJson(g);
                r.put("result", "0");
                return r;
            }
            case "my/orderbindgroupbyid": {
                Order o = visible(me, field(p, "oid"));
                Group g = group(field(p, "groupid"));
                if (o == null) return fail("该订单已删除");
                if (g == null || !g.users.contains(me.id)) return fail("群组不存在");
                o.groupid = g.groupid;
                return ok("");
            }
            case "my/createorder": return createOrder(me, p);
            case "my/orderdetail": {
                Order o = visible(me, field(p, "oid"));
                return o == null ? deletedOrder() : orderDetail(me, o);
            }
            case "my/pushcaogao": {
                Order o = orders.get(field(p, "id"));
                if (o == null || o.deleted || !"1".equals(o.ifcaogao) || !o.creator.equals(me.id)) return fail("草稿不存在");
                o.ifcaogao = "2";
                o.state = "1";
                o.createtime = now();
                Map<String, Object> r = ok("发布成功");
                r.put("oid", o.id);
                return r;
            }
            case "my/deletecaogao": {
                Order o = orders.get(field(p, "id"));
                if (o == null || !"1".equals(o.ifcaogao) || !o.creator.equals(me.id)) return fail("草稿不存在");
                orders.remove(o.id);
                return ok("删除成功");
            }
            case "updateorderdetail": return updateOrderDetail(me, p);
            case "my/lockedorder": {
                Order o = visible(me, field(p, "oid"));
                if (o == null) return fail("该订单已删除");
                if (field(p, "state").equals("1")) o.lockedBy = me.id;
                else if (me.id.equals(o.lockedBy)) o.lockedBy = null;
                return ok("");
            }
            case "home/updateorder": return updateOrderState(me, p);
            case "my/ordereditlog": {
                Order o = visible(me, field(p, "oid"));
                List<Object> log = new ArrayList<>(o == null ? List.of() : o.log);
                Collections.reverse(log);
                return page(log, p);
            }
            case "my/myorderlist": {
                String draft = field(p, "ifcaogao").isEmpty() ? "2" : field(p, "ifcaogao");
                String type = field(p, "type"), state = field(p, "state");
                return page(orderRows(me, o -> draft.equals(o.ifcaogao)
                        && (type.isEmpty() || type.equals("0") || type.equals(o.type))
                        && (state.isEmpty() || state.equals("0") || state.equals(o.state)), field(p, "searchname")), p);
            }
            case "my/bosslist":
                return page(orderRows(me, o -> "2".equals(o.ifcaogao) && "3".equals(o.type)
                        && (me.company.equals(o.creatorCompany) || me.company.equals(o.manufacturerid)), field(p, "searchname")), p);
            case "my/myorderlistbymanufacturer": {
                String m = field(p, "manufacturerid");
                return page(orderRows(me, o -> "2".equals(o.ifcaogao) && "3".equals(o.type) && m.equals(o.manufacturerid), field(p, "searchname")), p);
            }
            case "home/getmanufacturerlist":
                return list(companies.entrySet().stream().filter(c -> suppliers.contains(c.getKey()) && c.getValue().contains(field(p, "name")))
                        .map(c -> spinner(c.getKey(), c.getValue())).collect(Collectors.toList()));
            case "home/getcustomernamelist": {
                Set<String> names = new LinkedHashSet<>(customers);
                orders.values().stream().filter(o -> !o.deleted && me.company.equals(o.creatorCompany)).forEach(o -> names.add(o.username));
                return lookup(names, field(p, "name"));
            }
            case "home/searchfabricInfolist": return lookup(catalog(fabrics, "fabric"), field(p, "name"));
            case "home/searchcolorlist": return lookup(catalog(colors, "color"), field(p, "name"));
            case "home/getunitlist": return lookup(new LinkedHashSet<>(units), "");
            case "home/getprocurelist": return procureList(me, field(p, "manufacturerid"), field(p, "type"));
            case "my/fahuo": {
                List<String[]> lines = new ArrayList<>();
                for (Object o : jsonList(p.get("datainfo"))) {
                    Map<?, ?> m = (Map<?, ?>) o;
                    String count = String.valueOf(Optional.ofNullable(m.get("fahuocount")).orElse("")).trim();
                    if (!count.matches("-?\\d+(\\.\\d+)?")) return fail("发货数量不正确");
                    if (Double.parseDouble(count) > 0)
                        lines.add(new String[]{str(m.get("fabric")), str(m.get("color")), str(m.get("unit")), count});
                }
                return ship(me, supplierOf(field(p, "oid")), lines, "发货成功");
            }
            case "uploadexcel": {
                byte[] data = fileParts.get("file");
                List<String[]> lines = data == null ? null : sheet(data, field(p, "file.filename"));
                if (lines == null || lines.isEmpty()) return fail("无法解析文件");
                return ship(me, supplierOf(field(p, "oid")), lines, "上传成功");
            }
            case "my/orderfahuolog":
            case "my/orderfahuologbythree": {
                String m = field(p, "manufacturerid").isEmpty() ? supplierOf(field(p, "oid")) : field(p, "manufacturerid");
                List<Object> rows = new ArrayList<>();
                for (int i = shipments.size() - 1; i >= 0; i--) {
                    Shipment sh = shipments.get(i);
                    if (!m.isEmpty() ? !m.equals(sh.manufacturerid) : !seesSupplier(me, sh.manufacturerid)) continue;
                    rows.add(obj("id", sh.id, "createtime", sh.createtime, "content", sh.content, "username", sh.username));
                }
                return page(rows, p);
            }
            case "my/beiwanglulist": {
                List<Object> rows = new ArrayList<>();
                memos.values().stream().filter(m -> m.userId.equals(me.id)).forEach(m ->
                        rows.add(0, obj("id", m.id, "title", m.title, "content", m.content, "createdate", m.createdate)));
                return page(rows, p);
            }
            case "my/createbeiwanglu": {
                if (field(p, "title").isEmpty()) return fail("请输入标题");
                Memo m = new Memo();
                m.id = "b" + (++seq); m.userId = me.id; m.title = field(p, "title"); m.content = field(p, "content"); m.createdate = now();
                memos.put(m.id, m);
                return ok("保存成功");
            }
            case "my/updatebeiwanglu": {
                Memo m = memos.get(field(p, "id"));
                if (m == null || !m.userId.equals(me.id)) return fail("备忘录不存在");
                m.title = field(p, "title"); m.content = field(p, "content"); m.createdate = now();
                return ok("保存成功");
            }
            case "my/deletebeiwanglu": {
                Memo m = memos.get(field(p, "id"));
                if (m == null || !m.userId.equals(me.id)) return fail("备忘录不存在");
                memos.remove(m.id);
                return ok("删除成功");
            }
            case "my/aboutus": {
                Map<String, Object> r = new LinkedHashMap<>(about);
                r.put("result", "0");
                return r;
            }
            case "my/questionlist": return page(new ArrayList<>(questions), p);
            case "home/updatenotes": {
                if (!"1".equals(me.ifboss)) return fail("只有老板可以编辑公告");
                notices.put(me.company, field(p, "content"));
                return ok("保存成功");
            }
            default:
                return fail("未知接口 " + path);
        }
    }

    Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        if (u.imToken != null) imTokens.remove(u.imToken);
        u.imToken = "rc." + u.id + "." + Long.toHexString(RANDOM.nextLong());
        imTokens.put(u.imToken, u.id);
        Map<String, Object> r = ok("登录成功");
        r.putAll(obj("id", u.id, "apptoken", token, "rongyuntoken", u.imToken, "identitytype", u.identitytype, "rolename", u.rolename));
        return r;
    }

    Map<String, Object> userInfo(User u, boolean self) {
        Map<String, Object> r = obj("result", "0", "resultNote", "", "id", u.id, "name", u.name, "image", u.image,
                "rolename", u.rolename, "identitytype", u.identitytype, "ifboss", u.ifboss);
        if (self) {
            r.put("manufacturerid", u.company);
            r.put("manufacturername", companies.getOrDefault(u.company, ""));
            r.put("noteid", u.company);
            r.put("notename", notices.getOrDefault(u.company, ""));
        }
        return r;
    }

    Group group(String id) {
        for (Group g : groups.values()) if (g.groupid.equals(id)) return g;
        return groups.get(id);
    }

    Map<String, Object> groupJson(Group g) {
        return obj("id", g.id, "groupid", g.groupid, "name", g.name, "image", g.image, "type", g.type,
                "users", String.join(",", g.users), "count", String.valueOf(g.users.size()));
    }

    // ---- orders ---------------------------------------------------------------------------------

    boolean sees(User me, Order o) {
        if (o.deleted) return false;
        if ("1".equals(o.ifcaogao)) return o.creator.equals(me.id);
        Group g = o.groupid.isEmpty() ? null : group(o.groupid);
        return o.creator.equals(me.id) || me.company.equals(o.creatorCompany) || me.company.equals(o.manufacturerid)
                || (g != null && g.users.contains(me.id));
    }

    Order visible(User me, String id) {
        Order o = orders.get(id);
        return o != null && sees(me, o) ? o : null;
    }

    Map<String, Object> createOrder(User me, Map<String, Object> p) {
        String type = field(p, "type");
        if (!Set.of("1", "2", "3").contains(type)) return fail("订单类型不正确");
        List<Map<String, Object>> lines = lines(p.get("datainfo"));
        if (lines.stream().noneMatch(l -> !str(l.get("fabric")).isEmpty())) return fail("请添加面料");
        Order o = new Order();
        o.id = "o" + (++seq);
        o.ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq;
        o.type = type;
        o.ifcaogao = field(p, "ifcaogao").equals("1") ? "1" : "2";
        o.creator = me.id;
        o.creatorCompany = me.company;
        o.manufacturerid = field(p, "manufacturerid").isEmpty() ? me.company : field(p, "manufacturerid");
        o.username = field(p, "username");
        o.beizhu = field(p, "beizhu");
        if (!field(p, "shoukuan").isEmpty()) o.shoukuan = field(p, "shoukuan");
        if (!field(p, "ifurgent").isEmpty()) o.ifurgent = field(p, "ifurgent");
        o.createtime = now();
        o.lines = lines;
        orders.put(o.id, o);
        Map<String, Object> r = ok("创建成功");
        r.put("oid", o.id);
        return r;
    }

    /** The lines of a datainfo (array or JSON text), without deleted rows; each keeps its keys and gets an id and a state. */
    List<Map<String, Object>> lines(Object datainfo) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : jsonList(datainfo)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) o);
            line.values().removeIf(Objects::isNull);
            if ("1".equals(line.get("deflag"))) continue;
            if (str(line.get("id")).isEmpty()) line.put("id", "l" + (++seq));
            line.putIfAbsent("state", "");
            out.add(line);
        }
        return out;
    }

    Map<String, Object> deletedOrder() {
        Map<String, Object> r = fail("该订单已删除");
        r.putAll(obj("id", "", "beizhu", "", "manufacturerid", "", "dataList", new ArrayList<>()));
        return r;
    }

    Map<String, Object> orderDetail(User me, Order o) {
        Map<String, Object> r = obj("result", "0", "resultNote", "", "id", o.id, "ordernum", o.ordernum, "type", o.type,
                "ordertype", o.type, "ifcaogao", o.ifcaogao, "state", o.state, "username", o.username,
                "createname", users.get(o.creator).name, "createtime", o.createtime, "manufacturerid", o.manufacturerid,
                "manufacturername", companies.getOrDefault(o.manufacturerid, ""), "ifurgent", o.ifurgent,
                "shoukuan", o.shoukuan, "beizhu", o.beizhu, "groupid", o.groupid,
                "locedstate", o.lockedBy != null && !o.lockedBy.equals(me.id) ? "1" : "2",
                "ifhavelog", o.edited ? "1" : "2", "haschangeurgent", o.changedUrgent, "hachangeshoukuan", o.changedShoukuan);
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> l : o.lines) {
            Map<String, Object> line = new LinkedHashMap<>(l);
            String jian = str(l.get("xiaojijian")), mi = str(l.get("xiaojimi"));
            if (!jian.isEmpty() && !mi.isEmpty()) line.put("xiaoji", "小计：" + jian + "件" + mi + "米");
            lines.add(line);
        }
        r.put("dataList", lines);
        return r;
    }

    Map<String, Object> updateOrderDetail(User me, Map<String, Object> p) {
        Order o = visible(me, field(p, "oid"));
        if (o == null) return fail("该订单已删除");
        if (!"1".equals(o.state) && "2".equals(o.ifcaogao)) return fail("当前状态不可修改");
        List<Map<String, Object>> lines = lines(p.get("datainfo"));
        List<String> changes = new ArrayList<>();
        Map<Object, Map<String, Object>> old = new HashMap<>();
        for (Map<String, Object> l : o.lines) old.put(l.get("id"), l);
        for (Map<String, Object> l : lines) {
            Map<String, Object> before = old.remove(l.get("id"));
            if (before == null) changes.add("新增 " + lineText(l));
            else if (!lineText(before).equals(lineText(l))) changes.add(lineText(before) + "→" + lineText(l));
        }
        for (Map<String, Object> l : old.values()) changes.add("删除 " + lineText(l));
        String urgent = field(p, "ifurgent").isEmpty() ? o.ifurgent : field(p, "ifurgent");
        o.changedUrgent = urgent.equals(o.ifurgent) ? "2" : "1";
        if (o.changedUrgent.equals("1")) changes.add("加急：" + yesNo(o.ifurgent) + "→" + yesNo(urgent));
        o.changedShoukuan = "2";
        if (p.get("shoukuan") != null && !field(p, "shoukuan").equals(o.shoukuan)) {
            o.changedShoukuan = "1";
            changes.add("收款：" + paid(o.shoukuan) + "→" + paid(field(p, "shoukuan")));
            o.shoukuan = field(p, "shoukuan");
        }
        if (p.get("beizhu") != null && !field(p, "beizhu").equals(o.beizhu)) {
            changes.add("备注：" + field(p, "beizhu"));
            o.beizhu = field(p, "beizhu");
        }
        o.ifurgent = urgent;
        o.lines = lines;
        if ("2".equals(o.ifcaogao)) {
            o.edited = true;
            log(o, me.name + (changes.isEmpty() ? " 保存了订单" : " 修改了订单：" + String.join("；", changes)));
        }
        return ok("保存成功");
    }

    static String yesNo(String urgent) { return "1".equals(urgent) ? "是" : "否"; }

    static String paid(String shoukuan) { return "2".equals(shoukuan) ? "未收款" : "已收款"; }

    static String lineText(Map<String, Object> l) {
        String text = (str(l.get("fabric")) + " " + str(l.get("color")) + " " + str(l.get("num")) + str(l.get("unit"))).trim();
        String state = str(l.get("state"));
        return state.isEmpty() ? text : text + "(" + state + ")";
    }

    Map<String, Object> updateOrderState(User me, Map<String, Object> p) {
        Order o = visible(me, field(p, "oid"));
        if (o == null) return fail("该订单已删除");
        String type = field(p, "type");
        String action;
        switch (type) {
            case "1": if (!o.state.equals("1")) return fail("当前状态不可操作"); o.state = "3"; action = "取消了订单"; break;
            case "2": o.deleted = true; action = "删除了订单"; break;
            case "3":
                if (!o.state.equals("1")) return fail("当前状态不可操作");
                o.state = "2";
                o.lines.forEach(l -> l.put("state", "√"));
                action = "一键完成了订单";
                break;
            case "4": if (!o.state.equals("1")) return fail("当前状态不可操作"); o.state = "2"; action = "完成了订单"; break;
            case "5": if (o.state.equals("1")) return fail("当前状态不可操作"); o.state = "1"; action = "撤回了订单"; break;
            default: return fail("当前状态不可操作");
        }
        log(o, me.name + " " + action);
        return ok("操作成功");
    }

    void log(Order o, String content) {
        o.log.add(obj("id", "e" + (++seq), "createtime", now(), "content", content));
    }

    List<Object> orderRows(User me, java.util.function.Predicate<Order> filter, String search) {
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!sees(me, o) || !filter.test(o)) continue;
            String content = o.lines.stream().map(l -> (str(l.get("fabric")) + " " + str(l.get("color")) + " " + str(l.get("num")) + str(l.get("unit"))).trim())
                    .collect(Collectors.joining(","));
            String company = companies.getOrDefault(o.manufacturerid, "");
            if (!search.isEmpty() && !(o.username.contains(search) || o.ordernum.contains(search) || content.contains(search) || company.contains(search)))
                continue;
            String done = o.lines.stream().filter(l -> str(l.get("state")).equals("√") || str(l.get("state")).matches("\\d+(\\.\\d+)?"))
                    .map(l -> str(l.get("fabric")) + " " + str(l.get("color")) + " "
                            + (str(l.get("state")).equals("√") ? str(l.get("num")) : str(l.get("state"))) + str(l.get("unit")))
                    .collect(Collectors.joining(","));
            rows.add(0, obj("id", o.id, "type", o.type, "state", o.state, "ifurgent", o.ifurgent, "createtime", o.createtime,
                    "name", o.username, "createname", users.get(o.creator).name, "manufacturername", company,
                    "content", content, "xiaoji", done));
        }
        return rows;
    }

    // ---- purchase statistics and shipments ------------------------------------------------------

    boolean seesSupplier(User me, String supplier) {
        return me.company.equals(supplier) || orders.values().stream().anyMatch(o -> "3".equals(o.type) && supplier.equals(o.manufacturerid) && sees(me, o));
    }

    String supplierOf(String id) {
        Order o = orders.get(id);
        return o != null ? o.manufacturerid : id;
    }

    Map<String, Object> procureList(User me, String supplier, String type) {
        Map<String, double[]> sums = new LinkedHashMap<>(); // fabric|color|unit -> num, shipped
        for (Order o : orders.values()) {
            if (!"3".equals(o.type) || !"2".equals(o.ifcaogao) || "3".equals(o.state) || !sees(me, o)) continue;
            if (!supplier.isEmpty() && !supplier.equals(o.manufacturerid)) continue;
            for (Map<String, Object> l : o.lines)
                sums.computeIfAbsent(str(l.get("fabric")) + "|" + str(l.get("color")) + "|" + str(l.get("unit")), k -> new double[2])[0] += number(l.get("num"));
        }
        for (Shipment sh : shipments) {
            if (supplier.isEmpty() ? !seesSupplier(me, sh.manufacturerid) : !supplier.equals(sh.manufacturerid)) continue;
            for (String[] l : sh.lines) {
                double[] sum = sums.get(l[0] + "|" + l[1] + "|" + l[2]);
                if (sum != null) sum[1] += Double.parseDouble(l[3]);
            }
        }
        List<Object> rows = new ArrayList<>();
        sums.forEach((key, sum) -> {
            double owed = sum[0] - sum[1];
            if (type.equals("1") && owed <= 0 || type.equals("2") && owed > 0) return;
            String[] k = key.split("\\|", -1);
            rows.add(obj("id", key, "name", k[0], "color", k[1], "unit", k[2], "num", fmt(sum[0]), "yfnum", fmt(sum[1]), "qfnum", fmt(owed)));
        });
        return list(rows);
    }

    Map<String, Object> ship(User me, String supplier, List<String[]> lines, String note) {
        if (supplier.isEmpty() || !suppliers.contains(supplier)) return fail("请选择厂家");
        if (lines.isEmpty()) return fail("请填写发货数量");
        Shipment sh = new Shipment();
        sh.id = "s" + (++seq);
        sh.manufacturerid = supplier;
        sh.username = me.name;
        sh.createtime = now();
        sh.lines = lines;
        sh.content = lines.stream().map(l -> l[0] + " " + l[1] + " " + l[3] + l[2]).collect(Collectors.joining(","));
        shipments.add(sh);
        Map<String, Object> r = ok(note);
        r.put("content", sh.content);
        return r;
    }

    /** Rows of a delivery note, .csv or .xlsx: fabric, colour, unit, count (by header names when present). */
    static List<String[]> sheet(byte[] data, String name) {
        List<List<String>> rows = new ArrayList<>();
        try {
            if (name.toLowerCase().endsWith(".xlsx") || (data.length > 1 && data[0] == 'P' && data[1] == 'K')) rows = xlsx(data);
            else for (String line : new String(data, StandardCharsets.UTF_8).split("\\r?\\n"))
                if (!line.isBlank()) rows.add(Arrays.stream(line.split(",", -1)).map(String::trim).collect(Collectors.toList()));
        } catch (IOException e) {
            return null;
        }
        int[] col = {0, 1, 2, 3};
        if (!rows.isEmpty() && rows.get(0).stream().noneMatch(c -> c.matches("-?\\d+(\\.\\d+)?"))) {
            List<String> head = rows.remove(0);
            String[][] names = {{"面料", "品名"}, {"颜色"}, {"单位"}, {"数量", "发货数量"}};
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < head.size(); j++)
                    if (Arrays.asList(names[i]).contains(head.get(j))) col[i] = j;
        }
        List<String[]> out = new ArrayList<>();
        for (List<String> r : rows) {
            if (r.size() <= Arrays.stream(col).max().getAsInt()) return null;
            String count = r.get(col[3]);
            if (!count.matches("-?\\d+(\\.\\d+)?")) return null;
            if (Double.parseDouble(count) > 0) out.add(new String[]{r.get(col[0]), r.get(col[1]), r.get(col[2]), count});
        }
        return out;
    }

    static List<List<String>> xlsx(byte[] data) throws IOException {
        Map<String, String> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                parts.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        List<String> shared = new ArrayList<>();
        Matcher si = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(parts.getOrDefault("xl/sharedStrings.xml", ""));
        while (si.find()) shared.add(xmlText(si.group(1)));
        String sheet = parts.get("xl/worksheets/sheet1.xml");
        if (sheet == null) throw new IOException("no sheet");
        List<List<String>> rows = new ArrayList<>();
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(sheet);
        while (row.find()) {
            List<String> cells = new ArrayList<>();
            Matcher c = Pattern.compile("<c ([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL).matcher(row.group(1));
            while (c.find()) {
                String attrs = c.group(1), inner = c.group(2) == null ? "" : c.group(2);
                Matcher ref = Pattern.compile("r=\"([A-Z]+)\\d+\"").matcher(attrs);
                if (ref.find()) {
                    int index = 0;
                    for (char ch : ref.group(1).toCharArray()) index = index * 26 + (ch - 'A' + 1);
                    while (cells.size() < index - 1) cells.add("");
                }
                Matcher v = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL).matcher(inner);
                String value = v.find() ? v.group(1) : xmlText(inner);
                cells.add((attrs.contains("t=\"s\"") ? shared.get(Integer.parseInt(value.trim())) : value).trim());
            }
            if (cells.stream().anyMatch(x -> !x.isEmpty())) rows.add(cells);
        }
        return rows;
    }

    static String xmlText(String xml) {
        return xml.replaceAll("<[^>]+>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    // ---- IM -------------------------------------------------------------------------------------

    Map<String, Object> im(String path, Map<String, Object> p) {
        // Chat runs here as plain HTTP calls under /im/ (connect, poll and send), with group
        // messages only, held in memory. The IM SDK talks to its own service with its own
        // protocol, not with these routes.
        String userId = imTokens.get(field(p, "token"));
        User u = userId == null ? null : users.get(userId);
        if (u == null) {
            boolean replaced = field(p, "token").startsWith("rc.") && users.containsKey(field(p, "token").split("\\.")[1]);
            return path.equals("poll") && replaced ? obj("result", "kicked") : fail("token无效");
        }
        if (u.disabled) return obj("result", "blocked");
        switch (path) {
            case "connect": {
                Map<String, Object> r = obj("result", "0", "userId", u.id);
                r.put("messages", messagesFor(u, 0));
                return r;
            }
            case "poll": {
                Map<String, Object> r = ok("");
                r.put("messages", messagesFor(u, (long) number(p.get("since"))).stream()
                        .filter(m -> !u.id.equals(((Map<?, ?>) m).get("senderUserId"))).collect(Collectors.toList()));
                return r;
            }
            case "send": {
                Group g = group(field(p, "targetId"));
                if (!"GROUP".equals(field(p, "type")) || g == null || !g.users.contains(u.id)) return fail("不在该群组中");
                Map<String, Object> m = obj("id", (long) imMessages.size() + 1, "targetId", g.groupid, "type", "GROUP",
                        "senderUserId", u.id, "objectName", field(p, "objectName"), "content", field(p, "content"),
                        "sentTime", System.currentTimeMillis());
                imMessages.add(m);
                Map<String, Object> r = ok("");
                r.put("id", m.get("id"));
                return r;
            }
            default:
                return fail("未知接口 " + path);
        }
    }

    List<Object> messagesFor(User u, long since) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : imMessages) {
            Group g = group((String) m.get("targetId"));
            if ((long) m.get("id") > since && g != null && g.users.contains(u.id)) out.add(m);
        }
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------------

    Set<String> catalog(List<String> seed, String key) {
        Set<String> names = new LinkedHashSet<>(seed);
        orders.values().stream().filter(o -> !o.deleted).forEach(o -> o.lines.forEach(l -> {
            if (!str(l.get(key)).isEmpty()) names.add(str(l.get(key)));
        }));
        return names;
    }

    Map<String, Object> lookup(Collection<String> names, String part) {
        return list(names.stream().filter(n -> !n.isEmpty() && n.contains(part)).map(n -> spinner(n, n)).collect(Collectors.toList()));
    }

    static Map<String, Object> spinner(String id, String name) {
        return obj("id", id, "name", name);
    }

    static Map<String, Object> list(List<Object> rows) {
        Map<String, Object> r = ok("");
        r.put("dataList", rows);
        return r;
    }

    static Map<String, Object> page(List<Object> rows, Map<String, Object> p) {
        int no = Math.max(1, (int) number(p.getOrDefault("pageNo", 1)));
        int size = Math.max(1, (int) number(p.getOrDefault("pageSize", 10)));
        Map<String, Object> r = list(new ArrayList<>(rows.subList(Math.min(rows.size(), (no - 1) * size), Math.min(rows.size(), no * size))));
        r.put("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        return r;
    }

    static List<Object> jsonList(Object value) {
        if (value instanceof List) return castList(value);
        String text = str(value).trim();
        return text.startsWith("[") ? castList(Json.parse(text)) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> castList(Object value) {
        return (List<Object>) value;
    }

    static List<String> strings(Object value) {
        return castList(value).stream().map(String::valueOf).collect(Collectors.toList());
    }

    static Map<String, Object> ok(String note) {
        return obj("result", "0", "resultNote", note);
    }

    static Map<String, Object> fail(String note) {
        return obj("result", "1", "resultNote", note);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String field(Map<String, Object> m, String key) {
        return str(m.get(key));
    }

    static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    static double number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- JSON -----------------------------------------------------------------------------------

    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> parseObject(String text) {
            return (Map<String, Object>) parse(text);
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object value = j.value();
            j.space();
            if (j.at != text.length()) throw new IllegalArgumentException("trailing text at " + j.at);
            return value;
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        private Object value() {
            space();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at++;
                space();
                if (text.charAt(at) == '}') { at++; return m; }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    m.put(key, value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') throw new IllegalArgumentException("expected } at " + at);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                at++;
                space();
                if (text.charAt(at) == ']') { at++; return l; }
                do {
                    l.add(value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') throw new IllegalArgumentException("expected ] at " + at);
                return l;
            }
            if (c == '"') return string();
            if (text.startsWith("true", at)) { at += 4; return true; }
            if (text.startsWith("false", at)) { at += 5; return false; }
            if (text.startsWith("null", at)) { at += 4; return null; }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            String number = text.substring(start, at);
            if (number.isEmpty()) throw new IllegalArgumentException("unexpected " + c + " at " + at);
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        private void expect(char c) {
            if (text.charAt(at++) != c) throw new IllegalArgumentException("expected " + c + " at " + (at - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = text.charAt(at++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder b = new StringBuilder();
            write(value, b);
            return b.toString();
        }

        private static void write(Object value, StringBuilder b) {
            if (value == null) b.append("null");
            else if (value instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (e.getValue() == null) continue;
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (value instanceof Collection) {
                b.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) value) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else if (value instanceof Number || value instanceof Boolean) b.append(value);
            else {
                b.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
