// Stand-in for the app's backend, which cannot be had here: part of the replacement server.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: one loopback HTTP server for the six services (oauth, client,
 * notify, center, study, business), the H5 pages and the files they link to. All data is in memory,
 * starting from the seed file named by the system property inter.seed (default
 * stubs/server/seed.json). Answers are HTTP 200 with {code, msg, data}; code "0" is success.
 */
public class StubServer {

    interface Api {
        Object call(Req r);
    }

    /** A refusal: answered as {code, msg}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static JSONObject db;
    static final Object LOCK = new Object();
    static final Map<String, Api> apis = new HashMap<>();
    /** Served at files/<name>: uploaded pictures and contract files. */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static byte[] apk;
    private static HttpServer http;
    private static ExecutorService pool;

    public static synchronized int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        reseed();
        apis.clear();
        files.clear();
        OauthService.register();
        ClientService.register();
        ContentService.register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", StubServer::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server at http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
    }

    /** What a person reads off the captcha image of session_id (null when unknown). */
    public static String captchaCode(String sessionId) {
        synchronized (LOCK) {
            return OauthService.captchas.get(sessionId);
        }
    }

    /** The SMS code last written to the log, by "login:" or "forget:" + phone (null when none). */
    public static String smsCode(String purposeAndPhone) {
        synchronized (LOCK) {
            String[] sent = OauthService.smsCodes.get(purposeAndPhone);
            return sent == null ? null : sent[0];
        }
    }

    /** Loads the seed data: at start, and again when a test wants it back (e.g. after a password change). */
    public static void reseed() throws IOException {
        String seed = System.getProperty("inter.seed", "stubs/server/seed.json");
        synchronized (LOCK) {
            db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    /** A copy of the stored rows of one table, for tests that check what the server holds. */
    public static List<JSONObject> table(String name) {
        synchronized (LOCK) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows(name)) out.add((JSONObject) o.clone());
            return out;
        }
    }

    static void api(String path, Api api) {
        apis.put(path, api);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Api api = apis.get(path);
            if (api != null) {
                answer(ex, path, api);
            } else {
                serveFile(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void answer(HttpExchange ex, String path, Api api) throws IOException {
        Req r = new Req(ex);
        JSONObject out = new JSONObject(true);
        synchronized (LOCK) {
            try {
                Object data = api.call(r);
                out.put("code", "0");
                out.put("msg", r.msg);
                out.put("data", data == null ? new JSONObject() : data);
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
            }
        }
        System.out.println(ex.getRequestMethod() + " /" + path + " -> " + out.getString("code"));
        String json = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** One request: query parameters, JSON body members and multipart parts. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        String msg = "success";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) params.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type.contains("json") && body.length > 0) {
                JSONObject j = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                for (String k : j.keySet()) params.put(k, j.getString(k));
            } else if (type.startsWith("multipart/")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                String s = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : s.split(Pattern.quote(boundary))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h < 0) continue;
                    Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, h));
                    if (!m.find()) continue;
                    String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        }

        /** Absent and "" are the same. */
        String get(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return params.containsKey(k);
        }

        int num(String k, int def) {
            return toInt(get(k), def);
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        /** This server's root as the caller reached it, e.g. http://host:port/ */
        String base() {
            return "http://" + header("Host") + "/";
        }

        JSONObject user() {
            return OauthService.user(this, true);
        }

        JSONObject userOrNull() {
            return OauthService.user(this, false);
        }
    }

    // ---- data helpers ----

    static List<JSONObject> rows(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) db.put(name, a = new JSONArray());
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a) out.add((JSONObject) o);
        return out;
    }

    static void add(String name, JSONObject row) {
        rows(name);
        db.getJSONArray(name).add(row);
    }

    static JSONObject find(String name, String key, String value) {
        for (JSONObject o : rows(name)) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    static int nextId(String name, String key) {
        int max = 0;
        for (JSONObject o : rows(name)) max = Math.max(max, o.getIntValue(key));
        return max + 1;
    }

    static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String uid(JSONObject user) {
        return str(user, "id");
    }

    /** Makes a path stored relative to this server absolute; "" and absolute URLs stay. */
    static String abs(Req r, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : r.base() + url;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Page n (1-based) of the list, with the paging members the daos read. */
    static JSONObject page(List<?> all, int page, int limit) {
        page = Math.max(page, 1);
        limit = limit > 0 ? limit : 10;
        int from = Math.min((page - 1) * limit, all.size());
        JSONObject o = new JSONObject(true);
        o.put("total", all.size());
        o.put("per_page", limit);
        o.put("current_page", page);
        o.put("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        o.put("data", new ArrayList<>(all.subList(from, Math.min(from + limit, all.size()))));
        return o;
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    // ---- files, images, the APK and the H5 pages ----

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("captcha/")) {
            String code;
            synchronized (LOCK) {
                code = OauthService.captchas.get(path.substring(8).replace(".png", ""));
            }
            if (code != null) {
                send(ex, 200, "image/png", png(100, 40, code, true));
                return;
            }
        } else if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            String name = path.substring(6);
            String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg";
            send(ex, 200, type, files.get(name));
            return;
        } else if (path.startsWith("img/")) {
            send(ex, 200, "image/png", png(480, 270, path.substring(4).replace(".png", ""), false));
            return;
        } else if (path.startsWith("download/") && apk != null
                && path.substring(9).equals(str(db.getJSONObject("upgrade"), "file_name"))) {
            download(ex, apk);
            return;
        }
        String html;
        synchronized (LOCK) {
            html = ContentService.h5Page(path, ex.getRequestURI().getQuery());
        }
        if (html == null) {
            send(ex, 404, "text/html;charset=utf-8", html("Not found", path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Answers Range requests (bytes=a-b, clamped to the file) as DownloadManager sends them. */
    private static void download(HttpExchange ex, byte[] data) throws IOException {
        int start = 0;
        int end = data.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", 2);
            String b = se.length > 1 ? se[1].trim() : "";
            if (se[0].trim().isEmpty()) {
                start = Math.max(0, data.length - toInt(b, 0));
            } else {
                start = toInt(se[0], 0);
                if (!b.isEmpty()) end = Math.min(end, toInt(b, end));
            }
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        byte[] part = new byte[end - start + 1];
        System.arraycopy(data, start, part, 0, part.length);
        send(ex, status, "application/vnd.android.package-archive", part);
    }

    /** A PNG with the text drawn on it; captcha=true adds noise lines. */
    static byte[] png(int w, int h, String text, boolean captcha) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random rnd = new Random(text.hashCode());
        g.setColor(captcha ? new Color(235, 240, 245) : new Color(60 + rnd.nextInt(150), 60 + rnd.nextInt(150), 60 + rnd.nextInt(150)));
        g.fillRect(0, 0, w, h);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, captcha ? 26 : 32));
        if (captcha) {
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
                g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
            }
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
                g.drawString(text.substring(i, i + 1), 10 + i * 22, 28 + rnd.nextInt(6));
            }
        } else {
            g.setColor(Color.WHITE);
            g.drawString(text, 24, h / 2 + 12);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing the lines (ASCII). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 60 780 Td 22 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
