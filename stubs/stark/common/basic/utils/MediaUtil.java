// Stand-in for stark.common.basic.utils.MediaUtil (maker's library): media facts.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

public class MediaUtil {

    private static final String TAG = "MediaUtil";

    /**
     * @return the duration of the media file at path in ms, or 0 when it can't be read
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            Log.w(TAG, "no duration for " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
