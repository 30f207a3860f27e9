// Stand-in for stark.common.basic.utils.StkPermissionHelper (maker's library): runtime permissions via utilcode.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * permission(...).reqPermissionDesc(...).callback(...).request(). Hands on to utilcode's
 * PermissionUtils, so every permission asked for must be in the manifest. Before the system asks,
 * the description (if any) is shown and the user may go on or decline.
 */
public class StkPermissionHelper {

    /** Reading the device's pictures and videos, whatever that takes on this Android version. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return PermissionUtils.isGranted(expand(ACCESS_IMAGE_VIDEO));
    }

    /**
     * Replaces ACCESS_IMAGE_VIDEO by READ_MEDIA_VIDEO and READ_MEDIA_IMAGES on Android 13+, by
     * READ_EXTERNAL_STORAGE (plus WRITE_EXTERNAL_STORAGE below Android 10) before.
     */
    static String[] expand(String... permissions) {
        Set<String> result = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                    result.add(permission);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.add(Manifest.permission.READ_MEDIA_VIDEO);
                    result.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        }
        return result.toArray(new String[0]);
    }

    public static abstract class ACallback {
        /** Every permission asked for is granted. */
        public abstract void onGranted();

        /** At least one was refused. Does nothing unless overridden. */
        public void onDenied() {
        }
    }

    public static class Builder {
        private final String[] mPermissions;
        private String mReqDesc;
        private ACallback mCallback;

        private Builder(String[] permissions) {
            mPermissions = permissions;
        }

        /** Why the permissions are wanted, shown before the system asks. */
        public Builder reqPermissionDesc(String desc) {
            mReqDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        /** When all are granted already, onGranted runs at once, before this returns. */
        public void request() {
            PermissionUtils utils = PermissionUtils.permission(expand(mPermissions));
            if (!TextUtils.isEmpty(mReqDesc)) {
                String desc = mReqDesc;
                utils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                        .setMessage(desc)
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> shouldRequest.start(false))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> shouldRequest.start(true))
                        .show());
            }
            utils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (mCallback != null) {
                        mCallback.onGranted();
                    }
                }

                @Override
                public void onDenied() {
                    if (mCallback != null) {
                        mCallback.onDenied();
                    }
                }
            }).request();
        }
    }
}
