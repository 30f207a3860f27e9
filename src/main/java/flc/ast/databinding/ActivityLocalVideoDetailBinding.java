/*
 * Holds final references to a back image, a delete label and a StandardGSYVideoPlayer. A subclass
 * supplies the views, and the constructor stores them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityLocalVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The subclass passes views in this order. The field count is forwarded unchanged to
     * ViewDataBinding.
     */
    public ActivityLocalVideoDetailBinding(Object component, View root, int localFieldCount,
                                           ImageView backImage, TextView deleteText, StandardGSYVideoPlayer videoPlayer) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.deleteText = deleteText;
        this.videoPlayer = videoPlayer;
    }
}
