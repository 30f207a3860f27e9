/*
 * Renders FormatBean entries as rows with an icon and a description. convert reads the item's
 * drawable resource id and its text each time a row is bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FormatBean;
import flc.ast.databinding.ItemRvVideoFormatStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoFormatAdapter extends BaseDBRVAdapter<FormatBean, ItemRvVideoFormatStyleBinding> {
    public VideoFormatAdapter() {
        super(R.layout.item_rv_video_format_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVideoFormatStyleBinding> holder, FormatBean item) {
        super.convert(holder, item);
        ItemRvVideoFormatStyleBinding dataBinding = holder.getDataBinding();

        // getIcon must return a valid drawable resource id, because setImageResource looks it up
        // in the app's resources.
        dataBinding.icon.setImageResource(item.getIcon());
        dataBinding.desc.setText(item.getDesc());
    }
}
