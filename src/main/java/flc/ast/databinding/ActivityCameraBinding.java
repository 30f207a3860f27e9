package flc.ast.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.ReadyView;

/**
 * Binding of the recording screen: preview, countdown overlay, back and record buttons.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ReadyView readyView;
    @NonNull
    public final SurfaceView svPreview;
    @NonNull
    public final TextView tvRecord;

    /**
     * The views come in the order of the fields; the Impl casts them from their slots.
     */
    public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ReadyView readyView, SurfaceView svPreview, TextView tvRecord) {
        // The base gets the field count first; the Impl passes 0 because the layout observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.readyView = readyView;
        this.svPreview = svPreview;
        this.tvRecord = tvRecord;
    }
}
