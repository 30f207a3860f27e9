/*
 * Builds the guessing screen binding under a root StkNestedScrollView. The ids llBg, ivGuessMovie,
 * ivGuessRole and rlEv5Container map to slots 1 to 4, mapBindings fills a five-slot array, and the
 * constructor casts each slot for the parent. Pending work is one dirty flag: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentGuessBindingImpl extends FragmentGuessBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llBg, 1);
        sViewsWithIds.put(R.id.ivGuessMovie, 2);
        sViewsWithIds.put(R.id.ivGuessRole, 3);
        sViewsWithIds.put(R.id.rlEv5Container, 4);
    }

    public FragmentGuessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = four mapped ids plus slot 0 for the root StkNestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentGuessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order (movie image, role image, background, container), so
        // the slots are read as 2, 3, 1, 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (StkRelativeLayout) bindings[4]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the flag becomes 1 and the first rebind is requested only after every
        // field and tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound to the views, clearing the flag is the only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
