package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the option-picking dialog: the option list (id rvList), its title and the
 * close and confirm buttons.
 */
public abstract class DialogFormatStyleBinding extends ViewDataBinding {
    /**
     * The view with id rvList, passed first though it sits in slot 2.
     */
    @NonNull
    public final StkRecycleView recyclerView;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * The Impl passes rvList (slot 2), tvClose (4), tvConfirm (3), then tvTitle (1).
     */
    public DialogFormatStyleBinding(Object component, View root, int localFieldCount,
                                    StkRecycleView recyclerView, TextView tvClose, TextView tvConfirm, TextView tvTitle) {
        // Views are stored by name after the base takes the component, root and field count.
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
