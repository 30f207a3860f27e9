// Stand-in for the maker's resource API server, which can't be had here: serves each tag's resource
// list, paged, from res-data.tsv, with placeholder pictures and pages, on 127.0.0.1. A plain JVM program.
package stark.common.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /api/tag/getTagResourceList/{tag}?page=&amp;pageSize= answers {"code":0,"message":"ok",
 * "data":{"list":[{"name","desc","thumbUrl","url"}...],"total":n}} (pages from 1, defaults 1 and
 * 10; the last of repeated parameters counts); an unknown tag or a bad page answers an error code
 * and message. GET /img/{n}.png is a placeholder picture and /page/{n} the page of that item.
 */
public class StkResServer {

    public static final int DEFAULT_PORT = 8765;
    private static final String LIST = "/api/tag/getTagResourceList/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("StkResServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving on 127.0.0.1 at this port (0 picks a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StkResServer.class.getResourceAsStream("res-data.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isEmpty()) rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, rows);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, List<String[]> rows) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith(LIST)) {
            String tag = path.substring(LIST.length());
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            int page, pageSize;
            try {
                page = Integer.parseInt(query.getOrDefault("page", "1"));
                pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            } catch (NumberFormatException e) {
                page = pageSize = 0;
            }
            List<String[]> items = new ArrayList<>();
            for (String[] row : rows) {
                if (row[0].equals(tag)) items.add(row);
            }
            if (items.isEmpty() || page < 1 || pageSize < 1) {
                String msg = items.isEmpty() ? "unknown tag: " + tag : "page and pageSize count from 1";
                send(exchange, 404, "application/json", "{\"code\":404,\"message\":\"" + msg + "\"}");
                return;
            }
            StringBuilder list = new StringBuilder();
            for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
                String[] row = items.get(i);
                list.append(list.length() == 0 ? "" : ",").append("{\"name\":\"").append(row[1])
                        .append("\",\"desc\":\"").append(row[2]).append("\",\"thumbUrl\":\"").append(origin).append(row[3])
                        .append("\",\"url\":\"").append(origin).append(row[4]).append("\"}");
            }
            send(exchange, 200, "application/json", "{\"code\":0,\"message\":\"ok\",\"data\":{\"list\":["
                    + list + "],\"total\":" + items.size() + "}}");
            return;
        }
        for (String[] row : rows) {
            if (path.equals(row[4])) {
                send(exchange, 200, "text/html", "<html><body><h1>" + row[1] + "</h1><p>" + row[2] + "</p></body></html>");
                return;
            }
        }
        InputStream picture = path.startsWith("/img/") ? StkResServer.class.getResourceAsStream(path.substring(1)) : null;
        if (picture == null) {
            send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        byte[] body = picture.readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
