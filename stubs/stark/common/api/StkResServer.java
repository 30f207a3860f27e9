// Stand-in for the maker's resource API server: serves tag resource lists, pictures and pages from res-data.json.
package stark.common.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A plain JVM program (JDK only). On 127.0.0.1:
 * GET /api/tag/getTagResourceList/{tag}?page=&amp;pageSize= answers
 * {"code":0,"message":"ok","data":{"list":[...],"page":p,"pageSize":s,"total":t}}, pages counted
 * from 1 (defaults 1 and 10); an unknown tag answers 404 with a non-zero code and a message.
 * Relative thumbUrl/url values in the data file are made absolute on this server;
 * GET /img/{n}.png is a solid-colour picture and GET /page/{n} a small HTML page for the item
 * whose url is /page/{n}. The data is res-data.json on the classpath next to this class, or at
 * stubs/stark/common/api/res-data.json from the working directory.
 */
public class StkResServer {

    public static final int DEFAULT_PORT = 8765;

    private static final String LIST_PREFIX = "/api/tag/getTagResourceList/";
    private static final String DATA_PATH = "stubs/stark/common/api/res-data.json";

    private final Map<String, List<Map<String, Object>>> mTags;

    private StkResServer(Map<String, List<Map<String, Object>>> tags) {
        mTags = tags;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server = start(port);
        System.out.println("StkResServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving on 127.0.0.1 at this port (0 picks a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        StkResServer handler = new StkResServer(loadTags());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Map<String, Object>>> loadTags() throws IOException {
        InputStream in = StkResServer.class.getResourceAsStream("res-data.json");
        if (in == null) {
            File file = new File(DATA_PATH);
            if (!file.isFile()) {
                throw new IOException("res-data.json is neither on the classpath nor at " + file.getAbsolutePath());
            }
            in = new FileInputStream(file);
        }
        String text;
        try (InputStream is = in) {
            text = new String(readAll(is), StandardCharsets.UTF_8);
        }
        Map<String, Object> root = (Map<String, Object>) new JsonReader(text).readDocument();
        Map<String, List<Map<String, Object>>> tags = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) root.get("tags")).entrySet()) {
            tags.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
        return tags;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, error(405, "only GET is served"));
        } else if (path.startsWith(LIST_PREFIX)) {
            handleList(exchange, path.substring(LIST_PREFIX.length()));
        } else if (path.matches("/img/[1-9][0-9]{0,3}\\.png")) {
            int n = Integer.parseInt(path.substring(5, path.length() - 4));
            send(exchange, 200, "image/png", solidPng(96, 64, colorFor(n)));
        } else if (path.matches("/page/[1-9][0-9]{0,3}")) {
            handlePage(exchange, path);
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleList(HttpExchange exchange, String tag) throws IOException {
        List<Map<String, Object>> items = mTags.get(tag);
        if (items == null) {
            sendJson(exchange, 404, error(404, "unknown tag: " + tag));
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int page;
        int pageSize;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
            pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        } catch (NumberFormatException e) {
            page = 0;
            pageSize = 0;
        }
        if (page < 1 || pageSize < 1) {
            sendJson(exchange, 400, error(400, "page and pageSize must be whole numbers from 1"));
            return;
        }
        String origin = origin(exchange);
        StringBuilder list = new StringBuilder("[");
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(items.size(), from + pageSize); i++) {
            Map<String, Object> item = items.get((int) i);
            if (list.length() > 1) {
                list.append(',');
            }
            list.append("{\"name\":").append(quote(item.get("name")))
                    .append(",\"desc\":").append(quote(item.get("desc")))
                    .append(",\"thumbUrl\":").append(quote(absolute(origin, item.get("thumbUrl"))))
                    .append(",\"url\":").append(quote(absolute(origin, item.get("url"))))
                    .append('}');
        }
        list.append(']');
        sendJson(exchange, 200, "{\"code\":0,\"message\":\"ok\",\"data\":{\"list\":" + list
                + ",\"page\":" + page + ",\"pageSize\":" + pageSize + ",\"total\":" + items.size() + "}}");
    }

    private void handlePage(HttpExchange exchange, String path) throws IOException {
        for (List<Map<String, Object>> items : mTags.values()) {
            for (Map<String, Object> item : items) {
                if (path.equals(item.get("url"))) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escapeHtml(item.get("name"))
                            + "</title></head><body><h1>" + escapeHtml(item.get("name")) + "</h1><p>"
                            + escapeHtml(item.get("desc")) + "</p></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain; charset=utf-8", ("no page at " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    private static String absolute(String origin, Object url) {
        String s = url == null ? "" : url.toString();
        return s.startsWith("/") ? origin + s : s;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + ",\"data\":null}";
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static String quote(Object value) {
        String s = value == null ? "" : value.toString();
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static String escapeHtml(Object value) {
        String s = value == null ? "" : value.toString();
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A distinct, fairly saturated colour for each number (golden-angle hue steps). */
    private static int colorFor(int n) {
        float hue = (n * 137.508f) % 360f / 60f;
        int sector = (int) hue;
        float f = hue - sector;
        int v = 220;
        int p = 70;
        int q = Math.round(v - (v - p) * f);
        int t = Math.round(p + (v - p) * f);
        int[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        int[] c = rgb[sector % 6];
        return (c[0] << 16) | (c[1] << 8) | c[2];
    }

    /** An RGB PNG of one colour. */
    static byte[] solidPng(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;
        header[9] = 2;
        writeChunk(png, "IHDR", header);
        writeChunk(png, "IDAT", idat.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A small JSON reader (objects, arrays, strings, numbers, true/false/null), as the JDK has none. */
    private static final class JsonReader {
        private final String s;
        private int pos;

        JsonReader(String s) {
            this.s = s;
        }

        Object readDocument() throws IOException {
            Object value = readValue();
            skipSpace();
            if (pos != s.length()) {
                throw fail("trailing text");
            }
            return value;
        }

        private Object readValue() throws IOException {
            skipSpace();
            if (pos >= s.length()) {
                throw fail("unexpected end");
            }
            char c = s.charAt(pos);
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                if (consume('}')) {
                    return map;
                }
                do {
                    skipSpace();
                    String key = readString();
                    skipSpace();
                    expect(':');
                    map.put(key, readValue());
                } while (consume(','));
                expect('}');
                return map;
            } else if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                if (consume(']')) {
                    return list;
                }
                do {
                    list.add(readValue());
                } while (consume(','));
                expect(']');
                return list;
            } else if (c == '"') {
                return readString();
            } else if (s.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (s.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (s.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
                pos++;
            }
            if (start == pos) {
                throw fail("unexpected '" + c + "'");
            }
            try {
                return Double.parseDouble(s.substring(start, pos));
            } catch (NumberFormatException e) {
                throw fail("bad number");
            }
        }

        private String readString() throws IOException {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (pos < s.length()) {
                char c = s.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                if (pos >= s.length()) {
                    break;
                }
                char e = s.charAt(pos++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        if (pos + 4 > s.length()) {
                            throw fail("bad escape");
                        }
                        try {
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw fail("bad escape");
                        }
                        pos += 4;
                        break;
                    default: sb.append(e);
                }
            }
            throw fail("unterminated string");
        }

        private void skipSpace() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private boolean consume(char c) {
            skipSpace();
            if (pos < s.length() && s.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(char c) throws IOException {
            if (!consume(c)) {
                throw fail("expected '" + c + "'");
            }
        }

        private IOException fail(String what) {
            return new IOException("res-data.json: " + what + " at " + pos);
        }
    }
}
