// Stand-in for stark.common.basic.utils.StatusBarUtils (maker's library): status bar facts.
package stark.common.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    /**
     * @return the system's status bar height in px, or 0 if the system doesn't say
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
