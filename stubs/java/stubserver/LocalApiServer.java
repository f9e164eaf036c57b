// Stands in for the app's content API (getOssUrlByDataId, the data lists, getKeyByTime) and the
// HeFeng weather API (/v7/weather/7d): one local HTTP server serving the files in /stubserver/.
// System property "stubserver.withhold" (dataIds, comma-separated) makes it answer those as unknown;
// "stubserver.empty" (dataIds) serves their lists empty.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LocalApiServer {

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;
    private static String key;

    /** Starts the server once (port from "vtb.api.port", else a free one); returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            int port = Integer.parseInt(System.getProperty("vtb.api.port", "0"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        key = UUID.randomUUID().toString().replace("-", "");
        server.createContext("/", LocalApiServer::handle);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            base = null;
            key = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/data/getOssUrlByDataId")) {
            String id = q.get("dataId");
            JsonObject o = new JsonObject();
            boolean withheld = listed("stubserver.withhold", id);
            if (id != null && !withheld && read("/stubserver/data/" + id + ".json") != null) {
                o.addProperty("code", 10000);
                o.addProperty("msg", "success");
                o.addProperty("data", base + "/data/list/" + id + ".json");
            } else {
                o.addProperty("code", 40004);
                o.addProperty("msg", "数据不存在");
                o.add("data", null);
            }
            json(ex, o.toString());
        } else if (path.startsWith("/data/list/") && path.endsWith(".json")) {
            String name = path.substring("/data/list/".length());
            byte[] b = read("/stubserver/data/" + name);
            if (b == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (listed("stubserver.empty", name.substring(0, name.length() - ".json".length()))) {
                json(ex, "[]");
            } else {
                json(ex, new String(b, StandardCharsets.UTF_8).replace("{base}", base));
            }
        } else if (path.equals("/app/getKeyByTime")) {
            JsonObject data = new JsonObject();
            data.addProperty("host", "weather-api.local");
            data.addProperty("key", key);
            JsonObject o = new JsonObject();
            o.addProperty("code", 10000);
            o.addProperty("msg", "success");
            o.add("data", data);
            json(ex, o.toString());
        } else if (path.equals("/v7/weather/7d")) {
            json(ex, weather(q.get("location"), q.get("key")).toString());
        } else if (path.startsWith("/files/")) {
            byte[] b = read("/stubserver" + path);
            if (b == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", b);
            }
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static boolean listed(String property, String id) {
        return Arrays.asList(System.getProperty(property, "").split(",")).contains(id);
    }

    /** Seven days from today, from the city's base temperatures and icon cycle in weather.json. */
    private static JsonObject weather(String location, String reqKey) {
        JsonObject o = new JsonObject();
        if (reqKey == null || !reqKey.equals(key)) {
            o.addProperty("code", "401");
            return o;
        }
        JsonObject all = GSON.fromJson(new InputStreamReader(
                LocalApiServer.class.getResourceAsStream("/stubserver/weather.json"), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject city = location == null ? null : all.getAsJsonObject("cities").getAsJsonObject(location);
        if (city == null) {
            o.addProperty("code", "404");
            return o;
        }
        JsonObject texts = all.getAsJsonObject("texts");
        JsonArray icons = city.getAsJsonArray("icons");
        int max = city.get("tempMax").getAsInt();
        int min = city.get("tempMin").getAsInt();
        LocalDate today = LocalDate.now();
        JsonArray daily = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            int n = (int) d.toEpochDay();
            int delta = Math.floorMod(n * 7, 5) - 2;
            String icon = icons.get(Math.floorMod(n, icons.size())).getAsString();
            // Unlike HeFeng, whose daily entries are real forecasts with further fields such as
            // the night icon and text, wind and humidity, each day here carries only these five
            // fields, and its values are worked from the date alone. For epoch day 3, delta is
            // floorMod(21, 5) - 2 = -1, and the odd day takes one more degree off tempMin.
            JsonObject day = new JsonObject();
            day.addProperty("fxDate", d.toString());
            day.addProperty("tempMax", String.valueOf(max + delta));
            day.addProperty("tempMin", String.valueOf(min + delta - Math.floorMod(n, 2)));
            day.addProperty("iconDay", icon);
            day.addProperty("textDay", texts.get(icon).getAsString());
            daily.add(day);
        }
        o.addProperty("code", "200");
        o.add("daily", daily);
        return o;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = LocalApiServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
