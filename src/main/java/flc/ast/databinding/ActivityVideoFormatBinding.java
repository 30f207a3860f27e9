package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the video-format layout: the player, the target-format list, the name field,
 * the resolution/bitrate/frame-rate/format choosers and the start button.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    /**
     * Field names differ from the layout ids: nameEdit is etName, backImage is ivBack, titleBar is
     * rlEv1Container, recyclerView is rvList and codeText is tvCode.
     */
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout titleBar;
    @NonNull
    public final StkRecycleView recyclerView;
    @NonNull
    public final TextView codeText;
    /**
     * formatText is tvFormat, frameText is tvFrame, resolutionText is tvResolution and startText
     * is tvStart.
     */
    @NonNull
    public final TextView formatText;
    @NonNull
    public final TextView frameText;
    @NonNull
    public final TextView resolutionText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The argument order is the one the Impl passes: etName (slot 6), ivBack (1),
     * rlEv1Container (2), rvList (5), tvCode (8), tvFormat (4), tvFrame (9), tvResolution (7),
     * tvStart (10), videoPlayer (3). localFieldCount is always 0, since nothing is bound.
     */
    public ActivityVideoFormatBinding(Object component, View root, int localFieldCount,
                                      EditText nameEdit, ImageView backImage, StkRelativeLayout titleBar,
                                      StkRecycleView recyclerView, TextView codeText, TextView formatText,
                                      TextView frameText, TextView resolutionText, TextView startText,
                                      StandardGSYVideoPlayer videoPlayer) {
        // Each argument is stored in the field of the same name, whatever slot it came from.
        super(component, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.backImage = backImage;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.codeText = codeText;
        this.formatText = formatText;
        this.frameText = frameText;
        this.resolutionText = resolutionText;
        this.startText = startText;
        this.videoPlayer = videoPlayer;
    }
}
