/*
 * Locates the five ID'd views of its layout in one pass and gives them to
 * ActivityGuessMovieBinding, then tracks only whether a rebind is pending. The static map assigns
 * each view ID a slot in the array that mapBindings fills, and the private constructor casts those
 * slots into the parent's fields. dirtyFlags is read and written under this object's monitor.
 * invalidateAll sets it to 1, and executeBindings resets it to 0 because there are no bound values
 * to push.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityGuessMovieBindingImpl extends ActivityGuessMovieBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * The initial all-bits value lasts only until the constructor's invalidateAll call sets it to
     * 1. Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs take slots 1 to 5. Slot 0 holds the root layout that the private constructor casts,
        // which is why the array size passed below is 6.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.rlEv1Container, 2);
        viewIdIndexMap.put(R.id.ivGuessImg, 3);
        viewIdIndexMap.put(R.id.tvPassNum, 4);
        viewIdIndexMap.put(R.id.rvList, 5);
    }

    public ActivityGuessMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private ActivityGuessMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Parameter order differs from slot order:
        // backImage is slot 1, guessImage slot 3, ev1Container slot 2, movieList slot 5 and
        // passNumText slot 4. A change to the map therefore needs a matching change here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (StkRelativeLayout) bindings[2]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[4]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root layout's own tag is cleared first, and then setRootTag attaches this binding to
        // root.
        setRootTag(root);
        // Sets the dirty flag so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // ViewDataBinding schedules the rebind after the lock is released, and that later pass
        // calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because the views were fixed at construction and have no
        // expressions to refresh.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
