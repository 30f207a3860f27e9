// Stand-in for stark.common.basic.utils.FastClickUtil (maker's library): drops repeated taps.
package stark.common.basic.utils;

import android.app.Application;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;

public class FastClickUtil {

    /** Taps closer than this to the last accepted one count as fast. */
    public static final long MIN_INTERVAL = 500;

    private static long sLastClickTime = -1;
    /**
     * The application the last accepted tap belongs to. A new application (a new process, or a
     * new test under Robolectric, whose clock starts over) starts with no last tap.
     */
    private static WeakReference<Application> sApp = new WeakReference<>(null);

    /**
     * @return true when the previous accepted tap (anywhere in the app) was less than
     * MIN_INTERVAL ms ago; otherwise records this tap and returns false
     */
    public static synchronized boolean isFastClick() {
        Application app = Utils.getApp();
        if (sApp.get() != app) {
            sApp = new WeakReference<>(app);
            sLastClickTime = -1;
        }
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
