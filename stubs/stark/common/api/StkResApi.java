// Stand-in for the maker's StkResApi: fetches a tag's resource list over HTTP and hands it back on the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;

/**
 * GET of the url with the param map's values as query parameters (they replace same-named ones
 * already in the url). The answer is {"code": 0, "message": "...", "data": {"list": [{"name",
 * "desc", "thumbUrl", "url"}...], ...}}; any other code, an HTTP error or unreadable JSON is a
 * failure. The callback gets (true, message, List&lt;StkResBean&gt;) or (false, message, null) on
 * the main thread, and nothing once the owner is destroyed.
 */
public class StkResApi {

    /** System property whose value (e.g. http://127.0.0.1:8765) replaces {@link #DEFAULT_BASE} in urls. */
    public static final String BASE_PROPERTY = "stk.api.base";
    public static final String DEFAULT_BASE = "https://api.example";

    private static final int TIMEOUT_MS = 10000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "StkResApi");
        t.setDaemon(true);
        return t;
    });

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback callback) {
        EXECUTOR.execute(() -> {
            boolean success = false;
            String msg;
            List<StkResBean> list = null;
            try {
                JSONObject root = get(buildUrl(url, params));
                int code = root.optInt("code", -1);
                msg = root.optString("message", "");
                if (code == 0) {
                    list = parseList(root.getJSONObject("data").getJSONArray("list"));
                    success = true;
                } else if (msg.isEmpty()) {
                    msg = "error code " + code;
                }
            } catch (IOException | JSONException | RuntimeException e) {
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            boolean ok = success;
            String message = msg;
            List<StkResBean> result = list;
            MAIN.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                callback.onResult(ok, message, result);
            });
        });
    }

    private static String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String base = System.getProperty(BASE_PROPERTY);
        if (base != null && !base.isEmpty() && url.startsWith(DEFAULT_BASE)) {
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            url = base + url.substring(DEFAULT_BASE.length());
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        Map<String, String> query = new LinkedHashMap<>();
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq >= 0 ? pair.substring(0, eq) : pair;
                String value = eq >= 0 ? pair.substring(eq + 1) : "";
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
            url = url.substring(0, q);
        }
        if (params != null) {
            query.putAll(params);
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = '?';
        for (Map.Entry<String, String> e : query.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            sep = '&';
        }
        return sb.append(fragment).toString();
    }

    private static JSONObject get(String url) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : read(in);
            JSONObject root;
            try {
                root = new JSONObject(body);
            } catch (JSONException e) {
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status);
                }
                throw e;
            }
            if (status != HttpURLConnection.HTTP_OK && root.optInt("code", -1) == 0) {
                throw new IOException("HTTP " + status);
            }
            return root;
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<StkResBean> parseList(JSONArray array) throws JSONException {
        List<StkResBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new StkResBean(item.optString("name"), item.optString("desc"),
                    item.optString("thumbUrl"), item.optString("url")));
        }
        return list;
    }
}
