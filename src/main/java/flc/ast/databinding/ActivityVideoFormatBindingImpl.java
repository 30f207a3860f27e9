/*
 * Locates ten ID'd views under a LinearLayout root in one mapBindings call and hands them to
 * ActivityVideoFormatBinding's constructor. The static map gives each ID an array slot, and the
 * private constructor casts those slots in the order the parent expects. dirtyFlags, accessed
 * under this object's monitor, records whether a rebind is pending. invalidateAll sets it to 1 and
 * schedules a pass, and executeBindings clears it to 0 because there are no expressions to
 * evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Replaced with 1 by the constructor's invalidateAll. A nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs take slots 1 to 10, and slot 0 is the root LinearLayout, so the array size below is
        // 11.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.rlEv1Container, 2);
        viewIdIndexMap.put(R.id.videoPlayer, 3);
        viewIdIndexMap.put(R.id.tvFormat, 4);
        viewIdIndexMap.put(R.id.rvList, 5);
        viewIdIndexMap.put(R.id.etName, 6);
        viewIdIndexMap.put(R.id.tvResolution, 7);
        viewIdIndexMap.put(R.id.tvCode, 8);
        viewIdIndexMap.put(R.id.tvFrame, 9);
        viewIdIndexMap.put(R.id.tvStart, 10);
    }

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndexMap));
    }

    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the IDs alphabetically (etName 6, ivBack 1, rlEv1Container 2, rvList
        // 5, tvCode 8, tvFormat 4, tvFrame 9, tvResolution 7, tvStart 10, videoPlayer 3), while
        // slots follow the map. The five TextViews can be swapped without a compile error, so
        // recheck each index after editing the map.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (ImageView) bindings[1]
                , (StkRelativeLayout) bindings[2]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (StandardGSYVideoPlayer) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root layout's tag, then stores this binding on root.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested outside the lock, and the pass later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings, and again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so the value is ignored and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag only, because the views carry no bound values.
            this.dirtyFlags = 0;
        }
    }
}
