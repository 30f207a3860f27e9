// Stand-in for the loading dialog of the maker's stark.common.basic library: a spinner with a message.
package stark.common.basic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared by BaseNoModelActivity and BaseNoModelFragment: Android's ProgressDialog, not cancelable,
 * with a dismiss that can wait.
 */
class LoadingDialog {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissRunnable = this::dismiss;
    private final ProgressDialog mDialog;

    LoadingDialog(Context context) {
        mContext = context;
        mDialog = new ProgressDialog(context);
        mDialog.setCancelable(false);
    }

    void show(String msg) {
        // A pending delayed dismiss must not close the dialog that is being shown now.
        mHandler.removeCallbacks(mDismissRunnable);
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    void dismiss() {
        mHandler.removeCallbacks(mDismissRunnable);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    void dismiss(long delay) {
        mHandler.removeCallbacks(mDismissRunnable);
        mHandler.postDelayed(mDismissRunnable, delay);
    }
}
