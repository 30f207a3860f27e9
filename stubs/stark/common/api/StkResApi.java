// Stand-in for the maker's StkResApi: fetches a tag's resource list over HTTP and hands it back on the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;

/**
 * GET of the url with the param map appended to its query. The answer is {"code": 0, "message",
 * "data": {"list": [{"name", "desc", "thumbUrl", "url"}...]}}; another code, an HTTP error or an
 * unreadable answer is a failure. The callback gets (true, message, List&lt;StkResBean&gt;) or
 * (false, message, null) on the main thread, and nothing once the owner is destroyed.
 */
public class StkResApi {

    /** System property whose value (e.g. http://127.0.0.1:8765) takes the place of {@link #DEFAULT_BASE}. */
    public static final String BASE_PROPERTY = "stk.api.base";
    public static final String DEFAULT_BASE = "https://api.example";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            List<StkResBean> list = new ArrayList<>();
            try {
                JSONObject root = new JSONObject(get(buildUrl(url, params)));
                msg = root.optString("message");
                if (root.optInt("code", -1) == 0) {
                    JSONArray array = root.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        list.add(new StkResBean(item.optString("name"), item.optString("desc"),
                                item.optString("thumbUrl"), item.optString("url")));
                    }
                    success = true;
                }
            } catch (Exception e) {
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            boolean ok = success;
            String message = msg;
            MAIN.post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, ok ? list : null);
                }
            });
        }, "StkResApi").start();
    }

    private static String buildUrl(String url, Map<String, String> params) {
        String base = System.getProperty(BASE_PROPERTY);
        StringBuilder sb = new StringBuilder(base != null && url.startsWith(DEFAULT_BASE)
                ? base + url.substring(DEFAULT_BASE.length()) : url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
                return ConvertUtils.inputStream2String(in, "UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
