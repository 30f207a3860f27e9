// Stand-in for stark.common.basic.adapter.BaseDBRVAdapter (maker's library): BRVAH adapter over data-bound rows.
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Each row is the layout layoutId, bound through BaseDataBindingHolder. When variableId is above
 * 0 the row's item is set on that binding variable; subclasses call super.convert first and then
 * fill the row themselves.
 */
public class BaseDBRVAdapter<T, VB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<VB>> {

    protected final int variableId;

    public BaseDBRVAdapter(int layoutId, int variableId) {
        super(layoutId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<VB> holder, T item) {
        VB binding = holder.getDataBinding();
        if (binding != null && variableId > 0) {
            binding.setVariable(variableId, item);
            binding.executePendingBindings();
        }
    }
}
