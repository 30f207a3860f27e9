package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the converting-progress dialog. tvProgress is the view with id tvCount.
 */
public abstract class DialogFormatIngStyleBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar sbProgress;
    /**
     * Holds the view with id tvCount; the Impl's cast order must keep it second.
     */
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * The Impl passes sbProgress (slot 3), tvCount (4), tvDesc (2), then tvTitle (1).
     */
    public DialogFormatIngStyleBinding(Object component, View root, int localFieldCount,
                                       SeekBar sbProgress, TextView tvProgress, TextView tvDesc, TextView tvTitle) {
        // The argument order differs from the slot order, and each value is assigned by name.
        super(component, root, localFieldCount);
        this.sbProgress = sbProgress;
        this.tvProgress = tvProgress;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
