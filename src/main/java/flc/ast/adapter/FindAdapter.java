/*
 * Fills each list row with a StkResBean's thumbnail, name and description. convert runs for each
 * bound row after the base class's own binding and writes the three fields into the row binding.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFindChildStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class FindAdapter extends BaseDBRVAdapter<StkResBean, ItemRvFindChildStyleBinding> {
    public FindAdapter() {
        super(R.layout.item_rv_find_child_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFindChildStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvFindChildStyleBinding dataBinding = holder.getDataBinding();
        // Glide is scoped to the adapter's context, not the view, so loads follow that context's
        // lifecycle.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.image);
        dataBinding.name.setText(item.getName());
        dataBinding.desc.setText(item.getDesc());
    }
}
