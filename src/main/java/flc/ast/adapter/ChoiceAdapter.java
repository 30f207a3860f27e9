/*
 * Renders StkResBean items as list rows with a thumbnail, name and description. The base adapter
 * inflates the row layout and calls convert for each row it binds, after its own binding in
 * super.convert.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChoiceStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class ChoiceAdapter extends BaseDBRVAdapter<StkResBean, ItemRvChoiceStyleBinding> {
    public ChoiceAdapter() {
        super(R.layout.item_rv_choice_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChoiceStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvChoiceStyleBinding dataBinding = holder.getDataBinding();

        // Glide is scoped to the image view itself, so the request is tied to the lifecycle of the
        // screen that holds this view.
        Glide.with(dataBinding.image).load(item.getThumbUrl()).into(dataBinding.image);
        dataBinding.name.setText(item.getName());
        dataBinding.desc.setText(item.getDesc());
    }

}
