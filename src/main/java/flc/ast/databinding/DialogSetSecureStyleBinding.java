/*
 * Declares the view fields of the security-question dialog binding and sets them once in its
 * constructor, each argument going to the field in the same position. The fields are final, so
 * each inflated dialog keeps the views it was built with.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the security-question dialog. etAnswer is the answer field, whose id is
 * etQuestion.
 */
public abstract class DialogSetSecureStyleBinding extends ViewDataBinding {
    /**
     * Typed as an EditText, so the typed answer is read through this field.
     */
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final FrameLayout flSave;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvTitle;

    /**
     * The Impl passes etQuestion (slot 4), flSave (5), ivMore (3), tvCancel (7), tvConfirm (6),
     * tvQuestion (2), then tvTitle (1).
     */
    public DialogSetSecureStyleBinding(Object component, View root, int localFieldCount,
                                       EditText etAnswer, FrameLayout flSave, ImageView ivMore, TextView tvCancel,
                                       TextView tvConfirm, TextView tvQuestion, TextView tvTitle) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(component, root, localFieldCount);
        // Three of the views are TextViews, so an argument out of order still compiles but wires
        // the wrong view.
        this.etAnswer = etAnswer;
        this.flSave = flSave;
        this.ivMore = ivMore;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvQuestion = tvQuestion;
        this.tvTitle = tvTitle;
    }
}
