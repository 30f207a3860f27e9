/*
 * Holds final references to two images, a save label and a StandardGSYVideoPlayer. A subclass
 * locates the views and supplies them, and the constructor stores each one.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The two ImageViews share a type, so the subclass must keep backImage before deleteImage. A
     * swap would compile unnoticed.
     */
    public ActivityVideoDetailBinding(Object component, View root, int localFieldCount,
                                      ImageView backImage, ImageView deleteImage, TextView saveText, StandardGSYVideoPlayer videoPlayer) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.deleteImage = deleteImage;
        this.saveText = saveText;
        this.videoPlayer = videoPlayer;
    }
}
